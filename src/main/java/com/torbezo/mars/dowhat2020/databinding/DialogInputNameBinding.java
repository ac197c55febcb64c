/*
 * Binds the dialog_input_name layout. inflate builds the view tree, and bind finds the close and
 * confirm cards, the name EditText, the background image and the two label texts below the root.
 * bind stores them with the root in a new instance. frameLayoutRoot is the same FrameLayout that
 * getRoot returns. A missing view makes bind throw, naming the first one not found.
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

import com.torbezo.mars.dowhat2020.R;

public final class DialogInputNameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardViewClose;

  @NonNull
  public final CardView cardViewConfirm;

  /**
   * Exposed for callers to read or set the typed name; nothing in this class touches its text.
   */
  @NonNull
  public final EditText editTextName;

  @NonNull
  public final FrameLayout frameLayoutRoot;

  @NonNull
  public final ImageView imageViewBg;

  @NonNull
  public final TextView textViewClose;

  @NonNull
  public final TextView textViewOk;

  private DialogInputNameBinding(@NonNull FrameLayout rootView, @NonNull CardView cardViewClose,
      @NonNull CardView cardViewConfirm, @NonNull EditText editTextName,
      @NonNull FrameLayout frameLayoutRoot, @NonNull ImageView imageViewBg,
      @NonNull TextView textViewClose, @NonNull TextView textViewOk) {
    this.rootView = rootView;
    this.cardViewClose = cardViewClose;
    this.cardViewConfirm = cardViewConfirm;
    this.editTextName = editTextName;
    this.frameLayoutRoot = frameLayoutRoot;
    this.imageViewBg = imageViewBg;
    this.textViewClose = textViewClose;
    this.textViewOk = textViewOk;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated detached and is added to parent only when attachToParent is true, so
   * that case needs a non-null parent. The result always wraps the inflated root, not parent.
   */
  @NonNull
  public static DialogInputNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_input_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputNameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block exits either by returning a complete binding or by a break with id set to the
    // first view not found.
    missingId: {
      id = R.id.cardViewClose;
      CardView cardViewClose = ViewBindings.findChildViewById(rootView, id);
      if (cardViewClose == null) {
        break missingId;
      }

      id = R.id.cardViewConfirm;
      CardView cardViewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cardViewConfirm == null) {
        break missingId;
      }

      id = R.id.editTextName;
      EditText editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      // Taken from the root directly because the root carries this id and child lookups search
      // only its descendants. Once the first three lookups pass, a root that is not a FrameLayout
      // fails this cast.
      FrameLayout frameLayoutRoot = (FrameLayout) rootView;

      id = R.id.imageViewBg;
      ImageView imageViewBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBg == null) {
        break missingId;
      }

      id = R.id.textViewClose;
      TextView textViewClose = ViewBindings.findChildViewById(rootView, id);
      if (textViewClose == null) {
        break missingId;
      }

      id = R.id.textViewOk;
      TextView textViewOk = ViewBindings.findChildViewById(rootView, id);
      if (textViewOk == null) {
        break missingId;
      }

      return new DialogInputNameBinding((FrameLayout) rootView, cardViewClose, cardViewConfirm,
          editTextName, frameLayoutRoot, imageViewBg, textViewClose, textViewOk);
    }
    // If editTextName is absent, for instance, lookups stop after the two cards with id equal to
    // R.id.editTextName, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
