/*
 * Binds the one-button dialog layout that adds a description line: a confirm CardView, a
 * LanguageTextView for the confirm label, description and message TextViews, a background image,
 * and the FrameLayout root. The root is also exposed as frameLayoutRoot. Both inflate overloads
 * inflate the layout and delegate to bind. bind resolves five children in a fixed order and throws
 * on the first one absent, so a returned binding always has every field set.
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

public final class DialogUserOneButtonWithDescBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardViewConfirm;

  @NonNull
  public final FrameLayout frameLayoutRoot;

  @NonNull
  public final ImageView imageViewBg;

  @NonNull
  public final LanguageTextView textViewConfirmTxt;

  @NonNull
  public final TextView textViewDesc;

  @NonNull
  public final TextView textViewMsg;

  private DialogUserOneButtonWithDescBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardViewConfirm, @NonNull FrameLayout frameLayoutRoot,
      @NonNull ImageView imageViewBg, @NonNull LanguageTextView textViewConfirmTxt,
      @NonNull TextView textViewDesc, @NonNull TextView textViewMsg) {
    this.rootView = rootView;
    this.cardViewConfirm = cardViewConfirm;
    this.frameLayoutRoot = frameLayoutRoot;
    this.imageViewBg = imageViewBg;
    this.textViewConfirmTxt = textViewConfirmTxt;
    this.textViewDesc = textViewDesc;
    this.textViewMsg = textViewMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserOneButtonWithDescBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserOneButtonWithDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's own root because attach is false. When attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.dialog_user_one_button_with_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserOneButtonWithDescBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookups run in the order card, image, confirm text, description, message. With both
      // textViewDesc and textViewMsg missing, for example, the loop breaks at the description and
      // the exception names textViewDesc.
      id = R.id.cardViewConfirm;
      CardView cardViewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cardViewConfirm == null) {
        break missingId;
      }

      // The root is not among the views findChildViewById searches, so it is taken by casting.
      // frameLayoutRoot and getRoot() refer to the same FrameLayout, and a root of any other type
      // fails here with ClassCastException, once cardViewConfirm has been found.
      FrameLayout frameLayoutRoot = (FrameLayout) rootView;

      id = R.id.imageViewBg;
      ImageView imageViewBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBg == null) {
        break missingId;
      }

      id = R.id.textViewConfirmTxt;
      LanguageTextView textViewConfirmTxt = ViewBindings.findChildViewById(rootView, id);
      if (textViewConfirmTxt == null) {
        break missingId;
      }

      id = R.id.textViewDesc;
      TextView textViewDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewDesc == null) {
        break missingId;
      }

      id = R.id.textViewMsg;
      TextView textViewMsg = ViewBindings.findChildViewById(rootView, id);
      if (textViewMsg == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed.
      return new DialogUserOneButtonWithDescBinding((FrameLayout) rootView, cardViewConfirm,
          frameLayoutRoot, imageViewBg, textViewConfirmTxt, textViewDesc, textViewMsg);
    }
    // id keeps the value set just before the failed lookup. That value becomes the resource name
    // in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
