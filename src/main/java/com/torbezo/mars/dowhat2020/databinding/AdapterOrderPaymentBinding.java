/*
 * Inflates or wraps the adapter_order_payment layout and returns an object with typed, non-null
 * references to its root and to two views inside it. bind checks imageViewPaySelect first and then
 * textViewPayment. It throws a NullPointerException that names whichever of them is absent first.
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

public final class AdapterOrderPaymentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root: bind fills it by casting rootView, not by an id lookup.
   */
  @NonNull
  public final FrameLayout frameLayoutCell;

  @NonNull
  public final ImageView imageViewPaySelect;

  @NonNull
  public final TextView textViewPayment;

  private AdapterOrderPaymentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayoutCell, @NonNull ImageView imageViewPaySelect,
      @NonNull TextView textViewPayment) {
    this.rootView = rootView;
    this.frameLayoutCell = frameLayoutCell;
    this.imageViewPaySelect = imageViewPaySelect;
    this.textViewPayment = textViewPayment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOrderPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static AdapterOrderPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_order_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOrderPaymentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs first and needs no null check. A root that is not a FrameLayout therefore
      // fails here with ClassCastException before any lookup is made.
      FrameLayout frameLayoutCell = (FrameLayout) rootView;

      id = R.id.imageViewPaySelect;
      ImageView imageViewPaySelect = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPaySelect == null) {
        break missingId;
      }

      id = R.id.textViewPayment;
      TextView textViewPayment = ViewBindings.findChildViewById(rootView, id);
      if (textViewPayment == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so frameLayoutCell and getRoot() return the
      // same view.
      return new AdapterOrderPaymentBinding((FrameLayout) rootView, frameLayoutCell,
          imageViewPaySelect, textViewPayment);
    }
    // Turns the numeric id left by the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
