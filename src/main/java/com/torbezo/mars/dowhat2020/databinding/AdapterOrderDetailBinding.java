/*
 * Wraps the adapter_order_detail layout, whose root is a LinearLayout, and exposes four TextViews
 * and a divider View as final fields. Both inflate overloads lead into bind. bind looks up each
 * child by id in a fixed order and either builds the binding or throws on the first id it cannot
 * find. The constructor is private, so bind is the only way to get an instance.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

public final class AdapterOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewCount;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewOption;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final View viewLiner;

  private AdapterOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView textViewCount,
      @NonNull TextView textViewName, @NonNull TextView textViewOption,
      @NonNull TextView textViewPrice, @NonNull View viewLiner) {
    this.rootView = rootView;
    this.textViewCount = textViewCount;
    this.textViewName = textViewName;
    this.textViewOption = textViewOption;
    this.textViewPrice = textViewPrice;
    this.viewLiner = viewLiner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for the parent's type
    // while still returning the inflated root rather than the parent. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.adapter_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOrderDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before its lookup so that a break leaves id naming the absent view; a
    // missing textViewName, for example, yields a message ending in ":id/textViewName".
    missingId: {
      id = R.id.textViewCount;
      TextView textViewCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCount == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewOption;
      TextView textViewOption = ViewBindings.findChildViewById(rootView, id);
      if (textViewOption == null) {
        break missingId;
      }

      id = R.id.textViewPrice;
      TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = R.id.viewLiner;
      View viewLiner = ViewBindings.findChildViewById(rootView, id);
      if (viewLiner == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new AdapterOrderDetailBinding((LinearLayout) rootView, textViewCount, textViewName,
          textViewOption, textViewPrice, viewLiner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
