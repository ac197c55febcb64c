/*
 * Inflates or wraps the adapter_parking_list layout into an object holding its FrameLayout root
 * and three views found under it, all non-null and final. bind looks up cardViewAdd,
 * frameLayoutAdd and frameLayoutCarInfo in that order. It throws a NullPointerException naming the
 * first one missing, so callers get either a complete binding or an exception.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

public final class AdapterParkingListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardViewAdd;

  /**
   * Looked up by id under the root, so it is a separate view from getRoot() even though both are
   * FrameLayouts.
   */
  @NonNull
  public final FrameLayout frameLayoutAdd;

  @NonNull
  public final FrameLayout frameLayoutCarInfo;

  private AdapterParkingListBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardViewAdd, @NonNull FrameLayout frameLayoutAdd,
      @NonNull FrameLayout frameLayoutCarInfo) {
    this.rootView = rootView;
    this.cardViewAdd = cardViewAdd;
    this.frameLayoutAdd = frameLayoutAdd;
    this.frameLayoutCarInfo = frameLayoutCarInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterParkingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach always false, so the returned view is the layout root. Attaching
   * afterwards needs a non-null parent.
   */
  @NonNull
  public static AdapterParkingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_parking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterParkingListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cardViewAdd;
      CardView cardViewAdd = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAdd == null) {
        break missingId;
      }

      id = R.id.frameLayoutAdd;
      FrameLayout frameLayoutAdd = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutAdd == null) {
        break missingId;
      }

      id = R.id.frameLayoutCarInfo;
      FrameLayout frameLayoutCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutCarInfo == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast requires the layout root to be a
      // FrameLayout.
      return new AdapterParkingListBinding((FrameLayout) rootView, cardViewAdd, frameLayoutAdd,
          frameLayoutCarInfo);
    }
    // Builds the message from the resource name of the id that failed, for example
    // frameLayoutCarInfo when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
