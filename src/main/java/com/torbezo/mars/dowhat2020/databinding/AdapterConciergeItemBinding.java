/*
 * Gives typed access to the child views of the adapter_concierge_item layout, so callers do not
 * have to look each one up. Both inflate overloads end in bind, and bind can also be called
 * directly on a view already inflated from that layout. bind looks up thirteen children under the
 * root and casts the root into the fields that name it. It builds an instance only once every
 * lookup has succeeded; otherwise it throws with the first missing id. The instance keeps no other
 * state, and each field is set once in the constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

public final class AdapterConciergeItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same object as frameLayoutCell, because bind casts the one
   * root view into both fields.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Despite its name, this is a card found below the root, not the root itself, which is a
   * FrameLayout.
   */
  @NonNull
  public final CardView cardViewRoot;

  @NonNull
  public final CardView cardViewType;

  /**
   * This points at the root view rather than a child, so changing its size or visibility changes
   * the whole item.
   */
  @NonNull
  public final FrameLayout frameLayoutCell;

  @NonNull
  public final FrameLayout frameLayoutMinus;

  @NonNull
  public final FrameLayout frameLayoutPlus;

  @NonNull
  public final LinearLayout linearLayoutCart;

  @NonNull
  public final LinearLayout linearLayoutItemPriceInfo;

  @NonNull
  public final TextView textViewCount;

  @NonNull
  public final TextView textViewDayLimitCnt;

  @NonNull
  public final TextView textViewExclude;

  @NonNull
  public final TextView textViewItemName;

  @NonNull
  public final TextView textViewKRW;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewType;

  /**
   * Private, so instances come only from bind, which passes the constructor only views it has
   * found or cast.
   */
  private AdapterConciergeItemBinding(@NonNull FrameLayout rootView, @NonNull CardView cardViewRoot,
      @NonNull CardView cardViewType, @NonNull FrameLayout frameLayoutCell,
      @NonNull FrameLayout frameLayoutMinus, @NonNull FrameLayout frameLayoutPlus,
      @NonNull LinearLayout linearLayoutCart, @NonNull LinearLayout linearLayoutItemPriceInfo,
      @NonNull TextView textViewCount, @NonNull TextView textViewDayLimitCnt,
      @NonNull TextView textViewExclude, @NonNull TextView textViewItemName,
      @NonNull TextView textViewKRW, @NonNull TextView textViewPrice, @NonNull TextView textViewType) {
    this.rootView = rootView;
    this.cardViewRoot = cardViewRoot;
    this.cardViewType = cardViewType;
    this.frameLayoutCell = frameLayoutCell;
    this.frameLayoutMinus = frameLayoutMinus;
    this.frameLayoutPlus = frameLayoutPlus;
    this.linearLayoutCart = linearLayoutCart;
    this.linearLayoutItemPriceInfo = linearLayoutItemPriceInfo;
    this.textViewCount = textViewCount;
    this.textViewDayLimitCnt = textViewDayLimitCnt;
    this.textViewExclude = textViewExclude;
    this.textViewItemName = textViewItemName;
    this.textViewKRW = textViewKRW;
    this.textViewPrice = textViewPrice;
    this.textViewType = textViewType;
  }

  /**
   * Returns FrameLayout rather than the plain View the ViewBinding interface declares, so callers
   * can use layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater builds no layout parameters from the root's layout
   * attributes; use the three-argument overload when the item will sit inside a container.
   */
  @NonNull
  public static AdapterConciergeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterConciergeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root, and
    // attachToRoot stays false so the call returns the item root rather than the parent, which is
    // the view bind needs.
    View root = inflater.inflate(R.layout.adapter_concierge_item, parent, false);
    // Passing attachToParent as true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if the view is not a FrameLayout or if a found child has a type
   * other than its field's, and throws NullPointerException if any looked-up child is absent.
   */
  @NonNull
  public static AdapterConciergeItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.cardViewRoot;
      // findChildViewById searches only below the root and never matches the root itself, which is
      // why fields that name the root are cast instead.
      CardView cardViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRoot == null) {
        break missingId;
      }

      id = R.id.cardViewType;
      CardView cardViewType = ViewBindings.findChildViewById(rootView, id);
      if (cardViewType == null) {
        break missingId;
      }

      // The root is this view, so it is cast rather than searched for, and id is left unchanged
      // because a cast cannot come back missing.
      FrameLayout frameLayoutCell = (FrameLayout) rootView;

      id = R.id.frameLayoutMinus;
      FrameLayout frameLayoutMinus = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutMinus == null) {
        break missingId;
      }

      id = R.id.frameLayoutPlus;
      FrameLayout frameLayoutPlus = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutPlus == null) {
        break missingId;
      }

      id = R.id.linearLayoutCart;
      LinearLayout linearLayoutCart = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCart == null) {
        break missingId;
      }

      id = R.id.linearLayoutItemPriceInfo;
      LinearLayout linearLayoutItemPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutItemPriceInfo == null) {
        break missingId;
      }

      id = R.id.textViewCount;
      TextView textViewCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCount == null) {
        break missingId;
      }

      id = R.id.textViewDayLimitCnt;
      TextView textViewDayLimitCnt = ViewBindings.findChildViewById(rootView, id);
      if (textViewDayLimitCnt == null) {
        break missingId;
      }

      id = R.id.textViewExclude;
      TextView textViewExclude = ViewBindings.findChildViewById(rootView, id);
      if (textViewExclude == null) {
        break missingId;
      }

      id = R.id.textViewItemName;
      TextView textViewItemName = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemName == null) {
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

      id = R.id.textViewType;
      TextView textViewType = ViewBindings.findChildViewById(rootView, id);
      if (textViewType == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field, which leaves rootView and frameLayoutCell
      // referring to one object.
      return new AdapterConciergeItemBinding((FrameLayout) rootView, cardViewRoot, cardViewType,
          frameLayoutCell, frameLayoutMinus, frameLayoutPlus, linearLayoutCart,
          linearLayoutItemPriceInfo, textViewCount, textViewDayLimitCnt, textViewExclude,
          textViewItemName, textViewKRW, textViewPrice, textViewType);
    }
    // id still holds the last id tried; if every lookup before textViewKRW succeeds and that one
    // returns null, getResourceName gives a name of the form package:id/textViewKRW, and the
    // message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
