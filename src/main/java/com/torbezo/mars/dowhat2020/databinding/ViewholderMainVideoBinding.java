/*
 * Binds the viewholder_main_video layout: a FrameLayout root containing a mask ImageView, a
 * preview ImageView and an ExoPlayer PlayerView stored as textureViewContents. inflate creates the
 * root and delegates to bind, which casts it and finds the three children in order. A binding is
 * returned only when all three exist. The same root object is exposed both through getRoot and
 * through frameLayoutRoot.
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

import com.google.android.exoplayer2.ui.PlayerView;
import com.torbezo.mars.dowhat2020.R;

public final class ViewholderMainVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutRoot;

  @NonNull
  public final ImageView imageViewMask;

  @NonNull
  public final ImageView imageViewPreview;

  /**
   * Typed as PlayerView, so callers get the player UI widget under this name, not a TextureView.
   */
  @NonNull
  public final PlayerView textureViewContents;

  @NonNull
  public static ViewholderMainVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderMainVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation: parent gives the root its LayoutParams, and the root is
    // joined to it through addView below, so a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.viewholder_main_video, parent, false);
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

  private ViewholderMainVideoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayoutRoot, @NonNull ImageView imageViewMask,
      @NonNull ImageView imageViewPreview, @NonNull PlayerView textureViewContents) {
    this.rootView = rootView;
    this.frameLayoutRoot = frameLayoutRoot;
    this.imageViewMask = imageViewMask;
    this.imageViewPreview = imageViewPreview;
    this.textureViewContents = textureViewContents;
  }

  @NonNull
  public static ViewholderMainVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    FrameLayout frameLayoutRoot = (FrameLayout) rootView;

    int id;
    // The three lookups stop at the first miss. With the preview present but the PlayerView
    // absent, id is R.id.textureViewContents when the block breaks, and that name goes into the
    // message.
    missingId: {
      id = R.id.imageViewMask;
      ImageView imageViewMask = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMask == null) {
        break missingId;
      }

      id = R.id.imageViewPreview;
      ImageView imageViewPreview = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPreview == null) {
        break missingId;
      }

      id = R.id.textureViewContents;
      PlayerView textureViewContents = ViewBindings.findChildViewById(rootView, id);
      if (textureViewContents == null) {
        break missingId;
      }

      return new ViewholderMainVideoBinding((FrameLayout) rootView, frameLayoutRoot, imageViewMask,
          imageViewPreview, textureViewContents);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
