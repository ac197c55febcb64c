/*
 * Gives typed access to the dialog_car_number_ex layout, which binds only a background ImageView
 * besides its FrameLayout root. inflate builds the tree and passes it to bind, which finds the
 * image by id and constructs the binding; frameLayoutRoot and getRoot return the same root.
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

public final class DialogCarNumberExBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutRoot;

  @NonNull
  public final ImageView imageViewBg;

  @NonNull
  public static DialogCarNumberExBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCarNumberExBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand only when asked, so a null parent is allowed only with
    // attachToParent false.
    View root = inflater.inflate(R.layout.dialog_car_number_ex, parent, false);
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

  private DialogCarNumberExBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayoutRoot, @NonNull ImageView imageViewBg) {
    this.rootView = rootView;
    this.frameLayoutRoot = frameLayoutRoot;
    this.imageViewBg = imageViewBg;
  }

  @NonNull
  public static DialogCarNumberExBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      FrameLayout frameLayoutRoot = (FrameLayout) rootView;

      id = R.id.imageViewBg;
      // The lookup is generic, so no explicit cast appears. A view of another type under this id
      // still fails with ClassCastException at this assignment.
      ImageView imageViewBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBg == null) {
        break missingId;
      }

      return new DialogCarNumberExBinding((FrameLayout) rootView, frameLayoutRoot, imageViewBg);
    }
    // The single lookup is the only way to get here, so the message always names imageViewBg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
