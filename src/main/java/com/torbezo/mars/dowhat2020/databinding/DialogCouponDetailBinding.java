/*
 * Binds the dialog_coupon_detail layout. inflate builds the view tree, and bind finds seventeen
 * child views by id in the order of the constructor's parameters and keeps each in a final field;
 * getRoot returns the outer FrameLayout. Unlike the other fields, frameLayoutRoot is not searched
 * for but is the root itself, so that field and getRoot refer to one object. A missing child or a
 * root of the wrong class stops bind with an exception before any binding exists.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.al4_languagepack.view.LanguageTextView;
import com.torbezo.mars.dowhat2020.R;

/**
 * Built only by bind through the private constructor; callers read the public fields directly, and
 * none of them is reassigned.
 */
public final class DialogCouponDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutCell;

  @NonNull
  public final FrameLayout frameLayoutIsUse;

  /**
   * Same object as rootView, set from the cast root in bind rather than from a child lookup.
   */
  @NonNull
  public final FrameLayout frameLayoutRoot;

  /**
   * Declared as LinearLayout, so the view found under this id must be of that class or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout frameLayoutTopBar;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final ImageView imageViewCoupon;

  @NonNull
  public final LinearLayout linearLayoutCell;

  @NonNull
  public final LinearLayout linearLayoutUse;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textViewCouponCondition;

  @NonNull
  public final TextView textViewCouponDetailInfo;

  @NonNull
  public final TextView textViewCouponIntro;

  @NonNull
  public final TextView textViewCouponTitle;

  /**
   * Typed as LanguageTextView rather than plain TextView, so the view with this id must be of that
   * class for bind to succeed.
   */
  @NonNull
  public final LanguageTextView textViewCouponUseLater;

  @NonNull
  public final TextView textViewCouponUseNow;

  @NonNull
  public final TextView textViewCouponValidDate;

  @NonNull
  public final TextView textViewKRW;

  @NonNull
  public final TextView textViewUsedDate;

  /**
   * Takes the views in the same order bind finds them and does no checks of its own.
   */
  private DialogCouponDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayoutCell, @NonNull FrameLayout frameLayoutIsUse,
      @NonNull FrameLayout frameLayoutRoot, @NonNull LinearLayout frameLayoutTopBar,
      @NonNull ImageView imageViewClose, @NonNull ImageView imageViewCoupon,
      @NonNull LinearLayout linearLayoutCell, @NonNull LinearLayout linearLayoutUse,
      @NonNull NestedScrollView scrollView, @NonNull TextView textViewCouponCondition,
      @NonNull TextView textViewCouponDetailInfo, @NonNull TextView textViewCouponIntro,
      @NonNull TextView textViewCouponTitle, @NonNull LanguageTextView textViewCouponUseLater,
      @NonNull TextView textViewCouponUseNow, @NonNull TextView textViewCouponValidDate,
      @NonNull TextView textViewKRW, @NonNull TextView textViewUsedDate) {
    this.rootView = rootView;
    this.frameLayoutCell = frameLayoutCell;
    this.frameLayoutIsUse = frameLayoutIsUse;
    this.frameLayoutRoot = frameLayoutRoot;
    this.frameLayoutTopBar = frameLayoutTopBar;
    this.imageViewClose = imageViewClose;
    this.imageViewCoupon = imageViewCoupon;
    this.linearLayoutCell = linearLayoutCell;
    this.linearLayoutUse = linearLayoutUse;
    this.scrollView = scrollView;
    this.textViewCouponCondition = textViewCouponCondition;
    this.textViewCouponDetailInfo = textViewCouponDetailInfo;
    this.textViewCouponIntro = textViewCouponIntro;
    this.textViewCouponTitle = textViewCouponTitle;
    this.textViewCouponUseLater = textViewCouponUseLater;
    this.textViewCouponUseNow = textViewCouponUseNow;
    this.textViewCouponValidDate = textViewCouponValidDate;
    this.textViewKRW = textViewKRW;
    this.textViewUsedDate = textViewUsedDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so no container supplies layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only guides the root's layout params here; the root is added by hand below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_coupon_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.frameLayoutCell;
      FrameLayout frameLayoutCell = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutCell == null) {
        break missingId;
      }

      id = R.id.frameLayoutIsUse;
      FrameLayout frameLayoutIsUse = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutIsUse == null) {
        break missingId;
      }

      // The root is taken by cast instead of by id, because findChildViewById searches only below
      // the given view and would not match the root itself. A root that is not a FrameLayout
      // throws ClassCastException here, before the remaining lookups run.
      FrameLayout frameLayoutRoot = (FrameLayout) rootView;

      id = R.id.frameLayoutTopBar;
      LinearLayout frameLayoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutTopBar == null) {
        break missingId;
      }

      id = R.id.imageViewClose;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.imageViewCoupon;
      ImageView imageViewCoupon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCoupon == null) {
        break missingId;
      }

      id = R.id.linearLayoutCell;
      LinearLayout linearLayoutCell = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCell == null) {
        break missingId;
      }

      id = R.id.linearLayoutUse;
      LinearLayout linearLayoutUse = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutUse == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textViewCouponCondition;
      TextView textViewCouponCondition = ViewBindings.findChildViewById(rootView, id);
      if (textViewCouponCondition == null) {
        break missingId;
      }

      id = R.id.textViewCouponDetailInfo;
      TextView textViewCouponDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewCouponDetailInfo == null) {
        break missingId;
      }

      id = R.id.textViewCouponIntro;
      TextView textViewCouponIntro = ViewBindings.findChildViewById(rootView, id);
      if (textViewCouponIntro == null) {
        break missingId;
      }

      id = R.id.textViewCouponTitle;
      TextView textViewCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCouponTitle == null) {
        break missingId;
      }

      id = R.id.textViewCouponUseLater;
      LanguageTextView textViewCouponUseLater = ViewBindings.findChildViewById(rootView, id);
      if (textViewCouponUseLater == null) {
        break missingId;
      }

      id = R.id.textViewCouponUseNow;
      TextView textViewCouponUseNow = ViewBindings.findChildViewById(rootView, id);
      if (textViewCouponUseNow == null) {
        break missingId;
      }

      id = R.id.textViewCouponValidDate;
      TextView textViewCouponValidDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewCouponValidDate == null) {
        break missingId;
      }

      id = R.id.textViewKRW;
      TextView textViewKRW = ViewBindings.findChildViewById(rootView, id);
      if (textViewKRW == null) {
        break missingId;
      }

      id = R.id.textViewUsedDate;
      TextView textViewUsedDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewUsedDate == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed; the first argument and frameLayoutRoot
      // are the same root view.
      return new DialogCouponDetailBinding((FrameLayout) rootView, frameLayoutCell, frameLayoutIsUse,
          frameLayoutRoot, frameLayoutTopBar, imageViewClose, imageViewCoupon, linearLayoutCell,
          linearLayoutUse, scrollView, textViewCouponCondition, textViewCouponDetailInfo,
          textViewCouponIntro, textViewCouponTitle, textViewCouponUseLater, textViewCouponUseNow,
          textViewCouponValidDate, textViewKRW, textViewUsedDate);
    }
    // id keeps the value of the last lookup tried. So if textViewKRW is the first view missing,
    // the message names textViewKRW's resource, and textViewUsedDate is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
