/*
 * Binds the viewholder_main_image layout, a FrameLayout holding two ImageViews for contents and
 * mask. The inflate overloads inflate the layout and pass its root to bind, which finds both
 * children once and keeps them in final fields for the holder to use.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

public final class ViewholderMainImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageViewContents;

  @NonNull
  public final ImageView imageViewMask;

  @NonNull
  public static ViewholderMainImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderMainImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root only takes LayoutParams from parent. When
    // attachToParent is true the root is added here, and a null parent then throws.
    View root = inflater.inflate(R.layout.viewholder_main_image, parent, false);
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

  private ViewholderMainImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageViewContents, @NonNull ImageView imageViewMask) {
    this.rootView = rootView;
    this.imageViewContents = imageViewContents;
    this.imageViewMask = imageViewMask;
  }

  @NonNull
  public static ViewholderMainImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in order and id keeps the current one, so a missing imageViewContents is
    // reported before imageViewMask is even searched.
    missingId: {
      id = R.id.imageViewContents;
      ImageView imageViewContents = ViewBindings.findChildViewById(rootView, id);
      if (imageViewContents == null) {
        break missingId;
      }

      id = R.id.imageViewMask;
      ImageView imageViewMask = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMask == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups succeed, so a root that isn't a FrameLayout
      // throws ClassCastException only when both children were found.
      return new ViewholderMainImageBinding((FrameLayout) rootView, imageViewContents, imageViewMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
