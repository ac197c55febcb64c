/*
 * Gives typed access to a two-option tab built from two plain View boxes and two TextView labels
 * inside a CardView root. inflate builds the tree from its layout and calls bind, which resolves
 * boxLeft, boxRight, textViewMenu1 and textViewMenu2 in that order. If any is absent it throws a
 * NullPointerException naming the first missing id; otherwise it returns the holder with all four
 * set.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

/**
 * <p>Two item tab selection</p>
 */
public final class LayoutTabTwoChoiceBinding implements ViewBinding {
  /**
   * Returned by getRoot() as a CardView, so callers get card-specific methods on the root without
   * casting.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Typed only as View, so the lookup accepts any widget carrying this id and callers get no
   * widget-specific methods on it.
   */
  @NonNull
  public final View boxLeft;

  @NonNull
  public final View boxRight;

  @NonNull
  public final TextView textViewMenu1;

  @NonNull
  public final TextView textViewMenu2;

  private LayoutTabTwoChoiceBinding(@NonNull CardView rootView, @NonNull View boxLeft,
      @NonNull View boxRight, @NonNull TextView textViewMenu1, @NonNull TextView textViewMenu2) {
    this.rootView = rootView;
    this.boxLeft = boxLeft;
    this.boxRight = boxRight;
    this.textViewMenu1 = textViewMenu1;
    this.textViewMenu2 = textViewMenu2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabTwoChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the tab detached with no parent layout params; the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabTwoChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added below, and a null
    // parent then throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_tab_two_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabTwoChoiceBinding bind(@NonNull View rootView) {
    int id;
    // A break exits this block with id pointing at the lookup that failed, which the throw after
    // the block turns into a resource name.
    missingId: {
      id = R.id.boxLeft;
      View boxLeft = ViewBindings.findChildViewById(rootView, id);
      if (boxLeft == null) {
        break missingId;
      }

      id = R.id.boxRight;
      View boxRight = ViewBindings.findChildViewById(rootView, id);
      if (boxRight == null) {
        break missingId;
      }

      id = R.id.textViewMenu1;
      TextView textViewMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewMenu1 == null) {
        break missingId;
      }

      id = R.id.textViewMenu2;
      TextView textViewMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewMenu2 == null) {
        break missingId;
      }

      // The root cast runs after all four lookups, so a root that is not a CardView throws
      // ClassCastException only when every child was found.
      return new LayoutTabTwoChoiceBinding((CardView) rootView, boxLeft, boxRight, textViewMenu1,
          textViewMenu2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
