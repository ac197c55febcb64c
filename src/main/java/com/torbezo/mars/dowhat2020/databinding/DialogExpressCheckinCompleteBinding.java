/*
 * Binds the views of the dialog_express_checkin_complete layout to typed fields. inflate builds
 * the view tree and hands it to bind. bind looks up four cards, a background image and the
 * room-name text below the root, then stores them with the FrameLayout root in a new instance. The
 * fields are final, so an instance keeps the same view objects for its whole life.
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

public final class DialogExpressCheckinCompleteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardViewCancel;

  @NonNull
  public final CardView cardViewConcierge;

  @NonNull
  public final CardView cardViewConfirm;

  @NonNull
  public final CardView cardViewRoot;

  @NonNull
  public final ImageView imageViewBg;

  @NonNull
  public final TextView textViewRoomName;

  /**
   * Private, so instances come only from bind, which has already checked that every view passed
   * here is non-null.
   */
  private DialogExpressCheckinCompleteBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardViewCancel, @NonNull CardView cardViewConcierge,
      @NonNull CardView cardViewConfirm, @NonNull CardView cardViewRoot,
      @NonNull ImageView imageViewBg, @NonNull TextView textViewRoomName) {
    this.rootView = rootView;
    this.cardViewCancel = cardViewCancel;
    this.cardViewConcierge = cardViewConcierge;
    this.cardViewConfirm = cardViewConfirm;
    this.cardViewRoot = cardViewRoot;
    this.imageViewBg = imageViewBg;
    this.textViewRoomName = textViewRoomName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExpressCheckinCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and then attaches by hand, so the binding wraps the
   * inflated layout, not parent. When attachToParent is false, parent only supplies layout params.
   * When it is true, parent must be non-null or addView throws.
   */
  @NonNull
  public static DialogExpressCheckinCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_express_checkin_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and leave the labelled block at the first view not found, with id
   * still holding that view's id. For example, if cardViewConfirm is absent, the first two lookups
   * succeed and the break happens with id equal to R.id.cardViewConfirm. A root that is not a
   * FrameLayout fails the cast at the constructor call.
   */
  @NonNull
  public static DialogExpressCheckinCompleteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cardViewCancel;
      CardView cardViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCancel == null) {
        break missingId;
      }

      id = R.id.cardViewConcierge;
      CardView cardViewConcierge = ViewBindings.findChildViewById(rootView, id);
      if (cardViewConcierge == null) {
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

      id = R.id.textViewRoomName;
      TextView textViewRoomName = ViewBindings.findChildViewById(rootView, id);
      if (textViewRoomName == null) {
        break missingId;
      }

      return new DialogExpressCheckinCompleteBinding((FrameLayout) rootView, cardViewCancel,
          cardViewConcierge, cardViewConfirm, cardViewRoot, imageViewBg, textViewRoomName);
    }
    // Reached only after a break; getResourceName turns the id into its full package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
