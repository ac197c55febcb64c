/*
 * Binds the fragment_iot layout, a FrameLayout root holding a RecyclerView and a LanguageTextView,
 * to typed fields. bind takes the root itself as frameLayoutRoot, then looks up the two children
 * by ID and throws a NullPointerException naming the first one that is absent.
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

public final class FragmentIotBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutRoot;

  @NonNull
  public final RecyclerView recyclerViewIotList;

  @NonNull
  public final LanguageTextView textViewNoContents;

  @NonNull
  public static FragmentIotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent for layout params but keeps attachToParent false so the root itself reaches
   * bind; parent must be non-null if attachToParent is true.
   */
  @NonNull
  public static FragmentIotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_iot, parent, false);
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

  private FragmentIotBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayoutRoot,
      @NonNull RecyclerView recyclerViewIotList, @NonNull LanguageTextView textViewNoContents) {
    this.rootView = rootView;
    this.frameLayoutRoot = frameLayoutRoot;
    this.recyclerViewIotList = recyclerViewIotList;
    this.textViewNoContents = textViewNoContents;
  }

  @NonNull
  public static FragmentIotBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    missingId: {
      // The root is cast, not searched for, and this happens before id is set; a root that is not
      // a FrameLayout throws ClassCastException here, so the missing-view message is never built.
      FrameLayout frameLayoutRoot = (FrameLayout) rootView;

      id = R.id.recyclerViewIotList;
      RecyclerView recyclerViewIotList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewIotList == null) {
        break missingId;
      }

      id = R.id.textViewNoContents;
      // The view found must really be a LanguageTextView; a plain TextView with this ID fails the
      // assignment with ClassCastException rather than taking the break.
      LanguageTextView textViewNoContents = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoContents == null) {
        break missingId;
      }

      // The root is passed twice, so rootView and frameLayoutRoot hold the same object.
      return new FragmentIotBinding((FrameLayout) rootView, frameLayoutRoot, recyclerViewIotList,
          textViewNoContents);
    }
    // Reached only through a break, with id naming the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
