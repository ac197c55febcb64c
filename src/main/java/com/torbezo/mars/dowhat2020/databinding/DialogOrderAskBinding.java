/*
 * Gives typed access to the views of the dialog_order_ask layout: an input field, a length label,
 * a title, ok and cancel labels, a confirm card and a background image. inflate builds the tree
 * and passes its root to bind. bind resolves each child by id in a fixed order, and a missing one
 * stops the search with a NullPointerException naming it. The root FrameLayout is stored both as
 * rootView, returned by getRoot, and as frameLayoutRoot.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class DialogOrderAskBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardViewConfirm;

  @NonNull
  public final EditText editTextInput;

  /**
   * Not found by id: bind assigns the root itself here, so it is the same view as getRoot.
   */
  @NonNull
  public final FrameLayout frameLayoutRoot;

  @NonNull
  public final ImageView imageViewBg;

  @NonNull
  public final LanguageTextView textViewCancel;

  @NonNull
  public final TextView textViewMemoLength;

  @NonNull
  public final LanguageTextView textViewOk;

  @NonNull
  public final TextView textViewOrderTitle;

  private DialogOrderAskBinding(@NonNull FrameLayout rootView, @NonNull CardView cardViewConfirm,
      @NonNull EditText editTextInput, @NonNull FrameLayout frameLayoutRoot,
      @NonNull ImageView imageViewBg, @NonNull LanguageTextView textViewCancel,
      @NonNull TextView textViewMemoLength, @NonNull LanguageTextView textViewOk,
      @NonNull TextView textViewOrderTitle) {
    this.rootView = rootView;
    this.cardViewConfirm = cardViewConfirm;
    this.editTextInput = editTextInput;
    this.frameLayoutRoot = frameLayoutRoot;
    this.imageViewBg = imageViewBg;
    this.textViewCancel = textViewCancel;
    this.textViewMemoLength = textViewMemoLength;
    this.textViewOk = textViewOk;
    this.textViewOrderTitle = textViewOrderTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderAskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller must place getRoot in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, since inflate would otherwise return parent
    // rather than the layout's root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_order_ask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderAskBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id holding the missing view's id, which the
    // code after the block turns into the message.
    missingId: {
      id = R.id.cardViewConfirm;
      CardView cardViewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cardViewConfirm == null) {
        break missingId;
      }

      id = R.id.editTextInput;
      // The view with this id must be an EditText; a different class fails on this assignment with
      // ClassCastException, not with the missing-view exception.
      EditText editTextInput = ViewBindings.findChildViewById(rootView, id);
      if (editTextInput == null) {
        break missingId;
      }

      // The root cast runs after the cardViewConfirm and editTextInput lookups, so a missing view
      // among those two is reported before a root of the wrong type.
      FrameLayout frameLayoutRoot = (FrameLayout) rootView;

      id = R.id.imageViewBg;
      ImageView imageViewBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBg == null) {
        break missingId;
      }

      id = R.id.textViewCancel;
      // The ok and cancel labels are LanguageTextView, while the other text views are plain
      // TextView, so the layout must use that class for both ids.
      LanguageTextView textViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancel == null) {
        break missingId;
      }

      id = R.id.textViewMemoLength;
      TextView textViewMemoLength = ViewBindings.findChildViewById(rootView, id);
      if (textViewMemoLength == null) {
        break missingId;
      }

      id = R.id.textViewOk;
      LanguageTextView textViewOk = ViewBindings.findChildViewById(rootView, id);
      if (textViewOk == null) {
        break missingId;
      }

      id = R.id.textViewOrderTitle;
      TextView textViewOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderTitle == null) {
        break missingId;
      }

      return new DialogOrderAskBinding((FrameLayout) rootView, cardViewConfirm, editTextInput,
          frameLayoutRoot, imageViewBg, textViewCancel, textViewMemoLength, textViewOk,
          textViewOrderTitle);
    }
    // Example: if textViewMemoLength is missing, id is R.id.textViewMemoLength here, and the
    // message ends with its full package:id/textViewMemoLength name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
