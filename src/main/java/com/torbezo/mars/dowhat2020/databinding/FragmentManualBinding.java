/*
 * Wraps the views of the fragment_manual layout, a swipe-dismiss root with two frame containers
 * and a top bar, in final typed fields. Either inflate overload creates the root detached and
 * hands it to bind, which looks up the three child ids in order and then calls the private
 * constructor. A missing child ends in an exception naming its id.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

import mars.nomad.com.dowhatuser_common.view.LayoutMenuTopbar;
import mars.nomad.com.l2_baseview.custom_view.FrameLayoutSwipeDismiss;

public final class FragmentManualBinding implements ViewBinding {
  @NonNull
  private final FrameLayoutSwipeDismiss rootView;

  @NonNull
  public final FrameLayout frameLayoutContainer;

  @NonNull
  public final FrameLayout frameLayoutInside;

  @NonNull
  public final FrameLayoutSwipeDismiss frameLayoutRoot;

  /**
   * Held as the LayoutMenuTopbar type, so the view under layoutTopbar must be that class, or the
   * lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final LayoutMenuTopbar layoutTopbar;

  private FragmentManualBinding(@NonNull FrameLayoutSwipeDismiss rootView,
      @NonNull FrameLayout frameLayoutContainer, @NonNull FrameLayout frameLayoutInside,
      @NonNull FrameLayoutSwipeDismiss frameLayoutRoot, @NonNull LayoutMenuTopbar layoutTopbar) {
    this.rootView = rootView;
    this.frameLayoutContainer = frameLayoutContainer;
    this.frameLayoutInside = frameLayoutInside;
    this.frameLayoutRoot = frameLayoutRoot;
    this.layoutTopbar = layoutTopbar;
  }

  @Override
  @NonNull
  public FrameLayoutSwipeDismiss getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_manual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManualBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.frameLayoutContainer;
      FrameLayout frameLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutContainer == null) {
        break missingId;
      }

      id = R.id.frameLayoutInside;
      FrameLayout frameLayoutInside = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutInside == null) {
        break missingId;
      }

      // Same object as rootView, cast rather than looked up; a root of another class throws
      // ClassCastException here, after the two container checks have passed.
      FrameLayoutSwipeDismiss frameLayoutRoot = (FrameLayoutSwipeDismiss) rootView;

      id = R.id.layoutTopbar;
      LayoutMenuTopbar layoutTopbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopbar == null) {
        break missingId;
      }

      return new FragmentManualBinding((FrameLayoutSwipeDismiss) rootView, frameLayoutContainer,
          frameLayoutInside, frameLayoutRoot, layoutTopbar);
    }
    // id still holds the last id tried, which is the one whose view was missing, and
    // getResourceName turns it into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
