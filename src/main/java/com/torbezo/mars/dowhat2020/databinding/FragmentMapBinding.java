/*
 * Links the views of the fragment_map layout to typed fields: a container FrameLayout, a top bar,
 * a close image and a map pin image under a FrameLayout root. inflate creates the tree and hands
 * the root to bind. bind looks up the four children in a fixed order and builds the object only if
 * every one is found. frameLayoutRoot is not looked up but is the root itself cast to FrameLayout,
 * so it and getRoot return the same view.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

/** A view binding provides compile-time safety to link between views in your layout files and the variables used in your code.*/
public final class FragmentMapBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;
    @NonNull public final FrameLayout frameLayoutContainer;
    @NonNull public final FrameLayout frameLayoutRoot;
    @NonNull public final FrameLayout frameLayoutTopBar;
    @NonNull public final ImageView imageViewClose;
    @NonNull public final ImageView imageViewMapPin;

    /**
     * Private; bind is the only caller, so every field is non-null once an instance exists.
     */
    private FragmentMapBinding(@NonNull FrameLayout rootView,
        @NonNull FrameLayout frameLayoutContainer, @NonNull FrameLayout frameLayoutRoot,
        @NonNull FrameLayout frameLayoutTopBar, @NonNull ImageView imageViewClose,
        @NonNull ImageView imageViewMapPin) {
      this.rootView = rootView;
      this.frameLayoutContainer = frameLayoutContainer;
      this.frameLayoutRoot = frameLayoutRoot;
      this.frameLayoutTopBar = frameLayoutTopBar;
      this.imageViewClose = imageViewClose;
      this.imageViewMapPin = imageViewMapPin;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
      // Same as inflate(inflater, null, false): the root is left detached and has no parent layout
      // params.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // If attachToParent is true and parent is null, the addView below throws a
      // NullPointerException.
      View root = inflater.inflate(R.layout.fragment_map, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static FragmentMapBinding bind(@NonNull View rootView) {
      // A missing view breaks out with its id for the error below.
      int id;
      missingId: {
        // The order of these lookups decides which id is reported when several views are missing;
        // with both the top bar and the close image gone, the error names frameLayoutTopBar.
        id = R.id.frameLayoutContainer;
        FrameLayout frameLayoutContainer = ViewBindings.findChildViewById(rootView, id);
        if (frameLayoutContainer == null) {
          break missingId;
        }

        // This cast runs after the container lookup, so a missing frameLayoutContainer is reported
        // before any ClassCastException from a root that is not a FrameLayout.
        FrameLayout frameLayoutRoot = (FrameLayout) rootView;

        id = R.id.frameLayoutTopBar;
        FrameLayout frameLayoutTopBar = ViewBindings.findChildViewById(rootView, id);
        if (frameLayoutTopBar == null) {
          break missingId;
        }

        id = R.id.imageViewClose;
        ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
        if (imageViewClose == null) {
          break missingId;
        }

        id = R.id.imageViewMapPin;
        ImageView imageViewMapPin = ViewBindings.findChildViewById(rootView, id);
        if (imageViewMapPin == null) {
          break missingId;
        }

        return new FragmentMapBinding((FrameLayout) rootView, frameLayoutContainer,
            frameLayoutRoot, frameLayoutTopBar, imageViewClose, imageViewMapPin);
      }
      // getResourceName gives the package-qualified name of the id, so the message carries a
      // readable name instead of the bare number.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
