/*
 * Binds the category screen's layout, a FrameLayout root holding one RecyclerView, to typed
 * fields. Both inflate overloads route to bind. bind casts the root and looks up
 * recyclerViewCategory, throwing a NullPointerException naming that id when it is absent. rootView
 * and frameLayoutRoot end up as the same object.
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

public final class FragmentRoomserviceCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutRoot;

  @NonNull
  public final RecyclerView recyclerViewCategory;

  @NonNull
  public static FragmentRoomserviceCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomserviceCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_roomservice_category, parent, false);
    // If attachToParent is true and parent is null, addView throws here, before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomserviceCategoryBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type fails with ClassCastException
    // even when the RecyclerView is present.
    FrameLayout frameLayoutRoot = (FrameLayout) rootView;

    // Breaks out with the id of the first required view that is missing.
    int id;
    // Only one id is checked, so a break here always means recyclerViewCategory was not found.
    missingId: {
      id = R.id.recyclerViewCategory;
      RecyclerView recyclerViewCategory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCategory == null) {
        break missingId;
      }

      return new FragmentRoomserviceCategoryBinding((FrameLayout) rootView, frameLayoutRoot,
          recyclerViewCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private FragmentRoomserviceCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayoutRoot, @NonNull RecyclerView recyclerViewCategory) {
    this.rootView = rootView;
    this.frameLayoutRoot = frameLayoutRoot;
    this.recyclerViewCategory = recyclerViewCategory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
