/*
 * Binds the fragment_tour layout, whose root is a FrameLayoutSwipeDismiss, to typed fields. The
 * inflate methods build the tree and hand its root to bind. bind finds the container frame, the
 * inner frame and the LayoutMenuTopbar by id, and reuses the root itself as frameLayoutRoot.
 * Binding stops with a NullPointerException naming the first id that is not found.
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

public final class FragmentTourBinding implements ViewBinding {
  @NonNull
  private final FrameLayoutSwipeDismiss rootView;

  @NonNull
  public final FrameLayout frameLayoutContainer;

  @NonNull
  public final FrameLayout frameLayoutInside;

  /**
   * The same object as rootView, taken from the root by cast rather than by lookup.
   */
  @NonNull
  public final FrameLayoutSwipeDismiss frameLayoutRoot;

  @NonNull
  public final LayoutMenuTopbar layoutTopbar;

  private FragmentTourBinding(@NonNull FrameLayoutSwipeDismiss rootView,
      @NonNull FrameLayout frameLayoutContainer, @NonNull FrameLayout frameLayoutInside,
      @NonNull FrameLayoutSwipeDismiss frameLayoutRoot,
      @NonNull LayoutMenuTopbar layoutTopbar) {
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
  public static FragmentTourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout root, not the parent.
    // The root is then added by hand, because bind must receive the root itself.
    View root = inflater.inflate(R.layout.fragment_tour, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTourBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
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

      // The root is taken by cast because findChildViewById never matches the root view itself. id
      // is left unchanged here, so a wrong root type shows up as ClassCastException, not as the
      // missing-view message.
      FrameLayoutSwipeDismiss frameLayoutRoot = (FrameLayoutSwipeDismiss) rootView;

      id = R.id.layoutTopbar;
      // The lookup's result is cast to LayoutMenuTopbar on assignment, so a view with this id but
      // another type throws ClassCastException.
      LayoutMenuTopbar layoutTopbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopbar == null) {
        break missingId;
      }

      return new FragmentTourBinding((FrameLayoutSwipeDismiss) rootView, frameLayoutContainer,
          frameLayoutInside, frameLayoutRoot, layoutTopbar);
    }
    // id holds the lookup that failed. Example: if only frameLayoutInside is absent, the message
    // names R.id.frameLayoutInside.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
