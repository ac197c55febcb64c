/*
 * Holds typed references to the views of the fragment_concierge_cart layout so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands it to
 * bind, or a caller with an already inflated tree calls bind directly. bind looks up each required
 * child by id and passes them all to the private constructor, giving a holder whose final fields
 * are never null. The root is a FrameLayoutSwipeDismiss that is also exposed as frameLayoutRoot. A
 * missing child stops binding with a NullPointerException naming that child's id.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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

import mars.nomad.com.dowhatuser_order.p2_payment.view.LayoutOrderPayment;
import mars.nomad.com.l2_baseview.custom_view.FrameLayoutSwipeDismiss;

public final class FragmentConciergeCartBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, as the ViewBinding contract expects; it is the same
   * object as frameLayoutRoot.
   */
  @NonNull
  private final FrameLayoutSwipeDismiss rootView;

  @NonNull
  public final LanguageTextView cardViewOrder;

  @NonNull
  public final EditText editTextUsePoint;

  @NonNull
  public final FrameLayoutSwipeDismiss frameLayoutRoot;

  @NonNull
  public final FrameLayout frameLayoutTopBar;

  @NonNull
  public final FrameLayout frameLayoutUsePoint;

  @NonNull
  public final ImageButton imageButtonClose;

  /**
   * A view class from the order payment module, found by id in bind in the same way as the
   * platform widgets.
   */
  @NonNull
  public final LayoutOrderPayment layoutPayment;

  @NonNull
  public final CardView linearLayoutCart;

  @NonNull
  public final LinearLayout linearLayoutLocation;

  @NonNull
  public final LinearLayout linearLayoutOrderNotice;

  @NonNull
  public final LinearLayout linearLayoutTop;

  @NonNull
  public final LinearLayout linearLayoutUseCoupon;

  @NonNull
  public final LinearLayout linearLayoutUsePoint;

  @NonNull
  public final RecyclerView recyclerViewOrder;

  @NonNull
  public final LanguageTextView textViewChangeLocation;

  @NonNull
  public final LanguageTextView textViewCouponText;

  @NonNull
  public final TextView textViewCurrentLocation;

  @NonNull
  public final LanguageTextView textViewDeleteAll;

  @NonNull
  public final LanguageTextView textViewLocationPopup;

  @NonNull
  public final LanguageTextView textViewNoContents;

  @NonNull
  public final TextView textViewOrderTerm;

  @NonNull
  public final LanguageTextView textViewPoint;

  @NonNull
  public final TextView textViewTotalPrice;

  @NonNull
  public final TextView textViewUsePointWarning;

  @NonNull
  public final TextView textViewUserAllPoint;

  /**
   * Overload for callers with no parent: the root is inflated without a parent and left
   * unattached, so layout_ attributes on the root that need a parent are not applied.
   */
  @NonNull
  public static FragmentConciergeCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, so the parent only supplies layout
   * params, then adds the view itself when attachToParent is true; that path needs a non-null
   * parent because parent.addView is called directly. Either way the tree goes through bind, so a
   * layout lacking a required id fails here.
   */
  @NonNull
  public static FragmentConciergeCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_concierge_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns the root stored at construction; repeated calls give the same view.
   */
  @Override
  @NonNull
  public FrameLayoutSwipeDismiss getRoot() {
    return rootView;
  }

  /**
   * Private so the only route to an instance is bind, which has already checked every argument;
   * this only stores references.
   */
  private FragmentConciergeCartBinding(@NonNull FrameLayoutSwipeDismiss rootView,
      @NonNull LanguageTextView cardViewOrder, @NonNull EditText editTextUsePoint,
      @NonNull FrameLayoutSwipeDismiss frameLayoutRoot, @NonNull FrameLayout frameLayoutTopBar,
      @NonNull FrameLayout frameLayoutUsePoint, @NonNull ImageButton imageButtonClose,
      @NonNull LayoutOrderPayment layoutPayment, @NonNull CardView linearLayoutCart,
      @NonNull LinearLayout linearLayoutLocation, @NonNull LinearLayout linearLayoutOrderNotice,
      @NonNull LinearLayout linearLayoutTop, @NonNull LinearLayout linearLayoutUseCoupon,
      @NonNull LinearLayout linearLayoutUsePoint, @NonNull RecyclerView recyclerViewOrder,
      @NonNull LanguageTextView textViewChangeLocation,
      @NonNull LanguageTextView textViewCouponText, @NonNull TextView textViewCurrentLocation,
      @NonNull LanguageTextView textViewDeleteAll, @NonNull LanguageTextView textViewLocationPopup,
      @NonNull LanguageTextView textViewNoContents, @NonNull TextView textViewOrderTerm,
      @NonNull LanguageTextView textViewPoint, @NonNull TextView textViewTotalPrice,
      @NonNull TextView textViewUsePointWarning, @NonNull TextView textViewUserAllPoint) {
    this.rootView = rootView;
    this.cardViewOrder = cardViewOrder;
    this.editTextUsePoint = editTextUsePoint;
    this.frameLayoutRoot = frameLayoutRoot;
    this.frameLayoutTopBar = frameLayoutTopBar;
    this.frameLayoutUsePoint = frameLayoutUsePoint;
    this.imageButtonClose = imageButtonClose;
    this.layoutPayment = layoutPayment;
    this.linearLayoutCart = linearLayoutCart;
    this.linearLayoutLocation = linearLayoutLocation;
    this.linearLayoutOrderNotice = linearLayoutOrderNotice;
    this.linearLayoutTop = linearLayoutTop;
    this.linearLayoutUseCoupon = linearLayoutUseCoupon;
    this.linearLayoutUsePoint = linearLayoutUsePoint;
    this.recyclerViewOrder = recyclerViewOrder;
    this.textViewChangeLocation = textViewChangeLocation;
    this.textViewCouponText = textViewCouponText;
    this.textViewCurrentLocation = textViewCurrentLocation;
    this.textViewDeleteAll = textViewDeleteAll;
    this.textViewLocationPopup = textViewLocationPopup;
    this.textViewNoContents = textViewNoContents;
    this.textViewOrderTerm = textViewOrderTerm;
    this.textViewPoint = textViewPoint;
    this.textViewTotalPrice = textViewTotalPrice;
    this.textViewUsePointWarning = textViewUsePointWarning;
    this.textViewUserAllPoint = textViewUserAllPoint;
  }

  /**
   * Binds to a tree that already exists. Each step stores the resource id in id before the lookup,
   * so when a lookup returns null the break out of the labeled block leaves id holding exactly the
   * missing view's id. Lookups run in the fields' declared order and stop at the first failure, so
   * one call reports only one missing view.
   */
  @NonNull
  public static FragmentConciergeCartBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and reaches the
    // error message.
    int id;
    missingId: {
      // findChildViewById searches beneath rootView and returns null when no view has the id; its
      // result is cast to the assigned type, so a view of another class fails with
      // ClassCastException instead.
      id = R.id.cardViewOrder;
      LanguageTextView cardViewOrder = ViewBindings.findChildViewById(rootView, id);
      if (cardViewOrder == null) {
        break missingId;
      }

      id = R.id.editTextUsePoint;
      EditText editTextUsePoint = ViewBindings.findChildViewById(rootView, id);
      if (editTextUsePoint == null) {
        break missingId;
      }

      // Not looked up: the root itself carries this id, so it is cast instead, and the same object
      // is stored here and as rootView. A root of another class throws ClassCastException rather
      // than the missing-view message.
      FrameLayoutSwipeDismiss frameLayoutRoot = (FrameLayoutSwipeDismiss) rootView;

      id = R.id.frameLayoutTopBar;
      FrameLayout frameLayoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutTopBar == null) {
        break missingId;
      }

      id = R.id.frameLayoutUsePoint;
      FrameLayout frameLayoutUsePoint = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutUsePoint == null) {
        break missingId;
      }

      id = R.id.imageButtonClose;
      ImageButton imageButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonClose == null) {
        break missingId;
      }

      id = R.id.layoutPayment;
      LayoutOrderPayment layoutPayment = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayment == null) {
        break missingId;
      }

      id = R.id.linearLayoutCart;
      CardView linearLayoutCart = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCart == null) {
        break missingId;
      }

      id = R.id.linearLayoutLocation;
      LinearLayout linearLayoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLocation == null) {
        break missingId;
      }

      id = R.id.linearLayoutOrderNotice;
      LinearLayout linearLayoutOrderNotice = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutOrderNotice == null) {
        break missingId;
      }

      id = R.id.linearLayoutTop;
      LinearLayout linearLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTop == null) {
        break missingId;
      }

      id = R.id.linearLayoutUseCoupon;
      LinearLayout linearLayoutUseCoupon = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutUseCoupon == null) {
        break missingId;
      }

      id = R.id.linearLayoutUsePoint;
      LinearLayout linearLayoutUsePoint = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutUsePoint == null) {
        break missingId;
      }

      id = R.id.recyclerViewOrder;
      RecyclerView recyclerViewOrder = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOrder == null) {
        break missingId;
      }

      id = R.id.textViewChangeLocation;
      LanguageTextView textViewChangeLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewChangeLocation == null) {
        break missingId;
      }

      id = R.id.textViewCouponText;
      LanguageTextView textViewCouponText = ViewBindings.findChildViewById(rootView, id);
      if (textViewCouponText == null) {
        break missingId;
      }

      id = R.id.textViewCurrentLocation;
      TextView textViewCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewCurrentLocation == null) {
        break missingId;
      }

      id = R.id.textViewDeleteAll;
      LanguageTextView textViewDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeleteAll == null) {
        break missingId;
      }

      id = R.id.textViewLocationPopup;
      LanguageTextView textViewLocationPopup = ViewBindings.findChildViewById(rootView, id);
      if (textViewLocationPopup == null) {
        break missingId;
      }

      id = R.id.textViewNoContents;
      LanguageTextView textViewNoContents = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoContents == null) {
        break missingId;
      }

      id = R.id.textViewOrderTerm;
      TextView textViewOrderTerm = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderTerm == null) {
        break missingId;
      }

      id = R.id.textViewPoint;
      LanguageTextView textViewPoint = ViewBindings.findChildViewById(rootView, id);
      if (textViewPoint == null) {
        break missingId;
      }

      id = R.id.textViewTotalPrice;
      TextView textViewTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalPrice == null) {
        break missingId;
      }

      id = R.id.textViewUsePointWarning;
      TextView textViewUsePointWarning = ViewBindings.findChildViewById(rootView, id);
      if (textViewUsePointWarning == null) {
        break missingId;
      }

      id = R.id.textViewUserAllPoint;
      TextView textViewUserAllPoint = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserAllPoint == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the argument order must match the constructor's
      // parameters, since many of them share a type and a swap would still compile.
      return new FragmentConciergeCartBinding((FrameLayoutSwipeDismiss) rootView,
          cardViewOrder, editTextUsePoint, frameLayoutRoot, frameLayoutTopBar, frameLayoutUsePoint,
          imageButtonClose, layoutPayment, linearLayoutCart, linearLayoutLocation,
          linearLayoutOrderNotice, linearLayoutTop, linearLayoutUseCoupon, linearLayoutUsePoint,
          recyclerViewOrder, textViewChangeLocation, textViewCouponText, textViewCurrentLocation,
          textViewDeleteAll, textViewLocationPopup, textViewNoContents, textViewOrderTerm,
          textViewPoint, textViewTotalPrice, textViewUsePointWarning, textViewUserAllPoint);
    }
    // Example: if textViewDeleteAll is absent, id still holds R.id.textViewDeleteAll,
    // getResourceName turns it into a full name of the form package:id/textViewDeleteAll, and that
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
