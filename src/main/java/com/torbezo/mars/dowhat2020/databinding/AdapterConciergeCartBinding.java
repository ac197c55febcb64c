/*
 * Holds typed references to the views of the adapter_concierge_cart layout, a LinearLayout
 * containing two FrameLayouts, an ImageView, six TextViews and a plain View. inflate builds the
 * tree and passes the root to bind, which resolves these ten children in declaration order and
 * returns the holder. The root is stored both privately for getRoot and as the public
 * frameLayoutRoot field, which is typed as a LinearLayout. bind throws a NullPointerException
 * naming the first child it cannot find.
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

public final class AdapterConciergeCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutMinus;

  @NonNull
  public final FrameLayout frameLayoutPlus;

  /**
   * The root itself, typed as LinearLayout; the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout frameLayoutRoot;

  @NonNull
  public final ImageView imageViewDelete;

  @NonNull
  public final TextView textViewCount;

  @NonNull
  public final TextView textViewDayLimitCnt;

  @NonNull
  public final TextView textViewItemName;

  @NonNull
  public final TextView textViewKRW;

  @NonNull
  public final TextView textViewOption;

  @NonNull
  public final TextView textViewPrice;

  /**
   * Typed as plain View, so a view of any class with this id is accepted.
   */
  @NonNull
  public final View viewDivder;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private AdapterConciergeCartBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayoutMinus, @NonNull FrameLayout frameLayoutPlus,
      @NonNull LinearLayout frameLayoutRoot, @NonNull ImageView imageViewDelete,
      @NonNull TextView textViewCount, @NonNull TextView textViewDayLimitCnt,
      @NonNull TextView textViewItemName, @NonNull TextView textViewKRW,
      @NonNull TextView textViewOption, @NonNull TextView textViewPrice, @NonNull View viewDivder) {
    this.rootView = rootView;
    this.frameLayoutMinus = frameLayoutMinus;
    this.frameLayoutPlus = frameLayoutPlus;
    this.frameLayoutRoot = frameLayoutRoot;
    this.imageViewDelete = imageViewDelete;
    this.textViewCount = textViewCount;
    this.textViewDayLimitCnt = textViewDayLimitCnt;
    this.textViewItemName = textViewItemName;
    this.textViewKRW = textViewKRW;
    this.textViewOption = textViewOption;
    this.textViewPrice = textViewPrice;
    this.viewDivder = viewDivder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterConciergeCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation with a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterConciergeCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added, so bind gets this row's root; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_concierge_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterConciergeCartBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error below.
    int id;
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

      // Cast rather than looked up because findChildViewById searches only the root's descendants;
      // it sits between lookups but cannot break out, only throw ClassCastException.
      LinearLayout frameLayoutRoot = (LinearLayout) rootView;

      id = R.id.imageViewDelete;
      ImageView imageViewDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDelete == null) {
        break missingId;
      }

      id = R.id.textViewCount;
      TextView textViewCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCount == null) {
        break missingId;
      }

      id = R.id.textViewDayLimitCnt;
      TextView textViewDayLimitCnt = ViewBindings.findChildViewById(rootView, id);
      if (textViewDayLimitCnt == null) {
        break missingId;
      }

      id = R.id.textViewItemName;
      TextView textViewItemName = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemName == null) {
        break missingId;
      }

      id = R.id.textViewKRW;
      TextView textViewKRW = ViewBindings.findChildViewById(rootView, id);
      if (textViewKRW == null) {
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

      id = R.id.viewDivder;
      // Any View matches, so this check fails only when the id is absent, never because of the
      // view's type.
      View viewDivder = ViewBindings.findChildViewById(rootView, id);
      if (viewDivder == null) {
        break missingId;
      }

      return new AdapterConciergeCartBinding((LinearLayout) rootView, frameLayoutMinus,
          frameLayoutPlus, frameLayoutRoot, imageViewDelete, textViewCount, textViewDayLimitCnt,
          textViewItemName, textViewKRW, textViewOption, textViewPrice, viewDivder);
    }
    // id names the first failed lookup: with textViewCount and textViewPrice both absent, only
    // textViewCount is reported, since the block stops at the first break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
