/*
 * Binds the dialog_checkout_pay_wait layout, exposing its root FrameLayout a second time as
 * frameLayoutRoot, together with a background image and a LinearLayout child. The inflate methods
 * build the layout and delegate to bind, which verifies both looked-up children before calling the
 * private constructor.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

public final class DialogCheckoutPayWaitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutRoot;

  @NonNull
  public final ImageView imageViewBg;

  @NonNull
  public final LinearLayout linearLayoutEnableOrder;

  @NonNull
  public static DialogCheckoutPayWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckoutPayWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so bind sees the layout root; the optional addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_checkout_pay_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckoutPayWaitBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, which reports its id.
    int id;
    missingId: {
      // No lookup and no id assignment here: the root itself becomes frameLayoutRoot. A root that
      // is not a FrameLayout fails with ClassCastException before any id check.
      FrameLayout frameLayoutRoot = (FrameLayout) rootView;

      id = R.id.imageViewBg;
      ImageView imageViewBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBg == null) {
        break missingId;
      }

      // Reached only when imageViewBg was found; if this LinearLayout is missing, the error names
      // linearLayoutEnableOrder.
      id = R.id.linearLayoutEnableOrder;
      LinearLayout linearLayoutEnableOrder = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutEnableOrder == null) {
        break missingId;
      }

      // rootView and frameLayoutRoot are the same object, passed twice.
      return new DialogCheckoutPayWaitBinding((FrameLayout) rootView, frameLayoutRoot, imageViewBg,
          linearLayoutEnableOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private DialogCheckoutPayWaitBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayoutRoot, @NonNull ImageView imageViewBg,
      @NonNull LinearLayout linearLayoutEnableOrder) {
    this.rootView = rootView;
    this.frameLayoutRoot = frameLayoutRoot;
    this.imageViewBg = imageViewBg;
    this.linearLayoutEnableOrder = linearLayoutEnableOrder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
