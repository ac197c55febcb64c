/*
 * Binds a layout_smart_key_activate view tree, with a FrameLayout root, to typed references for
 * its four input fields, a close image, a CardView, two text views and a LinearLayout. Instances
 * come only from bind, reached directly or through either inflate overload after the layout is
 * built. bind looks up the nine children in declaration order and stops at the first one not
 * found, throwing a NullPointerException that names its id, so every public field of a returned
 * binding is non-null. getRoot returns the view given to bind, cast to FrameLayout.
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

public final class LayoutSmartKeyActivateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The four slave input fields are separate views with their own ids; bind looks up and checks
   * each one on its own.
   */
  @NonNull
  public final EditText editTextSlaveInput1;

  @NonNull
  public final EditText editTextSlaveInput2;

  @NonNull
  public final EditText editTextSlaveInput3;

  @NonNull
  public final EditText editTextSlaveInput4;

  /**
   * Looked up by id as a child, unlike the root; its declared type is LinearLayout, so the view
   * with this id must be one.
   */
  @NonNull
  public final LinearLayout frameLayoutKeyRoomActivate;

  @NonNull
  public final ImageView imageViewClose;

  /**
   * Declared as CardView, so the view with this id must be a CardView or the assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final CardView textViewKeyActivate;

  @NonNull
  public final TextView textViewKeyRoomSlaveShareCount;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private; bind passes views that have already been checked for null.
   */
  private LayoutSmartKeyActivateBinding(@NonNull FrameLayout rootView,
      @NonNull EditText editTextSlaveInput1, @NonNull EditText editTextSlaveInput2,
      @NonNull EditText editTextSlaveInput3, @NonNull EditText editTextSlaveInput4,
      @NonNull LinearLayout frameLayoutKeyRoomActivate, @NonNull ImageView imageViewClose,
      @NonNull CardView textViewKeyActivate, @NonNull TextView textViewKeyRoomSlaveShareCount,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.editTextSlaveInput1 = editTextSlaveInput1;
    this.editTextSlaveInput2 = editTextSlaveInput2;
    this.editTextSlaveInput3 = editTextSlaveInput3;
    this.editTextSlaveInput4 = editTextSlaveInput4;
    this.frameLayoutKeyRoomActivate = frameLayoutKeyRoomActivate;
    this.imageViewClose = imageViewClose;
    this.textViewKeyActivate = textViewKeyActivate;
    this.textViewKeyRoomSlaveShareCount = textViewKeyRoomSlaveShareCount;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmartKeyActivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmartKeyActivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached; attachment, when requested, is a separate addView on
    // parent, which then must be non-null.
    View root = inflater.inflate(R.layout.layout_smart_key_activate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmartKeyActivateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Order matters only for which id is reported: a layout missing both editTextSlaveInput2 and
      // textViewTitle reports editTextSlaveInput2.
      id = R.id.editTextSlaveInput1;
      EditText editTextSlaveInput1 = ViewBindings.findChildViewById(rootView, id);
      if (editTextSlaveInput1 == null) {
        break missingId;
      }

      id = R.id.editTextSlaveInput2;
      EditText editTextSlaveInput2 = ViewBindings.findChildViewById(rootView, id);
      if (editTextSlaveInput2 == null) {
        break missingId;
      }

      id = R.id.editTextSlaveInput3;
      EditText editTextSlaveInput3 = ViewBindings.findChildViewById(rootView, id);
      if (editTextSlaveInput3 == null) {
        break missingId;
      }

      id = R.id.editTextSlaveInput4;
      EditText editTextSlaveInput4 = ViewBindings.findChildViewById(rootView, id);
      if (editTextSlaveInput4 == null) {
        break missingId;
      }

      id = R.id.frameLayoutKeyRoomActivate;
      LinearLayout frameLayoutKeyRoomActivate = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutKeyRoomActivate == null) {
        break missingId;
      }

      id = R.id.imageViewClose;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.textViewKeyActivate;
      CardView textViewKeyActivate = ViewBindings.findChildViewById(rootView, id);
      if (textViewKeyActivate == null) {
        break missingId;
      }

      id = R.id.textViewKeyRoomSlaveShareCount;
      TextView textViewKeyRoomSlaveShareCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewKeyRoomSlaveShareCount == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new LayoutSmartKeyActivateBinding((FrameLayout) rootView, editTextSlaveInput1,
          editTextSlaveInput2, editTextSlaveInput3, editTextSlaveInput4, frameLayoutKeyRoomActivate,
          imageViewClose, textViewKeyActivate, textViewKeyRoomSlaveShareCount, textViewTitle);
    }
    // getResourceName turns the stored int id into its full name, so the message reads Missing
    // required view with ID: followed by package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
