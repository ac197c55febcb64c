/*
 * Gives typed access to the adapter_main_coupon layout, a FrameLayout root with an image and three
 * text views. Both inflate overloads route the inflated root through bind, which exposes the root
 * as frameLayoutRoot, finds the four children in a fixed order and stores them in one immutable
 * instance. The first absent child stops binding with a NullPointerException naming its ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

public final class AdapterMainCouponBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, taken from the root without a lookup.
   */
  @NonNull
  public final FrameLayout frameLayoutRoot;

  @NonNull
  public final ImageView imageViewImage;

  @NonNull
  public final TextView textViewKRW;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewTitle;

  private AdapterMainCouponBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayoutRoot, @NonNull ImageView imageViewImage,
      @NonNull TextView textViewKRW, @NonNull TextView textViewPrice,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.frameLayoutRoot = frameLayoutRoot;
    this.imageViewImage = imageViewImage;
    this.textViewKRW = textViewKRW;
    this.textViewPrice = textViewPrice;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMainCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMainCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params for that container; false defers attachment to
    // the branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_main_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMainCouponBinding bind(@NonNull View rootView) {
    // Updated before each lookup in the order image, KRW text, price text, title, so after a break
    // it names the first missing one; if only textViewPrice is absent, the message cites
    // R.id.textViewPrice.
    int id;
    missingId: {
      FrameLayout frameLayoutRoot = (FrameLayout) rootView;

      id = R.id.imageViewImage;
      ImageView imageViewImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewImage == null) {
        break missingId;
      }

      id = R.id.textViewKRW;
      TextView textViewKRW = ViewBindings.findChildViewById(rootView, id);
      if (textViewKRW == null) {
        break missingId;
      }

      id = R.id.textViewPrice;
      TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root is cast again here but is the same
      // object as frameLayoutRoot.
      return new AdapterMainCouponBinding((FrameLayout) rootView, frameLayoutRoot, imageViewImage,
          textViewKRW, textViewPrice, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
