/*
 * Holds typed references to the views of the adapter_checkout_condition layout so callers reach
 * them without repeated id lookups. Either inflate overload creates the layout and hands its root
 * to bind, which looks up each required child once, in field order, and builds the immutable
 * holder; bind can also be called directly on a root inflated elsewhere. The root FrameLayout
 * serves both as getRoot and as frameLayoutCell. A child absent from the tree makes bind throw a
 * NullPointerException naming the first missing id, so a binding never exists with a null field.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.al4_languagepack.view.LanguageEditView;
import com.torbezo.al4_languagepack.view.LanguageTextView;
import com.torbezo.mars.dowhat2020.R;

public final class AdapterCheckoutConditionBinding implements ViewBinding {
  /**
   * Same object as frameLayoutCell; kept private and exposed only through getRoot so the
   * ViewBinding contract returns the concrete FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LanguageEditView editTextDetails;

  @NonNull
  public final FrameLayout frameLayoutCell;

  @NonNull
  public final ImageView imageViewConditionNotOk;

  @NonNull
  public final ImageView imageViewConditionOk;

  @NonNull
  public final LinearLayout linearLayoutNotOk;

  @NonNull
  public final RecyclerView recyclerViewPicture;

  @NonNull
  public final TextView textViewCondition1;

  @NonNull
  public final LanguageTextView textViewTextLength;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private AdapterCheckoutConditionBinding(@NonNull FrameLayout rootView,
      @NonNull LanguageEditView editTextDetails, @NonNull FrameLayout frameLayoutCell,
      @NonNull ImageView imageViewConditionNotOk, @NonNull ImageView imageViewConditionOk,
      @NonNull LinearLayout linearLayoutNotOk, @NonNull RecyclerView recyclerViewPicture,
      @NonNull TextView textViewCondition1, @NonNull LanguageTextView textViewTextLength) {
    this.rootView = rootView;
    this.editTextDetails = editTextDetails;
    this.frameLayoutCell = frameLayoutCell;
    this.imageViewConditionNotOk = imageViewConditionNotOk;
    this.imageViewConditionOk = imageViewConditionOk;
    this.linearLayoutNotOk = linearLayoutNotOk;
    this.recyclerViewPicture = recyclerViewPicture;
    this.textViewCondition1 = textViewCondition1;
    this.textViewTextLength = textViewTextLength;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCheckoutConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes from the XML are not turned into
    // layout params until some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCheckoutConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always unattached and attaching happens separately, so root is the layout's own
    // top view rather than the parent, which bind requires; parent still supplies layout params,
    // and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_checkout_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCheckoutConditionBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.editTextDetails;
      LanguageEditView editTextDetails = ViewBindings.findChildViewById(rootView, id);
      if (editTextDetails == null) {
        break missingId;
      }

      // The root is the cell itself, so it is cast rather than searched for, since
      // findChildViewById only looks below the root; a root that is not a FrameLayout throws
      // ClassCastException here.
      FrameLayout frameLayoutCell = (FrameLayout) rootView;

      id = R.id.imageViewConditionNotOk;
      ImageView imageViewConditionNotOk = ViewBindings.findChildViewById(rootView, id);
      if (imageViewConditionNotOk == null) {
        break missingId;
      }

      id = R.id.imageViewConditionOk;
      ImageView imageViewConditionOk = ViewBindings.findChildViewById(rootView, id);
      if (imageViewConditionOk == null) {
        break missingId;
      }

      id = R.id.linearLayoutNotOk;
      LinearLayout linearLayoutNotOk = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNotOk == null) {
        break missingId;
      }

      id = R.id.recyclerViewPicture;
      RecyclerView recyclerViewPicture = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPicture == null) {
        break missingId;
      }

      id = R.id.textViewCondition1;
      TextView textViewCondition1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewCondition1 == null) {
        break missingId;
      }

      id = R.id.textViewTextLength;
      LanguageTextView textViewTextLength = ViewBindings.findChildViewById(rootView, id);
      if (textViewTextLength == null) {
        break missingId;
      }

      return new AdapterCheckoutConditionBinding((FrameLayout) rootView, editTextDetails,
          frameLayoutCell, imageViewConditionNotOk, imageViewConditionOk, linearLayoutNotOk,
          recyclerViewPicture, textViewCondition1, textViewTextLength);
    }
    // Reached only through a break, with id holding the first lookup that failed: if
    // editTextDetails exists but imageViewConditionNotOk is missing, the message names
    // imageViewConditionNotOk and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
