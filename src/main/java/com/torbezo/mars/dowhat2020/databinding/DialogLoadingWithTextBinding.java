/*
 * Gives typed access to the dialog_loading_with_text layout: a RelativeLayout root, a FrameLayout
 * and a TextView. inflate builds the tree and passes the root to bind. bind resolves both children
 * by id and throws a NullPointerException naming the first one missing, so a binding is only
 * created when both exist.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

public final class DialogLoadingWithTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutDelete;

  @NonNull
  public final TextView textViewMsg;

  private DialogLoadingWithTextBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameLayoutDelete, @NonNull TextView textViewMsg) {
    this.rootView = rootView;
    this.frameLayoutDelete = frameLayoutDelete;
    this.textViewMsg = textViewMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingWithTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingWithTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root instead of parent; attaching is
    // done by hand, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_loading_with_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingWithTextBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, the break leaves id set to the missing view's id for the message after
    // the block.
    missingId: {
      id = R.id.frameLayoutDelete;
      // Lookups run in this order, so when both views are absent only frameLayoutDelete is
      // reported.
      FrameLayout frameLayoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutDelete == null) {
        break missingId;
      }

      id = R.id.textViewMsg;
      TextView textViewMsg = ViewBindings.findChildViewById(rootView, id);
      if (textViewMsg == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the layout's root is not a RelativeLayout.
      return new DialogLoadingWithTextBinding((RelativeLayout) rootView, frameLayoutDelete,
          textViewMsg);
    }
    // getResourceName turns the numeric id into its full name, such as package:id/textViewMsg, so
    // the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
