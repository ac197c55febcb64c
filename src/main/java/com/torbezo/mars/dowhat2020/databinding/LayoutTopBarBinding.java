/*
 * Binds a bar holding a close ImageButton and a title TextView under a FrameLayout root. bind
 * looks up the two children by id, close button first, then builds the holder. inflate is a thin
 * wrapper that creates the tree and, if asked, adds it to the given parent before binding, so the
 * caller receives the same root either way.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

/**
 * <p>Create with screen title and close button at the top of the screen.</p>
 */
public final class LayoutTopBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as ImageButton; a view of another type carrying this id fails with ClassCastException
   * during bind.
   */
  @NonNull
  public final ImageButton imageButtonClose;

  @NonNull
  public final TextView textViewTitle;

  private LayoutTopBarBinding(@NonNull FrameLayout rootView, @NonNull ImageButton imageButtonClose,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageButtonClose = imageButtonClose;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; attaching happens below so that bind
    // gets the bar's own root instead of the parent.
    View root = inflater.inflate(R.layout.layout_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopBarBinding bind(@NonNull View rootView) {
    int id;
    // The close button is checked first, so when both views are missing the message names
    // imageButtonClose.
    missingId: {
      id = R.id.imageButtonClose;
      ImageButton imageButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonClose == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the bar's root is not a FrameLayout.
      return new LayoutTopBarBinding((FrameLayout) rootView, imageButtonClose, textViewTitle);
    }
    // id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
