/*
 * Gives typed access to the adapter_common_gallery_album_2020 layout, a LinearLayout holding a
 * thumbnail ImageView and a title TextView. The inflate overloads build the tree and delegate to
 * bind, which resolves both children and returns the holder; linearLayoutCell and getRoot return
 * the same root object. Missing children raise a NullPointerException carrying the resource name
 * of the first one not found.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

public final class AdapterCommonGalleryAlbum2020Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewThumbnail;

  @NonNull
  public final LinearLayout linearLayoutCell;

  @NonNull
  public final TextView textViewTitle;

  private AdapterCommonGalleryAlbum2020Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewThumbnail, @NonNull LinearLayout linearLayoutCell,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewThumbnail = imageViewThumbnail;
    this.linearLayoutCell = linearLayoutCell;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCommonGalleryAlbum2020Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, the only combination of the three-argument overload
    // that tolerates a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCommonGalleryAlbum2020Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_common_gallery_album_2020, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCommonGalleryAlbum2020Binding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.imageViewThumbnail;
      ImageView imageViewThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageViewThumbnail == null) {
        break missingId;
      }

      // Taken by cast between the two lookups; unlike them it cannot fail as null, only with
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout linearLayoutCell = (LinearLayout) rootView;

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new AdapterCommonGalleryAlbum2020Binding((LinearLayout) rootView, imageViewThumbnail,
          linearLayoutCell, textViewTitle);
    }
    // id still holds the failing lookup: imageViewThumbnail if the first check broke out,
    // otherwise textViewTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
