/*
 * Binds the fragment_image_viewer layout, whose root must be a LinearLayout, to typed references
 * for its close button, title text and ViewPager2 gallery. Either inflate method builds the tree
 * and hands the root to bind, which finds the three children by ID in that order and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.torbezo.mars.dowhat2020.R;

public final class FragmentImageViewerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton imageButtonClose;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final ViewPager2 viewPagerGallery;

  @NonNull
  public static FragmentImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so that the layout root, not parent, reaches bind; parent
   * must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_image_viewer, parent, false);
    if (attachToParent) {
      // Added before bind runs, so if bind throws, the root stays attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private FragmentImageViewerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton imageButtonClose, @NonNull TextView textViewTitle,
      @NonNull ViewPager2 viewPagerGallery) {
    this.rootView = rootView;
    this.imageButtonClose = imageButtonClose;
    this.textViewTitle = textViewTitle;
    this.viewPagerGallery = viewPagerGallery;
  }

  @NonNull
  public static FragmentImageViewerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.imageButtonClose;
      ImageButton imageButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonClose == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.viewPagerGallery;
      ViewPager2 viewPagerGallery = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerGallery == null) {
        break missingId;
      }

      // The root itself is never checked: a root that is not a LinearLayout fails here with
      // ClassCastException, and only after all three lookups have succeeded.
      return new FragmentImageViewerBinding((LinearLayout) rootView, imageButtonClose, textViewTitle,
          viewPagerGallery);
    }
    // id holds the ID of whichever lookup returned null; for example, a missing gallery gives
    // R.id.viewPagerGallery.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
