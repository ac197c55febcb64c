/*
 * Gives typed access to the adapter_express_checkin_room layout, whose root is a CardView. inflate
 * creates the view with optional parent layout parameters and hands it to bind. bind casts the
 * root into cardViewRoot and then looks up four required children in a fixed order. It returns a
 * binding only if all four exist, and otherwise throws naming the first one missing. Every field
 * is final, so the binding stays tied to the view tree it was built from.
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

public final class AdapterExpressCheckinRoomBinding implements ViewBinding {
  /**
   * The same object as cardViewRoot, because bind stores the root in both fields.
   */
  @NonNull
  private final CardView rootView;

  /**
   * This is the root card, not a child, so styling it, such as its elevation or background, styles
   * the whole item.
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
  public final TextView textViewTitle;

  /**
   * Private, so only bind creates instances, and it does so only after every child is found.
   */
  private AdapterExpressCheckinRoomBinding(@NonNull CardView rootView,
      @NonNull CardView cardViewRoot, @NonNull ImageView imageViewBg,
      @NonNull ImageView imageViewCheck, @NonNull LinearLayout linearLayoutContents,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.cardViewRoot = cardViewRoot;
    this.imageViewBg = imageViewBg;
    this.imageViewCheck = imageViewCheck;
    this.linearLayoutContents = linearLayoutContents;
    this.textViewTitle = textViewTitle;
  }

  /**
   * Narrowed to CardView so callers can use card methods on the root directly.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterExpressCheckinRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterExpressCheckinRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attachToRoot stays false so the inflater returns
    // the card rather than the parent.
    View root = inflater.inflate(R.layout.adapter_express_checkin_room, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterExpressCheckinRoomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The root is cast instead of searched for because findChildViewById looks only at
      // descendants; a root that is not a CardView throws ClassCastException before any lookup.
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

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // rootView and cardViewRoot receive the same cast root, so both fields refer to one view.
      return new AdapterExpressCheckinRoomBinding((CardView) rootView, cardViewRoot, imageViewBg,
          imageViewCheck, linearLayoutContents, textViewTitle);
    }
    // The four lookups run in the order imageViewBg, imageViewCheck, linearLayoutContents,
    // textViewTitle; if the first two are found and linearLayoutContents is not, the message names
    // linearLayoutContents even when textViewTitle is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
