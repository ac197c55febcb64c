/*
 * Gives typed access to the adapter_express_checkin_room_type layout, a CardView root with six
 * required children. inflate produces the view and delegates to bind, and bind can also wrap a
 * view built elsewhere from that layout. bind casts the root into cardViewRoot, then finds the
 * children in a fixed order. It stops at the first one missing and throws with its resource name.
 * An instance exists only when every view was found, and its fields never change afterwards.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

public final class AdapterExpressCheckinRoomTypeBinding implements ViewBinding {
  /**
   * The same object as cardViewRoot, because bind passes the one root into both.
   */
  @NonNull
  private final CardView rootView;

  /**
   * This is the root card itself, so changes to it apply to the whole item.
   */
  @NonNull
  public final CardView cardViewRoot;

  @NonNull
  public final ImageView imageViewBg;

  @NonNull
  public final ImageView imageViewCheck;

  @NonNull
  public final LinearLayout linearLayoutContents;

  @NonNull
  public final TextView textViewDesc;

  /**
   * Declared as a CardView, not a TextView; text has to be set on views inside it, because a
   * CardView has no setText.
   */
  @NonNull
  public final CardView textViewFinishCheckin;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private, so bind is the only source of instances, and it supplies every argument non-null.
   */
  private AdapterExpressCheckinRoomTypeBinding(@NonNull CardView rootView,
      @NonNull CardView cardViewRoot, @NonNull ImageView imageViewBg,
      @NonNull ImageView imageViewCheck, @NonNull LinearLayout linearLayoutContents,
      @NonNull TextView textViewDesc, @NonNull CardView textViewFinishCheckin,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.cardViewRoot = cardViewRoot;
    this.imageViewBg = imageViewBg;
    this.imageViewCheck = imageViewCheck;
    this.linearLayoutContents = linearLayoutContents;
    this.textViewDesc = textViewDesc;
    this.textViewFinishCheckin = textViewFinishCheckin;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterExpressCheckinRoomTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterExpressCheckinRoomTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the card root that bind casts; the parent, if
    // given, only shapes its layout parameters.
    View root = inflater.inflate(R.layout.adapter_express_checkin_room_type, parent, false);
    // A null parent with attachToParent set to true throws at this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterExpressCheckinRoomTypeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The cast runs before the lookups and sets no id; a root that is not a CardView fails here
      // with ClassCastException.
      CardView cardViewRoot = (CardView) rootView;

      id = R.id.imageViewBg;
      ImageView imageViewBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBg == null) {
        break missingId;
      }

      id = R.id.imageViewCheck;
      ImageView imageViewCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCheck == null) {
        break missingId;
      }

      id = R.id.linearLayoutContents;
      LinearLayout linearLayoutContents = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutContents == null) {
        break missingId;
      }

      id = R.id.textViewDesc;
      TextView textViewDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewDesc == null) {
        break missingId;
      }

      id = R.id.textViewFinishCheckin;
      // Assigning the result to a CardView means a view with this id of another type, such as a
      // TextView, throws ClassCastException rather than a missing-view error.
      CardView textViewFinishCheckin = ViewBindings.findChildViewById(rootView, id);
      if (textViewFinishCheckin == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root appears both as rootView and inside cardViewRoot, so getRoot and cardViewRoot
      // return the same card.
      return new AdapterExpressCheckinRoomTypeBinding((CardView) rootView, cardViewRoot,
          imageViewBg, imageViewCheck, linearLayoutContents, textViewDesc, textViewFinishCheckin,
          textViewTitle);
    }
    // id names the first failed lookup; for example, if only textViewDesc and textViewTitle are
    // absent, the break happens at textViewDesc, and only that id appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
