/*
 * Wraps the adapter_date_time_picker layout, exposing its FrameLayout root and one required text
 * view. inflate creates the view and delegates to bind, which fails unless that text view is found
 * under the root.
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

public final class AdapterDateTimePickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child looked up, so it is the only child view the binding guarantees.
   */
  @NonNull
  public final TextView textViewValue;

  /**
   * Private; bind is the only caller and passes it a text view it has already found.
   */
  private AdapterDateTimePickerBinding(@NonNull FrameLayout rootView,
      @NonNull TextView textViewValue) {
    this.rootView = rootView;
    this.textViewValue = textViewValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDateTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item root; the parent is used only to
    // build its layout parameters.
    View root = inflater.inflate(R.layout.adapter_date_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if the view is not a FrameLayout, including a view from another
   * layout that happens to contain textViewValue.
   */
  @NonNull
  public static AdapterDateTimePickerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.textViewValue;
      TextView textViewValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewValue == null) {
        break missingId;
      }

      return new AdapterDateTimePickerBinding((FrameLayout) rootView, textViewValue);
    }
    // With one lookup, id can only be R.id.textViewValue here, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
