/*
 * Binds the fragment_common_gallery_step_2 layout, whose root must be a FrameLayout, to a typed
 * reference to its single required child, the pictures RecyclerView. The inflate overloads build
 * the tree and pass its root to bind. bind looks that list up by id and, when it is absent, throws
 * NullPointerException with the id's resource name.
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

public final class FragmentCommonGalleryStep2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewPictures;

  @NonNull
  public static FragmentCommonGalleryStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonGalleryStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root for bind; attaching happens
    // through addView, which throws NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.fragment_common_gallery_step_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonGalleryStep2Binding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and leads to the error path.
    missingId: {
      id = R.id.recyclerViewPictures;
      RecyclerView recyclerViewPictures = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPictures == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root that is not a FrameLayout throws
      // ClassCastException.
      return new FragmentCommonGalleryStep2Binding((FrameLayout) rootView, recyclerViewPictures);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private FragmentCommonGalleryStep2Binding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerViewPictures) {
    this.rootView = rootView;
    this.recyclerViewPictures = recyclerViewPictures;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
