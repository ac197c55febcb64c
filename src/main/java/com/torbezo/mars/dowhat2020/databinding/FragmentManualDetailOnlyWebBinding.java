/*
 * Wraps the fragment_manual_detail_only_web layout, a FrameLayout root with a close button, a
 * title bar, a title text and a NestedZoomableWebView, in final typed fields. Each inflate
 * overload inflates the root detached and passes it to bind, which looks up the four children in
 * order and then calls the private constructor. A missing child stops bind with a
 * NullPointerException carrying that child's resource name.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

import mars.nomad.com.l2_baseview.webview.NestedZoomableWebView;

public final class FragmentManualDetailOnlyWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutRoot;

  @NonNull
  public final ImageButton imageButtonClose;

  /**
   * Declared and looked up as a FrameLayout, so the view with id linearLayoutTopBar must be a
   * FrameLayout, or bind fails with a ClassCastException.
   */
  @NonNull
  public final FrameLayout linearLayoutTopBar;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final NestedZoomableWebView webViewInFrame;

  private FragmentManualDetailOnlyWebBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayoutRoot, @NonNull ImageButton imageButtonClose,
      @NonNull FrameLayout linearLayoutTopBar, @NonNull TextView textViewTitle,
      @NonNull NestedZoomableWebView webViewInFrame) {
    this.rootView = rootView;
    this.frameLayoutRoot = frameLayoutRoot;
    this.imageButtonClose = imageButtonClose;
    this.linearLayoutTopBar = linearLayoutTopBar;
    this.textViewTitle = textViewTitle;
    this.webViewInFrame = webViewInFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManualDetailOnlyWebBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManualDetailOnlyWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_manual_detail_only_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManualDetailOnlyWebBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // The root cast comes first, before any id is set; a root of another class throws
      // ClassCastException here. The missing-view path below reads id, but it is reached only by a
      // break, and each break follows an assignment to id.
      FrameLayout frameLayoutRoot = (FrameLayout) rootView;

      id = R.id.imageButtonClose;
      ImageButton imageButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonClose == null) {
        break missingId;
      }

      id = R.id.linearLayoutTopBar;
      FrameLayout linearLayoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTopBar == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.webViewInFrame;
      NestedZoomableWebView webViewInFrame = ViewBindings.findChildViewById(rootView, id);
      if (webViewInFrame == null) {
        break missingId;
      }

      return new FragmentManualDetailOnlyWebBinding((FrameLayout) rootView, frameLayoutRoot,
          imageButtonClose, linearLayoutTopBar, textViewTitle, webViewInFrame);
    }
    // getResourceName turns the last id tried, the missing one, into its readable name for the
    // message; for example, a layout without textViewTitle yields a message ending in
    // textViewTitle's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
