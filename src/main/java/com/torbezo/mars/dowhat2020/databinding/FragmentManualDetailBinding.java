/*
 * Wraps the fragment_manual_detail layout, a FrameLayout root with a container, a background
 * image, a toolbar and a NestedZoomableWebView, in final typed fields. Either inflate overload
 * creates the root unattached and passes it to bind, which checks the four child ids in a fixed
 * order before calling the private constructor. Each child must be found, and the first one absent
 * is reported by resource name in a NullPointerException.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

import mars.nomad.com.l2_baseview.webview.NestedZoomableWebView;

public final class FragmentManualDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout frameLayoutContainer;

  /**
   * Same object as the private rootView; bind passes the one root view into both parameters.
   */
  @NonNull
  public final FrameLayout frameLayoutRoot;

  @NonNull
  public final ImageView imageViewBg;

  /**
   * This is the androidx appcompat Toolbar, not the platform one, so the layout must use that
   * class for the cast in bind to succeed.
   */
  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final NestedZoomableWebView webViewInFrame;

  private FragmentManualDetailBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout frameLayoutContainer, @NonNull FrameLayout frameLayoutRoot,
      @NonNull ImageView imageViewBg, @NonNull Toolbar toolBar,
      @NonNull NestedZoomableWebView webViewInFrame) {
    this.rootView = rootView;
    this.frameLayoutContainer = frameLayoutContainer;
    this.frameLayoutRoot = frameLayoutRoot;
    this.imageViewBg = imageViewBg;
    this.toolBar = toolBar;
    this.webViewInFrame = webViewInFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManualDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManualDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_manual_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManualDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // id is set before each lookup so that, when a break leaves the block, it names the view
      // that was not found; with frameLayoutContainer present and imageViewBg absent, the message
      // names imageViewBg.
      id = R.id.frameLayoutContainer;
      LinearLayout frameLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutContainer == null) {
        break missingId;
      }

      // The root needs no lookup; it is cast in place, and a root that is not a FrameLayout throws
      // ClassCastException here.
      FrameLayout frameLayoutRoot = (FrameLayout) rootView;

      id = R.id.imageViewBg;
      ImageView imageViewBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBg == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.webViewInFrame;
      NestedZoomableWebView webViewInFrame = ViewBindings.findChildViewById(rootView, id);
      if (webViewInFrame == null) {
        break missingId;
      }

      return new FragmentManualDetailBinding((FrameLayout) rootView, frameLayoutContainer,
          frameLayoutRoot, imageViewBg, toolBar, webViewInFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
