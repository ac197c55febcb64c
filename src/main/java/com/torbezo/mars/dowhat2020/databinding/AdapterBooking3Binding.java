/*
 * Gives typed access to the views of the adapter_booking_3 layout, so callers can read and update
 * them without looking each one up by id. Creation runs inflate, then bind, then the private
 * constructor. inflate builds the view tree and may attach it to a parent. bind then finds every
 * required child by id and hands them all to the constructor at once. Each field is final and set
 * only there, so an instance is tied to the single tree it was built from. When any required view
 * is missing, bind throws rather than returning a partly filled binding.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.al4_languagepack.view.LanguageTextView;
import com.torbezo.mars.dowhat2020.R;

/**
 * Implements the ViewBinding contract, which only asks for getRoot; every other view is exposed as
 * a public final field whose name matches the R.id name used for it in bind.
 */
public final class AdapterBooking3Binding implements ViewBinding {
  /**
   * Top of the inflated tree; kept private and exposed through getRoot, which narrows the return
   * type to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The capitalised name is kept exactly as the id it is looked up by,
   * R.id.CardViewGoToWriteReview.
   */
  @NonNull
  public final CardView CardViewGoToWriteReview;

  @NonNull
  public final CardView cardViewProgessCheck;

  @NonNull
  public final CardView cardViewProgessFinish;

  @NonNull
  public final CardView cardViewWait;

  @NonNull
  public final LinearLayout linearLayoutAdditional;

  @NonNull
  public final LinearLayout linearLayoutBottom;

  /**
   * Declared as CardView to match the type bind assigns from its lookup of
   * R.id.linearLayoutCancelReason.
   */
  @NonNull
  public final CardView linearLayoutCancelReason;

  /**
   * Unlike the other fields, this one is never looked up by id: bind sets it to the root view
   * itself, so it and rootView are the same object.
   */
  @NonNull
  public final FrameLayout linearLayoutCell;

  @NonNull
  public final LinearLayout linearLayoutDateTop;

  /**
   * Also a CardView, matching the type given to the R.id.linearLayoutMemo lookup in bind.
   */
  @NonNull
  public final CardView linearLayoutMemo;

  @NonNull
  public final LinearLayout linearLayoutOrderPlace;

  @NonNull
  public final LinearLayout linearLayoutPoint;

  @NonNull
  public final LinearLayout linearLayoutProgress;

  /**
   * The three progress fields are LanguageTextView rather than plain TextView, the same type as
   * textViewCancel.
   */
  @NonNull
  public final LanguageTextView linearLayoutProgress1;

  @NonNull
  public final LanguageTextView linearLayoutProgress2;

  @NonNull
  public final LanguageTextView linearLayoutProgress3;

  /**
   * A CardView, matching the lookup of R.id.linearLayoutRefuse in bind.
   */
  @NonNull
  public final CardView linearLayoutRefuse;

  @NonNull
  public final LinearLayout linearLayoutVoucher;

  @NonNull
  public final LinearLayout linearLayoutWaitAndCancel;

  @NonNull
  public final LanguageTextView textViewCancel;

  @NonNull
  public final TextView textViewCancelReason;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewMemo;

  @NonNull
  public final TextView textViewOption;

  @NonNull
  public final TextView textViewPayment;

  @NonNull
  public final TextView textViewPosition;

  @NonNull
  public final TextView textViewPrice2;

  @NonNull
  public final TextView textViewRefuse;

  @NonNull
  public final TextView textViewReserveName;

  @NonNull
  public final TextView textViewReserveTime;

  @NonNull
  public final TextView textViewTotalPrice;

  @NonNull
  public final TextView textViewUsePoint;

  @NonNull
  public final TextView textViewUserPoint;

  @NonNull
  public final TextView textViewVoucherPrice;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View underLineTotal;

