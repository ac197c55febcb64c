/*
 * Binds the fragment_common_gallery_step_1 layout, whose root must be a FrameLayout, to a typed
 * reference to its one required child, the album RecyclerView. inflate builds the tree and hands
 * its root to bind. bind looks the list up by id and throws NullPointerException naming the id
 * when it is absent.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

public final class FragmentCommonGalleryStep1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewAlbum;

  @NonNull
  public static FragmentCommonGalleryStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonGalleryStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so bind always receives the inflated root, never the
    // parent; attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_common_gallery_step_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonGalleryStep1Binding bind(@NonNull View rootView) {
    int id;
    // A break skips the return, so the code after this block runs only when the list is missing.
    missingId: {
      id = R.id.recyclerViewAlbum;
      RecyclerView recyclerViewAlbum = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAlbum == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new FragmentCommonGalleryStep1Binding((FrameLayout) rootView, recyclerViewAlbum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private FragmentCommonGalleryStep1Binding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerViewAlbum) {
    this.rootView = rootView;
    this.recyclerViewAlbum = recyclerViewAlbum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
