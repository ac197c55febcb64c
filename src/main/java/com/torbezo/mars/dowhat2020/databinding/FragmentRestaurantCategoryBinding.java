/*
 * Binds the restaurant category layout, a FrameLayout root and the RecyclerView inside it. inflate
 * creates the tree and hands it to bind. bind makes a single lookup, so the only view that can be
 * reported as missing is recyclerviewRestaurant. The root is reused as frameLayoutRoot and is also
 * what getRoot returns.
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

public final class FragmentRestaurantCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutRoot;

  @NonNull
  public final RecyclerView recyclerviewRestaurant;

  private FragmentRestaurantCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayoutRoot, @NonNull RecyclerView recyclerviewRestaurant) {
    this.rootView = rootView;
    this.frameLayoutRoot = frameLayoutRoot;
    this.recyclerviewRestaurant = recyclerviewRestaurant;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRestaurantCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestaurantCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so parent only supplies layout parameters. A true attachToParent
    // then calls addView on parent, which must therefore be non-null.
    View root = inflater.inflate(R.layout.fragment_restaurant_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestaurantCategoryBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      // The root is taken by cast before id is set. A root that is not a FrameLayout throws a
      // ClassCastException here, before any lookup.
      FrameLayout frameLayoutRoot = (FrameLayout) rootView;

      id = R.id.recyclerviewRestaurant;
      // A null result means no view under rootView carries this id, and that is the case the check
      // below turns into the error.
      RecyclerView recyclerviewRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewRestaurant == null) {
        break missingId;
      }

      return new FragmentRestaurantCategoryBinding((FrameLayout) rootView, frameLayoutRoot,
          recyclerviewRestaurant);
    }
    // With only one lookup, id always equals R.id.recyclerviewRestaurant by the time this line
    // runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
