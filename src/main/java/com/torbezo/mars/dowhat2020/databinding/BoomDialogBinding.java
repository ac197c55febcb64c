/*
 * Binds the boom_dialog layout, a FrameLayout root with a background image. inflate builds the
 * tree and calls bind, which finds the image by id and hands it with the root to the private
 * constructor. If the image is absent, bind throws a NullPointerException naming its id rather
 * than returning a binding.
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

public final class BoomDialogBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutRoot;

  @NonNull
  public final ImageView imageViewBg;

  @NonNull
  public static BoomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the view is attached separately when requested,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.boom_dialog, parent, false);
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

  private BoomDialogBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayoutRoot,
      @NonNull ImageView imageViewBg) {
    this.rootView = rootView;
    this.frameLayoutRoot = frameLayoutRoot;
    this.imageViewBg = imageViewBg;
  }

  @NonNull
  public static BoomDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root serves as frameLayoutRoot, so that field and getRoot() are the same object. The
      // cast throws ClassCastException if the root is not a FrameLayout.
      FrameLayout frameLayoutRoot = (FrameLayout) rootView;

      // With a single lookup, a break from this block can only mean imageViewBg is missing, and id
      // already names it.
      id = R.id.imageViewBg;
      ImageView imageViewBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBg == null) {
        break missingId;
      }

      return new BoomDialogBinding((FrameLayout) rootView, frameLayoutRoot, imageViewBg);
    }
    // getResourceName gives the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
