/*
 * Holds the views of the adapter_my_coupon_list layout: a card, a logo image and two text views
 * under a FrameLayout root, which is also exposed as frameLayoutRoot. inflate and bind share one
 * path. bind checks four child IDs in order and stops at the first missing one with a
 * NullPointerException naming it.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

public final class AdapterMyCouponListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardViewRoot;

  /**
   * Refers to the same FrameLayout as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final FrameLayout frameLayoutRoot;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final TextView textViewCount;

  @NonNull
  public final TextView textViewHotelName;

  @NonNull
  public static AdapterMyCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMyCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params, while false defers attaching. If attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.adapter_my_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private AdapterMyCouponListBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardViewRoot, @NonNull FrameLayout frameLayoutRoot,
      @NonNull ImageView imageViewLogo, @NonNull TextView textViewCount,
      @NonNull TextView textViewHotelName) {
    this.rootView = rootView;
    this.cardViewRoot = cardViewRoot;
    this.frameLayoutRoot = frameLayoutRoot;
    this.imageViewLogo = imageViewLogo;
    this.textViewCount = textViewCount;
    this.textViewHotelName = textViewHotelName;
  }

  @NonNull
  public static AdapterMyCouponListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardViewRoot;
      CardView cardViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRoot == null) {
        break missingId;
      }

      // The cast sits between lookups but has no null check, since rootView is declared @NonNull.
      // A root that is not a FrameLayout throws ClassCastException here rather than at the
      // constructor.
      FrameLayout frameLayoutRoot = (FrameLayout) rootView;

      id = R.id.imageViewLogo;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.textViewCount;
      TextView textViewCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCount == null) {
        break missingId;
      }

      id = R.id.textViewHotelName;
      TextView textViewHotelName = ViewBindings.findChildViewById(rootView, id);
      if (textViewHotelName == null) {
        break missingId;
      }

      return new AdapterMyCouponListBinding((FrameLayout) rootView, cardViewRoot, frameLayoutRoot,
          imageViewLogo, textViewCount, textViewHotelName);
    }
    // getResourceName turns the failed ID into its full resource name for the message. It throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
