/*
 * Wraps the adapter_tour_category layout so callers reach its icon, type label and cell container
 * through typed fields instead of repeated id lookups. Callers either inflate the layout, which
 * hands the new view to bind, or pass an already inflated view straight to bind. Both paths end in
 * the private constructor, so an instance exists only once every required view was found. bind
 * fails with a NullPointerException naming the first absent id, so a layout edit that drops or
 * renames a view shows up the first time a cell is bound.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

public final class AdapterTourCategoryBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewTouristIcon;

  @NonNull
  public final LinearLayout linearLayoutCell;

  @NonNull
  public final TextView textViewTouristType;

  @NonNull
  public static AdapterTourCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTourCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards lets the parent supply layout parameters
    // while the method still returns the inflated root rather than the parent. attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.adapter_tour_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private AdapterTourCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewTouristIcon, @NonNull LinearLayout linearLayoutCell,
      @NonNull TextView textViewTouristType) {
    this.rootView = rootView;
    this.imageViewTouristIcon = imageViewTouristIcon;
    this.linearLayoutCell = linearLayoutCell;
    this.textViewTouristType = textViewTouristType;
  }

  @NonNull
  public static AdapterTourCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the view that was missing. Checks run in field order, so only the first absent view is
    // reported.
    missingId: {
      id = R.id.imageViewTouristIcon;
      ImageView imageViewTouristIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTouristIcon == null) {
        break missingId;
      }

      // The cell is the root view itself, not a child, so linearLayoutCell and getRoot() return
      // the same object. The cast throws ClassCastException if the layout's root is not a
      // LinearLayout.
      LinearLayout linearLayoutCell = (LinearLayout) rootView;

      id = R.id.textViewTouristType;
      TextView textViewTouristType = ViewBindings.findChildViewById(rootView, id);
      if (textViewTouristType == null) {
        break missingId;
      }

      return new AdapterTourCategoryBinding((LinearLayout) rootView, imageViewTouristIcon,
          linearLayoutCell, textViewTouristType);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
