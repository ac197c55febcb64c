/*
 * Wraps the fragment_manual_detail_v1 layout in final typed fields: a swipe-dismiss root with an
 * app bar, a collapsing toolbar, a toolbar, a coordinator layout, two images, a container and a
 * platform WebView. Either inflate overload creates the root without attaching it and passes it to
 * bind, which checks eight child ids in a fixed order and only then calls the private constructor.
 * The first child not found stops bind with a NullPointerException naming that resource, so the
 * layout and this class must stay in step.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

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

public final class FragmentManualDetailV1Binding implements ViewBinding {
  /**
   * Returned by getRoot and, since bind passes the same view twice, identical to frameLayoutRoot.
   */
  @NonNull
  private final FrameLayoutSwipeDismiss rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar1;

  @NonNull
  public final FrameLayout frameLayoutContainer;

  @NonNull
  public final FrameLayoutSwipeDismiss frameLayoutRoot;

  @NonNull
  public final ImageView imageViewBg;

  @NonNull
  public final ImageView imageViewMask;

  @NonNull
  public final CoordinatorLayout layoutContainer;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Typed as the platform android.webkit.WebView, so any WebView subclass in the layout under this
   * id satisfies the cast in bind.
   */
  @NonNull
  public final WebView webViewInFrame;

  private FragmentManualDetailV1Binding(@NonNull FrameLayoutSwipeDismiss rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbar1,
      @NonNull FrameLayout frameLayoutContainer, @NonNull FrameLayoutSwipeDismiss frameLayoutRoot,
      @NonNull ImageView imageViewBg, @NonNull ImageView imageViewMask,
      @NonNull CoordinatorLayout layoutContainer, @NonNull Toolbar toolBar,
      @NonNull WebView webViewInFrame) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar1 = collapsingToolbar1;
    this.frameLayoutContainer = frameLayoutContainer;
    this.frameLayoutRoot = frameLayoutRoot;
    this.imageViewBg = imageViewBg;
    this.imageViewMask = imageViewMask;
    this.layoutContainer = layoutContainer;
    this.toolBar = toolBar;
    this.webViewInFrame = webViewInFrame;
  }

  @Override
  @NonNull
  public FrameLayoutSwipeDismiss getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManualDetailV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManualDetailV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; false defers attaching to the addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_manual_detail_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManualDetailV1Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path, with id holding the
    // id just tried; so if appbar and collapsingToolbar1 are found but frameLayoutContainer is
    // not, the message names frameLayoutContainer.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar1;
      CollapsingToolbarLayout collapsingToolbar1 = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar1 == null) {
        break missingId;
      }

      id = R.id.frameLayoutContainer;
      FrameLayout frameLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutContainer == null) {
        break missingId;
      }

      // The root is cast instead of looked up because it is this view; a root that is not a
      // FrameLayoutSwipeDismiss throws ClassCastException here, after three children were already
      // found.
      FrameLayoutSwipeDismiss frameLayoutRoot = (FrameLayoutSwipeDismiss) rootView;

      id = R.id.imageViewBg;
      ImageView imageViewBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBg == null) {
        break missingId;
      }

      id = R.id.imageViewMask;
      ImageView imageViewMask = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMask == null) {
        break missingId;
      }

      // Declared as a CoordinatorLayout, so the view under layoutContainer must be one; the
      // generic lookup casts to this type, and any other class throws ClassCastException.
      id = R.id.layoutContainer;
      CoordinatorLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.webViewInFrame;
      WebView webViewInFrame = ViewBindings.findChildViewById(rootView, id);
      if (webViewInFrame == null) {
        break missingId;
      }

      return new FragmentManualDetailV1Binding((FrameLayoutSwipeDismiss) rootView, appbar,
          collapsingToolbar1, frameLayoutContainer, frameLayoutRoot, imageViewBg, imageViewMask,
          layoutContainer, toolBar, webViewInFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
