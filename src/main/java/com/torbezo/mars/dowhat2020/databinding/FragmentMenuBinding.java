/*
 * Links the views of the fragment_menu layout to typed fields. The root is a
 * FrameLayoutSwipeDismiss, held both as rootView and as frameLayoutRoot, and two FrameLayouts and
 * a LayoutMenuTopbar are found under it by id. inflate creates the tree and passes the root to
 * bind. bind throws a NullPointerException naming the first child it cannot find, and a
 * ClassCastException if the root is not a FrameLayoutSwipeDismiss.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

import mars.nomad.com.dowhatuser_common.view.LayoutMenuTopbar;
import mars.nomad.com.l2_baseview.custom_view.FrameLayoutSwipeDismiss;

/** A view binding provides compile-time safety to link between views in your layout files and the variables used in your code.*/
public final class FragmentMenuBinding implements ViewBinding {
    /**
     * getRoot returns this typed as FrameLayoutSwipeDismiss, so callers get the custom root type
     * without a cast.
     */
    @NonNull private final FrameLayoutSwipeDismiss rootView;
    @NonNull public final FrameLayout frameLayoutContainer;
    @NonNull public final FrameLayout frameLayoutInside;
    @NonNull public final FrameLayoutSwipeDismiss frameLayoutRoot;
    @NonNull public final LayoutMenuTopbar layoutTopbar;

    private FragmentMenuBinding(@NonNull FrameLayoutSwipeDismiss rootView,
        @NonNull FrameLayout frameLayoutContainer, @NonNull FrameLayout frameLayoutInside,
        @NonNull FrameLayoutSwipeDismiss frameLayoutRoot,
        @NonNull LayoutMenuTopbar layoutTopbar) {
      this.rootView = rootView;
      this.frameLayoutContainer = frameLayoutContainer;
      this.frameLayoutInside = frameLayoutInside;
      this.frameLayoutRoot = frameLayoutRoot;
      this.layoutTopbar = layoutTopbar;
    }

    @Override
    @NonNull
    public FrameLayoutSwipeDismiss getRoot() {
      return rootView;
    }

    @NonNull
    public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
      // Detached inflate; the caller adds getRoot to a parent later if needed.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing parent with false gives the root layout params that match parent without attaching
      // it; the add below needs parent to be non-null.
      View root = inflater.inflate(R.layout.fragment_menu, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static FragmentMenuBinding bind(@NonNull View rootView) {
      // A missing view breaks out with its id for the error below.
      int id;
      missingId: {
        id = R.id.frameLayoutContainer;
        FrameLayout frameLayoutContainer = ViewBindings.findChildViewById(rootView, id);
        if (frameLayoutContainer == null) {
          break missingId;
        }

        // A missing frameLayoutInside leaves id at R.id.frameLayoutInside, so that is the name the
        // error reports.
        id = R.id.frameLayoutInside;
        FrameLayout frameLayoutInside = ViewBindings.findChildViewById(rootView, id);
        if (frameLayoutInside == null) {
          break missingId;
        }

        // The root is cast only after the first two lookups succeed, so this cast can fail only
        // once both were found.
        FrameLayoutSwipeDismiss frameLayoutRoot = (FrameLayoutSwipeDismiss) rootView;

        id = R.id.layoutTopbar;
        // The result type is inferred from the variable, so a view with this id that is of another
        // class fails with a ClassCastException rather than the missing-view error.
        LayoutMenuTopbar layoutTopbar = ViewBindings.findChildViewById(rootView, id);
        if (layoutTopbar == null) {
          break missingId;
        }

        return new FragmentMenuBinding((FrameLayoutSwipeDismiss) rootView, frameLayoutContainer,
            frameLayoutInside, frameLayoutRoot, layoutTopbar);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
