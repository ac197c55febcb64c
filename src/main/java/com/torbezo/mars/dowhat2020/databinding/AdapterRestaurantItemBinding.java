/*
 * Binds adapter_restaurant_item, a LinearLayout root (also exposed as linearLayoutCell) holding a
 * required CardView, an icon ImageView and a name TextView. Callers get an instance through
 * inflate or bind. bind resolves the three children in a fixed order and constructs the binding
 * only once all are found, so every public field is non-null.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

public final class AdapterRestaurantItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is an androidx CardView. If the view under this ID has another class, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CardView cardViewAd;

  @NonNull
  public final ImageView imageViewRestaurantIcon;

  @NonNull
  public final LinearLayout linearLayoutCell;

  @NonNull
  public final TextView textViewRestaurantName;

  @NonNull
  public static AdapterRestaurantItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRestaurantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root, which bind needs. With true, the
    // inflater would return parent instead, so attaching is done separately below.
    View root = inflater.inflate(R.layout.adapter_restaurant_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private AdapterRestaurantItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewAd, @NonNull ImageView imageViewRestaurantIcon,
      @NonNull LinearLayout linearLayoutCell, @NonNull TextView textViewRestaurantName) {
    this.rootView = rootView;
    this.cardViewAd = cardViewAd;
    this.imageViewRestaurantIcon = imageViewRestaurantIcon;
    this.linearLayoutCell = linearLayoutCell;
    this.textViewRestaurantName = textViewRestaurantName;
  }

  @NonNull
  public static AdapterRestaurantItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checks run in the order cardViewAd, icon, then name. The first one missing ends the
      // block and leaves its ID in id.
      id = R.id.cardViewAd;
      CardView cardViewAd = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAd == null) {
        break missingId;
      }

      id = R.id.imageViewRestaurantIcon;
      ImageView imageViewRestaurantIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRestaurantIcon == null) {
        break missingId;
      }

      // No lookup is needed here, because the root itself is the cell layout.
      LinearLayout linearLayoutCell = (LinearLayout) rootView;

      id = R.id.textViewRestaurantName;
      TextView textViewRestaurantName = ViewBindings.findChildViewById(rootView, id);
      if (textViewRestaurantName == null) {
        break missingId;
      }

      return new AdapterRestaurantItemBinding((LinearLayout) rootView, cardViewAd,
          imageViewRestaurantIcon, linearLayoutCell, textViewRestaurantName);
    }
    // A layout change that drops or renames one of these IDs therefore fails here at bind time
    // with its resource name, rather than later at a field access.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
