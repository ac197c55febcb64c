/*
 * Holds typed references to the views of the smart-key manage layout: a FrameLayout root, a
 * CardView, a back ImageView and two FrameLayout entries. Either inflate overload builds the view
 * tree and hands its root to bind, which looks up each child by id and only then constructs the
 * holder, so every public field is non-null once an instance exists. A missing child ends bind
 * with a NullPointerException naming that id instead of returning a partially filled holder.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

public final class LayoutSmartKeyManageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardViewImg;

  /**
   * Same object as the root view: bind casts the root to fill this field instead of searching for
   * it, so it can never be the missing view.
   */
  @NonNull
  public final FrameLayout frameLayoutRoot;

  @NonNull
  public final ImageView imageViewBackKeyManage;

  @NonNull
  public final FrameLayout textViewKeyRoomManage;

  @NonNull
  public final FrameLayout textViewKeyRoomShare;

  private LayoutSmartKeyManageBinding(@NonNull FrameLayout rootView, @NonNull CardView cardViewImg,
      @NonNull FrameLayout frameLayoutRoot, @NonNull ImageView imageViewBackKeyManage,
      @NonNull FrameLayout textViewKeyRoomManage, @NonNull FrameLayout textViewKeyRoomShare) {
    this.rootView = rootView;
    this.cardViewImg = cardViewImg;
    this.frameLayoutRoot = frameLayoutRoot;
    this.imageViewBackKeyManage = imageViewBackKeyManage;
    this.textViewKeyRoomManage = textViewKeyRoomManage;
    this.textViewKeyRoomShare = textViewKeyRoomShare;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmartKeyManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without layout params from any container and
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmartKeyManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here even when attaching is requested, so the parent still
    // supplies layout params but inflate returns the layout's own root, which bind needs;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_smart_key_manage, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmartKeyManageBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this labeled block with id still holding the view that was not found,
    // skipping the return and reaching the throw below; lookups run in field order, so only the
    // first missing view is reported.
    missingId: {
      id = R.id.cardViewImg;
      CardView cardViewImg = ViewBindings.findChildViewById(rootView, id);
      if (cardViewImg == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout, before the remaining
      // children are looked up.
      FrameLayout frameLayoutRoot = (FrameLayout) rootView;

      id = R.id.imageViewBackKeyManage;
      ImageView imageViewBackKeyManage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackKeyManage == null) {
        break missingId;
      }

      id = R.id.textViewKeyRoomManage;
      FrameLayout textViewKeyRoomManage = ViewBindings.findChildViewById(rootView, id);
      if (textViewKeyRoomManage == null) {
        break missingId;
      }

      id = R.id.textViewKeyRoomShare;
      FrameLayout textViewKeyRoomShare = ViewBindings.findChildViewById(rootView, id);
      if (textViewKeyRoomShare == null) {
        break missingId;
      }

      return new LayoutSmartKeyManageBinding((FrameLayout) rootView, cardViewImg, frameLayoutRoot,
          imageViewBackKeyManage, textViewKeyRoomManage, textViewKeyRoomShare);
    }
    // Converts the numeric id into its resource name, such as package:id/entry, so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
