/*
 * Wraps the inflated fragment_hotel_stay_info layout in an object that exposes its views as typed
 * final fields. Either inflate method builds the view tree and passes its root to bind, which
 * looks up each required child by ID in a fixed order. Only when every lookup succeeds does bind
 * call the private constructor; the first absent child ends binding with a NullPointerException
 * naming that ID. The root must be a FrameLayoutSwipeDismiss, and it is both returned by getRoot
 * and stored as frameLayoutRoot.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.torbezo.mars.dowhat2020.R;

import mars.nomad.com.l2_baseview.custom_view.FrameLayoutSwipeDismiss;

/**
 * Instances are created only through bind, so each public field is non-null and stays fixed for
 * the life of the object.
 */
public final class FragmentHotelStayInfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind stores the same object here and in frameLayoutRoot.
   */
  @NonNull
  private final FrameLayoutSwipeDismiss rootView;

  /**
   * Found under R.id.app_bar, the only ID here whose spelling differs from its field name.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar1;

  @NonNull
  public final CoordinatorLayout coordinatorLayoutRoot;

  @NonNull
  public final FrameLayout frameLayoutClose;

  /**
   * Not looked up by ID: bind assigns the root view itself, so this always equals getRoot().
   */
  @NonNull
  public final FrameLayoutSwipeDismiss frameLayoutRoot;

  /**
   * A plain FrameLayout container; bind only checks that it exists and places nothing in it.
   */
  @NonNull
  public final FrameLayout frameLayutMapView;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final TextView textViewCheckInDate;

  @NonNull
  public final TextView textViewCheckInTime;

  @NonNull
  public final TextView textViewCheckOutDate;

  @NonNull
  public final TextView textViewCheckOutTime;

  @NonNull
  public final TextView textViewCheckoutBasicTime;

  @NonNull
  public final TextView textViewHotelAddress;

  @NonNull
  public final TextView textViewHotelName;

  @NonNull
  public final TextView textViewRoomNumber;

  @NonNull
  public final TextView textViewRoomStatus;

  @NonNull
  public final TextView textViewRoomType;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewWifiName;

  @NonNull
  public final TextView textViewWifiPassword;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static FragmentHotelStayInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent so the inflater can give the root layout params for that container, but always
   * with attachToParent false, so inflate returns the layout root rather than parent, which is
   * what bind needs. Attaching is done by hand afterwards, so parent must be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static FragmentHotelStayInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hotel_stay_info, parent, false);
    if (attachToParent) {
      // Runs before bind, so if bind throws, the root has already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Narrows ViewBinding's View return type to the root's concrete class.
   */
  @Override
  @NonNull
  public FrameLayoutSwipeDismiss getRoot() {
    return rootView;
  }

  /**
   * Private so that only bind, after all lookups have succeeded, can build an instance; it stores
   * the references without checking them.
   */
  private FragmentHotelStayInfoBinding(@NonNull FrameLayoutSwipeDismiss rootView,
      @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collapsingToolbar1,
      @NonNull CoordinatorLayout coordinatorLayoutRoot, @NonNull FrameLayout frameLayoutClose,
      @NonNull FrameLayoutSwipeDismiss frameLayoutRoot, @NonNull FrameLayout frameLayutMapView,
      @NonNull ImageView imageViewClose, @NonNull TextView textViewCheckInDate,
      @NonNull TextView textViewCheckInTime, @NonNull TextView textViewCheckOutDate,
      @NonNull TextView textViewCheckOutTime, @NonNull TextView textViewCheckoutBasicTime,
      @NonNull TextView textViewHotelAddress, @NonNull TextView textViewHotelName,
      @NonNull TextView textViewRoomNumber, @NonNull TextView textViewRoomStatus,
      @NonNull TextView textViewRoomType, @NonNull TextView textViewTitle,
      @NonNull TextView textViewWifiName, @NonNull TextView textViewWifiPassword,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar1 = collapsingToolbar1;
    this.coordinatorLayoutRoot = coordinatorLayoutRoot;
    this.frameLayoutClose = frameLayoutClose;
    this.frameLayoutRoot = frameLayoutRoot;
    this.frameLayutMapView = frameLayutMapView;
    this.imageViewClose = imageViewClose;
    this.textViewCheckInDate = textViewCheckInDate;
    this.textViewCheckInTime = textViewCheckInTime;
    this.textViewCheckOutDate = textViewCheckOutDate;
    this.textViewCheckOutTime = textViewCheckOutTime;
    this.textViewCheckoutBasicTime = textViewCheckoutBasicTime;
    this.textViewHotelAddress = textViewHotelAddress;
    this.textViewHotelName = textViewHotelName;
    this.textViewRoomNumber = textViewRoomNumber;
    this.textViewRoomStatus = textViewRoomStatus;
    this.textViewRoomType = textViewRoomType;
    this.textViewTitle = textViewTitle;
    this.textViewWifiName = textViewWifiName;
    this.textViewWifiPassword = textViewWifiPassword;
    this.toolBar = toolBar;
  }

  /**
   * Also accepts a view inflated elsewhere. Example: if textViewRoomNumber is absent, id holds
   * R.id.textViewRoomNumber when the break fires, and the message names only that resource even if
   * later IDs are missing too.
   */
  @NonNull
  public static FragmentHotelStayInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    // Labeled block: any break skips the return and lands on the error code after the block, while
    // a full pass returns from inside it.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches only below the root, never the root itself, and returns null
      // when no descendant has the ID; a view of the wrong class fails the assignment with
      // ClassCastException instead.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar1;
      CollapsingToolbarLayout collapsingToolbar1 = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar1 == null) {
        break missingId;
      }

      id = R.id.coordinatorLayoutRoot;
      CoordinatorLayout coordinatorLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayoutRoot == null) {
        break missingId;
      }

      id = R.id.frameLayoutClose;
      FrameLayout frameLayoutClose = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutClose == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and id is not updated for it; a root of another
      // class fails here with ClassCastException, not with the missing-view error.
      FrameLayoutSwipeDismiss frameLayoutRoot = (FrameLayoutSwipeDismiss) rootView;

      id = R.id.frameLayutMapView;
      FrameLayout frameLayutMapView = ViewBindings.findChildViewById(rootView, id);
      if (frameLayutMapView == null) {
        break missingId;
      }

      id = R.id.imageViewClose;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.textViewCheckInDate;
      TextView textViewCheckInDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewCheckInDate == null) {
        break missingId;
      }

      id = R.id.textViewCheckInTime;
      TextView textViewCheckInTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewCheckInTime == null) {
        break missingId;
      }

      id = R.id.textViewCheckOutDate;
      TextView textViewCheckOutDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewCheckOutDate == null) {
        break missingId;
      }

      id = R.id.textViewCheckOutTime;
      TextView textViewCheckOutTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewCheckOutTime == null) {
        break missingId;
      }

      id = R.id.textViewCheckoutBasicTime;
      TextView textViewCheckoutBasicTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewCheckoutBasicTime == null) {
        break missingId;
      }

      id = R.id.textViewHotelAddress;
      TextView textViewHotelAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewHotelAddress == null) {
        break missingId;
      }

      id = R.id.textViewHotelName;
      TextView textViewHotelName = ViewBindings.findChildViewById(rootView, id);
      if (textViewHotelName == null) {
        break missingId;
      }

      id = R.id.textViewRoomNumber;
      TextView textViewRoomNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewRoomNumber == null) {
        break missingId;
      }

      id = R.id.textViewRoomStatus;
      TextView textViewRoomStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewRoomStatus == null) {
        break missingId;
      }

      id = R.id.textViewRoomType;
      TextView textViewRoomType = ViewBindings.findChildViewById(rootView, id);
      if (textViewRoomType == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textViewWifiName;
      TextView textViewWifiName = ViewBindings.findChildViewById(rootView, id);
      if (textViewWifiName == null) {
        break missingId;
      }

      id = R.id.textViewWifiPassword;
      TextView textViewWifiPassword = ViewBindings.findChildViewById(rootView, id);
      if (textViewWifiPassword == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, so both root fields hold the same
      // object.
      return new FragmentHotelStayInfoBinding((FrameLayoutSwipeDismiss) rootView, appBar,
          collapsingToolbar1, coordinatorLayoutRoot, frameLayoutClose, frameLayoutRoot,
          frameLayutMapView, imageViewClose, textViewCheckInDate, textViewCheckInTime,
          textViewCheckOutDate, textViewCheckOutTime, textViewCheckoutBasicTime, textViewHotelAddress,
          textViewHotelName, textViewRoomNumber, textViewRoomStatus, textViewRoomType, textViewTitle,
          textViewWifiName, textViewWifiPassword, toolBar);
    }
    // Reached only through a break, with id still holding the failed lookup's ID; getResourceName
    // turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than logged, so a layout lacking any one of these IDs cannot be bound at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
