/*
 * Binds the dialog_submit_hotel_score layout by looking up four children and using the root itself
 * as frameLayoutRoot. inflate feeds bind, and bind either returns an instance with every field set
 * or throws, naming the first absent id.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.al4_languagepack.view.LanguageTextView;
import com.torbezo.mars.dowhat2020.R;

public final class DialogSubmitHotelScoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardViewConfirm;

  @NonNull
  public final FrameLayout frameLayoutRoot;

  @NonNull
  public final ImageView imageViewBg;

  /**
   * Both text fields are typed LanguageTextView, so plain TextViews carrying these ids make the
   * assignments in bind throw ClassCastException.
   */
  @NonNull
  public final LanguageTextView textViewMsg;

  @NonNull
  public final LanguageTextView textViewOk;

  /**
   * Private, so an instance exists only after bind found all four children.
   */
  private DialogSubmitHotelScoreBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardViewConfirm, @NonNull FrameLayout frameLayoutRoot,
      @NonNull ImageView imageViewBg, @NonNull LanguageTextView textViewMsg,
      @NonNull LanguageTextView textViewOk) {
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

  @NonNull
  public static DialogSubmitHotelScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubmitHotelScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root; attaching is done by the explicit addView
    // so that bind receives the layout root.
    View root = inflater.inflate(R.layout.dialog_submit_hotel_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubmitHotelScoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cardViewConfirm;
      CardView cardViewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cardViewConfirm == null) {
        break missingId;
      }

      // Cast after the first lookup, so a root that is not a FrameLayout fails here only if
      // cardViewConfirm was found; frameLayoutRoot and rootView end up as the same object.
      FrameLayout frameLayoutRoot = (FrameLayout) rootView;

      id = R.id.imageViewBg;
      ImageView imageViewBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBg == null) {
        break missingId;
      }

      id = R.id.textViewMsg;
      LanguageTextView textViewMsg = ViewBindings.findChildViewById(rootView, id);
      if (textViewMsg == null) {
        break missingId;
      }

      id = R.id.textViewOk;
      LanguageTextView textViewOk = ViewBindings.findChildViewById(rootView, id);
      if (textViewOk == null) {
        break missingId;
      }

      return new DialogSubmitHotelScoreBinding((FrameLayout) rootView, cardViewConfirm,
          frameLayoutRoot, imageViewBg, textViewMsg, textViewOk);
    }
    // Example: if textViewMsg is absent, id still holds R.id.textViewMsg, textViewOk is never
    // looked up, and the message names id/textViewMsg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
