/*
 * Gives typed access to the dialog_bottom_service_location layout: a cancel card, a background
 * image and two LinearLayout rows under a FrameLayout root. inflate turns the layout into views
 * and passes the root to bind. bind looks up four children by id, casts them and calls the private
 * constructor, which just stores them. The root is stored both as rootView and as
 * frameLayoutLocationBottonSheetRoot, so both are the same object. bind throws
 * NullPointerException for the first id it cannot find.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

public final class DialogBottomServiceLocationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardViewCancel;

  @NonNull
  public final FrameLayout frameLayoutLocationBottonSheetRoot;

  @NonNull
  public final ImageView imageViewBg;

  @NonNull
  public final LinearLayout linearLayoutCode;

  @NonNull
  public final LinearLayout linearLayoutRoom;

  @NonNull
  public static DialogBottomServiceLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomServiceLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the flag below controls attachment, and a null parent
    // must be paired with a false flag.
    View root = inflater.inflate(R.layout.dialog_bottom_service_location, parent, false);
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

  private DialogBottomServiceLocationBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardViewCancel,
      @NonNull FrameLayout frameLayoutLocationBottonSheetRoot, @NonNull ImageView imageViewBg,
      @NonNull LinearLayout linearLayoutCode, @NonNull LinearLayout linearLayoutRoom) {
    this.rootView = rootView;
    this.cardViewCancel = cardViewCancel;
    this.frameLayoutLocationBottonSheetRoot = frameLayoutLocationBottonSheetRoot;
    this.imageViewBg = imageViewBg;
    this.linearLayoutCode = linearLayoutCode;
    this.linearLayoutRoom = linearLayoutRoom;
  }

  @NonNull
  public static DialogBottomServiceLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block is a jump target. A lookup that returns null breaks out with id still set to that
    // view's id, and the only normal exit is the return at its end.
    missingId: {
      id = R.id.cardViewCancel;
      View cardViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCancel == null) {
        break missingId;
      }
      CardView _cardViewCancel = (CardView) cardViewCancel;

      // This cast comes after the cardViewCancel lookup. A missing card is therefore reported
      // before the root's type is checked.
      FrameLayout frameLayoutLocationBottonSheetRoot = (FrameLayout) rootView;

      id = R.id.imageViewBg;
      View imageViewBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBg == null) {
        break missingId;
      }
      ImageView _imageViewBg = (ImageView) imageViewBg;

      // linearLayoutCode and linearLayoutRoom are searched in that order after the background
      // image, which fixes which id appears in the error when more than one is missing.
      id = R.id.linearLayoutCode;
      View linearLayoutCode = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCode == null) {
        break missingId;
      }
      LinearLayout _linearLayoutCode = (LinearLayout) linearLayoutCode;

      id = R.id.linearLayoutRoom;
      View linearLayoutRoom = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRoom == null) {
        break missingId;
      }
      LinearLayout _linearLayoutRoom = (LinearLayout) linearLayoutRoom;

      return new DialogBottomServiceLocationBinding((FrameLayout) rootView, _cardViewCancel,
          frameLayoutLocationBottonSheetRoot, _imageViewBg, _linearLayoutCode, _linearLayoutRoom);
    }
    // The integer id is converted to its resource name so the exception text identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
