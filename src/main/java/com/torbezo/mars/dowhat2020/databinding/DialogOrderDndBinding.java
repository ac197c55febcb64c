/*
 * Binds the views of the dialog_order_dnd layout to typed fields. The inflate overloads load the
 * layout and pass its FrameLayout root to bind. bind looks up five children by id, reuses the root
 * as frameLayoutRoot, and constructs the instance only if every lookup succeeds; otherwise it
 * throws a NullPointerException naming the first id it could not find.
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

import com.torbezo.al4_languagepack.view.LanguageTextView;
import com.torbezo.mars.dowhat2020.R;

public final class DialogOrderDndBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardViewCancel;

  @NonNull
  public final CardView cardViewConfirm;

  /**
   * Not looked up by id; bind stores the root here, so this is the same object that getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout frameLayoutRoot;

  @NonNull
  public final ImageView imageViewBg;

  @NonNull
  public final LanguageTextView textViewConfirm;

  @NonNull
  public final LanguageTextView textViewNo;

  @NonNull
  public final TextView textViewRequestFix;

  /**
   * Private, so instances come only from bind after every lookup has been checked for null.
   */
  private DialogOrderDndBinding(@NonNull FrameLayout rootView, @NonNull CardView cardViewCancel,
      @NonNull CardView cardViewConfirm, @NonNull FrameLayout frameLayoutRoot,
      @NonNull ImageView imageViewBg, @NonNull LanguageTextView textViewConfirm,
      @NonNull LanguageTextView textViewNo, @NonNull TextView textViewRequestFix) {
    this.rootView = rootView;
    this.cardViewCancel = cardViewCancel;
    this.cardViewConfirm = cardViewConfirm;
    this.frameLayoutRoot = frameLayoutRoot;
    this.imageViewBg = imageViewBg;
    this.textViewConfirm = textViewConfirm;
    this.textViewNo = textViewNo;
    this.textViewRequestFix = textViewRequestFix;
  }

  @NonNull
  public static DialogOrderDndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderDndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only shapes the root's layout params; the root is added
    // to the parent below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_order_dnd, parent, false);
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

  @NonNull
  public static DialogOrderDndBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order, and each one records its id first, so a failure reports the
    // earliest absent view.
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

      // The root cast happens after both card views have been found; a root that is not a
      // FrameLayout throws ClassCastException here.
      FrameLayout frameLayoutRoot = (FrameLayout) rootView;

      id = R.id.imageViewBg;
      ImageView imageViewBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBg == null) {
        break missingId;
      }

      id = R.id.textViewConfirm;
      LanguageTextView textViewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textViewConfirm == null) {
        break missingId;
      }

      id = R.id.textViewNo;
      LanguageTextView textViewNo = ViewBindings.findChildViewById(rootView, id);
      if (textViewNo == null) {
        break missingId;
      }

      id = R.id.textViewRequestFix;
      TextView textViewRequestFix = ViewBindings.findChildViewById(rootView, id);
      if (textViewRequestFix == null) {
        break missingId;
      }

      // All five lookups succeeded, so every field of the new instance is set.
      return new DialogOrderDndBinding((FrameLayout) rootView, cardViewCancel, cardViewConfirm,
          frameLayoutRoot, imageViewBg, textViewConfirm, textViewNo, textViewRequestFix);
    }
    // For example, if textViewNo were absent, id would still be R.id.textViewNo after the break,
    // and getResourceName would give its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
