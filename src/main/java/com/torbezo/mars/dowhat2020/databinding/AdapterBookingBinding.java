/*
 * Gives typed, ready-made access to every view in the adapter_booking layout, so callers never
 * have to look views up by id themselves. The inflate overloads build the view tree and pass its
 * root to bind, which looks up each required child by id in a fixed order. If every lookup
 * succeeds, bind hands all the views to the private constructor; otherwise it throws on the first
 * one that is absent. All fields are final and set only by that constructor, so a binding always
 * refers to the tree it was built from, with getRoot returning the outer FrameLayout.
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

public final class AdapterBookingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView CardViewGoToWriteReview;

  @NonNull
  public final LinearLayout linearLayoutAdditional;

  @NonNull
  public final LinearLayout linearLayoutBottom;

  @NonNull
  public final CardView linearLayoutCancelReason;

  @NonNull
  public final FrameLayout linearLayoutCell;

  @NonNull
  public final LinearLayout linearLayoutDateTop;

  @NonNull
  public final CardView linearLayoutMemo;

  @NonNull
  public final LinearLayout linearLayoutOrderPlace;

  @NonNull
  public final LinearLayout linearLayoutPoint;

  @NonNull
  public final LinearLayout linearLayoutProgress;

  @NonNull
  public final LanguageTextView linearLayoutProgress1;

  @NonNull
  public final LanguageTextView linearLayoutProgress2;

  @NonNull
  public final LanguageTextView linearLayoutProgress3;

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

  @NonNull
  public final View underLineTotal;

  private AdapterBookingBinding(@NonNull FrameLayout rootView,
      @NonNull CardView CardViewGoToWriteReview, @NonNull LinearLayout linearLayoutAdditional,
      @NonNull LinearLayout linearLayoutBottom, @NonNull CardView linearLayoutCancelReason,
      @NonNull FrameLayout linearLayoutCell, @NonNull LinearLayout linearLayoutDateTop,
      @NonNull CardView linearLayoutMemo, @NonNull LinearLayout linearLayoutOrderPlace,
      @NonNull LinearLayout linearLayoutPoint, @NonNull LinearLayout linearLayoutProgress,
      @NonNull LanguageTextView linearLayoutProgress1,
      @NonNull LanguageTextView linearLayoutProgress2,
      @NonNull LanguageTextView linearLayoutProgress3, @NonNull LinearLayout linearLayoutVoucher,
      @NonNull LinearLayout linearLayoutWaitAndCancel, @NonNull LanguageTextView textViewCancel,
      @NonNull TextView textViewCancelReason, @NonNull TextView textViewDate,
      @NonNull TextView textViewMemo, @NonNull TextView textViewOption,
      @NonNull TextView textViewPayment, @NonNull TextView textViewPosition,
      @NonNull TextView textViewPrice2, @NonNull TextView textViewRefuse,
      @NonNull TextView textViewReserveName, @NonNull TextView textViewReserveTime,
      @NonNull TextView textViewTotalPrice, @NonNull TextView textViewUsePoint,
      @NonNull TextView textViewUserPoint, @NonNull TextView textViewVoucherPrice,
      @NonNull View underLineTotal) {
    // Each field keeps the very view object found in the tree, so changes made through the binding
    // show up on screen directly.
    this.rootView = rootView;
    this.CardViewGoToWriteReview = CardViewGoToWriteReview;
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

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout passed to bind, which is also stored in linearLayoutCell.
    return rootView;
  }

  @NonNull
  public static AdapterBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to resolve the root's layout parameters
    // against, and the result is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the returned View is the layout's own root and
    // not the parent. The parent is still passed so the inflater can build layout parameters that
    // suit it. The root is attached by hand only when asked; in that case parent must be non-null,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any failure in bind surfaces here after inflation, and the parent may already hold the new
    // root at that point.
    return bind(root);
  }

  @NonNull
  public static AdapterBookingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // A labeled block rather than early returns: each break jumps past the return statement
    // straight to the throw that follows the block.
    missingId: {
      id = R.id.CardViewGoToWriteReview;
      // The lookup searches the descendants of rootView, not rootView itself. Its generic result
      // is cast to the declared local type on assignment.
      CardView CardViewGoToWriteReview = ViewBindings.findChildViewById(rootView, id);
      if (CardViewGoToWriteReview == null) {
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

      // The cell view is the root, so it needs no lookup and no null check. This cast runs before
      // the remaining lookups, so a non-FrameLayout root fails here with ClassCastException even
      // if the later ids exist.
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

      id = R.id.underLineTotal;
      View underLineTotal = ViewBindings.findChildViewById(rootView, id);
      if (underLineTotal == null) {
        break missingId;
      }

      // Reached only when all 30 lookups returned non-null views. rootView is passed twice: once
      // as the root and once as linearLayoutCell.
      return new AdapterBookingBinding((FrameLayout) rootView, CardViewGoToWriteReview,
          linearLayoutAdditional, linearLayoutBottom, linearLayoutCancelReason, linearLayoutCell,
          linearLayoutDateTop, linearLayoutMemo, linearLayoutOrderPlace, linearLayoutPoint,
          linearLayoutProgress, linearLayoutProgress1, linearLayoutProgress2, linearLayoutProgress3,
          linearLayoutVoucher, linearLayoutWaitAndCancel, textViewCancel, textViewCancelReason,
          textViewDate, textViewMemo, textViewOption, textViewPayment, textViewPosition,
          textViewPrice2, textViewRefuse, textViewReserveName, textViewReserveTime,
          textViewTotalPrice, textViewUsePoint, textViewUserPoint, textViewVoucherPrice,
          underLineTotal);
    }
    // Every break follows an assignment to id, so id always names the lookup that failed.
    // getResourceName turns it into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so a missing view fails at bind time rather than at a later
    // field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
