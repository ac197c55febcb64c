/*
 * Binds the dialog_alert_with_sub layout to typed fields: one card, one background image and three
 * text views, plus the root FrameLayout. inflate creates the tree and delegates to bind, which
 * searches the tree for each id in turn and builds the binding only when every lookup succeeds.
 * frameLayoutRoot and getRoot return the same root object, because bind casts the passed root for
 * both. The first missing child ends the search and raises a NullPointerException naming its
 * resource.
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

public final class DialogAlertWithSubBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardViewConfirm;

  @NonNull
  public final FrameLayout frameLayoutRoot;

  @NonNull
  public final ImageView imageViewBg;

  @NonNull
  public final TextView textViewContents;

  @NonNull
  public final TextView textViewMsg;

  @NonNull
  public final TextView textViewOk;

  @NonNull
  public static DialogAlertWithSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertWithSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the parent's layout parameters without adding the
    // view yet. The conditional addView then attaches it, which requires a non-null parent
    // whenever the flag is true.
    View root = inflater.inflate(R.layout.dialog_alert_with_sub, parent, false);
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

  private DialogAlertWithSubBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardViewConfirm, @NonNull FrameLayout frameLayoutRoot,
      @NonNull ImageView imageViewBg, @NonNull TextView textViewContents,
      @NonNull TextView textViewMsg, @NonNull TextView textViewOk) {
    this.rootView = rootView;
    this.cardViewConfirm = cardViewConfirm;
    this.frameLayoutRoot = frameLayoutRoot;
    this.imageViewBg = imageViewBg;
    this.textViewContents = textViewContents;
    this.textViewMsg = textViewMsg;
    this.textViewOk = textViewOk;
  }

  @NonNull
  public static DialogAlertWithSubBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code with id still
    // holding the id that failed. Success leaves the block only through the return.
    missingId: {
      id = R.id.cardViewConfirm;
      View cardViewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cardViewConfirm == null) {
        break missingId;
      }
      // Each cast assumes the layout declares that view type; a different type surfaces as
      // ClassCastException rather than the missing-id error.
      CardView _cardViewConfirm = (CardView) cardViewConfirm;

      FrameLayout frameLayoutRoot = (FrameLayout) rootView;

      id = R.id.imageViewBg;
      View imageViewBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBg == null) {
        break missingId;
      }
      ImageView _imageViewBg = (ImageView) imageViewBg;

      // textViewContents is the only child this binding has beyond those of the title variant. It
      // is checked between imageViewBg and textViewMsg, which decides which id is reported when
      // several are absent.
      id = R.id.textViewContents;
      View textViewContents = ViewBindings.findChildViewById(rootView, id);
      if (textViewContents == null) {
        break missingId;
      }
      TextView _textViewContents = (TextView) textViewContents;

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

      return new DialogAlertWithSubBinding((FrameLayout) rootView, _cardViewConfirm, frameLayoutRoot,
          _imageViewBg, _textViewContents, _textViewMsg, _textViewOk);
    }
    // getResourceName gives the package-qualified name, so the message shows the id's name rather
    // than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
