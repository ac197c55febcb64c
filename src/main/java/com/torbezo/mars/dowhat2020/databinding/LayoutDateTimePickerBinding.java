/*
 * Gives typed access to the five RecyclerViews of the date-and-time picker layout. The inflate
 * overloads build the tree and hand its root to bind, which finds each list by id in order. It
 * throws with the first missing id's name if any list is absent, and otherwise passes all five to
 * the private constructor. getRoot returns the FrameLayout the lookups started from.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

public final class LayoutDateTimePickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewAmPm;

  @NonNull
  public final RecyclerView recyclerViewDate;

  @NonNull
  public final RecyclerView recyclerViewHour;

  @NonNull
  public final RecyclerView recyclerViewMinute;

  @NonNull
  public final RecyclerView recyclerViewYear;

  /**
   * Private, so bind is the only way to build one; argument order must match bind's positional
   * call, since all five parameters share one type.
   */
  private LayoutDateTimePickerBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerViewAmPm, @NonNull RecyclerView recyclerViewDate,
      @NonNull RecyclerView recyclerViewHour, @NonNull RecyclerView recyclerViewMinute,
      @NonNull RecyclerView recyclerViewYear) {
    this.rootView = rootView;
    this.recyclerViewAmPm = recyclerViewAmPm;
    this.recyclerViewDate = recyclerViewDate;
    this.recyclerViewHour = recyclerViewHour;
    this.recyclerViewMinute = recyclerViewMinute;
    this.recyclerViewYear = recyclerViewYear;
  }

  @NonNull
  public static LayoutDateTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so the inflater returns the root, which bind needs; attaching
    // with true is done below by hand.
    View root = inflater.inflate(R.layout.layout_date_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDateTimePickerBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves the id of the first missing view in `id`.
    int id;
    // The first list not found ends the lookups, so only that id is reported even if others are
    // absent too.
    missingId: {
      id = R.id.recyclerViewAmPm;
      RecyclerView recyclerViewAmPm = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAmPm == null) {
        break missingId;
      }

      id = R.id.recyclerViewDate;
      RecyclerView recyclerViewDate = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDate == null) {
        break missingId;
      }

      id = R.id.recyclerViewHour;
      RecyclerView recyclerViewHour = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHour == null) {
        break missingId;
      }

      id = R.id.recyclerViewMinute;
      RecyclerView recyclerViewMinute = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMinute == null) {
        break missingId;
      }

      id = R.id.recyclerViewYear;
      RecyclerView recyclerViewYear = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewYear == null) {
        break missingId;
      }

      // The root is cast only after all five lists are found, so it must be a FrameLayout.
      return new LayoutDateTimePickerBinding((FrameLayout) rootView, recyclerViewAmPm,
          recyclerViewDate, recyclerViewHour, recyclerViewMinute, recyclerViewYear);
    }
    // The int id is turned into its full resource name so the exception says which entry the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
