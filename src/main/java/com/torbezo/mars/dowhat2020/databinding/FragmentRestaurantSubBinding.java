/*
 * Binds the restaurant sub layout, a FrameLayout root holding one RecyclerView. Both inflate
 * overloads lead into bind, which requires the recycler by id and throws a NullPointerException
 * naming it if it is absent. The private constructor keeps root and list in final fields, with the
 * root exposed only through getRoot.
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

public final class FragmentRestaurantSubBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewSubList;

  @NonNull
  public static FragmentRestaurantSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestaurantSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate paths, attachToRoot stays false and attaching is done with addView,
    // so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_restaurant_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private FragmentRestaurantSubBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerViewSubList) {
    this.rootView = rootView;
    this.recyclerViewSubList = recyclerViewSubList;
  }

  @NonNull
  public static FragmentRestaurantSubBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.recyclerViewSubList;
      // Searched beneath rootView; since this is the only lookup, any break means this id, so the
      // error message always names recyclerViewSubList.
      RecyclerView recyclerViewSubList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSubList == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeded, so a root that is not a FrameLayout
      // surfaces as ClassCastException, not as the missing-id error.
      return new FragmentRestaurantSubBinding((FrameLayout) rootView, recyclerViewSubList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
