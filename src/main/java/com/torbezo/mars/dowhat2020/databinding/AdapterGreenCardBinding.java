/*
 * Gives typed access to the adapter_green_card layout, whose FrameLayout root and one text child
 * are kept in an immutable instance. Both inflate overloads route the inflated root through bind,
 * which also works on a root inflated elsewhere; a missing textViewName ends binding with a
 * NullPointerException naming its ID.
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

public final class AdapterGreenCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout linearLayoutCell;

  @NonNull
  public final TextView textViewName;

  private AdapterGreenCardBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout linearLayoutCell, @NonNull TextView textViewName) {
    this.rootView = rootView;
    // Same object as rootView, taken from the root rather than searched for.
    this.linearLayoutCell = linearLayoutCell;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGreenCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGreenCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true the root is added
    // by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.adapter_green_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGreenCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is needed for the root, so id is first set only when the text child is searched.
      FrameLayout linearLayoutCell = (FrameLayout) rootView;

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      return new AdapterGreenCardBinding((FrameLayout) rootView, linearLayoutCell, textViewName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