  /**
   * Private, so bind is the only way to create an instance. The argument order here must stay in
   * step with the call in bind, because many neighbouring parameters share a type and a swap would
   * still compile.
   */
  private AdapterBooking3Binding(@NonNull FrameLayout rootView,
      @NonNull CardView CardViewGoToWriteReview, @NonNull CardView cardViewProgessCheck,
      @NonNull CardView cardViewProgessFinish, @NonNull CardView cardViewWait,
      @NonNull LinearLayout linearLayoutAdditional, @NonNull LinearLayout linearLayoutBottom,
      @NonNull CardView linearLayoutCancelReason, @NonNull FrameLayout linearLayoutCell,
      @NonNull LinearLayout linearLayoutDateTop, @NonNull CardView linearLayoutMemo,
      @NonNull LinearLayout linearLayoutOrderPlace, @NonNull LinearLayout linearLayoutPoint,
      @NonNull LinearLayout linearLayoutProgress, @NonNull LanguageTextView linearLayoutProgress1,
      @NonNull LanguageTextView linearLayoutProgress2, @NonNull LanguageTextView linearLayoutProgress3,
      @NonNull CardView linearLayoutRefuse, @NonNull LinearLayout linearLayoutVoucher,
      @NonNull LinearLayout linearLayoutWaitAndCancel, @NonNull LanguageTextView textViewCancel,
      @NonNull TextView textViewCancelReason, @NonNull TextView textViewDate,
      @NonNull TextView textViewMemo, @NonNull TextView textViewOption,
      @NonNull TextView textViewPayment, @NonNull TextView textViewPosition,
      @NonNull TextView textViewPrice2, @NonNull TextView textViewRefuse,
      @NonNull TextView textViewReserveName, @NonNull TextView textViewReserveTime,
      @NonNull TextView textViewTotalPrice, @NonNull TextView textViewUsePoint,
      @NonNull TextView textViewUserPoint, @NonNull TextView textViewVoucherPrice,
      @NonNull View underLineTotal) {
    // No null checks are done here; the non-null guarantee comes from bind, which reaches the
    // constructor only after every lookup has succeeded.
    this.rootView = rootView;
    this.CardViewGoToWriteReview = CardViewGoToWriteReview;
    this.cardViewProgessCheck = cardViewProgessCheck;
    this.cardViewProgessFinish = cardViewProgessFinish;
    this.cardViewWait = cardViewWait;
    this.linearLayoutAdditional = linearLayoutAdditional;
    this.linearLayoutBottom = linearLayoutBottom;
    this.linearLayoutCancelReason = linearLayoutCancelReason;
    this.linearLayoutCell = linearLayoutCell;
    this.linearLayoutDateTop = linearLayoutDateTop;
    this.linearLayoutMemo = linearLayoutMemo;
    this.linearLayoutOrderPlace = linearLayoutOrderPlace;
    this.linearLayoutPoint = linearLayoutPoint;
    this.linearLayoutProgress = linearLayoutProgress;
    this.linearLayoutProgress1 = linearLayoutProgress1;
    this.linearLayoutProgress2 = linearLayoutProgress2;
    this.linearLayoutProgress3 = linearLayoutProgress3;
    this.linearLayoutRefuse = linearLayoutRefuse;
    this.linearLayoutVoucher = linearLayoutVoucher;
    this.linearLayoutWaitAndCancel = linearLayoutWaitAndCancel;
    this.textViewCancel = textViewCancel;
    this.textViewCancelReason = textViewCancelReason;
    this.textViewDate = textViewDate;
    this.textViewMemo = textViewMemo;
    this.textViewOption = textViewOption;
    this.textViewPayment = textViewPayment;
    this.textViewPosition = textViewPosition;
    this.textViewPrice2 = textViewPrice2;
    this.textViewRefuse = textViewRefuse;
    this.textViewReserveName = textViewReserveName;
    this.textViewReserveTime = textViewReserveTime;
    this.textViewTotalPrice = textViewTotalPrice;
    this.textViewUsePoint = textViewUsePoint;
    this.textViewUserPoint = textViewUserPoint;
    this.textViewVoucherPrice = textViewVoucherPrice;
    this.underLineTotal = underLineTotal;
  }

