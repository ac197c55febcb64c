/*
 * Binds the adapter_checkout_condition_image layout: inflate creates the view tree and passes its
 * root to bind, which finds the delete and image ImageViews and returns a holder of final
 * references. The FrameLayout root is stored twice, as the private root behind getRoot and as
 * frameLayoutRoot. If either ImageView is missing, bind throws a NullPointerException with that
 * view's resource name.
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

public final class AdapterCheckoutConditionImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutRoot;

  @NonNull
  public final ImageView imageViewDelete;

  @NonNull
  public final ImageView imageViewImage;

  private AdapterCheckoutConditionImageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayoutRoot, @NonNull ImageView imageViewDelete,
      @NonNull ImageView imageViewImage) {
    this.rootView = rootView;
    this.frameLayoutRoot = frameLayoutRoot;
    this.imageViewDelete = imageViewDelete;
    this.imageViewImage = imageViewImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCheckoutConditionImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCheckoutConditionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation rather than through the inflater means bind always receives the
    // layout root, not the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_checkout_condition_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCheckoutConditionImageBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Cast, not looked up: findChildViewById never matches the root itself, and a root of
      // another class throws ClassCastException.
      FrameLayout frameLayoutRoot = (FrameLayout) rootView;

      id = R.id.imageViewDelete;
      ImageView imageViewDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDelete == null) {
        break missingId;
      }

      id = R.id.imageViewImage;
      ImageView imageViewImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewImage == null) {
        break missingId;
      }

      return new AdapterCheckoutConditionImageBinding((FrameLayout) rootView, frameLayoutRoot,
          imageViewDelete, imageViewImage);
    }
    // The ids are checked in order, so if both ImageViews are missing only imageViewDelete is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
