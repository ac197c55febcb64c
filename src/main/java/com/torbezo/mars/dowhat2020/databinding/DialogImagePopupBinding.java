/*
 * Binds the dialog_image_popup layout to typed fields. inflate builds the tree, and bind resolves
 * three cards, three images, a cell layout and a NestedScrollView below the root. bind then keeps
 * them with the root in a new instance. dialogRoot and the private rootView refer to the same
 * FrameLayout. bind throws on the first view it cannot find, so a returned binding has every field
 * set.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

public final class DialogImagePopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardViewCancel;

  @NonNull
  public final CardView cardViewRoot;

  @NonNull
  public final CardView cardViewUrl;

  /**
   * Same FrameLayout as rootView, taken directly from the root in bind.
   */
  @NonNull
  public final FrameLayout dialogRoot;

  @NonNull
  public final ImageView imageViewBg;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final ImageView imageViewPopupImage;

  @NonNull
  public final LinearLayout linearLayoutCell;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Reached only from bind, once every lookup has produced a view.
   */
  private DialogImagePopupBinding(@NonNull FrameLayout rootView, @NonNull CardView cardViewCancel,
      @NonNull CardView cardViewRoot, @NonNull CardView cardViewUrl,
      @NonNull FrameLayout dialogRoot, @NonNull ImageView imageViewBg,
      @NonNull ImageView imageViewClose, @NonNull ImageView imageViewPopupImage,
      @NonNull LinearLayout linearLayoutCell, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.cardViewCancel = cardViewCancel;
    this.cardViewRoot = cardViewRoot;
    this.cardViewUrl = cardViewUrl;
    this.dialogRoot = dialogRoot;
    this.imageViewBg = imageViewBg;
    this.imageViewClose = imageViewClose;
    this.imageViewPopupImage = imageViewPopupImage;
    this.linearLayoutCell = linearLayoutCell;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImagePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and then attaches manually. If attachToParent is true, parent
   * must not be null.
   */
  @NonNull
  public static DialogImagePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_image_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImagePopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order. A null result breaks out with id still naming that view,
    // and the code after the block turns it into the exception message.
    missingId: {
      id = R.id.cardViewCancel;
      CardView cardViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCancel == null) {
        break missingId;
      }

      id = R.id.cardViewRoot;
      CardView cardViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRoot == null) {
        break missingId;
      }

      id = R.id.cardViewUrl;
      CardView cardViewUrl = ViewBindings.findChildViewById(rootView, id);
      if (cardViewUrl == null) {
        break missingId;
      }

      // dialogRoot is the root itself, which findChildViewById would not return because it
      // searches only the root's descendants. If the three card lookups pass, this cast is where a
      // root that is not a FrameLayout fails.
      FrameLayout dialogRoot = (FrameLayout) rootView;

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

      id = R.id.imageViewPopupImage;
      ImageView imageViewPopupImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPopupImage == null) {
        break missingId;
      }

      id = R.id.linearLayoutCell;
      LinearLayout linearLayoutCell = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCell == null) {
        break missingId;
      }

      // scrollView must be a NestedScrollView; a different view type under this id fails with
      // ClassCastException at this assignment instead of producing the missing-view message.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new DialogImagePopupBinding((FrameLayout) rootView, cardViewCancel, cardViewRoot,
          cardViewUrl, dialogRoot, imageViewBg, imageViewClose, imageViewPopupImage,
          linearLayoutCell, scrollView);
    }
    // For example, if only imageViewClose is absent, the four earlier lookups succeed and the
    // message ends with the resource name of imageViewClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
