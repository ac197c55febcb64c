/*
 * Binds the dialog_express_checkin_ask layout. inflate builds the view tree, and bind looks up
 * three cards and a background image under the FrameLayout root and stores them in final fields.
 * The first missing child ends bind with an exception naming its id.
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

import com.torbezo.mars.dowhat2020.R;

/**
 * Only bind creates instances; each field is set once, in the private constructor.
 */
public final class DialogExpressCheckinAskBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardViewCancel;

  @NonNull
  public final CardView cardViewConfirm;

  /**
   * A child CardView found by id, separate from rootView, which is what getRoot returns.
   */
  @NonNull
  public final CardView cardViewRoot;

  @NonNull
  public final ImageView imageViewBg;

  private DialogExpressCheckinAskBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardViewCancel, @NonNull CardView cardViewConfirm,
      @NonNull CardView cardViewRoot, @NonNull ImageView imageViewBg) {
    this.rootView = rootView;
    this.cardViewCancel = cardViewCancel;
    this.cardViewConfirm = cardViewConfirm;
    this.cardViewRoot = cardViewRoot;
    this.imageViewBg = imageViewBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExpressCheckinAskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExpressCheckinAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params; attaching happens below by hand, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_express_checkin_ask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExpressCheckinAskBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below with the id of the first missing view.
    int id;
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

      id = R.id.cardViewRoot;
      CardView cardViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRoot == null) {
        break missingId;
      }

      id = R.id.imageViewBg;
      ImageView imageViewBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBg == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; the cast throws ClassCastException if the root
      // is not a FrameLayout.
      return new DialogExpressCheckinAskBinding((FrameLayout) rootView, cardViewCancel,
          cardViewConfirm, cardViewRoot, imageViewBg);
    }
    // id holds the last id tried, so a missing cardViewRoot is reported by name even though
    // imageViewBg was never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
