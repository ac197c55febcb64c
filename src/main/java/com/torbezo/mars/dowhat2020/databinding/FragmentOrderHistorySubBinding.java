/*
 * Holds typed references to the views of the fragment_order_history_sub layout, whose root is a
 * plain FrameLayout rather than the swipe-dismiss type used by the other bindings. inflate builds
 * the tree and passes it to bind, which looks up the list, the refresh layout and the empty-state
 * text, and throws if any of them is missing.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.al4_languagepack.view.LanguageTextView;
import com.torbezo.mars.dowhat2020.R;

/**
 * databinding view 객체
 */
public final class FragmentOrderHistorySubBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the sibling bindings there is no separate field for the root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewItem;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LanguageTextView textViewNoContents;

  private FragmentOrderHistorySubBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerViewItem, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull LanguageTextView textViewNoContents) {
    this.rootView = rootView;
    this.recyclerViewItem = recyclerViewItem;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textViewNoContents = textViewNoContents;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderHistorySubBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderHistorySubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout params here; adding it is done by hand afterwards, and
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_order_history_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderHistorySubBinding bind(@NonNull View rootView) {
    // Throws with the resource name of the first required view that is missing.
    int id;
    // With no early cast of the root, the only ways out are the return after all three lookups
    // succeed or a break followed by the throw.
    missingId: {
      id = R.id.recyclerViewItem;
      RecyclerView recyclerViewItem = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewItem == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textViewNoContents;
      LanguageTextView textViewNoContents = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoContents == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded, so a root that is not a
      // FrameLayout fails with ClassCastException only once all three children are present.
      return new FragmentOrderHistorySubBinding((FrameLayout) rootView, recyclerViewItem,
          swipeRefreshLayout, textViewNoContents);
    }
    // Example: with recyclerViewItem found but swipeRefreshLayout missing, id is
    // R.id.swipeRefreshLayout and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
