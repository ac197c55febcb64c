/*
 * Holds typed references to the views of the adapter_menu_list layout: a card, an image, three
 * text views and a view named viewLiner inside a LinearLayout root. inflate builds the layout and
 * passes its root to bind. bind checks that each of six child IDs is present, reuses the root as
 * linearLayoutCell and returns a holder whose final fields stay fixed for its lifetime.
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

public final class AdapterMenuListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewMenu;

  @NonNull
  public final ImageView imageViewResMenuImage;

  @NonNull
  public final LinearLayout linearLayoutCell;

  @NonNull
  public final TextView textViewMenuName;

  @NonNull
  public final TextView textViewResMenuInfo;

  @NonNull
  public final TextView textViewResMenuPrice;

  @NonNull
  public final View viewLiner;

  @NonNull
  public static AdapterMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater use the parent's layout params without
    // adding the view. Only attachToParent true adds it, and then parent must not be null.
    View root = inflater.inflate(R.layout.adapter_menu_list, parent, false);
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

  private AdapterMenuListBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewMenu, @NonNull ImageView imageViewResMenuImage,
      @NonNull LinearLayout linearLayoutCell, @NonNull TextView textViewMenuName,
      @NonNull TextView textViewResMenuInfo, @NonNull TextView textViewResMenuPrice,
      @NonNull View viewLiner) {
    this.rootView = rootView;
    this.cardViewMenu = cardViewMenu;
    this.imageViewResMenuImage = imageViewResMenuImage;
    this.linearLayoutCell = linearLayoutCell;
    this.textViewMenuName = textViewMenuName;
    this.textViewResMenuInfo = textViewResMenuInfo;
    this.textViewResMenuPrice = textViewResMenuPrice;
    this.viewLiner = viewLiner;
  }

  @NonNull
  public static AdapterMenuListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardViewMenu;
      // findChildViewById searches below rootView, so the root's own ID never satisfies these
      // lookups.
      CardView cardViewMenu = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMenu == null) {
        break missingId;
      }

      id = R.id.imageViewResMenuImage;
      ImageView imageViewResMenuImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewResMenuImage == null) {
        break missingId;
      }

      // The root is cast, not looked up, so linearLayoutCell and getRoot() return the same view. A
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout linearLayoutCell = (LinearLayout) rootView;

      id = R.id.textViewMenuName;
      TextView textViewMenuName = ViewBindings.findChildViewById(rootView, id);
      if (textViewMenuName == null) {
        break missingId;
      }

      id = R.id.textViewResMenuInfo;
      TextView textViewResMenuInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewResMenuInfo == null) {
        break missingId;
      }

      id = R.id.textViewResMenuPrice;
      TextView textViewResMenuPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewResMenuPrice == null) {
        break missingId;
      }

      id = R.id.viewLiner;
      View viewLiner = ViewBindings.findChildViewById(rootView, id);
      if (viewLiner == null) {
        break missingId;
      }

      return new AdapterMenuListBinding((LinearLayout) rootView, cardViewMenu,
          imageViewResMenuImage, linearLayoutCell, textViewMenuName, textViewResMenuInfo,
          textViewResMenuPrice, viewLiner);
    }
    // id is the last one assigned before the break. For example, a layout without
    // textViewResMenuPrice passes four lookups and fails here with that name, which
    // getResourceName gives in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
