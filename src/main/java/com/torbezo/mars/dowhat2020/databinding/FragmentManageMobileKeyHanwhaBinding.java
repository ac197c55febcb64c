/*
 * Binds its layout, whose root must be a FrameLayout, to typed references for one ImageView and
 * one RecyclerView. bind takes the root itself as frameLayoutRoot, then finds the two children by
 * ID in order and throws a NullPointerException naming the first one that is absent.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

public final class FragmentManageMobileKeyHanwhaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutRoot;

  @NonNull
  public final ImageView imageViewBackKeyManage;

  @NonNull
  public final RecyclerView recyclerViewKeyList;

  @NonNull
  public static FragmentManageMobileKeyHanwhaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent for layout params but keeps attachToParent false so the root itself reaches
   * bind; parent must be non-null if attachToParent is true.
   */
  @NonNull
  public static FragmentManageMobileKeyHanwhaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_manage_mobile_key_hanwha, parent, false);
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

  private FragmentManageMobileKeyHanwhaBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayoutRoot, @NonNull ImageView imageViewBackKeyManage,
      @NonNull RecyclerView recyclerViewKeyList) {
    this.rootView = rootView;
    this.frameLayoutRoot = frameLayoutRoot;
    this.imageViewBackKeyManage = imageViewBackKeyManage;
    this.recyclerViewKeyList = recyclerViewKeyList;
  }

  @NonNull
  public static FragmentManageMobileKeyHanwhaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    missingId: {
      // Cast before id is set, so a root that is not a FrameLayout throws ClassCastException here
      // instead of reporting a missing ID.
      FrameLayout frameLayoutRoot = (FrameLayout) rootView;

      id = R.id.imageViewBackKeyManage;
      ImageView imageViewBackKeyManage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackKeyManage == null) {
        break missingId;
      }

      id = R.id.recyclerViewKeyList;
      RecyclerView recyclerViewKeyList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewKeyList == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null, so neither child field can hold null.
      return new FragmentManageMobileKeyHanwhaBinding((FrameLayout) rootView, frameLayoutRoot,
          imageViewBackKeyManage, recyclerViewKeyList);
    }
    // Example: a layout that has recyclerViewKeyList but no imageViewBackKeyManage stops at the
    // first check, leaving id at R.id.imageViewBackKeyManage for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
