/*
 * Binds the fragment_tour_category layout, a LinearLayout root holding one RecyclerView. The
 * inflate methods create the tree and pass its root to bind, which looks up the RecyclerView and
 * wraps both views. If the RecyclerView is absent, bind throws a NullPointerException naming its
 * id.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

public final class FragmentTourCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewTourCategory;

  private FragmentTourCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewTourCategory) {
    this.rootView = rootView;
    this.recyclerViewTourCategory = recyclerViewTourCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTourCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTourCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the layout root, not the parent, comes back and reaches bind. Attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.fragment_tour_category, parent, false);
    // A true attachToParent with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTourCategoryBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recyclerViewTourCategory;
      // Searches only below the root. A view with this id that is not a RecyclerView throws
      // ClassCastException on assignment.
      RecyclerView recyclerViewTourCategory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTourCategory == null) {
        break missingId;
      }

      // The root given to bind must be a LinearLayout, or this cast throws.
      return new FragmentTourCategoryBinding((LinearLayout) rootView, recyclerViewTourCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
