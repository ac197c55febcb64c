/*
 * Gives typed access to the adapter_manual_category layout, a FrameLayout root holding a CardView,
 * an icon, a LinearLayout cell and a name text. Both inflate overloads pass the inflated root to
 * bind, which finds the children in order, takes the root as frameLayoutRoot, and stores
 * everything in one immutable instance. The first absent child ends binding with a
 * NullPointerException naming its ID.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

public final class AdapterManualCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardViewRoot;

  /**
   * The root view itself; it is the same object getRoot returns.
   */
  @NonNull
  public final FrameLayout frameLayoutRoot;

  @NonNull
  public final ImageView imageViewIcon;

  /**
   * A child found by ID, separate from the root.
   */
  @NonNull
  public final LinearLayout linearLayoutCell;

  @NonNull
  public final TextView textViewName;

  private AdapterManualCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardViewRoot, @NonNull FrameLayout frameLayoutRoot,
      @NonNull ImageView imageViewIcon, @NonNull LinearLayout linearLayoutCell,
      @NonNull TextView textViewName) {
    this.rootView = rootView;
    this.cardViewRoot = cardViewRoot;
    this.frameLayoutRoot = frameLayoutRoot;
    this.imageViewIcon = imageViewIcon;
    this.linearLayoutCell = linearLayoutCell;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterManualCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterManualCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; when attachToParent is true the root is added by hand,
    // so parent must be non-null then.
    View root = inflater.inflate(R.layout.adapter_manual_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterManualCategoryBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so a break leaves the failing ID; with the card and icon
    // present but linearLayoutCell absent, the message names R.id.linearLayoutCell.
    int id;
    missingId: {
      id = R.id.cardViewRoot;
      CardView cardViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRoot == null) {
        break missingId;
      }

      // Cast taken after the card lookup; a root that is not a FrameLayout throws
      // ClassCastException here instead of the missing-view error.
      FrameLayout frameLayoutRoot = (FrameLayout) rootView;

      id = R.id.imageViewIcon;
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.linearLayoutCell;
      LinearLayout linearLayoutCell = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCell == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      return new AdapterManualCategoryBinding((FrameLayout) rootView, cardViewRoot, frameLayoutRoot,
          imageViewIcon, linearLayoutCell, textViewName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
