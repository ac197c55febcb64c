/*
 * Wraps the fragment_manual_category layout, a FrameLayout root holding one RecyclerView, in a
 * holder with final typed fields. inflate builds the root detached and passes it to bind, which
 * finds the RecyclerView and only then calls the private constructor.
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

public final class FragmentManualCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewManualCategory;

  private FragmentManualCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerViewManualCategory) {
    this.rootView = rootView;
    this.recyclerViewManualCategory = recyclerViewManualCategory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManualCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManualCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params without attaching it; the explicit
    // addView then attaches only when asked, and in that case it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_manual_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManualCategoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.recyclerViewManualCategory;
      RecyclerView recyclerViewManualCategory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewManualCategory == null) {
        break missingId;
      }

      // The root cast has no check before it, so a root that is not a FrameLayout throws
      // ClassCastException here rather than the missing-view exception.
      return new FragmentManualCategoryBinding((FrameLayout) rootView, recyclerViewManualCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
