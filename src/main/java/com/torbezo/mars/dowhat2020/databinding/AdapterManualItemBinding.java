/*
 * Wraps one inflated adapter_manual_item layout and keeps direct references to its views, so
 * callers read fields instead of looking views up by ID. Both inflate overloads inflate the layout
 * and pass its root to bind. bind finds each required child, casts the root to LinearLayout and
 * builds the holder through the private constructor. bind is also the entry point for a view that
 * was inflated elsewhere.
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

public final class AdapterManualItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewRoot;

  /**
   * Same object as the root view, since bind casts the root itself into this field.
   */
  @NonNull
  public final LinearLayout frameLayoutRoot;

  @NonNull
  public final ImageView imageViewBg;

  @NonNull
  public final TextView textViewManualName;

  @NonNull
  public static AdapterManualItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterManualItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it, and attaching is
    // done by hand below. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.adapter_manual_item, parent, false);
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

  private AdapterManualItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewRoot, @NonNull LinearLayout frameLayoutRoot,
      @NonNull ImageView imageViewBg, @NonNull TextView textViewManualName) {
    this.rootView = rootView;
    this.cardViewRoot = cardViewRoot;
    this.frameLayoutRoot = frameLayoutRoot;
    this.imageViewBg = imageViewBg;
    this.textViewManualName = textViewManualName;
  }

  @NonNull
  public static AdapterManualItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order. The first absent ID breaks out of this block with id still holding it,
    // so the exception names that view.
    missingId: {
      id = R.id.cardViewRoot;
      CardView cardViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRoot == null) {
        break missingId;
      }

      LinearLayout frameLayoutRoot = (LinearLayout) rootView;

      id = R.id.imageViewBg;
      ImageView imageViewBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBg == null) {
        break missingId;
      }

      id = R.id.textViewManualName;
      TextView textViewManualName = ViewBindings.findChildViewById(rootView, id);
      if (textViewManualName == null) {
        break missingId;
      }

      return new AdapterManualItemBinding((LinearLayout) rootView, cardViewRoot, frameLayoutRoot,
          imageViewBg, textViewManualName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
