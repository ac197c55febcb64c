/*
 * Binds the cart screen's inflated layout to typed fields so callers can reach each view without
 * doing their own lookups. Both inflate overloads end in bind. bind checks each required child id
 * in a fixed order, casts the root to FrameLayoutSwipeDismiss and hands every view to the private
 * constructor. A lookup that returns null stops bind with a NullPointerException naming that id,
 * so a returned binding has every field set. The object holds only final references and adds no
 * behaviour of its own.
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

/**
 * Holds one final reference per bound view, all filled in by bind; the constructor is private, so
 * instances come only from bind.
 */
public final class FragmentRoomserviceCartBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, kept private and returned by getRoot; bind puts the same
   * object in frameLayoutRoot.
   */
  @NonNull
  private final FrameLayoutSwipeDismiss rootView;

  @NonNull
  public final LanguageTextView cardViewOrder;

  @NonNull
  public final EditText editTextUsePoint;

  /**
   * Not looked up by id: bind casts rootView itself into this field, so it is the same view as the
   * one getRoot returns.
   */
  @NonNull
  public final FrameLayoutSwipeDismiss frameLayoutRoot;

  @NonNull
  public final FrameLayout frameLayoutTopBar;

  @NonNull
  public final ImageButton imageButtonClose;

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
   * Inflates with a null parent, so the root's layout params from the XML are not created, and
   * nothing is attached.
   */
  @NonNull
  public static FragmentRoomserviceCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root's layout params can be built from it, and attaches only on
   * request; a null parent with attachToParent true fails at addView.
   */
  @NonNull
  public static FragmentRoomserviceCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout root that bind
    // needs instead of parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_roomservice_cart, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind then throws, parent keeps the unbound view.
      parent.addView(root);
    }
    // Every path, attached or not, goes through bind, so a layout missing a required id fails
    // here.
    return bind(root);
  }

  /**
   * Looks the views up in a fixed order and reports only the first one missing; rootView must be a
   * FrameLayoutSwipeDismiss or the cast below throws ClassCastException.
   */
  @NonNull
  public static FragmentRoomserviceCartBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Falling off the end of this block is impossible because it ends in return, so any break
    // leads straight to the throw with id still set to the failing lookup; for example, if only
    // editTextUsePoint is absent, id equals R.id.editTextUsePoint when the message is built.
    missingId: {
      // id is assigned before each lookup so that after a break it always names the lookup that
      // just failed.
      id = R.id.cardViewOrder;
      // findChildViewById returns null when no view under rootView has the id; a view found with
      // the id but of another class fails with ClassCastException at this assignment.
      LanguageTextView cardViewOrder = ViewBindings.findChildViewById(rootView, id);
      if (cardViewOrder == null) {
        break missingId;
      }

      id = R.id.editTextUsePoint;
      EditText editTextUsePoint = ViewBindings.findChildViewById(rootView, id);
      if (editTextUsePoint == null) {
        break missingId;
      }

      // The cast sits after two lookups, so a layout missing cardViewOrder or editTextUsePoint
      // reports that id before a wrong root type is noticed.
      FrameLayoutSwipeDismiss frameLayoutRoot = (FrameLayoutSwipeDismiss) rootView;

      id = R.id.frameLayoutTopBar;
      FrameLayout frameLayoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutTopBar == null) {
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

      // Last check; passing it means all 23 child lookups found their views.
      id = R.id.textViewUserAllPoint;
      TextView textViewUserAllPoint = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserAllPoint == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; rootView is cast again here and
      // passed alongside frameLayoutRoot, so both fields hold the same view.
      return new FragmentRoomserviceCartBinding((FrameLayoutSwipeDismiss) rootView,
          cardViewOrder, editTextUsePoint, frameLayoutRoot, frameLayoutTopBar, imageButtonClose,
          layoutPayment, linearLayoutCart, linearLayoutLocation, linearLayoutOrderNotice,
          linearLayoutTop, linearLayoutUseCoupon, linearLayoutUsePoint, recyclerViewOrder,
          textViewChangeLocation, textViewCouponText, textViewCurrentLocation, textViewDeleteAll,
          textViewLocationPopup, textViewNoContents, textViewOrderTerm, textViewPoint,
          textViewTotalPrice, textViewUsePointWarning, textViewUserAllPoint);
    }
    // Turns the numeric id into its full resource name for the message; getResourceName throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of inflate or bind do not have to declare or catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Only bind calls this, after it has checked that every argument is non-null.
   */
  private FragmentRoomserviceCartBinding(@NonNull FrameLayoutSwipeDismiss rootView,
      @NonNull LanguageTextView cardViewOrder, @NonNull EditText editTextUsePoint,
      @NonNull FrameLayoutSwipeDismiss frameLayoutRoot, @NonNull FrameLayout frameLayoutTopBar,
      @NonNull ImageButton imageButtonClose, @NonNull LayoutOrderPayment layoutPayment,
      @NonNull CardView linearLayoutCart, @NonNull LinearLayout linearLayoutLocation,
      @NonNull LinearLayout linearLayoutOrderNotice, @NonNull LinearLayout linearLayoutTop,
      @NonNull LinearLayout linearLayoutUseCoupon, @NonNull LinearLayout linearLayoutUsePoint,
      @NonNull RecyclerView recyclerViewOrder, @NonNull LanguageTextView textViewChangeLocation,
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
   * The covariant return type lets callers use the FrameLayoutSwipeDismiss without casting it.
   */
  @Override
  @NonNull
  public FrameLayoutSwipeDismiss getRoot() {
    return rootView;
  }
}
