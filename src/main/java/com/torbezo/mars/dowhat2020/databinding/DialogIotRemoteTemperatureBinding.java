/*
 * Holds typed references to the views of the dialog_iot_remote_temperature layout, so callers
 * reach them without repeated lookups. Either inflate method builds the tree and hands its root to
 * bind; bind can also be called directly on a root that is already inflated. bind resolves each
 * required child by id in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException that names that id. Every field is final and set once in the private
 * constructor, which only bind calls, after all lookups have succeeded.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.al4_languagepack.view.LanguageTextView;
import com.torbezo.mars.dowhat2020.R;

public final class DialogIotRemoteTemperatureBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind passes the same object as
   * frameLayoutRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardViewSwitch;

  /**
   * Not looked up by id: bind casts the root itself, so this field and getRoot refer to one
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout frameLayoutRoot;

  @NonNull
  public final ImageView imageViewBg;

  @NonNull
  public final ImageView imageViewMinus;

  @NonNull
  public final ImageView imageViewPlus;

  @NonNull
  public final ImageView imageviewClosePopup;

  @NonNull
  public final LinearLayout linearLayoutContainer;

  @NonNull
  public final TextView textViewTempSpeed;

  @NonNull
  public final TextView textViewTemperature;

  @NonNull
  public final LanguageTextView textviewSwitch;

  private DialogIotRemoteTemperatureBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardViewSwitch, @NonNull FrameLayout frameLayoutRoot,
      @NonNull ImageView imageViewBg, @NonNull ImageView imageViewMinus,
      @NonNull ImageView imageViewPlus, @NonNull ImageView imageviewClosePopup,
      @NonNull LinearLayout linearLayoutContainer, @NonNull TextView textViewTempSpeed,
      @NonNull TextView textViewTemperature, @NonNull LanguageTextView textviewSwitch) {
    this.rootView = rootView;
    this.cardViewSwitch = cardViewSwitch;
    this.frameLayoutRoot = frameLayoutRoot;
    this.imageViewBg = imageViewBg;
    this.imageViewMinus = imageViewMinus;
    this.imageViewPlus = imageViewPlus;
    this.imageviewClosePopup = imageviewClosePopup;
    this.linearLayoutContainer = linearLayoutContainer;
    this.textViewTempSpeed = textViewTempSpeed;
    this.textViewTemperature = textViewTemperature;
    this.textviewSwitch = textviewSwitch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's layout_ attributes get no parent to resolve against, and nothing
   * is attached; the caller must add getRoot to a hierarchy.
   */
  @NonNull
  public static DialogIotRemoteTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static DialogIotRemoteTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, since inflate would otherwise return parent
    // instead of the layout's own root, and bind needs that root; parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.dialog_iot_remote_temperature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIotRemoteTemperatureBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the id that was not
    // found, so the code after the block can name it; only a complete run of lookups reaches the
    // return.
    missingId: {
      id = R.id.cardViewSwitch;
      // findChildViewById searches rootView's descendants and returns null when no view carries
      // this id.
      CardView cardViewSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSwitch == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a FrameLayout; it runs
      // after the cardViewSwitch lookup, so a missing cardViewSwitch is reported first.
      FrameLayout frameLayoutRoot = (FrameLayout) rootView;

      id = R.id.imageViewBg;
      ImageView imageViewBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBg == null) {
        break missingId;
      }

      id = R.id.imageViewMinus;
      ImageView imageViewMinus = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMinus == null) {
        break missingId;
      }

      id = R.id.imageViewPlus;
      ImageView imageViewPlus = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlus == null) {
        break missingId;
      }

      id = R.id.imageviewClosePopup;
      ImageView imageviewClosePopup = ViewBindings.findChildViewById(rootView, id);
      if (imageviewClosePopup == null) {
        break missingId;
      }

      id = R.id.linearLayoutContainer;
      LinearLayout linearLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutContainer == null) {
        break missingId;
      }

      id = R.id.textViewTempSpeed;
      TextView textViewTempSpeed = ViewBindings.findChildViewById(rootView, id);
      if (textViewTempSpeed == null) {
        break missingId;
      }

      id = R.id.textViewTemperature;
      TextView textViewTemperature = ViewBindings.findChildViewById(rootView, id);
      if (textViewTemperature == null) {
        break missingId;
      }

      id = R.id.textviewSwitch;
      LanguageTextView textviewSwitch = ViewBindings.findChildViewById(rootView, id);
      if (textviewSwitch == null) {
        break missingId;
      }

      return new DialogIotRemoteTemperatureBinding((FrameLayout) rootView, cardViewSwitch,
          frameLayoutRoot, imageViewBg, imageViewMinus, imageViewPlus, imageviewClosePopup,
          linearLayoutContainer, textViewTempSpeed, textViewTemperature, textviewSwitch);
    }
    // Example: if imageViewPlus is absent, id holds R.id.imageViewPlus here, and getResourceName
    // yields its full package:id/imageViewPlus form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
