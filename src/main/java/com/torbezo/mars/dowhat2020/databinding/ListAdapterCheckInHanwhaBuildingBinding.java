/*
 * Binds one list-item row: a CardView root containing a building TextView and a front TextView.
 * Either inflate overload creates the row and passes it to bind. bind takes the root itself as
 * frameLayoutRoot, then resolves the two text views by id, and throws a NullPointerException named
 * after the first one missing, so a returned holder has every field set.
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
 * <p>Check-in building list item.</p>
 */
public final class ListAdapterCheckInHanwhaBuildingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same CardView that getRoot() returns, since bind fills it from the root and not
   * from a lookup.
   */
  @NonNull
  public final CardView frameLayoutRoot;

  @NonNull
  public final TextView textViewBuilding;

  @NonNull
  public final TextView textViewFront;

  private ListAdapterCheckInHanwhaBuildingBinding(@NonNull CardView rootView,
      @NonNull CardView frameLayoutRoot, @NonNull TextView textViewBuilding,
      @NonNull TextView textViewFront) {
    this.rootView = rootView;
    this.frameLayoutRoot = frameLayoutRoot;
    this.textViewBuilding = textViewBuilding;
    this.textViewFront = textViewFront;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListAdapterCheckInHanwhaBuildingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListAdapterCheckInHanwhaBuildingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the row that parent's layout params while
    // leaving it detached; the flag only triggers the manual addView below.
    View root = inflater.inflate(R.layout.list_adapter_check_in_hanwha_building, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListAdapterCheckInHanwhaBuildingBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a CardView fails with
    // ClassCastException even when both text views exist.
    CardView frameLayoutRoot = (CardView) rootView;

    int id;
    missingId: {
      // textViewBuilding is checked first, so if both text views are absent the message names it.
      id = R.id.textViewBuilding;
      TextView textViewBuilding = ViewBindings.findChildViewById(rootView, id);
      if (textViewBuilding == null) {
        break missingId;
      }

      id = R.id.textViewFront;
      TextView textViewFront = ViewBindings.findChildViewById(rootView, id);
      if (textViewFront == null) {
        break missingId;
      }

      // Casting rootView again yields the same object already stored in frameLayoutRoot, so the
      // two fields alias one view.
      return new ListAdapterCheckInHanwhaBuildingBinding((CardView) rootView, frameLayoutRoot,
          textViewBuilding, textViewFront);
    }
    // Reached only after a break, with id naming the text view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
