/*
 * Binds the top-level room service layout to typed fields: a FrameLayoutSwipeDismiss root with two
 * FrameLayouts and a LayoutMenuTopbar beneath it. Inflation always goes through bind. bind checks
 * frameLayoutContainer, frameLayoutInside and layoutTopbar in that order and casts the root into
 * frameLayoutRoot. It throws a NullPointerException naming the first missing id. The root is held
 * twice: privately for getRoot and publicly as frameLayoutRoot.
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

public final class FragmentRoomserviceRootBinding implements ViewBinding {
  @NonNull
  private final FrameLayoutSwipeDismiss rootView;

  @NonNull
  public final FrameLayout frameLayoutContainer;

  @NonNull
  public final FrameLayout frameLayoutInside;

  @NonNull
  public final FrameLayoutSwipeDismiss frameLayoutRoot;

  @NonNull
  public final LayoutMenuTopbar layoutTopbar;

  @NonNull
  public static FragmentRoomserviceRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomserviceRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_roomservice_root, parent, false);
    if (attachToParent) {
      // parent gets the view before bind runs, so if bind throws, parent keeps a view with no
      // binding.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomserviceRootBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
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

      // The cast runs between lookups: a missing frameLayoutContainer or frameLayoutInside is
      // reported first, while a wrong root type is caught before layoutTopbar is checked.
      FrameLayoutSwipeDismiss frameLayoutRoot = (FrameLayoutSwipeDismiss) rootView;

      id = R.id.layoutTopbar;
      LayoutMenuTopbar layoutTopbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopbar == null) {
        break missingId;
      }

      // rootView is cast a second time here, so the private root and frameLayoutRoot refer to the
      // same view.
      return new FragmentRoomserviceRootBinding((FrameLayoutSwipeDismiss) rootView,
          frameLayoutContainer, frameLayoutInside, frameLayoutRoot, layoutTopbar);
    }
    // id still holds the last value assigned, the one whose lookup returned null; for example, a
    // layout lacking only layoutTopbar yields that id's resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private FragmentRoomserviceRootBinding(@NonNull FrameLayoutSwipeDismiss rootView,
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
}
