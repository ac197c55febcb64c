/*
 * Binds a list layout with a FrameLayout root, a RecyclerView, and a LanguageTextView for the
 * empty-contents message. Instances come from inflate, which inflates the layout and passes its
 * root to bind, or from bind on an existing tree. bind requires both children and throws on the
 * first one missing.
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

public final class FragmentCanReviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewList;

  @NonNull
  public final LanguageTextView textViewNoContents;

  private FragmentCanReviewBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerViewList, @NonNull LanguageTextView textViewNoContents) {
    this.rootView = rootView;
    this.recyclerViewList = recyclerViewList;
    this.textViewNoContents = textViewNoContents;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCanReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCanReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns this layout's root because attach is false. Adding it to parent is done
    // explicitly, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_can_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCanReviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The RecyclerView is checked before the no-contents text. If both are absent, the message
    // names recyclerViewList.
    missingId: {
      id = R.id.recyclerViewList;
      RecyclerView recyclerViewList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewList == null) {
        break missingId;
      }

      id = R.id.textViewNoContents;
      LanguageTextView textViewNoContents = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoContents == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout, or ClassCastException is thrown after both children
      // were found.
      return new FragmentCanReviewBinding((FrameLayout) rootView, recyclerViewList,
          textViewNoContents);
    }
    // id holds the failed lookup's value. getResourceName turns it into the name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
