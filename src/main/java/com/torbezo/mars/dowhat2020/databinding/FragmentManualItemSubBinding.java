/*
 * Links the views of the fragment_manual_item_sub layout to typed fields: a LinearLayout root that
 * holds a RecyclerView and a TextView. The inflate methods create the tree from the layout and
 * pass its root to bind. bind looks up both children by id and stops at the first one it cannot
 * find. The root is reached only through getRoot.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

/** A view binding provides compile-time safety to link between views in your layout files and the variables used in your code.*/
public final class FragmentManualItemSubBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final RecyclerView recyclerViewItem;
    @NonNull public final TextView textViewNoContents;

    /**
     * Private, so instances come only from bind, after both children were found.
     */
    private FragmentManualItemSubBinding(@NonNull LinearLayout rootView,
        @NonNull RecyclerView recyclerViewItem, @NonNull TextView textViewNoContents) {
      this.rootView = rootView;
      this.recyclerViewItem = recyclerViewItem;
      this.textViewNoContents = textViewNoContents;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static FragmentManualItemSubBinding inflate(@NonNull LayoutInflater inflater) {
      // Detached inflate: with no parent, the root is not added anywhere and gets no parent layout
      // params.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentManualItemSubBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // parent is used here only for layout params. Attaching is done by hand below and needs a
      // non-null parent when attachToParent is true.
      View root = inflater.inflate(R.layout.fragment_manual_item_sub, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static FragmentManualItemSubBinding bind(@NonNull View rootView) {
      // A missing view breaks out with its id for the error below.
      int id;
      missingId: {
        id = R.id.recyclerViewItem;
        // Searches the children of rootView and their subtrees, not rootView itself; it returns
        // null when no view has this id.
        RecyclerView recyclerViewItem = ViewBindings.findChildViewById(rootView, id);
        if (recyclerViewItem == null) {
          break missingId;
        }

        id = R.id.textViewNoContents;
        TextView textViewNoContents = ViewBindings.findChildViewById(rootView, id);
        if (textViewNoContents == null) {
          break missingId;
        }

        // The LinearLayout cast happens only here, after both lookups; a root of another type
        // throws a ClassCastException.
        return new FragmentManualItemSubBinding((LinearLayout) rootView, recyclerViewItem,
            textViewNoContents);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
