/*
 * Binds the adapter_check_in_room layout, whose root is a CardView holding two images, a
 * LinearLayout and three text views. The inflate overloads create the tree and pass its root to
 * bind. bind finds the six children by id in a fixed order and stores them in final fields through
 * the private constructor. It throws a NullPointerException naming the first id it cannot find.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

public final class AdapterCheckInRoomBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageViewBg;

  @NonNull
  public final ImageView imageViewCheck;

  /**
   * Unlike the booking binding, where the cell is the root, this cell is a child found by its own
   * id, so it can be missing and trigger the exception.
   */
  @NonNull
  public final LinearLayout linearLayoutCell;

  @NonNull
  public final TextView textViewDesc;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewTitle;

  private AdapterCheckInRoomBinding(@NonNull CardView rootView, @NonNull ImageView imageViewBg,
      @NonNull ImageView imageViewCheck, @NonNull LinearLayout linearLayoutCell,
      @NonNull TextView textViewDesc, @NonNull TextView textViewName,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewBg = imageViewBg;
    this.imageViewCheck = imageViewCheck;
    this.linearLayoutCell = linearLayoutCell;
    this.textViewDesc = textViewDesc;
    this.textViewName = textViewName;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCheckInRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCheckInRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when requested. The method always returns the binding,
    // never the parent.
    View root = inflater.inflate(R.layout.adapter_check_in_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCheckInRoomBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.imageViewBg;
      ImageView imageViewBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBg == null) {
        break missingId;
      }

      id = R.id.imageViewCheck;
      ImageView imageViewCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCheck == null) {
        break missingId;
      }

      id = R.id.linearLayoutCell;
      LinearLayout linearLayoutCell = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCell == null) {
        break missingId;
      }

      id = R.id.textViewDesc;
      TextView textViewDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewDesc == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // All six lookups succeeded; the cast of rootView is the last check that can fail.
      return new AdapterCheckInRoomBinding((CardView) rootView, imageViewBg, imageViewCheck,
          linearLayoutCell, textViewDesc, textViewName, textViewTitle);
    }
    // The reported name comes from the id of the failed lookup, turned into text through the root
    // view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
