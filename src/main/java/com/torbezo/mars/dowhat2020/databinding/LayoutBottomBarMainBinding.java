/*
 * Gives typed access to layout_bottom_bar_main: four FrameLayout children and a TextView under a
 * FrameLayout root. inflate inflates the layout and passes the root to bind. bind looks up each
 * child in declared order and returns an instance only when all five are found, otherwise throwing
 * NullPointerException with the first missing resource name. The object holds only view
 * references, which callers read after construction.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

public final class LayoutBottomBarMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * All four FrameLayout fields share one type, so swapping two of them would still compile. Only
   * the resource ID used in bind ties each field to its view.
   */
  @NonNull
  public final FrameLayout frameLayoutBooking;

  @NonNull
  public final FrameLayout frameLayoutDoWhat;

  @NonNull
  public final FrameLayout frameLayoutMain;

  @NonNull
  public final FrameLayout frameLayoutMyPage;

  /**
   * This child is required like the others. If the layout lacks it, bind throws even though all
   * four frames were found.
   */
  @NonNull
  public final TextView textViewAlarmBadge;

  private LayoutBottomBarMainBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayoutBooking, @NonNull FrameLayout frameLayoutDoWhat,
      @NonNull FrameLayout frameLayoutMain, @NonNull FrameLayout frameLayoutMyPage,
      @NonNull TextView textViewAlarmBadge) {
    this.rootView = rootView;
    this.frameLayoutBooking = frameLayoutBooking;
    this.frameLayoutDoWhat = frameLayoutDoWhat;
    this.frameLayoutMain = frameLayoutMain;
    this.frameLayoutMyPage = frameLayoutMyPage;
    this.textViewAlarmBadge = textViewAlarmBadge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, so parent only supplies layout params. The next lines attach the view
    // when requested.
    View root = inflater.inflate(R.layout.layout_bottom_bar_main, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomBarMainBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.frameLayoutBooking;
      FrameLayout frameLayoutBooking = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutBooking == null) {
        break missingId;
      }

      id = R.id.frameLayoutDoWhat;
      FrameLayout frameLayoutDoWhat = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutDoWhat == null) {
        break missingId;
      }

      id = R.id.frameLayoutMain;
      FrameLayout frameLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutMain == null) {
        break missingId;
      }

      id = R.id.frameLayoutMyPage;
      FrameLayout frameLayoutMyPage = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutMyPage == null) {
        break missingId;
      }

      id = R.id.textViewAlarmBadge;
      TextView textViewAlarmBadge = ViewBindings.findChildViewById(rootView, id);
      if (textViewAlarmBadge == null) {
        break missingId;
      }

      return new LayoutBottomBarMainBinding((FrameLayout) rootView, frameLayoutBooking,
          frameLayoutDoWhat, frameLayoutMain, frameLayoutMyPage, textViewAlarmBadge);
    }
    // For example, with frameLayoutMain absent, bind finds the first two frames and breaks at the
    // third, so the message names frameLayoutMain's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
