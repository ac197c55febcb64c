/*
 * Holds typed references to the views of the fragment_order_coupon layout, so callers can reach
 * them without their own id lookups. Either inflate builds the tree from the layout and hands it
 * to bind, or bind is called on a tree inflated elsewhere. bind resolves each required view in
 * turn and constructs the binding only when all of them are found; otherwise it throws. The root
 * must be a FrameLayoutSwipeDismiss, and it is exposed both through getRoot and through
 * frameLayoutRoot, which refer to the same object.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

import mars.nomad.com.l2_baseview.custom_view.FrameLayoutSwipeDismiss;

/**
 * databinding view 객체
 */
public final class FragmentOrderCouponBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same instance as frameLayoutRoot.
   */
  @NonNull
  private final FrameLayoutSwipeDismiss rootView;

  @NonNull
  public final LanguageTextView cardViewOrder;

  /**
   * bind casts the root itself into this field instead of looking up a child, so this field and
   * rootView always hold the same view.
   */
  @NonNull
  public final FrameLayoutSwipeDismiss frameLayoutRoot;

  @NonNull
  public final ImageView imageButtonClose;

  @NonNull
  public final LinearLayout linearLayoutTop;

  @NonNull
  public final LinearLayout linearLayoutTopBar;

  @NonNull
  public final RecyclerView recyclerViewCoupon;

  @NonNull
  public final CardView textViewCouponApply;

  @NonNull
  public final TextView textViewCouponCnt;

  @NonNull
  public final LanguageTextView textViewNoContents;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded, which keeps every
   * field non-null.
   */
  private FragmentOrderCouponBinding(@NonNull FrameLayoutSwipeDismiss rootView,
      @NonNull LanguageTextView cardViewOrder, @NonNull FrameLayoutSwipeDismiss frameLayoutRoot,
      @NonNull ImageView imageButtonClose, @NonNull LinearLayout linearLayoutTop,
      @NonNull LinearLayout linearLayoutTopBar, @NonNull RecyclerView recyclerViewCoupon,
      @NonNull CardView textViewCouponApply, @NonNull TextView textViewCouponCnt,
      @NonNull LanguageTextView textViewNoContents, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.cardViewOrder = cardViewOrder;
    this.frameLayoutRoot = frameLayoutRoot;
    this.imageButtonClose = imageButtonClose;
    this.linearLayoutTop = linearLayoutTop;
    this.linearLayoutTopBar = linearLayoutTopBar;
    this.recyclerViewCoupon = recyclerViewCoupon;
    this.textViewCouponApply = textViewCouponApply;
    this.textViewCouponCnt = textViewCouponCnt;
    this.textViewNoContents = textViewNoContents;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public FrameLayoutSwipeDismiss getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it; attaching
    // stays false here and is done by hand below, so the root is added at most once.
    View root = inflater.inflate(R.layout.fragment_order_coupon, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderCouponBinding bind(@NonNull View rootView) {
    // Throws with the resource name of the first required view that is missing.
    int id;
    // Each failed lookup breaks out with id still set to the view being sought, and leaving the
    // block leads to the throw; the return inside is the only normal exit.
    missingId: {
      id = R.id.cardViewOrder;
      LanguageTextView cardViewOrder = ViewBindings.findChildViewById(rootView, id);
      if (cardViewOrder == null) {
        break missingId;
      }

      // A plain cast rather than a lookup, so a root of another type raises ClassCastException
      // instead of the missing-view error; because it follows the cardViewOrder check, a missing
      // cardViewOrder is reported first.
      FrameLayoutSwipeDismiss frameLayoutRoot = (FrameLayoutSwipeDismiss) rootView;

      id = R.id.imageButtonClose;
      ImageView imageButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonClose == null) {
        break missingId;
      }

      id = R.id.linearLayoutTop;
      LinearLayout linearLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTop == null) {
        break missingId;
      }

      id = R.id.linearLayoutTopBar;
      LinearLayout linearLayoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTopBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewCoupon;
      RecyclerView recyclerViewCoupon = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCoupon == null) {
        break missingId;
      }

      id = R.id.textViewCouponApply;
      CardView textViewCouponApply = ViewBindings.findChildViewById(rootView, id);
      if (textViewCouponApply == null) {
        break missingId;
      }

      id = R.id.textViewCouponCnt;
      TextView textViewCouponCnt = ViewBindings.findChildViewById(rootView, id);
      if (textViewCouponCnt == null) {
        break missingId;
      }

      id = R.id.textViewNoContents;
      LanguageTextView textViewNoContents = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoContents == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new FragmentOrderCouponBinding((FrameLayoutSwipeDismiss) rootView, cardViewOrder,
          frameLayoutRoot, imageButtonClose, linearLayoutTop, linearLayoutTopBar,
          recyclerViewCoupon, textViewCouponApply, textViewCouponCnt, textViewNoContents,
          textViewTitle);
    }
    // Example: if every view except textViewNoContents is found, id still holds
    // R.id.textViewNoContents here, and getResourceName turns it into the package:type/name form
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
