/*
 * Wraps the adapter_common_gallery_picture_child layout, a FrameLayout cell with a picture, a
 * check-box image, a video FrameLayout and a duration TextView. Callers inflate through either
 * overload, which hands the new root to bind, or call bind on an existing root; bind looks up the
 * four children in a fixed order and stores them in final public fields. frameLayoutCell is the
 * root itself and equals getRoot. A failed lookup stops bind and throws a NullPointerException
 * naming that id.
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

import com.torbezo.mars.dowhat2020.R;

public final class AdapterCommonGalleryPictureChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutCell;

  @NonNull
  public final FrameLayout frameLayoutVideo;

  @NonNull
  public final ImageView imageViewCheckBox;

  @NonNull
  public final ImageView imageViewPicture;

  @NonNull
  public final TextView textViewDuration;

  private AdapterCommonGalleryPictureChildBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayoutCell, @NonNull FrameLayout frameLayoutVideo,
      @NonNull ImageView imageViewCheckBox, @NonNull ImageView imageViewPicture,
      @NonNull TextView textViewDuration) {
    this.rootView = rootView;
    this.frameLayoutCell = frameLayoutCell;
    this.frameLayoutVideo = frameLayoutVideo;
    this.imageViewCheckBox = imageViewCheckBox;
    this.imageViewPicture = imageViewPicture;
    this.textViewDuration = textViewDuration;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCommonGalleryPictureChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCommonGalleryPictureChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added, so bind sees this layout's root; with attachToParent true
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_common_gallery_picture_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCommonGalleryPictureChildBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The root is the cell; taking it by cast avoids a lookup that findChildViewById, which
      // searches only below the root, could not satisfy.
      FrameLayout frameLayoutCell = (FrameLayout) rootView;

      id = R.id.frameLayoutVideo;
      // The lookup result is cast to FrameLayout on assignment, so a view with this id of another
      // class fails with ClassCastException rather than returning null.
      FrameLayout frameLayoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutVideo == null) {
        break missingId;
      }

      id = R.id.imageViewCheckBox;
      ImageView imageViewCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCheckBox == null) {
        break missingId;
      }

      id = R.id.imageViewPicture;
      ImageView imageViewPicture = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPicture == null) {
        break missingId;
      }

      id = R.id.textViewDuration;
      TextView textViewDuration = ViewBindings.findChildViewById(rootView, id);
      if (textViewDuration == null) {
        break missingId;
      }

      return new AdapterCommonGalleryPictureChildBinding((FrameLayout) rootView, frameLayoutCell,
          frameLayoutVideo, imageViewCheckBox, imageViewPicture, textViewDuration);
    }
    // Converts the numeric id into its full resource name, so the message shows the id as written
    // in the layout rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
