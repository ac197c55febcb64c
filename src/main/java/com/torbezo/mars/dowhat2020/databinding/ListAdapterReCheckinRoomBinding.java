/*
 * Binds a row used by the re-checkin list: a LinearLayout root holding a select ImageView,
 * check-in and check-out date TextViews, a reservation number TextView and a plain View named
 * viewLine. inflate creates the row and calls bind, which resolves the five children by id in that
 * order and builds the holder only when all are found. A missing child stops binding with a
 * NullPointerException naming its id, so a holder never has a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

/**
 * <p>Guest Reservation Re-Checkin List.</p>
 */
public final class ListAdapterReCheckinRoomBinding implements ViewBinding {
  /**
   * Exposed through getRoot() typed as LinearLayout, matching the cast applied in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewSelect;

  @NonNull
  public final TextView textViewCheckinDate;

  @NonNull
  public final TextView textViewCheckoutDate;

  @NonNull
  public final TextView textViewReservationNum;

  /**
   * Typed only as View, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private ListAdapterReCheckinRoomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewSelect, @NonNull TextView textViewCheckinDate,
      @NonNull TextView textViewCheckoutDate, @NonNull TextView textViewReservationNum,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.imageViewSelect = imageViewSelect;
    this.textViewCheckinDate = textViewCheckinDate;
    this.textViewCheckoutDate = textViewCheckoutDate;
    this.textViewReservationNum = textViewReservationNum;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListAdapterReCheckinRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListAdapterReCheckinRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that bind always receives the row's own root; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.list_adapter_re_checkin_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListAdapterReCheckinRoomBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image, check-in date, check-out date, reservation number, viewLine; for example
    // if both date views are absent, only textViewCheckinDate is reported because the block exits
    // at the first failure.
    missingId: {
      id = R.id.imageViewSelect;
      ImageView imageViewSelect = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSelect == null) {
        break missingId;
      }

      id = R.id.textViewCheckinDate;
      TextView textViewCheckinDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewCheckinDate == null) {
        break missingId;
      }

      id = R.id.textViewCheckoutDate;
      TextView textViewCheckoutDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewCheckoutDate == null) {
        break missingId;
      }

      id = R.id.textViewReservationNum;
      TextView textViewReservationNum = ViewBindings.findChildViewById(rootView, id);
      if (textViewReservationNum == null) {
        break missingId;
      }

      // viewLine is checked last, so a row missing only this view still fails after the other four
      // were resolved.
      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the row's root is not a LinearLayout; this is checked only
      // after all five lookups succeed.
      return new ListAdapterReCheckinRoomBinding((LinearLayout) rootView, imageViewSelect,
          textViewCheckinDate, textViewCheckoutDate, textViewReservationNum, viewLine);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
