/*
 * Binds the dialog_common_generic_bottom_sheet layout, whose root is a LinearLayout rather than a
 * FrameLayout. It exposes a close card, a touch FrameLayout, a RecyclerView list and a title.
 * Callers either use an inflate method or pass an existing view to bind. bind resolves the four
 * children in order and only then calls the private constructor, so every field is non-null once
 * an instance exists.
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

public final class DialogCommonGenericBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewClose;

  @NonNull
  public final FrameLayout frameLayoutTouch;

  @NonNull
  public final RecyclerView recyclerViewList;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public static DialogCommonGenericBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonGenericBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the layout root; it is added to parent afterwards only
    // when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_common_generic_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonGenericBottomSheetBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, which reports its id.
    int id;
    missingId: {
      // Lookups run in field order; for example, if recyclerViewList and textViewTitle are both
      // absent, the error names recyclerViewList.
      id = R.id.cardViewClose;
      CardView cardViewClose = ViewBindings.findChildViewById(rootView, id);
      if (cardViewClose == null) {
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

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws; getRoot returns it with that type.
      return new DialogCommonGenericBottomSheetBinding((LinearLayout) rootView, cardViewClose,
          frameLayoutTouch, recyclerViewList, textViewTitle);
    }
    // Reached only after a break, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private DialogCommonGenericBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewClose, @NonNull FrameLayout frameLayoutTouch,
      @NonNull RecyclerView recyclerViewList, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.cardViewClose = cardViewClose;
    this.frameLayoutTouch = frameLayoutTouch;
    this.recyclerViewList = recyclerViewList;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
