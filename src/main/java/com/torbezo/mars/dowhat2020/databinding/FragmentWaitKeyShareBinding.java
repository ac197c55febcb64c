/*
 * Gives typed access to the views of the fragment_wait_key_share layout. Either inflate overload
 * inflates the layout and passes the root to bind, and bind can also be called on a view inflated
 * elsewhere. bind returns an instance only when every required child is found and throws
 * otherwise, so every field is non-null once an instance exists.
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

public final class FragmentWaitKeyShareBinding implements ViewBinding {
  /**
   * This is the layout root. bind casts the given view to LinearLayout, so a root of any other
   * type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewConfirm;

  @NonNull
  public final TextView cardViewReset;

  @NonNull
  public final ImageView imageViewClose;

  /**
   * The constructor is private, so instances come only from bind, after each argument has been
   * checked for null.
   */
  private FragmentWaitKeyShareBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewConfirm, @NonNull TextView cardViewReset,
      @NonNull ImageView imageViewClose) {
    this.rootView = rootView;
    this.cardViewConfirm = cardViewConfirm;
    this.cardViewReset = cardViewReset;
    this.imageViewClose = imageViewClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaitKeyShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaitKeyShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view to it. Attaching happens below, and only when requested.
    View root = inflater.inflate(R.layout.fragment_wait_key_share, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaitKeyShareBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cardViewConfirm;
      CardView cardViewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cardViewConfirm == null) {
        break missingId;
      }

      id = R.id.cardViewReset;
      TextView cardViewReset = ViewBindings.findChildViewById(rootView, id);
      if (cardViewReset == null) {
        break missingId;
      }

      id = R.id.imageViewClose;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      return new FragmentWaitKeyShareBinding((LinearLayout) rootView, cardViewConfirm,
          cardViewReset, imageViewClose);
    }
    // This line is reached only through a break, with id still set to the lookup that failed.
    // getResourceName turns that ID into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
