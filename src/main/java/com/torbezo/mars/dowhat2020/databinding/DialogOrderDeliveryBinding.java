/*
 * Gives typed access to the views of the dialog_order_delivery layout, whose root is a
 * LinearLayout rather than a FrameLayout. The inflate overloads hand the root to bind, which finds
 * three children by id, reuses the root as frameLayoutRoot and throws a NullPointerException
 * naming the first id it cannot resolve.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

public final class DialogOrderDeliveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as FrameLayout, so the view with this id must be a FrameLayout or a subclass;
   * otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout cardViewCancel;

  /**
   * Same object as rootView; bind assigns the cast root here instead of looking it up.
   */
  @NonNull
  public final LinearLayout frameLayoutRoot;

  @NonNull
  public final LinearLayout linearLayoutSelectHuman;

  @NonNull
  public final LinearLayout linearLayoutSelectRobot;

  private DialogOrderDeliveryBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout cardViewCancel, @NonNull LinearLayout frameLayoutRoot,
      @NonNull LinearLayout linearLayoutSelectHuman, @NonNull LinearLayout linearLayoutSelectRobot) {
    this.rootView = rootView;
    this.cardViewCancel = cardViewCancel;
    this.frameLayoutRoot = frameLayoutRoot;
    this.linearLayoutSelectHuman = linearLayoutSelectHuman;
    this.linearLayoutSelectRobot = linearLayoutSelectRobot;
  }

  @NonNull
  public static DialogOrderDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attachToParent alone decides whether the
    // root is added to it.
    View root = inflater.inflate(R.layout.dialog_order_delivery, parent, false);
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

  @NonNull
  public static DialogOrderDeliveryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cardViewCancel;
      FrameLayout cardViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCancel == null) {
        break missingId;
      }

      // The cast runs after cardViewCancel has been found. A non-LinearLayout root that also lacks
      // cardViewCancel therefore reports the missing id rather than a ClassCastException.
      LinearLayout frameLayoutRoot = (LinearLayout) rootView;

      id = R.id.linearLayoutSelectHuman;
      LinearLayout linearLayoutSelectHuman = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSelectHuman == null) {
        break missingId;
      }

      id = R.id.linearLayoutSelectRobot;
      LinearLayout linearLayoutSelectRobot = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSelectRobot == null) {
        break missingId;
      }

      return new DialogOrderDeliveryBinding((LinearLayout) rootView, cardViewCancel,
          frameLayoutRoot, linearLayoutSelectHuman, linearLayoutSelectRobot);
    }
    // For example, if linearLayoutSelectRobot is absent, id is R.id.linearLayoutSelectRobot when
    // the block is left, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
