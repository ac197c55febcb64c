/*
 * Binds the views of the dialog_order_complete layout to typed fields. The inflate overloads load
 * the layout and hand its root to bind, which looks up each required child by id and either builds
 * the instance or throws a NullPointerException naming the first id it cannot find. The root must
 * be a FrameLayout, and it doubles as frameLayoutRoot, so getRoot and that field return the same
 * object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.al4_languagepack.view.LanguageTextView;
import com.torbezo.mars.dowhat2020.R;

public final class DialogOrderCompleteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not looked up by id: bind assigns the root itself here, so this field always equals getRoot().
   */
  @NonNull
  public final FrameLayout frameLayoutRoot;

  @NonNull
  public final ImageView imageViewBg;

  @NonNull
  public final LinearLayout linearLayoutTime;

  @NonNull
  public final LanguageTextView textViewConfirm;

  @NonNull
  public final TextView textViewMsg;

  @NonNull
  public final LanguageTextView textViewOrderWaitingCountString;

  @NonNull
  public final TextView textViewTime;

  @NonNull
  public final TextView textViewTitle;

  private DialogOrderCompleteBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayoutRoot, @NonNull ImageView imageViewBg,
      @NonNull LinearLayout linearLayoutTime, @NonNull LanguageTextView textViewConfirm,
      @NonNull TextView textViewMsg, @NonNull LanguageTextView textViewOrderWaitingCountString,
      @NonNull TextView textViewTime, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.frameLayoutRoot = frameLayoutRoot;
    this.imageViewBg = imageViewBg;
    this.linearLayoutTime = linearLayoutTime;
    this.textViewConfirm = textViewConfirm;
    this.textViewMsg = textViewMsg;
    this.textViewOrderWaitingCountString = textViewOrderWaitingCountString;
    this.textViewTime = textViewTime;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static DialogOrderCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attachToRoot is false so that
    // attachment happens below, and only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.dialog_order_complete, parent, false);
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
  public static DialogOrderCompleteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Here the cast comes first, so a root that is not a FrameLayout fails with
      // ClassCastException before any child lookup is tried.
      FrameLayout frameLayoutRoot = (FrameLayout) rootView;

      id = R.id.imageViewBg;
      // Six lookups follow, and each one stores its id before searching so that the error path can
      // name the view that failed.
      ImageView imageViewBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBg == null) {
        break missingId;
      }

      id = R.id.linearLayoutTime;
      LinearLayout linearLayoutTime = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTime == null) {
        break missingId;
      }

      id = R.id.textViewConfirm;
      LanguageTextView textViewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textViewConfirm == null) {
        break missingId;
      }

      id = R.id.textViewMsg;
      TextView textViewMsg = ViewBindings.findChildViewById(rootView, id);
      if (textViewMsg == null) {
        break missingId;
      }

      id = R.id.textViewOrderWaitingCountString;
      LanguageTextView textViewOrderWaitingCountString = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderWaitingCountString == null) {
        break missingId;
      }

      id = R.id.textViewTime;
      TextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // All six children were found, so no field of the new instance is null.
      return new DialogOrderCompleteBinding((FrameLayout) rootView, frameLayoutRoot, imageViewBg,
          linearLayoutTime, textViewConfirm, textViewMsg, textViewOrderWaitingCountString,
          textViewTime, textViewTitle);
    }
    // id holds the last id tried. If textViewMsg were absent while the three views before it were
    // found, id would be R.id.textViewMsg, and getResourceName would turn it into the
    // package:type/entry name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