  /**
   * Returns the same FrameLayout passed to the constructor on every call; nothing here creates or
   * replaces views.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching. With a null parent, LayoutInflater
   * does not build layout params for the root from its layout_ attributes, so the caller must set
   * them when adding the view somewhere.
   */
  @NonNull
  public static AdapterBooking3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true, parent.addView is called on
   * it.
   */
  @NonNull
  public static AdapterBooking3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so it returns the inflated root rather than the
    // parent. That root is what bind needs; attaching, when asked for, is done separately below.
    View root = inflater.inflate(R.layout.adapter_booking_3, parent, false);
    // Attaching happens before bind, so if bind then throws for a missing view, the half-checked
    // tree is already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout whose descendants include every id looked up below. Otherwise
   * this method either throws NullPointerException for the first missing id or fails with
   * ClassCastException when the root is cast.
   */
  @NonNull
  public static AdapterBooking3Binding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing ends the
    // lookup and its id is reported below.
    int id;
    // A labelled block stands in for a chain of nested ifs. Any break jumps past the return to the
    // throw at the end, and id still holds the resource id of the lookup that failed.
    missingId: {
      id = R.id.CardViewGoToWriteReview;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view with this id but an incompatible class fails there with ClassCastException instead of
      // reaching the null check.
      CardView CardViewGoToWriteReview = ViewBindings.findChildViewById(rootView, id);
      if (CardViewGoToWriteReview == null) {
        break missingId;
      }

      id = R.id.cardViewProgessCheck;
      CardView cardViewProgessCheck = ViewBindings.findChildViewById(rootView, id);
      if (cardViewProgessCheck == null) {
        break missingId;
      }

      id = R.id.cardViewProgessFinish;
      CardView cardViewProgessFinish = ViewBindings.findChildViewById(rootView, id);
      if (cardViewProgessFinish == null) {
        break missingId;
      }

      id = R.id.cardViewWait;
      CardView cardViewWait = ViewBindings.findChildViewById(rootView, id);
      if (cardViewWait == null) {
        break missingId;
      }

      id = R.id.linearLayoutAdditional;
      LinearLayout linearLayoutAdditional = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAdditional == null) {
        break missingId;
      }

