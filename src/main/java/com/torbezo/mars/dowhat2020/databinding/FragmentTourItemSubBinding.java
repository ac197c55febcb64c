/*
 * Binds the fragment_tour_item_sub layout, a FrameLayout root holding one RecyclerView. The
 * inflate methods build the tree and pass its root to bind. bind looks up the RecyclerView, wraps
 * both views, and throws a NullPointerException naming the id if the list is missing.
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

public final class FragmentTourItemSubBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewTourItem;

  private FragmentTourItemSubBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerViewTourItem) {
    this.rootView = rootView;
    this.recyclerViewTourItem = recyclerViewTourItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTourItemSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTourItemSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the layout root comes back instead of the parent, since bind needs the
    // root. Attaching is done by hand.
    View root = inflater.inflate(R.layout.fragment_tour_item_sub, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTourItemSubBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recyclerViewTourItem;
      // Only descendants of the root are searched. A view with this id that is not a RecyclerView
      // fails with ClassCastException on assignment.
      RecyclerView recyclerViewTourItem = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTourItem == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a FrameLayout.
      return new FragmentTourItemSubBinding((FrameLayout) rootView, recyclerViewTourItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
