/*
 * Binds the adapter_common_generic layout, whose LinearLayout root holds one TextView; inflate
 * builds the tree and bind looks up textViewMenu, throwing a NullPointerException with its
 * resource name if it is absent.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

public final class AdapterCommonGenericBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewMenu;

  private AdapterCommonGenericBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewMenu) {
    this.rootView = rootView;
    this.textViewMenu = textViewMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCommonGenericBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCommonGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation keeps root as the layout's LinearLayout, which bind casts; passing
    // the parent still lets the root's layout params from the XML be generated.
    View root = inflater.inflate(R.layout.adapter_common_generic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCommonGenericBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.textViewMenu;
      TextView textViewMenu = ViewBindings.findChildViewById(rootView, id);
      if (textViewMenu == null) {
        break missingId;
      }

      // The root is cast here with no check, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      return new AdapterCommonGenericBinding((LinearLayout) rootView, textViewMenu);
    }
    // Only reachable when textViewMenu was not found, since it is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
