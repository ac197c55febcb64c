/*
 * Gives typed access to the views of the adapter_tour_item layout: an ad card, an icon, an info
 * container, and name and distance labels inside a LinearLayout cell. inflate creates the view
 * tree and delegates to bind, which finds each required child by id and passes them all to the
 * private constructor. If any child is absent, bind throws instead of returning a partly filled
 * binding, so every public field can be used without null checks.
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

public final class AdapterTourItemBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewAd;

  @NonNull
  public final ImageView imageViewTouristIcon;

  @NonNull
  public final LinearLayout linearLayoutCell;

  @NonNull
  public final LinearLayout linearLayoutInfo;

  @NonNull
  public final TextView textViewTouristDistance;

  @NonNull
  public final TextView textViewTouristName;

  @NonNull
  public static AdapterTourItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTourItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; the view is attached by hand when requested,
    // so the returned binding always wraps the new root. Passing true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.adapter_tour_item, parent, false);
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

  private AdapterTourItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cardViewAd,
      @NonNull ImageView imageViewTouristIcon, @NonNull LinearLayout linearLayoutCell,
      @NonNull LinearLayout linearLayoutInfo, @NonNull TextView textViewTouristDistance,
      @NonNull TextView textViewTouristName) {
    this.rootView = rootView;
    this.cardViewAd = cardViewAd;
    this.imageViewTouristIcon = imageViewTouristIcon;
    this.linearLayoutCell = linearLayoutCell;
    this.linearLayoutInfo = linearLayoutInfo;
    this.textViewTouristDistance = textViewTouristDistance;
    this.textViewTouristName = textViewTouristName;
  }

  @NonNull
  public static AdapterTourItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block exits at the first missing view; id then still holds that view's id. For
    // example, if cardViewAd and imageViewTouristIcon exist but linearLayoutInfo does not, id is
    // R.id.linearLayoutInfo, the two text views are never searched, and the message names
    // linearLayoutInfo.
    missingId: {
      id = R.id.cardViewAd;
      // findChildViewById searches below the root. If a view with this id exists but is not a
      // CardView, the assignment throws ClassCastException rather than taking the missing-view
      // path.
      CardView cardViewAd = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAd == null) {
        break missingId;
      }

      id = R.id.imageViewTouristIcon;
      ImageView imageViewTouristIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTouristIcon == null) {
        break missingId;
      }

      // The cell is the root itself, so linearLayoutCell and getRoot() are the same LinearLayout.
      LinearLayout linearLayoutCell = (LinearLayout) rootView;

      id = R.id.linearLayoutInfo;
      LinearLayout linearLayoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutInfo == null) {
        break missingId;
      }

      id = R.id.textViewTouristDistance;
      TextView textViewTouristDistance = ViewBindings.findChildViewById(rootView, id);
      if (textViewTouristDistance == null) {
        break missingId;
      }

      id = R.id.textViewTouristName;
      TextView textViewTouristName = ViewBindings.findChildViewById(rootView, id);
      if (textViewTouristName == null) {
        break missingId;
      }

      return new AdapterTourItemBinding((LinearLayout) rootView, cardViewAd, imageViewTouristIcon,
          linearLayoutCell, linearLayoutInfo, textViewTouristDistance, textViewTouristName);
    }
    // Reached only through a break, so id is always assigned here and names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
