/*
 * Turns the adapter_order_history layout into one object that holds typed, non-null references to
 * the root FrameLayout and to 34 public view fields, one of which is the root itself. Callers
 * either let inflate create the view tree or pass an existing tree to bind. Both paths end in
 * bind, which looks up 33 ids in a fixed order and throws a NullPointerException naming the first
 * id it cannot find. Once an instance exists, no field can be null, so callers can use any field
 * without checks. All fields are final, so an instance never changes which views it points to.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.al4_languagepack.view.LanguageTextView;
import com.torbezo.mars.dowhat2020.R;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the view tree
 * through getRoot. Instances come only from the static factories, because the constructor is
 * private.
 */
public final class AdapterOrderHistoryBinding implements ViewBinding {
  /**
   * The inflated root. It is also exposed as linearLayoutCell, which is the very same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView CardViewGoToWriteReview;

  @NonNull
  public final CardView cardViewCat;

  @NonNull
  public final LinearLayout linearLayoutAdditional;

  @NonNull
  public final LinearLayout linearLayoutBottom;

  /**
   * Declared as CardView despite its name. The lookup in bind assigns to the same type, so if the
   * layout used another widget type here, bind would fail with a ClassCastException.
   */
  @NonNull
  public final CardView linearLayoutCancelReason;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it always equals
   * getRoot().
   */
  @NonNull
  public final FrameLayout linearLayoutCell;

  @NonNull
  public final LinearLayout linearLayoutDateTop;

  @NonNull
  public final LinearLayout linearLayoutEstimateTime;

  @NonNull
  public final CardView linearLayoutMemo;

  @NonNull
  public final LinearLayout linearLayoutOrderPlace;

  @NonNull
  public final LinearLayout linearLayoutPoint;

  @NonNull
  public final LinearLayout linearLayoutProgress;

  /**
   * Typed as LanguageTextView rather than a layout class; the same holds for the next two fields.
   */
  @NonNull
  public final LanguageTextView linearLayoutProgress1;

  @NonNull
  public final LanguageTextView linearLayoutProgress2;

  @NonNull
  public final LanguageTextView linearLayoutProgress3;

  @NonNull
  public final LinearLayout linearLayoutRobo;

  @NonNull
  public final LinearLayout linearLayoutRobotPassword;

  @NonNull
  public final LinearLayout linearLayoutVoucher;

  @NonNull
  public final LinearLayout linearLayoutWaitAndCancel;

  /**
   * Only the reference is stored; nothing in this class sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerViewOrder;

  @NonNull
  public final LanguageTextView textViewCancel;

  @NonNull
  public final TextView textViewCancelReason;

  @NonNull
  public final TextView textViewCat;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewEstimateTime;

  @NonNull
  public final TextView textViewMemo;

  @NonNull
  public final TextView textViewPayment;

  @NonNull
  public final TextView textViewPosition;

  @NonNull
  public final TextView textViewRefuse;

  @NonNull
  public final TextView textViewRobotPassword;

  @NonNull
  public final TextView textViewTotalPrice;

  @NonNull
  public final TextView textViewUsePoint;

  @NonNull
  public final TextView textViewVoucherPrice;

  /**
   * Typed as plain View, so only View methods such as setVisibility can be called on it without a
   * cast.
   */
  @NonNull
  public final View underLineTotal;

