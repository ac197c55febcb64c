/*
 * Binds the dialog_check_live_point layout's confirm card, background image, two text views and
 * two LinearLayout containers under a FrameLayout root. inflate inflates the layout and delegates
 * to bind. bind checks six ids in turn, casts each match and creates the binding only after all
 * are found. The passed root is reused as frameLayoutRoot and returned by getRoot. The first
 * absent id is reported through a NullPointerException that carries its resource name.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

public final class DialogCheckLivePointBinding implements ViewBinding {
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

  /**
   * Although the name reads like a text view, this field is typed LinearLayout, matching the cast
   * in bind.
   */
  @NonNull
  public final LinearLayout textViewPointStore;

  @NonNull
  public final LinearLayout textViewPointUnStore;

  @NonNull
  public static DialogCheckLivePointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckLivePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation rather than by the inflater. A true flag needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_check_live_point, parent, false);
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

  private DialogCheckLivePointBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardViewConfirm, @NonNull FrameLayout frameLayoutRoot,
      @NonNull ImageView imageViewBg, @NonNull TextView textViewMsg, @NonNull TextView textViewOk,
      @NonNull LinearLayout textViewPointStore, @NonNull LinearLayout textViewPointUnStore) {
    this.rootView = rootView;
    this.cardViewConfirm = cardViewConfirm;
    this.frameLayoutRoot = frameLayoutRoot;
    this.imageViewBg = imageViewBg;
    this.textViewMsg = textViewMsg;
    this.textViewOk = textViewOk;
    this.textViewPointStore = textViewPointStore;
    this.textViewPointUnStore = textViewPointUnStore;
  }

  @NonNull
  public static DialogCheckLivePointBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before every search, id is set to the id being looked up. Breaking out of this block
    // therefore leaves id on the first view that was not found.
    missingId: {
      id = R.id.cardViewConfirm;
      View cardViewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cardViewConfirm == null) {
        break missingId;
      }
      CardView _cardViewConfirm = (CardView) cardViewConfirm;

      // The root cast sits after the confirm-card lookup, so a missing card is reported before a
      // wrong root type is detected.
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

      // Both point containers are cast to LinearLayout, so the layout must declare that type for
      // these ids or bind fails with ClassCastException.
      id = R.id.textViewPointStore;
      View textViewPointStore = ViewBindings.findChildViewById(rootView, id);
      if (textViewPointStore == null) {
        break missingId;
      }
      LinearLayout _textViewPointStore = (LinearLayout) textViewPointStore;

      id = R.id.textViewPointUnStore;
      View textViewPointUnStore = ViewBindings.findChildViewById(rootView, id);
      if (textViewPointUnStore == null) {
        break missingId;
      }
      LinearLayout _textViewPointUnStore = (LinearLayout) textViewPointUnStore;

      // Reached only when all six lookups succeeded, so every field passed to the constructor is
      // non-null.
      return new DialogCheckLivePointBinding((FrameLayout) rootView, _cardViewConfirm,
          frameLayoutRoot, _imageViewBg, _textViewMsg, _textViewOk, _textViewPointStore,
          _textViewPointUnStore);
    }
    // If, for example, only textViewPointUnStore is absent, every earlier lookup succeeds and the
    // message names textViewPointUnStore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
