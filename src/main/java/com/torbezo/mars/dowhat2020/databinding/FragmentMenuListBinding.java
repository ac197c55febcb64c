/*
 * Links the views of the fragment_menu_list layout to typed fields: under a
 * FrameLayoutSwipeDismiss root it finds a container, a top bar, a close image, a RecyclerView and
 * a title TextView. inflate creates the tree from the layout and passes its root to bind. bind
 * checks the five ids in order and throws on the first one that is absent. The root is also kept
 * as frameLayoutRoot, the same instance that getRoot returns.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

import mars.nomad.com.l2_baseview.custom_view.FrameLayoutSwipeDismiss;

/** A view binding provides compile-time safety to link between views in your layout files and the variables used in your code.*/
public final class FragmentMenuListBinding implements ViewBinding {
    /**
     * The same object as frameLayoutRoot; both come from the one rootView passed to bind.
     */
    @NonNull private final FrameLayoutSwipeDismiss rootView;
    @NonNull public final FrameLayout frameLayoutContainer;
    @NonNull public final FrameLayoutSwipeDismiss frameLayoutRoot;
    /**
     * Held as a LinearLayout; the view with this id must be a LinearLayout, or the lookup in bind
     * throws a ClassCastException.
     */
    @NonNull public final LinearLayout frameLayoutTopBar;
    @NonNull public final ImageView imageViewClose;
    @NonNull public final RecyclerView recyclerViewMenu;
    @NonNull public final TextView textViewTitle;

    /**
     * Private; bind calls it only after all five lookups and the root cast succeed.
     */
    private FragmentMenuListBinding(@NonNull FrameLayoutSwipeDismiss rootView,
        @NonNull FrameLayout frameLayoutContainer,
        @NonNull FrameLayoutSwipeDismiss frameLayoutRoot,
        @NonNull LinearLayout frameLayoutTopBar, @NonNull ImageView imageViewClose,
        @NonNull RecyclerView recyclerViewMenu, @NonNull TextView textViewTitle) {
      this.rootView = rootView;
      this.frameLayoutContainer = frameLayoutContainer;
      this.frameLayoutRoot = frameLayoutRoot;
      this.frameLayoutTopBar = frameLayoutTopBar;
      this.imageViewClose = imageViewClose;
      this.recyclerViewMenu = recyclerViewMenu;
      this.textViewTitle = textViewTitle;
    }

    @Override
    @NonNull
    public FrameLayoutSwipeDismiss getRoot() {
      return rootView;
    }

    @NonNull
    public static FragmentMenuListBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent, so the root is left detached and has no parent-derived layout
      // params.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMenuListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater never attaches the root. It is added below only when attachToParent is true,
      // and that case needs a non-null parent.
      View root = inflater.inflate(R.layout.fragment_menu_list, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static FragmentMenuListBinding bind(@NonNull View rootView) {
      // A missing view breaks out with its id for the error below.
      int id;
      // Lookups run in field order, so when several views are missing the error names the
      // earliest; for example, lacking both recyclerViewMenu and textViewTitle gives an error on
      // recyclerViewMenu.
      missingId: {
        id = R.id.frameLayoutContainer;
        FrameLayout frameLayoutContainer = ViewBindings.findChildViewById(rootView, id);
        if (frameLayoutContainer == null) {
          break missingId;
        }

        // A root that is not a FrameLayoutSwipeDismiss throws a ClassCastException here, after the
        // container was found.
        FrameLayoutSwipeDismiss frameLayoutRoot = (FrameLayoutSwipeDismiss) rootView;

        id = R.id.frameLayoutTopBar;
        LinearLayout frameLayoutTopBar = ViewBindings.findChildViewById(rootView, id);
        if (frameLayoutTopBar == null) {
          break missingId;
        }

        id = R.id.imageViewClose;
        ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
        if (imageViewClose == null) {
          break missingId;
        }

        id = R.id.recyclerViewMenu;
        // findChildViewById searches the root's children and their subtrees and returns null when
        // the id is absent, which sends control to the error.
        RecyclerView recyclerViewMenu = ViewBindings.findChildViewById(rootView, id);
        if (recyclerViewMenu == null) {
          break missingId;
        }

        id = R.id.textViewTitle;
        TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
        if (textViewTitle == null) {
          break missingId;
        }

        return new FragmentMenuListBinding((FrameLayoutSwipeDismiss) rootView, frameLayoutContainer,
            frameLayoutRoot, frameLayoutTopBar, imageViewClose, recyclerViewMenu, textViewTitle);
      }
      // Reached only through a break, with id set to the view that was not found; the message is
      // built from that id's resource name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
