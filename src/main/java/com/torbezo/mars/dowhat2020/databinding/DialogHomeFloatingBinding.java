/*
 * Binds the dialog_home_floating layout. inflate builds the view tree, and bind resolves the close
 * icon, the container, five option rows and the background view below the root. bind then stores
 * them with the root in a new instance. The root FrameLayout is exposed twice: getRoot and
 * frameLayoutFloating return the same object. Every lookup must succeed or bind throws, so all
 * public fields are non-null once an instance exists.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

public final class DialogHomeFloatingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root instead of searching for it.
   */
  @NonNull
  public final FrameLayout frameLayoutFloating;

  @NonNull
  public final ImageView imageViewCloseFloating;

  @NonNull
  public final LinearLayout linearLayoutContainer;

  @NonNull
  public final LinearLayout linearLayoutIotController;

  @NonNull
  public final LinearLayout linearLayoutMobileKeyManage;

  @NonNull
  public final LinearLayout linearLayoutSelfCheckIn;

  @NonNull
  public final LinearLayout linearLayoutSelfCheckout;

  @NonNull
  public final LinearLayout linearLayoutSmartKey;

  @NonNull
  public final View viewBg;

  /**
   * Private; bind is the only caller, and it calls only after each lookup has returned a view.
   */
  private DialogHomeFloatingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayoutFloating, @NonNull ImageView imageViewCloseFloating,
      @NonNull LinearLayout linearLayoutContainer, @NonNull LinearLayout linearLayoutIotController,
      @NonNull LinearLayout linearLayoutMobileKeyManage,
      @NonNull LinearLayout linearLayoutSelfCheckIn,
      @NonNull LinearLayout linearLayoutSelfCheckout, @NonNull LinearLayout linearLayoutSmartKey,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.frameLayoutFloating = frameLayoutFloating;
    this.imageViewCloseFloating = imageViewCloseFloating;
    this.linearLayoutContainer = linearLayoutContainer;
    this.linearLayoutIotController = linearLayoutIotController;
    this.linearLayoutMobileKeyManage = linearLayoutMobileKeyManage;
    this.linearLayoutSelfCheckIn = linearLayoutSelfCheckIn;
    this.linearLayoutSelfCheckout = linearLayoutSelfCheckout;
    this.linearLayoutSmartKey = linearLayoutSmartKey;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeFloatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If parent is given, it supplies layout params for the inflated root. The root is attached to
   * parent afterwards, and only if attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static DialogHomeFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_home_floating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeFloatingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id set to the view it was looking for,
    // skipping the return at the end of the block.
    missingId: {
      // The root carries this id itself, and findChildViewById searches only below rootView, so
      // the root is cast rather than looked up. A root that is not a FrameLayout throws
      // ClassCastException here, before any lookup.
      FrameLayout frameLayoutFloating = (FrameLayout) rootView;

      id = R.id.imageViewCloseFloating;
      ImageView imageViewCloseFloating = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCloseFloating == null) {
        break missingId;
      }

      id = R.id.linearLayoutContainer;
      LinearLayout linearLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutContainer == null) {
        break missingId;
      }

      id = R.id.linearLayoutIotController;
      LinearLayout linearLayoutIotController = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutIotController == null) {
        break missingId;
      }

      id = R.id.linearLayoutMobileKeyManage;
      LinearLayout linearLayoutMobileKeyManage = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMobileKeyManage == null) {
        break missingId;
      }

      id = R.id.linearLayoutSelfCheckIn;
      LinearLayout linearLayoutSelfCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSelfCheckIn == null) {
        break missingId;
      }

      id = R.id.linearLayoutSelfCheckout;
      LinearLayout linearLayoutSelfCheckout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSelfCheckout == null) {
        break missingId;
      }

      id = R.id.linearLayoutSmartKey;
      LinearLayout linearLayoutSmartKey = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSmartKey == null) {
        break missingId;
      }

      // viewBg is bound as a plain View, so any view type with this id satisfies the lookup.
      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      return new DialogHomeFloatingBinding((FrameLayout) rootView, frameLayoutFloating,
          imageViewCloseFloating, linearLayoutContainer, linearLayoutIotController,
          linearLayoutMobileKeyManage, linearLayoutSelfCheckIn, linearLayoutSelfCheckout,
          linearLayoutSmartKey, viewBg);
    }
    // Reached only through a break. Since lookups run in this order, a layout missing both
    // linearLayoutSelfCheckIn and viewBg reports linearLayoutSelfCheckIn, the first one tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
