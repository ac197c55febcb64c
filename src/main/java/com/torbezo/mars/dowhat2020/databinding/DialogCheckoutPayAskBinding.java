/*
 * Binds the views of the dialog_checkout_pay_ask layout: a confirm card, a title, a cancel label
 * and a textrViewPayAccount label under a root FrameLayout. Inflating goes through bind, which
 * finds each required child and throws, naming the first one missing. Because the constructor is
 * private, every instance comes from bind with all fields set. Callers then read the public fields
 * directly.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

public final class DialogCheckoutPayAskBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardViewConfirm;

  @NonNull
  public final TextView textViewCancel;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textrViewPayAccount;

  @NonNull
  public static DialogCheckoutPayAskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckoutPayAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is attached by the addView below, and
    // only when attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.dialog_checkout_pay_ask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckoutPayAskBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, which reports its id.
    int id;
    missingId: {
      // Checked in field order. For example, a layout lacking only textViewTitle passes the first
      // two checks and fails at the third, so the message names textViewTitle.
      id = R.id.cardViewConfirm;
      CardView cardViewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cardViewConfirm == null) {
        break missingId;
      }

      id = R.id.textViewCancel;
      TextView textViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancel == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // This is the last lookup; passing it means all four children exist and the object can be
      // built.
      id = R.id.textrViewPayAccount;
      TextView textrViewPayAccount = ViewBindings.findChildViewById(rootView, id);
      if (textrViewPayAccount == null) {
        break missingId;
      }

      return new DialogCheckoutPayAskBinding((FrameLayout) rootView, cardViewConfirm,
          textViewCancel, textViewTitle, textrViewPayAccount);
    }
    // At this point id holds the id of the failed lookup, because each check assigns it just
    // before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private DialogCheckoutPayAskBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardViewConfirm, @NonNull TextView textViewCancel,
      @NonNull TextView textViewTitle, @NonNull TextView textrViewPayAccount) {
    this.rootView = rootView;
    this.cardViewConfirm = cardViewConfirm;
    this.textViewCancel = textViewCancel;
    this.textViewTitle = textViewTitle;
    this.textrViewPayAccount = textrViewPayAccount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
