/*
 * Binds adapter_room_key_list, a LinearLayout root with five required children: two TextViews, two
 * LanguageTextViews and a plain View. inflate produces the tree and passes it to bind. bind
 * resolves the children in order and constructs the binding only when none is missing, so callers
 * can use every field without null checks.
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

import com.torbezo.al4_languagepack.view.LanguageTextView;
import com.torbezo.mars.dowhat2020.R;

public final class AdapterRoomKeyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewDeviceKey;

  /**
   * Both key fields are LanguageTextView. bind's typed assignment throws ClassCastException if the
   * view under either ID is another class.
   */
  @NonNull
  public final LanguageTextView textViewKeyMaster;

  @NonNull
  public final LanguageTextView textViewKeySlave;

  @NonNull
  public final TextView textviewDeviceName;

  /**
   * The type is plain View, so any view class under R.id.viewLiner passes.
   */
  @NonNull
  public final View viewLiner;

  @NonNull
  public static AdapterRoomKeyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRoomKeyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind needs. Attaching
    // happens afterwards through addView, and only when requested.
    View root = inflater.inflate(R.layout.adapter_room_key_list, parent, false);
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

  private AdapterRoomKeyListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewDeviceKey, @NonNull LanguageTextView textViewKeyMaster,
      @NonNull LanguageTextView textViewKeySlave, @NonNull TextView textviewDeviceName,
      @NonNull View viewLiner) {
    this.rootView = rootView;
    this.textViewDeviceKey = textViewDeviceKey;
    this.textViewKeyMaster = textViewKeyMaster;
    this.textViewKeySlave = textViewKeySlave;
    this.textviewDeviceName = textviewDeviceName;
    this.viewLiner = viewLiner;
  }

  @NonNull
  public static AdapterRoomKeyListBinding bind(@NonNull View rootView) {
    int id;
    // The order is device key, key master, key slave, device name, then viewLiner. Whichever is
    // found missing first is the one reported.
    missingId: {
      id = R.id.textViewDeviceKey;
      TextView textViewDeviceKey = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeviceKey == null) {
        break missingId;
      }

      id = R.id.textViewKeyMaster;
      LanguageTextView textViewKeyMaster = ViewBindings.findChildViewById(rootView, id);
      if (textViewKeyMaster == null) {
        break missingId;
      }

      id = R.id.textViewKeySlave;
      LanguageTextView textViewKeySlave = ViewBindings.findChildViewById(rootView, id);
      if (textViewKeySlave == null) {
        break missingId;
      }

      id = R.id.textviewDeviceName;
      TextView textviewDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (textviewDeviceName == null) {
        break missingId;
      }

      id = R.id.viewLiner;
      View viewLiner = ViewBindings.findChildViewById(rootView, id);
      if (viewLiner == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five lookups succeed.
      return new AdapterRoomKeyListBinding((LinearLayout) rootView, textViewDeviceKey,
          textViewKeyMaster, textViewKeySlave, textviewDeviceName, viewLiner);
    }
    // When no child is missing, control never reaches this point, because the block returns first.
    // A break always lands here with id set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
