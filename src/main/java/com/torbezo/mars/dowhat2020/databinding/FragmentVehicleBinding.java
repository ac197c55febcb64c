/*
 * Binds the fragment_vehicle layout, a FrameLayout root holding one RecyclerView. The inflate
 * methods build the tree and pass its root to bind. bind reuses the root as frameLayoutRoot and
 * finds the list by id. A missing list ends binding with a NullPointerException naming its id.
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

public final class FragmentVehicleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, set from the root by cast rather than by lookup.
   */
  @NonNull
  public final FrameLayout frameLayoutRoot;

  @NonNull
  public final RecyclerView recyclerviewVehicle;

  private FragmentVehicleBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayoutRoot, @NonNull RecyclerView recyclerviewVehicle) {
    this.rootView = rootView;
    this.frameLayoutRoot = frameLayoutRoot;
    this.recyclerviewVehicle = recyclerviewVehicle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root, which is what bind
    // expects. Attaching happens below.
    View root = inflater.inflate(R.layout.fragment_vehicle, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast comes before any lookup, because findChildViewById never matches the root itself.
      // A root of another type throws ClassCastException rather than the missing-view error.
      FrameLayout frameLayoutRoot = (FrameLayout) rootView;

      id = R.id.recyclerviewVehicle;
      // A view with this id that is not a RecyclerView throws ClassCastException on assignment.
      RecyclerView recyclerviewVehicle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewVehicle == null) {
        break missingId;
      }

      return new FragmentVehicleBinding((FrameLayout) rootView, frameLayoutRoot,
          recyclerviewVehicle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
