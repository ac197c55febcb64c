/*
 * Holds typed references to the two required children of the fragment_concierge_sub layout, whose
 * root is a plain FrameLayout. The inflate overloads build the tree and pass it to bind, which
 * looks up each child by id and only then calls the private constructor, so both fields are never
 * null.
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

import com.torbezo.al4_languagepack.view.LanguageTextView;
import com.torbezo.mars.dowhat2020.R;

public final class FragmentConciergeSubBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewItem;

  @NonNull
  public final LanguageTextView textViewNoContents;

  @NonNull
  public static FragmentConciergeSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConciergeSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_concierge_sub, parent, false);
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

  private FragmentConciergeSubBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerViewItem, @NonNull LanguageTextView textViewNoContents) {
    this.rootView = rootView;
    this.recyclerViewItem = recyclerViewItem;
    this.textViewNoContents = textViewNoContents;
  }

  /**
   * Same labeled-block pattern as the other bindings: id is set before each lookup, so on a null
   * result the break leaves it naming the missing view, for example R.id.textViewNoContents when
   * only the list was found.
   */
  @NonNull
  public static FragmentConciergeSubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerViewItem;
      RecyclerView recyclerViewItem = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewItem == null) {
        break missingId;
      }

      id = R.id.textViewNoContents;
      LanguageTextView textViewNoContents = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoContents == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new FragmentConciergeSubBinding((FrameLayout) rootView, recyclerViewItem,
          textViewNoContents);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
