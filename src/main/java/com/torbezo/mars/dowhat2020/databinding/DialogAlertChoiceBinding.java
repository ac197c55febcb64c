/*
 * Binds the dialog_alert_choice layout, a FrameLayout root with a background image, description
 * and contents labels, a confirm label, and a cancel frame with its own label. inflate builds the
 * tree and calls bind, which resolves the six children by id in field order and passes them to the
 * private constructor. The first missing child ends bind with a NullPointerException naming it, so
 * no binding exists with absent views. The root itself serves as frameLayoutRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

public final class DialogAlertChoiceBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutCancel3;

  @NonNull
  public final FrameLayout frameLayoutRoot;

  @NonNull
  public final ImageView imageViewBg;

  @NonNull
  public final TextView textViewCancel3;

  @NonNull
  public final TextView textViewConfirm;

  @NonNull
  public final TextView textViewContents;

  @NonNull
  public final TextView textViewDesc;

  @NonNull
  public static DialogAlertChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters only; the view joins it by addView when requested, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_alert_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private DialogAlertChoiceBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayoutCancel3, @NonNull FrameLayout frameLayoutRoot,
      @NonNull ImageView imageViewBg, @NonNull TextView textViewCancel3,
      @NonNull TextView textViewConfirm, @NonNull TextView textViewContents,
      @NonNull TextView textViewDesc) {
    this.rootView = rootView;
    this.frameLayoutCancel3 = frameLayoutCancel3;
    this.frameLayoutRoot = frameLayoutRoot;
    this.imageViewBg = imageViewBg;
    this.textViewCancel3 = textViewCancel3;
    this.textViewConfirm = textViewConfirm;
    this.textViewContents = textViewContents;
    this.textViewDesc = textViewDesc;
  }

  @NonNull
  public static DialogAlertChoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so a break leaves it naming the absent view. For example,
    // if frameLayoutCancel3, imageViewBg, textViewCancel3 and textViewConfirm exist but
    // textViewContents does not, id is R.id.textViewContents and textViewDesc is never searched.
    missingId: {
      id = R.id.frameLayoutCancel3;
      // Searched below the root; a view with this id that is not a FrameLayout throws
      // ClassCastException rather than being reported as missing.
      FrameLayout frameLayoutCancel3 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutCancel3 == null) {
        break missingId;
      }

      // Unlike the cancel frame, frameLayoutRoot is the root itself, so it and getRoot() are the
      // same object; a root that is not a FrameLayout throws ClassCastException.
      FrameLayout frameLayoutRoot = (FrameLayout) rootView;

      id = R.id.imageViewBg;
      ImageView imageViewBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBg == null) {
        break missingId;
      }

      id = R.id.textViewCancel3;
      TextView textViewCancel3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancel3 == null) {
        break missingId;
      }

      id = R.id.textViewConfirm;
      TextView textViewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textViewConfirm == null) {
        break missingId;
      }

      id = R.id.textViewContents;
      TextView textViewContents = ViewBindings.findChildViewById(rootView, id);
      if (textViewContents == null) {
        break missingId;
      }

      id = R.id.textViewDesc;
      TextView textViewDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewDesc == null) {
        break missingId;
      }

      return new DialogAlertChoiceBinding((FrameLayout) rootView, frameLayoutCancel3,
          frameLayoutRoot, imageViewBg, textViewCancel3, textViewConfirm, textViewContents,
          textViewDesc);
    }
    // Reached only by a break, so id is always assigned; its package:type/entry name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
