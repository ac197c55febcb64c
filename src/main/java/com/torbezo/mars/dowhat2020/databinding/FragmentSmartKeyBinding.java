/*
 * Gives typed access to the views of the fragment_smart_key layout, whose root is a
 * FrameLayoutSwipeDismiss. inflate builds the tree and hands the root to bind, which also exposes
 * that root as frameLayoutRoot. bind then looks up an image view and four custom layouts by id, in
 * a fixed order. The first view it cannot find stops the process with an exception that names that
 * id.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.dowhatuser_smartkey.p1_key_manage.layout.LayoutSmartKeyActivate;
import com.torbezo.dowhatuser_smartkey.p1_key_manage.layout.LayoutSmartKeyList;
import com.torbezo.dowhatuser_smartkey.p1_key_manage.layout.LayoutSmartKeyManage;
import com.torbezo.dowhatuser_smartkey.p1_key_manage.layout.LayoutSmartKeyShare;
import com.torbezo.mars.dowhat2020.R;

import mars.nomad.com.l2_baseview.custom_view.FrameLayoutSwipeDismiss;

public final class FragmentSmartKeyBinding implements ViewBinding {
  @NonNull
  private final FrameLayoutSwipeDismiss rootView;

  /**
   * This is the same object as rootView. bind assigns it by casting the root, not by an id lookup,
   * so it is never reported as missing.
   */
  @NonNull
  public final FrameLayoutSwipeDismiss frameLayoutRoot;

  @NonNull
  public final ImageView imageViewBg;

  @NonNull
  public final LayoutSmartKeyActivate layoutSmartKeyActivate;

  @NonNull
  public final LayoutSmartKeyList layoutSmartKeyList;

  @NonNull
  public final LayoutSmartKeyManage layoutSmartKeyManage;

  @NonNull
  public final LayoutSmartKeyShare layoutSmartKeyShare;

  /**
   * The constructor is private, so instances are built only by bind once all five lookups have
   * succeeded.
   */
  private FragmentSmartKeyBinding(@NonNull FrameLayoutSwipeDismiss rootView,
      @NonNull FrameLayoutSwipeDismiss frameLayoutRoot, @NonNull ImageView imageViewBg,
      @NonNull LayoutSmartKeyActivate layoutSmartKeyActivate,
      @NonNull LayoutSmartKeyList layoutSmartKeyList,
      @NonNull LayoutSmartKeyManage layoutSmartKeyManage,
      @NonNull LayoutSmartKeyShare layoutSmartKeyShare) {
    this.rootView = rootView;
    this.frameLayoutRoot = frameLayoutRoot;
    this.imageViewBg = imageViewBg;
    this.layoutSmartKeyActivate = layoutSmartKeyActivate;
    this.layoutSmartKeyList = layoutSmartKeyList;
    this.layoutSmartKeyManage = layoutSmartKeyManage;
    this.layoutSmartKeyShare = layoutSmartKeyShare;
  }

  @Override
  @NonNull
  public FrameLayoutSwipeDismiss getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, and the optional addView below does the attaching. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_smart_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartKeyBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Each lookup sets id before searching. A break leaves id pointing at the first view that was
    // not found, and the lookup order decides which missing view gets reported.
    missingId: {
      // This cast comes before any id is assigned. A root of another type throws a
      // ClassCastException here rather than the missing-view exception.
      FrameLayoutSwipeDismiss frameLayoutRoot = (FrameLayoutSwipeDismiss) rootView;

      id = R.id.imageViewBg;
      ImageView imageViewBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBg == null) {
        break missingId;
      }

      id = R.id.layoutSmartKeyActivate;
      LayoutSmartKeyActivate layoutSmartKeyActivate = ViewBindings.findChildViewById(rootView, id);
      if (layoutSmartKeyActivate == null) {
        break missingId;
      }

      id = R.id.layoutSmartKeyList;
      LayoutSmartKeyList layoutSmartKeyList = ViewBindings.findChildViewById(rootView, id);
      if (layoutSmartKeyList == null) {
        break missingId;
      }

      id = R.id.layoutSmartKeyManage;
      LayoutSmartKeyManage layoutSmartKeyManage = ViewBindings.findChildViewById(rootView, id);
      if (layoutSmartKeyManage == null) {
        break missingId;
      }

      id = R.id.layoutSmartKeyShare;
      LayoutSmartKeyShare layoutSmartKeyShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutSmartKeyShare == null) {
        break missingId;
      }

      // The root is cast a second time here, so rootView and frameLayoutRoot hold the same view.
      return new FragmentSmartKeyBinding((FrameLayoutSwipeDismiss) rootView, frameLayoutRoot,
          imageViewBg, layoutSmartKeyActivate, layoutSmartKeyList, layoutSmartKeyManage,
          layoutSmartKeyShare);
    }
    // For example, if imageViewBg and layoutSmartKeyActivate are found but layoutSmartKeyList is
    // not, id holds R.id.layoutSmartKeyList and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
