/*
 * Binds the adapter_order_history_3 layout, whose root is a FrameLayout, to typed final fields:
 * card views, linear layouts, text views (some of them LanguageTextView), one RecyclerView and a
 * plain divider View. Both inflate overloads inflate the layout and hand the root to bind. bind
 * resolves every field except linearLayoutCell by id, one after another in a fixed order, and
 * stops at the first absent view, throwing with that view's resource name. linearLayoutCell is the
 * root itself, so it and getRoot() return the same object. The private constructor only stores
 * references; nothing here sets text, visibility or adapters.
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
 * Every field is final and set once by the constructor, so each binding stays tied to the view
 * tree it was built from, and a different tree needs a new bind call.
 */
public final class AdapterOrderHistory3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The capitalised name matches the layout id R.id.CardViewGoToWriteReview, which is the first
   * one bind looks up.
   */
  @NonNull
  public final CardView CardViewGoToWriteReview;

  @NonNull
  public final CardView cardViewCat;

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
   * Typed as CardView despite the linearLayout prefix, so the view under this id must be a
   * CardView for bind to succeed.
   */
  @NonNull
  public final CardView linearLayoutCancelReason;

  /**
   * Not looked up as a child: bind assigns the root FrameLayout here, so this field and rootView
   * refer to the same view.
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
   * linearLayoutProgress1 to 3 hold LanguageTextView instances, not layouts. bind finds them
   * anywhere below the root, so their nesting in the layout does not matter to this class.
   */
  @NonNull
  public final LanguageTextView linearLayoutProgress1;

  @NonNull
  public final LanguageTextView linearLayoutProgress2;

  @NonNull
  public final LanguageTextView linearLayoutProgress3;

  /**
   * Like linearLayoutCancelReason and linearLayoutMemo, this is a CardView; these are the only
   * three linearLayout-prefixed fields typed as cards.
   */
  @NonNull
  public final CardView linearLayoutRefuse;

  @NonNull
  public final LinearLayout linearLayoutRobo;

  @NonNull
  public final LinearLayout linearLayoutRobotPassword;

  @NonNull
  public final LinearLayout linearLayoutVoucher;

  @NonNull
  public final LinearLayout linearLayoutWaitAndCancel;

  /**
   * Only the reference is held; this class attaches no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerViewOrder;

  /**
   * The only textView-named field typed as LanguageTextView; the rest are plain TextView.
   */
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
   * A plain View, so only generic View operations such as visibility or background are available
   * through it.
   */
  @NonNull
  public final View underLineTotal;

  /**
   * Private, so bind is its only caller. Arguments are positional and many share a type, so two
   * TextViews swapped in bind's call would still compile while binding each field to the wrong
   * view.
   */
  private AdapterOrderHistory3Binding(@NonNull FrameLayout rootView,
      @NonNull CardView CardViewGoToWriteReview, @NonNull CardView cardViewCat,
      @NonNull CardView cardViewProgessCheck, @NonNull CardView cardViewProgessFinish,
      @NonNull CardView cardViewWait, @NonNull LinearLayout linearLayoutAdditional,
      @NonNull LinearLayout linearLayoutBottom, @NonNull CardView linearLayoutCancelReason,
      @NonNull FrameLayout linearLayoutCell, @NonNull LinearLayout linearLayoutDateTop,
      @NonNull LinearLayout linearLayoutEstimateTime, @NonNull CardView linearLayoutMemo,
      @NonNull LinearLayout linearLayoutOrderPlace, @NonNull LinearLayout linearLayoutPoint,
      @NonNull LinearLayout linearLayoutProgress,
      @NonNull LanguageTextView linearLayoutProgress1,
      @NonNull LanguageTextView linearLayoutProgress2,
      @NonNull LanguageTextView linearLayoutProgress3, @NonNull CardView linearLayoutRefuse,
      @NonNull LinearLayout linearLayoutRobo, @NonNull LinearLayout linearLayoutRobotPassword,
      @NonNull LinearLayout linearLayoutVoucher, @NonNull LinearLayout linearLayoutWaitAndCancel,
      @NonNull RecyclerView recyclerViewOrder, @NonNull LanguageTextView textViewCancel,
      @NonNull TextView textViewCancelReason, @NonNull TextView textViewCat,
      @NonNull TextView textViewDate, @NonNull TextView textViewEstimateTime,
      @NonNull TextView textViewMemo, @NonNull TextView textViewPayment,
      @NonNull TextView textViewPosition, @NonNull TextView textViewRefuse,
      @NonNull TextView textViewRobotPassword, @NonNull TextView textViewTotalPrice,
      @NonNull TextView textViewUsePoint, @NonNull TextView textViewVoucherPrice,
      @NonNull View underLineTotal) {
    // No null checks are repeated here; the NonNull contract rests on bind having rejected every
    // null lookup first.
    this.rootView = rootView;
    this.CardViewGoToWriteReview = CardViewGoToWriteReview;
    this.cardViewCat = cardViewCat;
    this.cardViewProgessCheck = cardViewProgessCheck;
    this.cardViewProgessFinish = cardViewProgessFinish;
    this.cardViewWait = cardViewWait;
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
    this.linearLayoutRefuse = linearLayoutRefuse;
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
   * Returns the same object as linearLayoutCell, narrowed to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOrderHistory3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent-derived layout params, for
    // callers that add the view themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOrderHistory3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params suited to the
    // parent's type while returning the inflated root rather than the parent. Attaching, when
    // wanted, is done by addView below.
    View root = inflater.inflate(R.layout.adapter_order_history_3, parent, false);
    // When attachToParent is true, parent must be non-null. addView appends the root as the
    // parent's last child, using the layout params set during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the tree the same way whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static AdapterOrderHistory3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below, with id
    // still holding the id that failed. Reaching the return means every lookup succeeded.
    missingId: {
      // Lookups run in this fixed order and stop at the first absent view, so a layout missing
      // several ids reports only the earliest checked. For example, lacking both cardViewWait and
      // textViewDate reports cardViewWait.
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

      // No lookup here: the root view itself is used, cast to FrameLayout. A root of another type
      // throws ClassCastException at this point, before the remaining lookups run.
      FrameLayout linearLayoutCell = (FrameLayout) rootView;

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
      // findChildViewById returns a type inferred from the variable. A view of another class under
      // this id therefore fails with ClassCastException at the assignment, not with the
      // missing-view error below.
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

      // underLineTotal is the last lookup; once it succeeds, nothing else can fail before
      // construction.
      id = R.id.underLineTotal;
      View underLineTotal = ViewBindings.findChildViewById(rootView, id);
      if (underLineTotal == null) {
        break missingId;
      }

      // This cast cannot fail here, since the same rootView was already cast to FrameLayout for
      // linearLayoutCell.
      return new AdapterOrderHistory3Binding((FrameLayout) rootView,
          CardViewGoToWriteReview, cardViewCat, cardViewProgessCheck, cardViewProgessFinish,
          cardViewWait, linearLayoutAdditional, linearLayoutBottom, linearLayoutCancelReason,
          linearLayoutCell, linearLayoutDateTop, linearLayoutEstimateTime, linearLayoutMemo,
          linearLayoutOrderPlace, linearLayoutPoint, linearLayoutProgress, linearLayoutProgress1,
          linearLayoutProgress2, linearLayoutProgress3, linearLayoutRefuse, linearLayoutRobo,
          linearLayoutRobotPassword, linearLayoutVoucher, linearLayoutWaitAndCancel,
          recyclerViewOrder, textViewCancel, textViewCancelReason, textViewCat, textViewDate,
          textViewEstimateTime, textViewMemo, textViewPayment, textViewPosition, textViewRefuse,
          textViewRobotPassword, textViewTotalPrice, textViewUsePoint, textViewVoucherPrice,
          underLineTotal);
    }
    // getResourceName returns the package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/textViewDate". If the id has no resource name, this call
    // itself throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
