/*
 * Holds typed references to the views of the fragment_parking_list layout: a top bar and a list
 * inside a FrameLayoutSwipeDismiss root. inflate builds the tree and hands it to bind, which casts
 * the root and then requires both children, throwing if either is missing.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

import mars.nomad.com.dowhatuser_common.view.LayoutTopBar;
import mars.nomad.com.l2_baseview.custom_view.FrameLayoutSwipeDismiss;

/**
 * databinding view 객체
 */
public final class FragmentParkingListBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to frameLayoutRoot.
   */
  @NonNull
  private final FrameLayoutSwipeDismiss rootView;

  @NonNull
  public final FrameLayoutSwipeDismiss frameLayoutRoot;

  @NonNull
  public final LayoutTopBar layoutTopbar;

  @NonNull
  public final RecyclerView recyclerViewParkingList;

  private FragmentParkingListBinding(@NonNull FrameLayoutSwipeDismiss rootView,
      @NonNull FrameLayoutSwipeDismiss frameLayoutRoot, @NonNull LayoutTopBar layoutTopbar,
      @NonNull RecyclerView recyclerViewParkingList) {
    this.rootView = rootView;
    this.frameLayoutRoot = frameLayoutRoot;
    this.layoutTopbar = layoutTopbar;
    this.recyclerViewParkingList = recyclerViewParkingList;
  }

  @Override
  @NonNull
  public FrameLayoutSwipeDismiss getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParkingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParkingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; a requested attach happens through the explicit
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_parking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParkingListBinding bind(@NonNull View rootView) {
    // Throws with the resource name of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // before any child is checked.
      FrameLayoutSwipeDismiss frameLayoutRoot = (FrameLayoutSwipeDismiss) rootView;

      id = R.id.layoutTopbar;
      LayoutTopBar layoutTopbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopbar == null) {
        break missingId;
      }

      id = R.id.recyclerViewParkingList;
      RecyclerView recyclerViewParkingList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewParkingList == null) {
        break missingId;
      }

      return new FragmentParkingListBinding((FrameLayoutSwipeDismiss) rootView, frameLayoutRoot,
          layoutTopbar, recyclerViewParkingList);
    }
    // Example: if layoutTopbar is found but recyclerViewParkingList is not, id holds
    // R.id.recyclerViewParkingList and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
