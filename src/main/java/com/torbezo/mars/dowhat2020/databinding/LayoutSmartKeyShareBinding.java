/*
 * Binds the smart-key share layout: four EditText inputs, a LinearLayout container, a back
 * ImageView, a CardView, two FrameLayout controls and a TextView count, all under a FrameLayout
 * root. inflate creates the tree from the layout resource and passes its root to bind, which finds
 * ten children by id in declaration order and only then calls the private constructor. Since
 * instances come only from bind, all public fields are final and non-null for the holder's
 * lifetime. The first id not found stops binding with a NullPointerException that names it.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class LayoutSmartKeyShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText editTextInput1;

  @NonNull
  public final EditText editTextInput2;

  @NonNull
  public final EditText editTextInput3;

  @NonNull
  public final EditText editTextInput4;

  @NonNull
  public final LinearLayout frameLayoutKeyRoomShare;

  @NonNull
  public final ImageView imageViewBackKeyRoomShare;

  @NonNull
  public final CardView textViewKeyCreate;

  @NonNull
  public final FrameLayout textViewKeyRoomCopy;

  @NonNull
  public final TextView textViewKeyRoomShareCount;

  @NonNull
  public final FrameLayout textViewKeySend;

  /**
   * Stores the views exactly as given without checking them; bind has already resolved every one
   * before calling this.
   */
  private LayoutSmartKeyShareBinding(@NonNull FrameLayout rootView, @NonNull EditText editTextInput1,
      @NonNull EditText editTextInput2, @NonNull EditText editTextInput3,
      @NonNull EditText editTextInput4, @NonNull LinearLayout frameLayoutKeyRoomShare,
      @NonNull ImageView imageViewBackKeyRoomShare, @NonNull CardView textViewKeyCreate,
      @NonNull FrameLayout textViewKeyRoomCopy, @NonNull TextView textViewKeyRoomShareCount,
      @NonNull FrameLayout textViewKeySend) {
    this.rootView = rootView;
    this.editTextInput1 = editTextInput1;
    this.editTextInput2 = editTextInput2;
    this.editTextInput3 = editTextInput3;
    this.editTextInput4 = editTextInput4;
    this.frameLayoutKeyRoomShare = frameLayoutKeyRoomShare;
    this.imageViewBackKeyRoomShare = imageViewBackKeyRoomShare;
    this.textViewKeyCreate = textViewKeyCreate;
    this.textViewKeyRoomCopy = textViewKeyRoomCopy;
    this.textViewKeyRoomShareCount = textViewKeyRoomShareCount;
    this.textViewKeySend = textViewKeySend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmartKeyShareBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent and no parent-derived layout params, so the caller is expected to
    // add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmartKeyShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater: a non-null parent only shapes the layout
    // params, and the root is added manually afterwards so that bind receives the layout's own
    // root.
    View root = inflater.inflate(R.layout.layout_smart_key_share, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmartKeyShareBinding bind(@NonNull View rootView) {
    int id;
    // Example: if editTextInput3 is absent, the first two lookups succeed, the third sets id to
    // R.id.editTextInput3 and breaks, the message names that id, and the remaining seven views are
    // never searched.
    missingId: {
      id = R.id.editTextInput1;
      EditText editTextInput1 = ViewBindings.findChildViewById(rootView, id);
      if (editTextInput1 == null) {
        break missingId;
      }

      id = R.id.editTextInput2;
      EditText editTextInput2 = ViewBindings.findChildViewById(rootView, id);
      if (editTextInput2 == null) {
        break missingId;
      }

      id = R.id.editTextInput3;
      EditText editTextInput3 = ViewBindings.findChildViewById(rootView, id);
      if (editTextInput3 == null) {
        break missingId;
      }

      id = R.id.editTextInput4;
      EditText editTextInput4 = ViewBindings.findChildViewById(rootView, id);
      if (editTextInput4 == null) {
        break missingId;
      }

      id = R.id.frameLayoutKeyRoomShare;
      LinearLayout frameLayoutKeyRoomShare = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutKeyRoomShare == null) {
        break missingId;
      }

      id = R.id.imageViewBackKeyRoomShare;
      ImageView imageViewBackKeyRoomShare = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackKeyRoomShare == null) {
        break missingId;
      }

      id = R.id.textViewKeyCreate;
      // findChildViewById is generic, so the found view is cast to CardView on assignment; a view
      // with this id of another type throws ClassCastException here instead of reaching the
      // missing-id throw.
      CardView textViewKeyCreate = ViewBindings.findChildViewById(rootView, id);
      if (textViewKeyCreate == null) {
        break missingId;
      }

      id = R.id.textViewKeyRoomCopy;
      FrameLayout textViewKeyRoomCopy = ViewBindings.findChildViewById(rootView, id);
      if (textViewKeyRoomCopy == null) {
        break missingId;
      }

      id = R.id.textViewKeyRoomShareCount;
      TextView textViewKeyRoomShareCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewKeyRoomShareCount == null) {
        break missingId;
      }

      id = R.id.textViewKeySend;
      FrameLayout textViewKeySend = ViewBindings.findChildViewById(rootView, id);
      if (textViewKeySend == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all ten lookups, so a wrong root type
      // shows up only once every child has been found.
      return new LayoutSmartKeyShareBinding((FrameLayout) rootView, editTextInput1, editTextInput2,
          editTextInput3, editTextInput4, frameLayoutKeyRoomShare, imageViewBackKeyRoomShare,
          textViewKeyCreate, textViewKeyRoomCopy, textViewKeyRoomShareCount, textViewKeySend);
    }
    // Reached only through a break, so id is the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
