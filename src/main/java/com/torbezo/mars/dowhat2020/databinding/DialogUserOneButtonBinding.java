/*
 * Binds the single-button dialog layout: a background image, a message TextView, a
 * LanguageTextView for the OK label, and the FrameLayout root, which is exposed both by getRoot()
 * and as frameLayoutRoot. inflate creates the view tree and passes its root to bind. bind can also
 * wrap an existing tree. It checks three children by id in order and throws NullPointerException
 * naming the first one missing.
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

import com.torbezo.al4_languagepack.view.LanguageTextView;
import com.torbezo.mars.dowhat2020.R;

public final class DialogUserOneButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutRoot;

  @NonNull
  public final ImageView imageViewBg;

  @NonNull
  public final TextView textViewMsg;

  @NonNull
  public final LanguageTextView textViewOk;

  private DialogUserOneButtonBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayoutRoot, @NonNull ImageView imageViewBg,
      @NonNull TextView textViewMsg, @NonNull LanguageTextView textViewOk) {
    this.rootView = rootView;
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

  @NonNull
  public static DialogUserOneButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means nothing is attached, and no parent layout parameters are applied to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserOneButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as this layout's root. The manual
    // addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_user_one_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserOneButtonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException even when children are also missing. frameLayoutRoot ends up as the
      // same object as getRoot().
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
      LanguageTextView textViewOk = ViewBindings.findChildViewById(rootView, id);
      if (textViewOk == null) {
        break missingId;
      }

      return new DialogUserOneButtonBinding((FrameLayout) rootView, frameLayoutRoot, imageViewBg,
          textViewMsg, textViewOk);
    }
    // Only a break reaches here. The message carries the resource name of the id that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
