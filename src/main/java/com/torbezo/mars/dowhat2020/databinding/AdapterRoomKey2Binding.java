/*
 * Binds adapter_room_key2, a LinearLayout root with nine required children: four CardViews (one of
 * them textViewKeySlave), one LinearLayout, three TextViews and a plain View. Callers use inflate
 * or bind, then reach each child through the public final fields. getRoot returns the root for
 * placing in a container. bind checks every ID before it constructs anything, so no field is ever
 * null.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

public final class AdapterRoomKey2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewConfirm;

  @NonNull
  public final CardView cardViewMaster;

  @NonNull
  public final CardView cardViewRefuse;

  @NonNull
  public final LinearLayout linearLayoutCheckShareKey;

  @NonNull
  public final TextView textViewDeviceKey;

  /**
   * This field is a CardView. bind assigns it through a CardView variable, so the view under
   * R.id.textViewKeySlave must be a CardView, or ClassCastException is thrown.
   */
  @NonNull
  public final CardView textViewKeySlave;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textviewDeviceName;

  /**
   * The type is plain View, so any view class under R.id.viewLiner is accepted.
   */
  @NonNull
  public final View viewLiner;

  @NonNull
  public static AdapterRoomKey2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRoomKey2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false. If the caller asked to
    // attach, the addView step that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_room_key2, parent, false);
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

  private AdapterRoomKey2Binding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewConfirm, @NonNull CardView cardViewMaster,
      @NonNull CardView cardViewRefuse, @NonNull LinearLayout linearLayoutCheckShareKey,
      @NonNull TextView textViewDeviceKey, @NonNull CardView textViewKeySlave,
      @NonNull TextView textViewTitle, @NonNull TextView textviewDeviceName,
      @NonNull View viewLiner) {
    this.rootView = rootView;
    this.cardViewConfirm = cardViewConfirm;
    this.cardViewMaster = cardViewMaster;
    this.cardViewRefuse = cardViewRefuse;
    this.linearLayoutCheckShareKey = linearLayoutCheckShareKey;
    this.textViewDeviceKey = textViewDeviceKey;
    this.textViewKeySlave = textViewKeySlave;
    this.textViewTitle = textViewTitle;
    this.textviewDeviceName = textviewDeviceName;
    this.viewLiner = viewLiner;
  }

  @NonNull
  public static AdapterRoomKey2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checks run in this order: the three CardViews, the LinearLayout, device key,
      // textViewKeySlave, title, device name and viewLiner. The first gap stops the block.
      id = R.id.cardViewConfirm;
      CardView cardViewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cardViewConfirm == null) {
        break missingId;
      }

      id = R.id.cardViewMaster;
      CardView cardViewMaster = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMaster == null) {
        break missingId;
      }

      id = R.id.cardViewRefuse;
      CardView cardViewRefuse = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRefuse == null) {
        break missingId;
      }

      id = R.id.linearLayoutCheckShareKey;
      // This nested LinearLayout is found by ID, unlike the root, which is only cast.
      LinearLayout linearLayoutCheckShareKey = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCheckShareKey == null) {
        break missingId;
      }

      id = R.id.textViewDeviceKey;
      TextView textViewDeviceKey = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeviceKey == null) {
        break missingId;
      }

      id = R.id.textViewKeySlave;
      CardView textViewKeySlave = ViewBindings.findChildViewById(rootView, id);
      if (textViewKeySlave == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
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

      // The root is cast only after every child is found, so a non-LinearLayout root fails here
      // with ClassCastException.
      return new AdapterRoomKey2Binding((LinearLayout) rootView, cardViewConfirm, cardViewMaster,
          cardViewRefuse, linearLayoutCheckShareKey, textViewDeviceKey, textViewKeySlave,
          textViewTitle, textviewDeviceName, viewLiner);
    }
    // For example, if viewLiner alone is missing, all eight earlier lookups succeed and id ends as
    // R.id.viewLiner, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
