/*
 * Binds the boom_layout layout, which has only a FrameLayout root and no looked-up children.
 * inflate builds the tree and calls bind, which wraps the root directly, so failure can only come
 * from a null or wrongly typed root.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbezo.mars.dowhat2020.R;

public final class BoomLayoutBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutRoot;

  @NonNull
  public static BoomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent, but attaching is done here and only on request; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.boom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private BoomLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayoutRoot) {
    this.rootView = rootView;
    this.frameLayoutRoot = frameLayoutRoot;
  }

  @NonNull
  public static BoomLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups there is no id to report, so a null root gets its own
    // NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // frameLayoutRoot is the root itself; a root of another type throws ClassCastException.
    FrameLayout frameLayoutRoot = (FrameLayout) rootView;

    return new BoomLayoutBinding((FrameLayout) rootView, frameLayoutRoot);
  }
}
