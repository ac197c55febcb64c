/*
 * Binds the views of the fragment_finish_checkin layout to typed fields: four CardViews, a top
 * bar, a close ImageButton, a LayoutCheckinNavigation, two LinearLayouts and nine TextViews under
 * a FrameLayout root. Both inflate methods end in bind. bind resolves all eighteen children in a
 * fixed order and only then calls the private constructor, which copies each reference into its
 * final field. If any lookup returns null, bind skips construction and throws instead, so a
 * half-filled binding can never be created.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentFinishCheckinBinding implements ViewBinding {

  /**
   * Kept private and exposed only through getRoot. The public fields all refer to descendants of
   * this view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardViewManageMobileKey;

  @NonNull
  public final CardView cardViewMoreCheckin;

  @NonNull
  public final CardView cardViewOpenDoor;

  @NonNull
  public final CardView cardViewOpenElevator;

  @NonNull
  public final FrameLayout frameLayoutTopBar;

  @NonNull
  public final ImageButton imageButtonClose;

  @NonNull
  public final LayoutCheckinNavigation layoutCheckInNavigation;

  @NonNull
  public final LinearLayout linearLayoutParking2;

  /**
   * Despite its name this is a child found by id beneath the binding's root, not the root itself.
   * The real root is the FrameLayout returned by getRoot.
   */
  @NonNull
  public final LinearLayout linearLayoutRoot;

  @NonNull
  public final TextView textViewCheckInDate;

  @NonNull
  public final TextView textViewCheckoutDate;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewOpenDoor;

  @NonNull
  public final TextView textViewParking;

  @NonNull
  public final TextView textViewRoom;

  @NonNull
  public final TextView textViewRoomNum;

  @NonNull
  public final TextView textViewRoomType;

  @NonNull
  public final TextView textViewSelect;

  private FragmentFinishCheckinBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardViewManageMobileKey, @NonNull CardView cardViewMoreCheckin,
      @NonNull CardView cardViewOpenDoor, @NonNull CardView cardViewOpenElevator,
      @NonNull FrameLayout frameLayoutTopBar, @NonNull ImageButton imageButtonClose,
      @NonNull LayoutCheckinNavigation layoutCheckInNavigation,
      @NonNull LinearLayout linearLayoutParking2, @NonNull LinearLayout linearLayoutRoot,
      @NonNull TextView textViewCheckInDate, @NonNull TextView textViewCheckoutDate,
      @NonNull TextView textViewName, @NonNull TextView textViewOpenDoor,
      @NonNull TextView textViewParking, @NonNull TextView textViewRoom,
      @NonNull TextView textViewRoomNum, @NonNull TextView textViewRoomType,
      @NonNull TextView textViewSelect) {
    this.rootView = rootView;
    this.cardViewManageMobileKey = cardViewManageMobileKey;
    this.cardViewMoreCheckin = cardViewMoreCheckin;
    this.cardViewOpenDoor = cardViewOpenDoor;
    this.cardViewOpenElevator = cardViewOpenElevator;
    this.frameLayoutTopBar = frameLayoutTopBar;
    this.imageButtonClose = imageButtonClose;
    this.layoutCheckInNavigation = layoutCheckInNavigation;
    this.linearLayoutParking2 = linearLayoutParking2;
    this.linearLayoutRoot = linearLayoutRoot;
    this.textViewCheckInDate = textViewCheckInDate;
    this.textViewCheckoutDate = textViewCheckoutDate;
    this.textViewName = textViewName;
    this.textViewOpenDoor = textViewOpenDoor;
    this.textViewParking = textViewParking;
    this.textViewRoom = textViewRoom;
    this.textViewRoomNum = textViewRoomNum;
    this.textViewRoomType = textViewRoomType;
    this.textViewSelect = textViewSelect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Overrides ViewBinding.getRoot with a narrower return type, so callers receive a FrameLayout
    // without casting.
    return rootView;
  }

  @NonNull
  public static FragmentFinishCheckinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinishCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's root instead of the parent, which bind
    // requires. The root is then attached by hand only when asked, and in that case parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_finish_checkin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinishCheckinBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be named in the exception.
    int id;
    // Each null check breaks out of this labeled block, skipping the constructor call at its end
    // and falling through to the throw below. At that point id still holds the id of the view that
    // failed. For example, if textViewName is missing, id is R.id.textViewName when the break
    // fires, and the later lookups never run.
    missingId: {
      id = R.id.cardViewManageMobileKey;
      CardView cardViewManageMobileKey = ViewBindings.findChildViewById(rootView, id);
      if (cardViewManageMobileKey == null) {
        break missingId;
      }

      id = R.id.cardViewMoreCheckin;
      CardView cardViewMoreCheckin = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMoreCheckin == null) {
        break missingId;
      }

      id = R.id.cardViewOpenDoor;
      CardView cardViewOpenDoor = ViewBindings.findChildViewById(rootView, id);
      if (cardViewOpenDoor == null) {
        break missingId;
      }

      id = R.id.cardViewOpenElevator;
      CardView cardViewOpenElevator = ViewBindings.findChildViewById(rootView, id);
      if (cardViewOpenElevator == null) {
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

      // The result is assigned to the custom LayoutCheckinNavigation type, so a view with this id
      // of any other class fails with a ClassCastException rather than taking the null path.
      id = R.id.layoutCheckInNavigation;
      LayoutCheckinNavigation layoutCheckInNavigation = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckInNavigation == null) {
        break missingId;
      }

      id = R.id.linearLayoutParking2;
      LinearLayout linearLayoutParking2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutParking2 == null) {
        break missingId;
      }

      id = R.id.linearLayoutRoot;
      LinearLayout linearLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRoot == null) {
        break missingId;
      }

      id = R.id.textViewCheckInDate;
      TextView textViewCheckInDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewCheckInDate == null) {
        break missingId;
      }

      id = R.id.textViewCheckoutDate;
      TextView textViewCheckoutDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewCheckoutDate == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewOpenDoor;
      TextView textViewOpenDoor = ViewBindings.findChildViewById(rootView, id);
      if (textViewOpenDoor == null) {
        break missingId;
      }

      id = R.id.textViewParking;
      TextView textViewParking = ViewBindings.findChildViewById(rootView, id);
      if (textViewParking == null) {
        break missingId;
      }

      id = R.id.textViewRoom;
      TextView textViewRoom = ViewBindings.findChildViewById(rootView, id);
      if (textViewRoom == null) {
        break missingId;
      }

      id = R.id.textViewRoomNum;
      TextView textViewRoomNum = ViewBindings.findChildViewById(rootView, id);
      if (textViewRoomNum == null) {
        break missingId;
      }

      id = R.id.textViewRoomType;
      TextView textViewRoomType = ViewBindings.findChildViewById(rootView, id);
      if (textViewRoomType == null) {
        break missingId;
      }

      id = R.id.textViewSelect;
      TextView textViewSelect = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelect == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups are non-null. The cast additionally requires the
      // inflated root to be a FrameLayout.
      return new FragmentFinishCheckinBinding((FrameLayout) rootView, cardViewManageMobileKey,
          cardViewMoreCheckin, cardViewOpenDoor, cardViewOpenElevator, frameLayoutTopBar,
          imageButtonClose, layoutCheckInNavigation, linearLayoutParking2, linearLayoutRoot,
          textViewCheckInDate, textViewCheckoutDate, textViewName, textViewOpenDoor,
          textViewParking, textViewRoom, textViewRoomNum, textViewRoomType, textViewSelect);
    }
    // getResourceName returns the id in package:type/entry form, so the message reads like
    // "Missing required view with ID: <package>:id/textViewName". The exception is unchecked, so
    // callers of bind and inflate are not forced to handle it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
