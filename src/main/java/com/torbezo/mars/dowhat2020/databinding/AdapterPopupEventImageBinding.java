/*
 * Gives typed access to the adapter_popup_event_image layout, which has a FrameLayout root and one
 * required ImageView. Both inflate overloads end in bind, and bind is the only caller of the
 * private constructor, so every instance has been checked for the ImageView first.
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

public final class AdapterPopupEventImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageViewImage;

  @NonNull
  public static AdapterPopupEventImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPopupEventImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater use that parent's layout params. False keeps the returned
    // view as the layout's own root, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_popup_event_image, parent, false);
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

  private AdapterPopupEventImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageViewImage) {
    this.rootView = rootView;
    this.imageViewImage = imageViewImage;
  }

  @NonNull
  public static AdapterPopupEventImageBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the ID searched last, so a break out of this block leaves the missing view's ID for
    // the error message.
    missingId: {
      id = R.id.imageViewImage;
      ImageView imageViewImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new AdapterPopupEventImageBinding((FrameLayout) rootView, imageViewImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
