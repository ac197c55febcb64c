/*
 * Binds adapter_restaurant_category, a LinearLayout root that is also exposed as linearLayoutCell,
 * plus a required icon ImageView and a required type TextView. inflate builds the tree with an
 * optional parent and passes it to bind. bind checks each required child in turn and throws on the
 * first absent one, so a returned binding never holds a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

public final class AdapterRestaurantCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewRestaurantIcon;

  /**
   * This is the same object as rootView, because bind fills both from the cast root.
   */
  @NonNull
  public final LinearLayout linearLayoutCell;

  @NonNull
  public final TextView textViewRestaurantType;

  @NonNull
  public static AdapterRestaurantCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRestaurantCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment goes through addView, so bind always
    // receives the layout root and never the parent.
    View root = inflater.inflate(R.layout.adapter_restaurant_category, parent, false);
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

  private AdapterRestaurantCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewRestaurantIcon, @NonNull LinearLayout linearLayoutCell,
      @NonNull TextView textViewRestaurantType) {
    this.rootView = rootView;
    this.imageViewRestaurantIcon = imageViewRestaurantIcon;
    this.linearLayoutCell = linearLayoutCell;
    this.textViewRestaurantType = textViewRestaurantType;
  }

  @NonNull
  public static AdapterRestaurantCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageViewRestaurantIcon;
      ImageView imageViewRestaurantIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRestaurantIcon == null) {
        break missingId;
      }

      // The root serves as linearLayoutCell without a lookup. The cast comes after the icon check,
      // so a missing icon is reported before a wrong root type.
      LinearLayout linearLayoutCell = (LinearLayout) rootView;

      id = R.id.textViewRestaurantType;
      TextView textViewRestaurantType = ViewBindings.findChildViewById(rootView, id);
      if (textViewRestaurantType == null) {
        break missingId;
      }

      return new AdapterRestaurantCategoryBinding((LinearLayout) rootView,
          imageViewRestaurantIcon, linearLayoutCell, textViewRestaurantType);
    }
    // For example, if only textViewRestaurantType is absent, the icon check passes and id still
    // holds R.id.textViewRestaurantType, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
