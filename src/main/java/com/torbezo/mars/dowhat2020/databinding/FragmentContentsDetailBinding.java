/*
 * Holds typed references to the children of the fragment_contents_detail layout: two FrameLayout
 * containers, an ImageView, two PhotoView instances from the PhotoView library and a TextView. The
 * inflate overloads inflate the layout, optionally attach it to a parent, and pass the tree to
 * bind. bind checks every child by id before the private constructor stores them. The root has no
 * field of its own here and is reachable only through getRoot.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.torbezo.mars.dowhat2020.R;

public final class FragmentContentsDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutContents;

  @NonNull
  public final FrameLayout frameLayoutVideo;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final PhotoView photoViewImage;

  @NonNull
  public final PhotoView photoViewVideo;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public static FragmentContentsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the parent supply layout params without attaching;
   * attachment then happens through addView only when asked, which needs a non-null parent.
   */
  @NonNull
  public static FragmentContentsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contents_detail, parent, false);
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

  private FragmentContentsDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayoutContents, @NonNull FrameLayout frameLayoutVideo,
      @NonNull ImageView imageViewClose, @NonNull PhotoView photoViewImage,
      @NonNull PhotoView photoViewVideo, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.frameLayoutContents = frameLayoutContents;
    this.frameLayoutVideo = frameLayoutVideo;
    this.imageViewClose = imageViewClose;
    this.photoViewImage = photoViewImage;
    this.photoViewVideo = photoViewVideo;
    this.textViewTitle = textViewTitle;
  }

  /**
   * Lookups run in a fixed order and stop at the first null, so if both photoViewImage and
   * photoViewVideo were absent, only photoViewImage would be named in the exception, because id is
   * set before each lookup and the break leaves it unchanged.
   */
  @NonNull
  public static FragmentContentsDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frameLayoutContents;
      FrameLayout frameLayoutContents = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutContents == null) {
        break missingId;
      }

      id = R.id.frameLayoutVideo;
      FrameLayout frameLayoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutVideo == null) {
        break missingId;
      }

      id = R.id.imageViewClose;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.photoViewImage;
      PhotoView photoViewImage = ViewBindings.findChildViewById(rootView, id);
      if (photoViewImage == null) {
        break missingId;
      }

      id = R.id.photoViewVideo;
      PhotoView photoViewVideo = ViewBindings.findChildViewById(rootView, id);
      if (photoViewVideo == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Both PhotoView arguments, and the two FrameLayout ones, share a type, so their order must
      // match the constructor's; the compiler cannot catch a swap.
      return new FragmentContentsDetailBinding((FrameLayout) rootView, frameLayoutContents,
          frameLayoutVideo, imageViewClose, photoViewImage, photoViewVideo, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
