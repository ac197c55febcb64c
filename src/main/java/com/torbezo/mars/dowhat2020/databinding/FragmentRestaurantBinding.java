/*
 * Binds the restaurant screen layout, whose root is a FrameLayoutSwipeDismiss, to typed fields for
 * two inner FrameLayouts and a LayoutMenuTopbar. The inflate overloads build the tree and delegate
 * to bind. bind looks up the three child ids in order, reuses the root itself as frameLayoutRoot,
 * and throws naming the first id it cannot find. getRoot and frameLayoutRoot return the same view.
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

public final class FragmentRestaurantBinding implements ViewBinding {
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

  private FragmentRestaurantBinding(@NonNull FrameLayoutSwipeDismiss rootView,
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
  public static FragmentRestaurantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestaurantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced to false so parent only shapes the layout parameters. A true
    // attachToParent then adds the view itself, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_restaurant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestaurantBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the error.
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

      // The root needs no lookup, since rootView is the frameLayoutRoot view. This cast sits
      // between two lookups but does not change id, so a missing layoutTopbar is still reported by
      // its own id.
      FrameLayoutSwipeDismiss frameLayoutRoot = (FrameLayoutSwipeDismiss) rootView;

      id = R.id.layoutTopbar;
      LayoutMenuTopbar layoutTopbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopbar == null) {
        break missingId;
      }

      return new FragmentRestaurantBinding((FrameLayoutSwipeDismiss) rootView,
          frameLayoutContainer, frameLayoutInside, frameLayoutRoot, layoutTopbar);
    }
    // Converts the id of the failed lookup into its resource name so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
