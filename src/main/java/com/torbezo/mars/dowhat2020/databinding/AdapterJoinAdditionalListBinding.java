/*
 * Gives typed access to the adapter_join_additional_list layout, a FrameLayout root holding a
 * CardView and a text view. Both inflate overloads pass the inflated root to bind, which looks up
 * the card, takes the root as frameLayoutCell and then looks up the text, storing all in one
 * immutable instance or throwing NullPointerException at the first absent child.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

public final class AdapterJoinAdditionalListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardViewItem;

  /**
   * The root view itself, not a child; it equals rootView.
   */
  @NonNull
  public final FrameLayout frameLayoutCell;

  @NonNull
  public final TextView textViewItem;

  private AdapterJoinAdditionalListBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardViewItem, @NonNull FrameLayout frameLayoutCell,
      @NonNull TextView textViewItem) {
    this.rootView = rootView;
    this.cardViewItem = cardViewItem;
    this.frameLayoutCell = frameLayoutCell;
    this.textViewItem = textViewItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterJoinAdditionalListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterJoinAdditionalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_join_additional_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterJoinAdditionalListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardViewItem;
      CardView cardViewItem = ViewBindings.findChildViewById(rootView, id);
      if (cardViewItem == null) {
        break missingId;
      }

      // Cast only after cardViewItem is found, so a missing card is reported before a wrong root
      // type would throw ClassCastException.
      FrameLayout frameLayoutCell = (FrameLayout) rootView;

      id = R.id.textViewItem;
      TextView textViewItem = ViewBindings.findChildViewById(rootView, id);
      if (textViewItem == null) {
        break missingId;
      }

      return new AdapterJoinAdditionalListBinding((FrameLayout) rootView, cardViewItem,
          frameLayoutCell, textViewItem);
    }
    // id now holds the failed lookup, e.g. R.id.textViewItem when the card exists but the text
    // does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
