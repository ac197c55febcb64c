/*
 * Binds the dialog_alert layout: a FrameLayout root with a background image, a message label and a
 * confirm card holding an OK label. inflate creates the tree and calls bind, which finds the four
 * children by id and passes them with the root to the private constructor. bind throws a
 * NullPointerException naming the first absent child, so an instance always has every view filled.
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

public final class DialogAlertBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  /**
   * 확인 버튼
   */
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
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching happens separately when requested and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_alert, parent, false);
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

  private DialogAlertBinding(@NonNull FrameLayout rootView, @NonNull CardView cardViewConfirm,
      @NonNull FrameLayout frameLayoutRoot, @NonNull ImageView imageViewBg,
      @NonNull TextView textViewMsg, @NonNull TextView textViewOk) {
    this.rootView = rootView;
    this.cardViewConfirm = cardViewConfirm;
    this.frameLayoutRoot = frameLayoutRoot;
    this.imageViewBg = imageViewBg;
    this.textViewMsg = textViewMsg;
    this.textViewOk = textViewOk;
  }

  @NonNull
  public static DialogAlertBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run confirm card, background, message, OK label; breaking out stops further
    // searches, so for example a layout lacking both textViewMsg and textViewOk reports only
    // textViewMsg.
    missingId: {
      id = R.id.cardViewConfirm;
      // findChildViewById searches below the root; a view with this id that is not a CardView
      // throws ClassCastException instead of the missing-view error.
      CardView cardViewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cardViewConfirm == null) {
        break missingId;
      }

      // The root doubles as frameLayoutRoot, so that field and getRoot() return the same
      // FrameLayout; another root type throws ClassCastException.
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

      return new DialogAlertBinding((FrameLayout) rootView, cardViewConfirm, frameLayoutRoot,
          imageViewBg, textViewMsg, textViewOk);
    }
    // id is always set before any break, so it names the missing view in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
