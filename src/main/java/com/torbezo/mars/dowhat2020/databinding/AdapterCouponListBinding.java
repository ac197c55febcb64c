/*
 * Gives typed access to the child views of the adapter_coupon_list layout, whose root is a
 * LinearLayout. inflate inflates the layout and hands the result to bind, and bind can also wrap a
 * view already inflated elsewhere. bind looks up ten required children below the root, and
 * linearLayoutCell is cast from the root itself. It returns a binding only when all ten are found
 * and otherwise throws with the first missing id. Fields are final and set once, so a binding
 * always refers to the one view tree it was built from.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

import eightbitlab.com.blurview.BlurView;

public final class AdapterCouponListBinding implements ViewBinding {
  /**
   * The same object as linearLayoutCell; both come from the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewRoot;

  @NonNull
  public final FrameLayout frameLayoutIsUse;

  @NonNull
  public final ImageView imageViewCoupon;

  @NonNull
  public final ImageView imageViewSelection;

  /**
   * This is the root, not a child, so hiding or resizing it affects the whole coupon row.
   */
  @NonNull
  public final LinearLayout linearLayoutCell;

  @NonNull
  public final LinearLayout linearLayoutTop;

  /**
   * Typed as a BlurView from the blurview library, not a LinearLayout as its name suggests; code
   * that reaches for LinearLayout methods on it will not compile.
   */
  @NonNull
  public final BlurView linearLayoutTopBarWrapper;

  @NonNull
  public final TextView textViewKRW;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewUsedDate;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been found.
   */
  private AdapterCouponListBinding(@NonNull LinearLayout rootView, @NonNull CardView cardViewRoot,
      @NonNull FrameLayout frameLayoutIsUse, @NonNull ImageView imageViewCoupon,
      @NonNull ImageView imageViewSelection, @NonNull LinearLayout linearLayoutCell,
      @NonNull LinearLayout linearLayoutTop, @NonNull BlurView linearLayoutTopBarWrapper,
      @NonNull TextView textViewKRW, @NonNull TextView textViewPrice, @NonNull TextView textViewTitle,
      @NonNull TextView textViewUsedDate) {
    this.rootView = rootView;
    this.cardViewRoot = cardViewRoot;
    this.frameLayoutIsUse = frameLayoutIsUse;
    this.imageViewCoupon = imageViewCoupon;
    this.imageViewSelection = imageViewSelection;
    this.linearLayoutCell = linearLayoutCell;
    this.linearLayoutTop = linearLayoutTop;
    this.linearLayoutTopBarWrapper = linearLayoutTopBarWrapper;
    this.textViewKRW = textViewKRW;
    this.textViewPrice = textViewPrice;
    this.textViewTitle = textViewTitle;
    this.textViewUsedDate = textViewUsedDate;
  }

  /**
   * Narrowed to LinearLayout from the View the interface declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the root's layout attributes become real layout parameters; attachToRoot is
    // false so the returned view is the item root that bind expects.
    View root = inflater.inflate(R.layout.adapter_coupon_list, parent, false);
    // A null parent with attachToParent set to true fails here, on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view that is not a LinearLayout gets past the first four lookups and then fails with
   * ClassCastException at the root cast; a missing child fails earlier or later with
   * NullPointerException, depending on its place in the order.
   */
  @NonNull
  public static AdapterCouponListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.cardViewRoot;
      CardView cardViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRoot == null) {
        break missingId;
      }

      id = R.id.frameLayoutIsUse;
      FrameLayout frameLayoutIsUse = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutIsUse == null) {
        break missingId;
      }

      id = R.id.imageViewCoupon;
      ImageView imageViewCoupon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCoupon == null) {
        break missingId;
      }

      id = R.id.imageViewSelection;
      ImageView imageViewSelection = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSelection == null) {
        break missingId;
      }

      // The root is this view, so it is cast instead of looked up; findChildViewById would not
      // find it because it searches only descendants.
      LinearLayout linearLayoutCell = (LinearLayout) rootView;

      id = R.id.linearLayoutTop;
      LinearLayout linearLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTop == null) {
        break missingId;
      }

      id = R.id.linearLayoutTopBarWrapper;
      BlurView linearLayoutTopBarWrapper = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTopBarWrapper == null) {
        break missingId;
      }

      id = R.id.textViewKRW;
      TextView textViewKRW = ViewBindings.findChildViewById(rootView, id);
      if (textViewKRW == null) {
        break missingId;
      }

      id = R.id.textViewPrice;
      TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textViewUsedDate;
      TextView textViewUsedDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewUsedDate == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once inside linearLayoutCell, so getRoot
      // and linearLayoutCell return the same view.
      return new AdapterCouponListBinding((LinearLayout) rootView, cardViewRoot, frameLayoutIsUse,
          imageViewCoupon, imageViewSelection, linearLayoutCell, linearLayoutTop,
          linearLayoutTopBarWrapper, textViewKRW, textViewPrice, textViewTitle, textViewUsedDate);
    }
    // If imageViewCoupon is missing, id holds R.id.imageViewCoupon at the break, and the message
    // ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
