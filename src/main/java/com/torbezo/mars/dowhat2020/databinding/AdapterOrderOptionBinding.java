/*
 * Inflates or wraps the adapter_order_option layout and exposes its FrameLayout root plus six
 * views found under it as non-null final fields. Both inflate overloads hand the new tree to bind.
 * bind resolves the ids in declaration order and throws a NullPointerException naming the first
 * one that is absent, so no instance is ever partly filled.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

/**
 * Built only through inflate or bind, because the constructor is private.
 */
public final class AdapterOrderOptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageViewSelect;

  @NonNull
  public final LinearLayout linearLayoutOption;

  @NonNull
  public final TextView textViewOptionHeader;

  @NonNull
  public final TextView textViewOptionName;

  @NonNull
  public final TextView textViewOptionPrice;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewDivder;

  private AdapterOrderOptionBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageViewSelect, @NonNull LinearLayout linearLayoutOption,
      @NonNull TextView textViewOptionHeader, @NonNull TextView textViewOptionName,
      @NonNull TextView textViewOptionPrice, @NonNull View viewDivder) {
    this.rootView = rootView;
    this.imageViewSelect = imageViewSelect;
    this.linearLayoutOption = linearLayoutOption;
    this.textViewOptionHeader = textViewOptionHeader;
    this.textViewOptionName = textViewOptionName;
    this.textViewOptionPrice = textViewOptionPrice;
    this.viewDivder = viewDivder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOrderOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced. The inflater
   * itself is always told not to attach, so the view it returns is the FrameLayout root that bind
   * expects.
   */
  @NonNull
  public static AdapterOrderOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_order_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, or the final cast throws ClassCastException. The six lookups
   * search beneath it, and the first null result ends the search.
   */
  @NonNull
  public static AdapterOrderOptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageViewSelect;
      ImageView imageViewSelect = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSelect == null) {
        break missingId;
      }

      id = R.id.linearLayoutOption;
      LinearLayout linearLayoutOption = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutOption == null) {
        break missingId;
      }

      id = R.id.textViewOptionHeader;
      TextView textViewOptionHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewOptionHeader == null) {
        break missingId;
      }

      id = R.id.textViewOptionName;
      TextView textViewOptionName = ViewBindings.findChildViewById(rootView, id);
      if (textViewOptionName == null) {
        break missingId;
      }

      id = R.id.textViewOptionPrice;
      TextView textViewOptionPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewOptionPrice == null) {
        break missingId;
      }

      // Last lookup; getting past it means every required view was found.
      id = R.id.viewDivder;
      View viewDivder = ViewBindings.findChildViewById(rootView, id);
      if (viewDivder == null) {
        break missingId;
      }

      return new AdapterOrderOptionBinding((FrameLayout) rootView, imageViewSelect,
          linearLayoutOption, textViewOptionHeader, textViewOptionName, textViewOptionPrice,
          viewDivder);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view. For example, it names viewDivder if only the divider were removed from the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
