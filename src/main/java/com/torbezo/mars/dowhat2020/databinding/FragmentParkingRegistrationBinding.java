/*
 * Holds typed references to the views of the parking registration layout, so a fragment can reach
 * them without repeated id lookups. Callers get an instance from either inflate overload, which
 * inflates the layout and hands the new tree to bind, or by calling bind directly on a tree that
 * already exists. bind looks up each child view by id in a fixed order. Only when every one is
 * present does it pass them all to the private constructor. The first missing id ends the lookup
 * with an exception naming that id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;
import com.torbezo.mars.express_checkin.LayoutCheckinNavigation;

/**
 * Every public field is final and set once by the constructor, which only bind calls after its
 * null checks, so a built instance never holds a null view.
 */
public final class FragmentParkingRegistrationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardViewConfirm;

  @NonNull
  public final CardView cardViewNoParking;

  @NonNull
  public final CardView cardViewParking;

  @NonNull
  public final EditText editTextCarNumber;

  @NonNull
  public final EditText editTextCarNumber2;

  @NonNull
  public final FrameLayout frameLayoutAddParking;

  @NonNull
  public final FrameLayout frameLayoutTopBar;

  @NonNull
  public final ImageButton imageButtonClose;

  @NonNull
  public final LayoutCheckinNavigation layoutCheckInNavigation;

  @NonNull
  public final LinearLayout linearLayoutParkingRegister;

  @NonNull
  public final LinearLayout linearLayoutRoot;

  @NonNull
  public final TextView textViewCountParking;

  private FragmentParkingRegistrationBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardViewConfirm, @NonNull CardView cardViewNoParking,
      @NonNull CardView cardViewParking, @NonNull EditText editTextCarNumber,
      @NonNull EditText editTextCarNumber2, @NonNull FrameLayout frameLayoutAddParking,
      @NonNull FrameLayout frameLayoutTopBar, @NonNull ImageButton imageButtonClose,
      @NonNull LayoutCheckinNavigation layoutCheckInNavigation,
      @NonNull LinearLayout linearLayoutParkingRegister, @NonNull LinearLayout linearLayoutRoot,
      @NonNull TextView textViewCountParking) {
    this.rootView = rootView;
    this.cardViewConfirm = cardViewConfirm;
    this.cardViewNoParking = cardViewNoParking;
    this.cardViewParking = cardViewParking;
    this.editTextCarNumber = editTextCarNumber;
    this.editTextCarNumber2 = editTextCarNumber2;
    this.frameLayoutAddParking = frameLayoutAddParking;
    this.frameLayoutTopBar = frameLayoutTopBar;
    this.imageButtonClose = imageButtonClose;
    this.layoutCheckInNavigation = layoutCheckInNavigation;
    this.linearLayoutParkingRegister = linearLayoutParkingRegister;
    this.linearLayoutRoot = linearLayoutRoot;
    this.textViewCountParking = textViewCountParking;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParkingRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParkingRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout parameters
    // suited to parent without adding the view yet.
    View root = inflater.inflate(R.layout.fragment_parking_registration, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws only after root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentParkingRegistrationBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the error.
    int id;
    // A break on the first failed lookup leaves this labeled block, skips the return and falls
    // through to the error code below. When all twelve lookups succeed, the return inside the
    // block leaves the method, and the code after the block never runs.
    missingId: {
      id = R.id.cardViewConfirm;
      CardView cardViewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cardViewConfirm == null) {
        break missingId;
      }

      // For example, if cardViewConfirm is found but this lookup returns null, id still holds
      // R.id.cardViewNoParking when the break runs, so that is the name reported.
      id = R.id.cardViewNoParking;
      CardView cardViewNoParking = ViewBindings.findChildViewById(rootView, id);
      if (cardViewNoParking == null) {
        break missingId;
      }

      id = R.id.cardViewParking;
      CardView cardViewParking = ViewBindings.findChildViewById(rootView, id);
      if (cardViewParking == null) {
        break missingId;
      }

      id = R.id.editTextCarNumber;
      EditText editTextCarNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextCarNumber == null) {
        break missingId;
      }

      id = R.id.editTextCarNumber2;
      EditText editTextCarNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (editTextCarNumber2 == null) {
        break missingId;
      }

      id = R.id.frameLayoutAddParking;
      FrameLayout frameLayoutAddParking = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutAddParking == null) {
        break missingId;
      }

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

      id = R.id.layoutCheckInNavigation;
      // The lookup's result is assigned to the custom LayoutCheckinNavigation type, so a view of
      // another class under this id fails with a ClassCastException rather than a null.
      LayoutCheckinNavigation layoutCheckInNavigation = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckInNavigation == null) {
        break missingId;
      }

      id = R.id.linearLayoutParkingRegister;
      LinearLayout linearLayoutParkingRegister = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutParkingRegister == null) {
        break missingId;
      }

      id = R.id.linearLayoutRoot;
      LinearLayout linearLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRoot == null) {
        break missingId;
      }

      id = R.id.textViewCountParking;
      TextView textViewCountParking = ViewBindings.findChildViewById(rootView, id);
      if (textViewCountParking == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, so it is the same object that getRoot later
      // returns.
      return new FragmentParkingRegistrationBinding((FrameLayout) rootView, cardViewConfirm,
          cardViewNoParking, cardViewParking, editTextCarNumber, editTextCarNumber2,
          frameLayoutAddParking, frameLayoutTopBar, imageButtonClose, layoutCheckInNavigation,
          linearLayoutParkingRegister, linearLayoutRoot, textViewCountParking);
    }
    // getResourceName turns the numeric id into its full resource name of the form
    // package:id/name, so the message shows the layout's id instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is named, even when several are missing, because the lookups stop
    // at the first break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
