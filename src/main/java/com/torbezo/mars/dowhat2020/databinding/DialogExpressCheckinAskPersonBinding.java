/*
 * Binds the dialog_express_checkin_ask_person layout. inflate builds the view tree, and bind finds
 * eleven child views under the FrameLayout root and keeps each in a final field. The fields
 * include two parallel sets, frameLayoutMinus, frameLayoutPlus and textViewCount, and the same
 * three names with a 2 suffix. Each of these is its own id and view. The first missing child stops
 * bind with an exception naming its id.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

/**
 * Created only through bind; the private constructor just stores the views it is given.
 */
public final class DialogExpressCheckinAskPersonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardViewCancel;

  @NonNull
  public final CardView cardViewConfirm;

  @NonNull
  public final CardView cardViewRoot;

  /**
   * frameLayoutMinus and frameLayoutMinus2 are distinct views with distinct ids; bind looks up
   * each separately, and a missing one fails on its own.
   */
  @NonNull
  public final FrameLayout frameLayoutMinus;

  @NonNull
  public final FrameLayout frameLayoutMinus2;

  @NonNull
  public final FrameLayout frameLayoutPlus;

  @NonNull
  public final FrameLayout frameLayoutPlus2;

  @NonNull
  public final ImageView imageViewBg;

  /**
   * textViewCount and textViewCount2 are separate views. bind sets no text on either, so their
   * content is whatever the layout gives until callers change it.
   */
  @NonNull
  public final TextView textViewCount;

  @NonNull
  public final TextView textViewCount2;

  @NonNull
  public final TextView textViewLimitCount;

  private DialogExpressCheckinAskPersonBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardViewCancel, @NonNull CardView cardViewConfirm,
      @NonNull CardView cardViewRoot, @NonNull FrameLayout frameLayoutMinus,
      @NonNull FrameLayout frameLayoutMinus2, @NonNull FrameLayout frameLayoutPlus,
      @NonNull FrameLayout frameLayoutPlus2, @NonNull ImageView imageViewBg,
      @NonNull TextView textViewCount, @NonNull TextView textViewCount2,
      @NonNull TextView textViewLimitCount) {
    this.rootView = rootView;
    this.cardViewCancel = cardViewCancel;
    this.cardViewConfirm = cardViewConfirm;
    this.cardViewRoot = cardViewRoot;
    this.frameLayoutMinus = frameLayoutMinus;
    this.frameLayoutMinus2 = frameLayoutMinus2;
    this.frameLayoutPlus = frameLayoutPlus;
    this.frameLayoutPlus2 = frameLayoutPlus2;
    this.imageViewBg = imageViewBg;
    this.textViewCount = textViewCount;
    this.textViewCount2 = textViewCount2;
    this.textViewLimitCount = textViewLimitCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExpressCheckinAskPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExpressCheckinAskPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params; the view is attached by hand below, so
    // attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.dialog_express_checkin_ask_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExpressCheckinAskPersonBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cardViewCancel;
      CardView cardViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCancel == null) {
        break missingId;
      }

      id = R.id.cardViewConfirm;
      CardView cardViewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cardViewConfirm == null) {
        break missingId;
      }

      id = R.id.cardViewRoot;
      CardView cardViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRoot == null) {
        break missingId;
      }

      id = R.id.frameLayoutMinus;
      FrameLayout frameLayoutMinus = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutMinus == null) {
        break missingId;
      }

      id = R.id.frameLayoutMinus2;
      FrameLayout frameLayoutMinus2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutMinus2 == null) {
        break missingId;
      }

      id = R.id.frameLayoutPlus;
      FrameLayout frameLayoutPlus = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutPlus == null) {
        break missingId;
      }

      id = R.id.frameLayoutPlus2;
      FrameLayout frameLayoutPlus2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutPlus2 == null) {
        break missingId;
      }

      id = R.id.imageViewBg;
      ImageView imageViewBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBg == null) {
        break missingId;
      }

      id = R.id.textViewCount;
      TextView textViewCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCount == null) {
        break missingId;
      }

      id = R.id.textViewCount2;
      TextView textViewCount2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewCount2 == null) {
        break missingId;
      }

      id = R.id.textViewLimitCount;
      TextView textViewLimitCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewLimitCount == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the arguments follow the constructor's
      // parameter order, and the cast throws ClassCastException if the root is not a FrameLayout.
      return new DialogExpressCheckinAskPersonBinding((FrameLayout) rootView, cardViewCancel,
          cardViewConfirm, cardViewRoot, frameLayoutMinus, frameLayoutMinus2, frameLayoutPlus,
          frameLayoutPlus2, imageViewBg, textViewCount, textViewCount2, textViewLimitCount);
    }
    // id keeps the last id tried. If frameLayoutPlus2 is the first absent view, the message names
    // it, and the four later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
