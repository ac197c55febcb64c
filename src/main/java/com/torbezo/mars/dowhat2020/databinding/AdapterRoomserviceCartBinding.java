/*
 * Binds the views of the adapter_roomservice_cart layout to typed public fields. inflate creates
 * the view tree and calls bind, which finds each required view below a FrameLayout root and passes
 * them to the private constructor; a missing id ends in a NullPointerException naming it. The root
 * is stored both as rootView and as frameLayoutRoot.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

public final class AdapterRoomserviceCartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutMinus;

  @NonNull
  public final FrameLayout frameLayoutPlus;

  @NonNull
  public final FrameLayout frameLayoutRoot;

  @NonNull
  public final ImageView imageViewDelete;

  @NonNull
  public final LinearLayout linearLayoutCount;

  @NonNull
  public final TextView textViewCount;

  @NonNull
  public final TextView textViewItemName;

  @NonNull
  public final TextView textViewOption;

  @NonNull
  public final TextView textViewPrice;

  /**
   * Typed as plain View, so whatever class the layout uses for this id passes the check; only its
   * absence makes bind fail.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Reachable only from bind; the parameter order matches the argument order there, and the three
   * FrameLayout parameters in a row would accept a swap without a compile error.
   */
  private AdapterRoomserviceCartBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayoutMinus, @NonNull FrameLayout frameLayoutPlus,
      @NonNull FrameLayout frameLayoutRoot, @NonNull ImageView imageViewDelete,
      @NonNull LinearLayout linearLayoutCount, @NonNull TextView textViewCount,
      @NonNull TextView textViewItemName, @NonNull TextView textViewOption,
      @NonNull TextView textViewPrice, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.frameLayoutMinus = frameLayoutMinus;
    this.frameLayoutPlus = frameLayoutPlus;
    this.frameLayoutRoot = frameLayoutRoot;
    this.imageViewDelete = imageViewDelete;
    this.linearLayoutCount = linearLayoutCount;
    this.textViewCount = textViewCount;
    this.textViewItemName = textViewItemName;
    this.textViewOption = textViewOption;
    this.textViewPrice = textViewPrice;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRoomserviceCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRoomserviceCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the item's root instead of parent, which bind needs; parent,
    // if given, only contributes layout parameters for the root.
    View root = inflater.inflate(R.layout.adapter_roomservice_cart, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRoomserviceCartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step assigns id before searching, so breaking out leaves the first absent id in id;
    // e.g. with imageViewDelete missing, the message names imageViewDelete and the later ids are
    // never searched.
    missingId: {
      id = R.id.frameLayoutMinus;
      FrameLayout frameLayoutMinus = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutMinus == null) {
        break missingId;
      }

      id = R.id.frameLayoutPlus;
      FrameLayout frameLayoutPlus = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutPlus == null) {
        break missingId;
      }

      // The root is cast, not searched for, so it is never reported missing; a root that is not a
      // FrameLayout throws ClassCastException once frameLayoutMinus and frameLayoutPlus have been
      // found.
      FrameLayout frameLayoutRoot = (FrameLayout) rootView;

      id = R.id.imageViewDelete;
      ImageView imageViewDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDelete == null) {
        break missingId;
      }

      id = R.id.linearLayoutCount;
      LinearLayout linearLayoutCount = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCount == null) {
        break missingId;
      }

      id = R.id.textViewCount;
      TextView textViewCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCount == null) {
        break missingId;
      }

      id = R.id.textViewItemName;
      TextView textViewItemName = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemName == null) {
        break missingId;
      }

      id = R.id.textViewOption;
      TextView textViewOption = ViewBindings.findChildViewById(rootView, id);
      if (textViewOption == null) {
        break missingId;
      }

      id = R.id.textViewPrice;
      TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new AdapterRoomserviceCartBinding((FrameLayout) rootView, frameLayoutMinus,
          frameLayoutPlus, frameLayoutRoot, imageViewDelete, linearLayoutCount, textViewCount,
          textViewItemName, textViewOption, textViewPrice, viewDivider);
    }
    // getResourceName yields package:type/entry, so the thrown message carries the readable id
    // name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