  /**
   * Private so that every instance passes through bind's checks. It only stores the references it
   * receives; the parameters follow the field order.
   */
  private AdapterOrderHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull CardView CardViewGoToWriteReview, @NonNull CardView cardViewCat,
      @NonNull LinearLayout linearLayoutAdditional, @NonNull LinearLayout linearLayoutBottom,
      @NonNull CardView linearLayoutCancelReason, @NonNull FrameLayout linearLayoutCell,
      @NonNull LinearLayout linearLayoutDateTop, @NonNull LinearLayout linearLayoutEstimateTime,
      @NonNull CardView linearLayoutMemo, @NonNull LinearLayout linearLayoutOrderPlace,
      @NonNull LinearLayout linearLayoutPoint, @NonNull LinearLayout linearLayoutProgress,
      @NonNull LanguageTextView linearLayoutProgress1,
      @NonNull LanguageTextView linearLayoutProgress2,
      @NonNull LanguageTextView linearLayoutProgress3, @NonNull LinearLayout linearLayoutRobo,
      @NonNull LinearLayout linearLayoutRobotPassword, @NonNull LinearLayout linearLayoutVoucher,
      @NonNull LinearLayout linearLayoutWaitAndCancel, @NonNull RecyclerView recyclerViewOrder,
      @NonNull LanguageTextView textViewCancel, @NonNull TextView textViewCancelReason,
      @NonNull TextView textViewCat, @NonNull TextView textViewDate,
      @NonNull TextView textViewEstimateTime, @NonNull TextView textViewMemo,
      @NonNull TextView textViewPayment, @NonNull TextView textViewPosition,
      @NonNull TextView textViewRefuse, @NonNull TextView textViewRobotPassword,
      @NonNull TextView textViewTotalPrice, @NonNull TextView textViewUsePoint,
      @NonNull TextView textViewVoucherPrice, @NonNull View underLineTotal) {
    // No null checks here, because bind, the only caller, has already rejected every missing view.
    this.rootView = rootView;
    this.CardViewGoToWriteReview = CardViewGoToWriteReview;
    this.cardViewCat = cardViewCat;
    this.linearLayoutAdditional = linearLayoutAdditional;
    this.linearLayoutBottom = linearLayoutBottom;
    this.linearLayoutCancelReason = linearLayoutCancelReason;
    this.linearLayoutCell = linearLayoutCell;
    this.linearLayoutDateTop = linearLayoutDateTop;
    this.linearLayoutEstimateTime = linearLayoutEstimateTime;
    this.linearLayoutMemo = linearLayoutMemo;
    this.linearLayoutOrderPlace = linearLayoutOrderPlace;
    this.linearLayoutPoint = linearLayoutPoint;
    this.linearLayoutProgress = linearLayoutProgress;
    this.linearLayoutProgress1 = linearLayoutProgress1;
    this.linearLayoutProgress2 = linearLayoutProgress2;
    this.linearLayoutProgress3 = linearLayoutProgress3;
    this.linearLayoutRobo = linearLayoutRobo;
    this.linearLayoutRobotPassword = linearLayoutRobotPassword;
    this.linearLayoutVoucher = linearLayoutVoucher;
    this.linearLayoutWaitAndCancel = linearLayoutWaitAndCancel;
    this.recyclerViewOrder = recyclerViewOrder;
    this.textViewCancel = textViewCancel;
    this.textViewCancelReason = textViewCancelReason;
    this.textViewCat = textViewCat;
    this.textViewDate = textViewDate;
    this.textViewEstimateTime = textViewEstimateTime;
    this.textViewMemo = textViewMemo;
    this.textViewPayment = textViewPayment;
    this.textViewPosition = textViewPosition;
    this.textViewRefuse = textViewRefuse;
    this.textViewRobotPassword = textViewRobotPassword;
    this.textViewTotalPrice = textViewTotalPrice;
    this.textViewUsePoint = textViewUsePoint;
    this.textViewVoucherPrice = textViewVoucherPrice;
    this.underLineTotal = underLineTotal;
  }

  /**
   * Returns the FrameLayout root, narrowing the View return type of ViewBinding.getRoot so callers
   * need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_* attributes are not
   * turned into parent-specific LayoutParams.
   */
  @NonNull
  public static AdapterOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and returns its binding. When attachToParent is true, parent must be
   * non-null, because it is dereferenced to add the root.
   */
  @NonNull
  public static AdapterOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach, so the inflater returns the layout root itself rather than
    // the parent. The parent is still passed so that its LayoutParams type is used for the root's
    // layout attributes.
    View root = inflater.inflate(R.layout.adapter_order_history, parent, false);
    // Attaching by hand after inflation keeps root pointing at the inflated FrameLayout, which
    // bind needs. Inside a RecyclerView adapter, false is the usual value, because the
    // RecyclerView adds item views itself.
    if (attachToParent) {
      parent.addView(root);
    }
    // If the layout lacks a required id, bind throws, and that exception surfaces from inflate as
    // well.
    return bind(root);
  }

  /**
   * Wraps an already inflated view tree. rootView must be a FrameLayout, or a cast below throws
   * ClassCastException. Each of the 33 required ids must exist beneath it, or a
   * NullPointerException names the first one that is missing.
   */
  @NonNull
  public static AdapterOrderHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in this fixed order, and the order decides the error message. If both
      // cardViewCat and textViewDate were absent, the exception would name cardViewCat, because
      // the first null breaks out before any later id is tried.
      id = R.id.CardViewGoToWriteReview;
      CardView CardViewGoToWriteReview = ViewBindings.findChildViewById(rootView, id);
      if (CardViewGoToWriteReview == null) {
        break missingId;
      }

      id = R.id.cardViewCat;
      CardView cardViewCat = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCat == null) {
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

      // Taken from the root by a cast, with no id lookup and no null check, so it can never be the
      // reason bind fails.
      FrameLayout linearLayoutCell = (FrameLayout) rootView;

      // Each step sets id before its lookup. When the check below breaks out, id therefore still
      // holds the id of the view that was missing.
      id = R.id.linearLayoutDateTop;
      LinearLayout linearLayoutDateTop = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDateTop == null) {
        break missingId;
      }

      id = R.id.linearLayoutEstimateTime;
      LinearLayout linearLayoutEstimateTime = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutEstimateTime == null) {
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

      id = R.id.linearLayoutRobo;
      LinearLayout linearLayoutRobo = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRobo == null) {
        break missingId;
      }

      id = R.id.linearLayoutRobotPassword;
      LinearLayout linearLayoutRobotPassword = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRobotPassword == null) {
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

      id = R.id.recyclerViewOrder;
      RecyclerView recyclerViewOrder = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOrder == null) {
        break missingId;
      }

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

      id = R.id.textViewCat;
      TextView textViewCat = ViewBindings.findChildViewById(rootView, id);
      if (textViewCat == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewEstimateTime;
      TextView textViewEstimateTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewEstimateTime == null) {
        break missingId;
      }

      id = R.id.textViewMemo;
      TextView textViewMemo = ViewBindings.findChildViewById(rootView, id);
      if (textViewMemo == null) {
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

      id = R.id.textViewRefuse;
      TextView textViewRefuse = ViewBindings.findChildViewById(rootView, id);
      if (textViewRefuse == null) {
        break missingId;
      }

      id = R.id.textViewRobotPassword;
      TextView textViewRobotPassword = ViewBindings.findChildViewById(rootView, id);
      if (textViewRobotPassword == null) {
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

      id = R.id.textViewVoucherPrice;
      TextView textViewVoucherPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewVoucherPrice == null) {
        break missingId;
      }

      // Last required lookup; getting past it means all 33 ids were found.
      id = R.id.underLineTotal;
      View underLineTotal = ViewBindings.findChildViewById(rootView, id);
      if (underLineTotal == null) {
        break missingId;
      }

      // The root is cast once more for the rootView field. It is the same object already stored in
      // linearLayoutCell, so both fields refer to one view.
      return new AdapterOrderHistoryBinding((FrameLayout) rootView, CardViewGoToWriteReview,
          cardViewCat, linearLayoutAdditional, linearLayoutBottom, linearLayoutCancelReason,
          linearLayoutCell, linearLayoutDateTop, linearLayoutEstimateTime, linearLayoutMemo,
          linearLayoutOrderPlace, linearLayoutPoint, linearLayoutProgress, linearLayoutProgress1,
          linearLayoutProgress2, linearLayoutProgress3, linearLayoutRobo, linearLayoutRobotPassword,
          linearLayoutVoucher, linearLayoutWaitAndCancel, recyclerViewOrder, textViewCancel,
          textViewCancelReason, textViewCat, textViewDate, textViewEstimateTime, textViewMemo,
          textViewPayment, textViewPosition, textViewRefuse, textViewRobotPassword,
          textViewTotalPrice, textViewUsePoint, textViewVoucherPrice, underLineTotal);
    }
    // Reached only by a break, with id holding the missing view's id. getResourceName turns that
    // number into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means a caller never receives a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
