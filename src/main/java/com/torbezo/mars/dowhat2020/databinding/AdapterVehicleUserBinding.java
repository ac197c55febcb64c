/*
 * Binds the adapter_vehicle_user layout, whose FrameLayout root doubles as the cell and holds a
 * title and a phone-number label. inflate builds the tree and calls bind, which resolves each
 * label by id and hands everything to the private constructor. A missing label makes bind throw a
 * NullPointerException carrying the label's resource name, so a binding never exists with absent
 * views.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

public final class AdapterVehicleUserBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutCell;

  @NonNull
  public final TextView textViewPhoneNumber;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public static AdapterVehicleUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVehicleUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters without attaching; attachment happens only when
    // requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.adapter_vehicle_user, parent, false);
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

  private AdapterVehicleUserBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayoutCell, @NonNull TextView textViewPhoneNumber,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.frameLayoutCell = frameLayoutCell;
    this.textViewPhoneNumber = textViewPhoneNumber;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static AdapterVehicleUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Cast before any lookup: a root that is not a FrameLayout throws ClassCastException before
      // any id is checked. frameLayoutCell and getRoot() refer to the same view.
      FrameLayout frameLayoutCell = (FrameLayout) rootView;

      // Assigning id first means a break below leaves the missing view's id for the error message.
      id = R.id.textViewPhoneNumber;
      TextView textViewPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhoneNumber == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new AdapterVehicleUserBinding((FrameLayout) rootView, frameLayoutCell,
          textViewPhoneNumber, textViewTitle);
    }
    // Converts the id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
