/*
 * Binds the dialog_common_generic_selective_bottom_sheet layout. Under a LinearLayout root it
 * holds a close card, a confirm card, a touch FrameLayout, a RecyclerView list, and cancel,
 * confirm and title labels. Both inflate methods funnel into bind. bind looks up the seven
 * children one after another and stops at the first missing one, throwing with its resource name.
 * Only when all seven are found does it call the private constructor, so a caller never holds a
 * partly filled instance.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

public final class DialogCommonGenericSelectiveBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewClose;

  @NonNull
  public final CardView cardViewConfirm;

  @NonNull
  public final FrameLayout frameLayoutTouch;

  @NonNull
  public final RecyclerView recyclerViewList;

  @NonNull
  public final TextView textViewCancel;

  @NonNull
  public final TextView textViewConfirm;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public static DialogCommonGenericSelectiveBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonGenericSelectiveBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root that bind expects; the
    // parent, if any, only supplies layout params until the optional addView below.
    View root = inflater.inflate(R.layout.dialog_common_generic_selective_bottom_sheet, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonGenericSelectiveBottomSheetBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, which reports its id.
    int id;
    missingId: {
      // First of seven checks. Each check reassigns id before searching, so after a break id
      // always refers to the lookup that failed.
      id = R.id.cardViewClose;
      CardView cardViewClose = ViewBindings.findChildViewById(rootView, id);
      if (cardViewClose == null) {
        break missingId;
      }

      // A second CardView with its own id; it is found independently of cardViewClose, and either
      // one missing stops the build.
      id = R.id.cardViewConfirm;
      CardView cardViewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cardViewConfirm == null) {
        break missingId;
      }

      id = R.id.frameLayoutTouch;
      FrameLayout frameLayoutTouch = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutTouch == null) {
        break missingId;
      }

      id = R.id.recyclerViewList;
      RecyclerView recyclerViewList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewList == null) {
        break missingId;
      }

      // For example, a layout with the list but without textViewCancel fails here, before
      // textViewConfirm or textViewTitle are checked.
      id = R.id.textViewCancel;
      TextView textViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancel == null) {
        break missingId;
      }

      id = R.id.textViewConfirm;
      TextView textViewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textViewConfirm == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new DialogCommonGenericSelectiveBottomSheetBinding((LinearLayout) rootView,
          cardViewClose, cardViewConfirm, frameLayoutTouch, recyclerViewList, textViewCancel,
          textViewConfirm, textViewTitle);
    }
    // Reached only through a break; getResourceName turns the failing id into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private DialogCommonGenericSelectiveBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewClose, @NonNull CardView cardViewConfirm,
      @NonNull FrameLayout frameLayoutTouch, @NonNull RecyclerView recyclerViewList,
      @NonNull TextView textViewCancel, @NonNull TextView textViewConfirm,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.cardViewClose = cardViewClose;
    this.cardViewConfirm = cardViewConfirm;
    this.frameLayoutTouch = frameLayoutTouch;
    this.recyclerViewList = recyclerViewList;
    this.textViewCancel = textViewCancel;
    this.textViewConfirm = textViewConfirm;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
