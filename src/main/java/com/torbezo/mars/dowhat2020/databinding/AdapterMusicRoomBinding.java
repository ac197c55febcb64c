/*
 * Binds the adapter_music_room layout, a FrameLayout root around a MaterialCardView and a title
 * TextView. bind looks up both children in order and throws with the first missing ID. inflate
 * feeds a freshly inflated root into bind.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.torbezo.mars.dowhat2020.R;

public final class AdapterMusicRoomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cardViewRoot;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public static AdapterMusicRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMusicRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_music_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root passed to bind, typed as FrameLayout. bind's cast fails with
    // ClassCastException before construction if the root is another type.
    return rootView;
  }

  private AdapterMusicRoomBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView cardViewRoot, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.cardViewRoot = cardViewRoot;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static AdapterMusicRoomBinding bind(@NonNull View rootView) {
    int id;
    // id is declared outside the block so the failure path after it can still read which lookup
    // failed.
    missingId: {
      id = R.id.cardViewRoot;
      MaterialCardView cardViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRoot == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Unlike the children, the root is not searched for; it is cast directly.
      return new AdapterMusicRoomBinding((FrameLayout) rootView, cardViewRoot, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
