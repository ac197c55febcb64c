/*
 * Binds the dialog_select_recheckin layout to typed fields. inflate builds the tree and passes its
 * root to bind, which finds nine required children by id and wraps them, together with the root,
 * in an instance whose fields never change. If any child is absent, bind throws instead of
 * returning.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

/**
 * Implementing ViewBinding lets shared code reach the root through getRoot without knowing this
 * layout.
 */
public final class DialogSelectRecheckinBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardViewCancel;

  @NonNull
  public final CardView cardViewFinish;

  @NonNull
  public final FrameLayout frameLayoutTouch;

  @NonNull
  public final ImageView imageViewBg;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final RecyclerView recyclerViewList;

  @NonNull
  public final TextView textViewDesc;

  @NonNull
  public final TextView textViewFinish;

  /**
   * Typed as plain View, so a view of any class with this id passes bind without a cast failure.
   */
  @NonNull
  public final View viewMargin;

  /**
   * Private and called only from bind once all nine lookups succeeded; the argument order must
   * match that call, because several parameters share a type.
   */
  private DialogSelectRecheckinBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardViewCancel, @NonNull CardView cardViewFinish,
      @NonNull FrameLayout frameLayoutTouch, @NonNull ImageView imageViewBg,
      @NonNull ImageView imageViewClose, @NonNull RecyclerView recyclerViewList,
      @NonNull TextView textViewDesc, @NonNull TextView textViewFinish, @NonNull View viewMargin) {
    this.rootView = rootView;
    this.cardViewCancel = cardViewCancel;
    this.cardViewFinish = cardViewFinish;
    this.frameLayoutTouch = frameLayoutTouch;
    this.imageViewBg = imageViewBg;
    this.imageViewClose = imageViewClose;
    this.recyclerViewList = recyclerViewList;
    this.textViewDesc = textViewDesc;
    this.textViewFinish = textViewFinish;
    this.viewMargin = viewMargin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectRecheckinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectRecheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout params; attaching happens through addView so
    // that bind receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.dialog_select_recheckin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the other bindings, this one never uses the root as a field of its own. The root is
   * cast to FrameLayout only in the final constructor call, so a root of another type fails only
   * after all nine children were found.
   */
  @NonNull
  public static DialogSelectRecheckinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if the first five views exist but recyclerViewList does not, id stays
    // R.id.recyclerViewList, textViewDesc and the later views are never looked up, and the message
    // ends with id/recyclerViewList.
    missingId: {
      id = R.id.cardViewCancel;
      CardView cardViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCancel == null) {
        break missingId;
      }

      id = R.id.cardViewFinish;
      CardView cardViewFinish = ViewBindings.findChildViewById(rootView, id);
      if (cardViewFinish == null) {
        break missingId;
      }

      id = R.id.frameLayoutTouch;
      FrameLayout frameLayoutTouch = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutTouch == null) {
        break missingId;
      }

      id = R.id.imageViewBg;
      ImageView imageViewBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBg == null) {
        break missingId;
      }

      id = R.id.imageViewClose;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.recyclerViewList;
      RecyclerView recyclerViewList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewList == null) {
        break missingId;
      }

      id = R.id.textViewDesc;
      TextView textViewDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewDesc == null) {
        break missingId;
      }

      id = R.id.textViewFinish;
      TextView textViewFinish = ViewBindings.findChildViewById(rootView, id);
      if (textViewFinish == null) {
        break missingId;
      }

      id = R.id.viewMargin;
      View viewMargin = ViewBindings.findChildViewById(rootView, id);
      if (viewMargin == null) {
        break missingId;
      }

      // The cast of rootView here is the only FrameLayout check on the root; the fields then hold
      // the nine found views.
      return new DialogSelectRecheckinBinding((FrameLayout) rootView, cardViewCancel, cardViewFinish,
          frameLayoutTouch, imageViewBg, imageViewClose, recyclerViewList, textViewDesc,
          textViewFinish, viewMargin);
    }
    // getResourceName converts the int id of the first missing view into readable
    // package:type/entry text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
