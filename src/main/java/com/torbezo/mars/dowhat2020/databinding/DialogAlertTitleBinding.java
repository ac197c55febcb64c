/*
 * Holds direct references to the views of the dialog_alert_title layout, so callers can reach them
 * without repeated id lookups. Either inflate overload builds the view tree from the layout and
 * passes it to bind. bind can also be called on a tree that is already inflated. It finds each
 * required child by id, casts it to its field type, and hands everything to the private
 * constructor. The root is cast to FrameLayout and stored twice, as rootView (returned by getRoot)
 * and as frameLayoutRoot, so both refer to one object. If a required child is absent, bind throws
 * a NullPointerException that names its id.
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

public final class DialogAlertTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardViewConfirm;

  @NonNull
  public final FrameLayout frameLayoutRoot;

  @NonNull
  public final ImageView imageViewBg;

  @NonNull
  public final TextView textViewMsg;

  @NonNull
  public final TextView textViewOk;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public static DialogAlertTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout parameters and
    // attaching happens by hand below. With attachToParent true, parent must be non-null or
    // addView fails.
    View root = inflater.inflate(R.layout.dialog_alert_title, parent, false);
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

  private DialogAlertTitleBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardViewConfirm, @NonNull FrameLayout frameLayoutRoot,
      @NonNull ImageView imageViewBg, @NonNull TextView textViewMsg, @NonNull TextView textViewOk,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.cardViewConfirm = cardViewConfirm;
    this.frameLayoutRoot = frameLayoutRoot;
    this.imageViewBg = imageViewBg;
    this.textViewMsg = textViewMsg;
    this.textViewOk = textViewOk;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static DialogAlertTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search, so after a break it names the first child not found. The
    // order is cardViewConfirm, imageViewBg, textViewMsg, textViewOk, textViewTitle. If both
    // imageViewBg and textViewOk are absent, only imageViewBg is reported.
    missingId: {
      id = R.id.cardViewConfirm;
      View cardViewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cardViewConfirm == null) {
        break missingId;
      }
      CardView _cardViewConfirm = (CardView) cardViewConfirm;

      // The root itself serves as frameLayoutRoot, so a root that is not a FrameLayout fails here
      // with ClassCastException, after cardViewConfirm has already been found.
      FrameLayout frameLayoutRoot = (FrameLayout) rootView;

      id = R.id.imageViewBg;
      View imageViewBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBg == null) {
        break missingId;
      }
      ImageView _imageViewBg = (ImageView) imageViewBg;

      id = R.id.textViewMsg;
      View textViewMsg = ViewBindings.findChildViewById(rootView, id);
      if (textViewMsg == null) {
        break missingId;
      }
      TextView _textViewMsg = (TextView) textViewMsg;

      id = R.id.textViewOk;
      View textViewOk = ViewBindings.findChildViewById(rootView, id);
      if (textViewOk == null) {
        break missingId;
      }
      TextView _textViewOk = (TextView) textViewOk;

      id = R.id.textViewTitle;
      View textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }
      TextView _textViewTitle = (TextView) textViewTitle;

      return new DialogAlertTitleBinding((FrameLayout) rootView, _cardViewConfirm,
          frameLayoutRoot, _imageViewBg, _textViewMsg, _textViewOk, _textViewTitle);
    }
    // Reached only by a break. The numeric id is turned into its resource name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
