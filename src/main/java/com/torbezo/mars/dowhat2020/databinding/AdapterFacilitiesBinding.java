/*
 * Gives typed access to the views of the adapter_facilities layout. Both inflate overloads load
 * the layout and pass its root to bind, which finds the four required children one by one and
 * stores them, with the root, in one immutable instance; bind can also be called on a root
 * inflated elsewhere. A child that cannot be found ends binding with a NullPointerException.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

public final class AdapterFacilitiesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView CongestSetup;

  @NonNull
  public final CardView cardViewRoot;

  @NonNull
  public final FrameLayout frameLayoutRoot;

  @NonNull
  public final ImageView imageViewBackground;

  @NonNull
  public final TextView textViewtitle;

  private AdapterFacilitiesBinding(@NonNull FrameLayout rootView, @NonNull TextView CongestSetup,
      @NonNull CardView cardViewRoot, @NonNull FrameLayout frameLayoutRoot,
      @NonNull ImageView imageViewBackground, @NonNull TextView textViewtitle) {
    this.rootView = rootView;
    this.CongestSetup = CongestSetup;
    this.cardViewRoot = cardViewRoot;
    this.frameLayoutRoot = frameLayoutRoot;
    this.imageViewBackground = imageViewBackground;
    this.textViewtitle = textViewtitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFacilitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFacilitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent lets the inflater build matching layout params, and false stops it from
    // attaching; the manual addView below does that, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.adapter_facilities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFacilitiesBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the first absent child,
    // e.g. imageViewBackground if the first two were found.
    int id;
    missingId: {
      id = R.id.CongestSetup;
      TextView CongestSetup = ViewBindings.findChildViewById(rootView, id);
      if (CongestSetup == null) {
        break missingId;
      }

      id = R.id.cardViewRoot;
      CardView cardViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRoot == null) {
        break missingId;
      }

      // The root fills this field, so a root that is not a FrameLayout fails here with
      // ClassCastException.
      FrameLayout frameLayoutRoot = (FrameLayout) rootView;

      id = R.id.imageViewBackground;
      ImageView imageViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackground == null) {
        break missingId;
      }

      id = R.id.textViewtitle;
      TextView textViewtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewtitle == null) {
        break missingId;
      }

      return new AdapterFacilitiesBinding((FrameLayout) rootView, CongestSetup, cardViewRoot,
          frameLayoutRoot, imageViewBackground, textViewtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
