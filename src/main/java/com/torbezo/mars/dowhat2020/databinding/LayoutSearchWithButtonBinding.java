/*
 * Binds a layout_search_with_button view tree to its EditText and ImageButton under a LinearLayout
 * root. Both inflate overloads produce the view and delegate to bind, which finds the two children
 * by id, first the text field then the button, and throws on the first missing one.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

public final class LayoutSearchWithButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextInputWithButton;

  @NonNull
  public final ImageButton imageButtonSearch;

  private LayoutSearchWithButtonBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextInputWithButton, @NonNull ImageButton imageButtonSearch) {
    this.rootView = rootView;
    this.editTextInputWithButton = editTextInputWithButton;
    this.imageButtonSearch = imageButtonSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchWithButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchWithButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout params; when attachToParent
    // is true the view is added with addView and parent must not be null.
    View root = inflater.inflate(R.layout.layout_search_with_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchWithButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.editTextInputWithButton;
      EditText editTextInputWithButton = ViewBindings.findChildViewById(rootView, id);
      if (editTextInputWithButton == null) {
        break missingId;
      }

      id = R.id.imageButtonSearch;
      ImageButton imageButtonSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonSearch == null) {
        break missingId;
      }

      // The cast requires that the root is a LinearLayout.
      return new LayoutSearchWithButtonBinding((LinearLayout) rootView, editTextInputWithButton,
          imageButtonSearch);
    }
    // If editTextInputWithButton is absent the button is never looked up, and the message names
    // only the text field's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