      id = R.id.linearLayoutBottom;
      LinearLayout linearLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBottom == null) {
        break missingId;
      }

      id = R.id.linearLayoutCancelReason;
      CardView linearLayoutCancelReason = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCancelReason == null) {
        break missingId;
      }

      // This cast runs only after the seven lookups above have succeeded. For a non-FrameLayout
      // root, a missing earlier view is still reported as a NullPointerException first.
      FrameLayout linearLayoutCell = (FrameLayout) rootView;

      id = R.id.linearLayoutDateTop;
      LinearLayout linearLayoutDateTop = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDateTop == null) {
        break missingId;
      }

      id = R.id.linearLayoutMemo;
      CardView linearLayoutMemo = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMemo == null) {
        break missingId;
      }

      id = R.id.linearLayoutOrderPlace;
      LinearLayout linearLayoutOrderPlace = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutOrderPlace == null) {
        break missingId;
      }

      id = R.id.linearLayoutPoint;
      LinearLayout linearLayoutPoint = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPoint == null) {
        break missingId;
      }

      id = R.id.linearLayoutProgress;
      LinearLayout linearLayoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutProgress == null) {
        break missingId;
      }

      // The three progress views are checked one by one in numeric order, so the first of them
      // that is missing is the one named in the error.
      id = R.id.linearLayoutProgress1;
      LanguageTextView linearLayoutProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutProgress1 == null) {
        break missingId;
      }

      id = R.id.linearLayoutProgress2;
      LanguageTextView linearLayoutProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutProgress2 == null) {
        break missingId;
      }

      id = R.id.linearLayoutProgress3;
      LanguageTextView linearLayoutProgress3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutProgress3 == null) {
        break missingId;
      }

      id = R.id.linearLayoutRefuse;
      CardView linearLayoutRefuse = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRefuse == null) {
        break missingId;
      }

      id = R.id.linearLayoutVoucher;
      LinearLayout linearLayoutVoucher = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutVoucher == null) {
        break missingId;
      }

      id = R.id.linearLayoutWaitAndCancel;
      LinearLayout linearLayoutWaitAndCancel = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutWaitAndCancel == null) {
        break missingId;
      }

      // textViewCancel is a LanguageTextView, unlike the plain TextView lookups that follow from
      // here to the end.
      id = R.id.textViewCancel;
      LanguageTextView textViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancel == null) {
        break missingId;
      }

      id = R.id.textViewCancelReason;
      TextView textViewCancelReason = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancelReason == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewMemo;
      TextView textViewMemo = ViewBindings.findChildViewById(rootView, id);
      if (textViewMemo == null) {
        break missingId;
      }

      id = R.id.textViewOption;
      TextView textViewOption = ViewBindings.findChildViewById(rootView, id);
      if (textViewOption == null) {
        break missingId;
      }

      id = R.id.textViewPayment;
      TextView textViewPayment = ViewBindings.findChildViewById(rootView, id);
      if (textViewPayment == null) {
        break missingId;
      }

      id = R.id.textViewPosition;
      TextView textViewPosition = ViewBindings.findChildViewById(rootView, id);
      if (textViewPosition == null) {
        break missingId;
      }

      id = R.id.textViewPrice2;
      TextView textViewPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice2 == null) {
        break missingId;
      }

      id = R.id.textViewRefuse;
      TextView textViewRefuse = ViewBindings.findChildViewById(rootView, id);
      if (textViewRefuse == null) {
        break missingId;
      }

      id = R.id.textViewReserveName;
      TextView textViewReserveName = ViewBindings.findChildViewById(rootView, id);
      if (textViewReserveName == null) {
        break missingId;
      }

      id = R.id.textViewReserveTime;
      TextView textViewReserveTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewReserveTime == null) {
        break missingId;
      }

      id = R.id.textViewTotalPrice;
      TextView textViewTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalPrice == null) {
        break missingId;
      }

      id = R.id.textViewUsePoint;
      TextView textViewUsePoint = ViewBindings.findChildViewById(rootView, id);
      if (textViewUsePoint == null) {
        break missingId;
      }

      id = R.id.textViewUserPoint;
      TextView textViewUserPoint = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserPoint == null) {
        break missingId;
      }

      id = R.id.textViewVoucherPrice;
      TextView textViewVoucherPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewVoucherPrice == null) {
        break missingId;
      }

      // The final lookup; reaching the return below means every required view was found.
      id = R.id.underLineTotal;
      View underLineTotal = ViewBindings.findChildViewById(rootView, id);
      if (underLineTotal == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout a second time here; it is the same object already held in
      // linearLayoutCell, so the root is passed twice under two parameter roles.
      return new AdapterBooking3Binding((FrameLayout) rootView, CardViewGoToWriteReview,
          cardViewProgessCheck, cardViewProgessFinish, cardViewWait, linearLayoutAdditional,
          linearLayoutBottom, linearLayoutCancelReason, linearLayoutCell, linearLayoutDateTop,
          linearLayoutMemo, linearLayoutOrderPlace, linearLayoutPoint, linearLayoutProgress,
          linearLayoutProgress1, linearLayoutProgress2, linearLayoutProgress3, linearLayoutRefuse,
          linearLayoutVoucher, linearLayoutWaitAndCancel, textViewCancel, textViewCancelReason,
          textViewDate, textViewMemo, textViewOption, textViewPayment, textViewPosition,
          textViewPrice2, textViewRefuse, textViewReserveName, textViewReserveTime,
          textViewTotalPrice, textViewUsePoint, textViewUserPoint, textViewVoucherPrice,
          underLineTotal);
    }
    // Turns the numeric id left by the failed lookup into its readable resource name in
    // package:type/entry form. For example, a missing memo view gives something like
    // "<package>:id/textViewMemo".
    String missingId = rootView.getResources().getResourceName(id);
    // Only reached through a break, so the message names exactly one id: the first missing one in
    // lookup order, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
