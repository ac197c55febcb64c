/*
 * Binds the viewholder_main_url layout: a FrameLayout root holding a mask ImageView and a WebView.
 * inflate produces the root and passes it to bind, which casts it, finds the two children by ID
 * and keeps them all in final fields. A missing child aborts with an exception naming its
 * resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

public final class ViewholderMainUrlBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutRoot;

  @NonNull
  public final ImageView imageViewMask;

  @NonNull
  public final WebView webViewContents;

  @NonNull
  public static ViewholderMainUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderMainUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only; attachment happens below through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_main_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  private ViewholderMainUrlBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayoutRoot, @NonNull ImageView imageViewMask,
      @NonNull WebView webViewContents) {
    this.rootView = rootView;
    // frameLayoutRoot and rootView are the same FrameLayout, since bind passes the cast root for
    // both.
    this.frameLayoutRoot = frameLayoutRoot;
    this.imageViewMask = imageViewMask;
    this.webViewContents = webViewContents;
  }

  @NonNull
  public static ViewholderMainUrlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    FrameLayout frameLayoutRoot = (FrameLayout) rootView;

    int id;
    // Breaking out of this block skips the return and falls through to the error, where id still
    // holds the ID that failed, e.g. R.id.webViewContents when only the mask was found.
    missingId: {
      id = R.id.imageViewMask;
      ImageView imageViewMask = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMask == null) {
        break missingId;
      }

      id = R.id.webViewContents;
      WebView webViewContents = ViewBindings.findChildViewById(rootView, id);
      if (webViewContents == null) {
        break missingId;
      }

      return new ViewholderMainUrlBinding((FrameLayout) rootView, frameLayoutRoot, imageViewMask,
          webViewContents);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
