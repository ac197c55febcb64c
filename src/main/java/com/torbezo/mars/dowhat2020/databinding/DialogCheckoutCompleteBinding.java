/*
 * Holds typed references to the views of the dialog_checkout_complete layout so callers can reach
 * them without repeated lookups. Either inflate method builds the layout and passes it to bind,
 * which resolves every required child and then calls the private constructor. bind can also be
 * called alone on a view inflated elsewhere. Once built, the object only hands out the views it
 * captured, and getRoot returns the top FrameLayout.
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

public final class DialogCheckoutCompleteBinding implements ViewBinding {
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
  public static DialogCheckoutCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view gets no layout params from a container and stays unattached;
    // the caller must add getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckoutCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching is always
    // left to the addView call below, so bind receives the layout's own root and not the parent.
    // When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_checkout_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckoutCompleteBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, which reports its id.
    int id;
    missingId: {
      // Children are looked up in this order, so the first absent one is the one reported. For
      // example, if both textViewMsg and textViewOk are absent, the error names textViewMsg.
      id = R.id.cardViewConfirm;
      CardView cardViewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cardViewConfirm == null) {
        break missingId;
      }

      // This is not a lookup: the root itself becomes frameLayoutRoot, the same object getRoot
      // returns. The cast throws ClassCastException if the layout's root is not a FrameLayout.
      FrameLayout frameLayoutRoot = (FrameLayout) rootView;

      id = R.id.imageViewBg;
      ImageView imageViewBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBg == null) {
        break missingId;
      }

      id = R.id.textViewMsg;
      TextView textViewMsg = ViewBindings.findChildViewById(rootView, id);
      if (textViewMsg == null) {
        break missingId;
      }

      id = R.id.textViewOk;
      TextView textViewOk = ViewBindings.findChildViewById(rootView, id);
      if (textViewOk == null) {
        break missingId;
      }

      return new DialogCheckoutCompleteBinding((FrameLayout) rootView, cardViewConfirm,
          frameLayoutRoot, imageViewBg, textViewMsg, textViewOk);
    }
    // Reached only through a break, with id still holding the view that was not found;
    // getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private DialogCheckoutCompleteBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardViewConfirm, @NonNull FrameLayout frameLayoutRoot,
      @NonNull ImageView imageViewBg, @NonNull TextView textViewMsg, @NonNull TextView textViewOk) {
    this.rootView = rootView;
    this.cardViewConfirm = cardViewConfirm;
    this.frameLayoutRoot = frameLayoutRoot;
    this.imageViewBg = imageViewBg;
    this.textViewMsg = textViewMsg;
    this.textViewOk = textViewOk;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
