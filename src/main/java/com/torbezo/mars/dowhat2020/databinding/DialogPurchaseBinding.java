/*
 * Binds the purchase dialog's layout (R.layout.dialog_purchase) to typed fields so callers reach
 * its views without their own findViewById calls. Control runs from either inflate overload into
 * bind, which looks up every required view by id inside the root and only then calls the private
 * constructor. If any looked-up view is absent, bind throws before an instance exists, so an
 * instance only exists when all its view fields were set. The root itself must be a FrameLayout.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.torbezo.al4_languagepack.view.LanguageTextView;
import com.torbezo.mars.dowhat2020.R;

/**
 * Holds one final reference per view; every field is assigned once in the constructor and never
 * reassigned, so a binding stays tied to the view tree it was built from.
 */
public final class DialogPurchaseBinding implements ViewBinding {
  /**
   * The view passed to bind, kept privately and exposed through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar1;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final LinearLayout frameLayoutCart;

  @NonNull
  public final LinearLayout frameLayoutCartOption;

  @NonNull
  public final FrameLayout frameLayoutClose;

  /**
   * Declared as ImageView, so bind requires the layout element with this id to be an ImageView.
   */
  @NonNull
  public final ImageView frameLayoutMinus;

  @NonNull
  public final ImageView frameLayoutPlus;

  /**
   * The root view itself, cast in bind rather than found by id.
   */
  @NonNull
  public final FrameLayout frameLayoutRoot;

  @NonNull
  public final FrameLayout frameLayoutTop;

  @NonNull
  public final ImageView imageViewBg;

  @NonNull
  public final ImageView imageViewPicture;

  @NonNull
  public final ImageView imageViewShadow;

  @NonNull
  public final LinearLayout linearLayoutAddToCart;

  @NonNull
  public final LinearLayout linearLayoutContents;

  @NonNull
  public final CardView linearLayoutOrder;

  @NonNull
  public final RecyclerView recyclerViewOptionList;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Uses LanguageTextView from the language pack library instead of a plain TextView, so the
   * layout element with this id must be that class.
   */
  @NonNull
  public final LanguageTextView textViewAddToCart;

  @NonNull
  public final TextView textViewContents;

  @NonNull
  public final TextView textViewCount;

  @NonNull
  public final TextView textViewKRW;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewTotalPrice;

  @NonNull
  public final TextView textViewTotalPriceKRW;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Private so that bind is the only way to build a binding, which guarantees every argument was
   * checked for null first.
   */
  private DialogPurchaseBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CollapsingToolbarLayout collapsingToolbar1, @NonNull CoordinatorLayout coordinator,
      @NonNull LinearLayout frameLayoutCart, @NonNull LinearLayout frameLayoutCartOption,
      @NonNull FrameLayout frameLayoutClose, @NonNull ImageView frameLayoutMinus,
      @NonNull ImageView frameLayoutPlus, @NonNull FrameLayout frameLayoutRoot,
      @NonNull FrameLayout frameLayoutTop, @NonNull ImageView imageViewBg,
      @NonNull ImageView imageViewPicture, @NonNull ImageView imageViewShadow,
      @NonNull LinearLayout linearLayoutAddToCart, @NonNull LinearLayout linearLayoutContents,
      @NonNull CardView linearLayoutOrder, @NonNull RecyclerView recyclerViewOptionList,
      @NonNull NestedScrollView scrollView, @NonNull LanguageTextView textViewAddToCart,
      @NonNull TextView textViewContents, @NonNull TextView textViewCount,
      @NonNull TextView textViewKRW, @NonNull TextView textViewPrice,
      @NonNull TextView textViewTitle, @NonNull TextView textViewTotalPrice,
      @NonNull TextView textViewTotalPriceKRW, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar1 = collapsingToolbar1;
    this.coordinator = coordinator;
    this.frameLayoutCart = frameLayoutCart;
    this.frameLayoutCartOption = frameLayoutCartOption;
    this.frameLayoutClose = frameLayoutClose;
    this.frameLayoutMinus = frameLayoutMinus;
    this.frameLayoutPlus = frameLayoutPlus;
    this.frameLayoutRoot = frameLayoutRoot;
    this.frameLayoutTop = frameLayoutTop;
    this.imageViewBg = imageViewBg;
    this.imageViewPicture = imageViewPicture;
    this.imageViewShadow = imageViewShadow;
    this.linearLayoutAddToCart = linearLayoutAddToCart;
    this.linearLayoutContents = linearLayoutContents;
    this.linearLayoutOrder = linearLayoutOrder;
    this.recyclerViewOptionList = recyclerViewOptionList;
    this.scrollView = scrollView;
    this.textViewAddToCart = textViewAddToCart;
    this.textViewContents = textViewContents;
    this.textViewCount = textViewCount;
    this.textViewKRW = textViewKRW;
    this.textViewPrice = textViewPrice;
    this.textViewTitle = textViewTitle;
    this.textViewTotalPrice = textViewTotalPrice;
    this.textViewTotalPriceKRW = textViewTotalPriceKRW;
    this.toolBar = toolBar;
  }

  /**
   * For a binding made by inflate this is the freshly inflated layout root, not the parent it may
   * have been added to.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the returned root is detached and its own layout_*
   * attributes are not resolved against any parent until the caller adds it somewhere.
   */
  @NonNull
  public static DialogPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a non-null parent, the inflater can build layout params suited to that parent even when
   * attachToParent is false. attachToParent set to true needs a non-null parent, because addView
   * is then called on it.
   */
  @NonNull
  public static DialogPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value equal to the inflated root;
    // attaching here would make the inflater return the parent instead, and bind would then search
    // the wrong view.
    View root = inflater.inflate(R.layout.dialog_purchase, parent, false);
    if (attachToParent) {
      // Adding the view after inflation gives the same tree as attaching during inflation while
      // keeping root as the returned view.
      parent.addView(root);
    }
    // All view lookups and the missing-view check happen in bind, so both inflate paths fail the
    // same way.
    return bind(root);
  }

  /**
   * Works on any view tree already holding this layout, not only one produced by inflate; rootView
   * must be a FrameLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static DialogPurchaseBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the block
    // and its id is reported in the exception below.
    int id;
    // On a break, id still holds the last id tried, which is the one that was not found.
    missingId: {
      id = R.id.app_bar;
      // The lookup is generic, so its result is cast to the variable's declared type; a view with
      // the right id but another class fails with ClassCastException, not the missing-view
      // exception.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar1;
      CollapsingToolbarLayout collapsingToolbar1 = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar1 == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.frameLayoutCart;
      LinearLayout frameLayoutCart = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutCart == null) {
        break missingId;
      }

      id = R.id.frameLayoutCartOption;
      LinearLayout frameLayoutCartOption = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutCartOption == null) {
        break missingId;
      }

      id = R.id.frameLayoutClose;
      FrameLayout frameLayoutClose = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutClose == null) {
        break missingId;
      }

      id = R.id.frameLayoutMinus;
      ImageView frameLayoutMinus = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutMinus == null) {
        break missingId;
      }

      id = R.id.frameLayoutPlus;
      ImageView frameLayoutPlus = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutPlus == null) {
        break missingId;
      }

      // The root needs no lookup, but the cast throws ClassCastException if it is not a
      // FrameLayout. Because eight lookups come first, a missing earlier id is reported before a
      // wrong root type is noticed.
      FrameLayout frameLayoutRoot = (FrameLayout) rootView;

      // The order of the remaining checks decides which id gets reported: if both textViewCount
      // and toolBar are absent, the exception names textViewCount, since it is tried first.
      id = R.id.frameLayoutTop;
      FrameLayout frameLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutTop == null) {
        break missingId;
      }

      id = R.id.imageViewBg;
      ImageView imageViewBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBg == null) {
        break missingId;
      }

      id = R.id.imageViewPicture;
      ImageView imageViewPicture = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPicture == null) {
        break missingId;
      }

      id = R.id.imageViewShadow;
      ImageView imageViewShadow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShadow == null) {
        break missingId;
      }

      id = R.id.linearLayoutAddToCart;
      LinearLayout linearLayoutAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAddToCart == null) {
        break missingId;
      }

      id = R.id.linearLayoutContents;
      LinearLayout linearLayoutContents = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutContents == null) {
        break missingId;
      }

      id = R.id.linearLayoutOrder;
      CardView linearLayoutOrder = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutOrder == null) {
        break missingId;
      }

      id = R.id.recyclerViewOptionList;
      RecyclerView recyclerViewOptionList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOptionList == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textViewAddToCart;
      LanguageTextView textViewAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddToCart == null) {
        break missingId;
      }

      id = R.id.textViewContents;
      TextView textViewContents = ViewBindings.findChildViewById(rootView, id);
      if (textViewContents == null) {
        break missingId;
      }

      id = R.id.textViewCount;
      TextView textViewCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCount == null) {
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

      id = R.id.textViewTotalPrice;
      TextView textViewTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalPrice == null) {
        break missingId;
      }

      id = R.id.textViewTotalPriceKRW;
      TextView textViewTotalPriceKRW = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalPriceKRW == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The same root object fills both the private rootView and the public frameLayoutRoot, so
      // getRoot and that field always refer to one view.
      return new DialogPurchaseBinding((FrameLayout) rootView, appBar, collapsingToolbar1,
          coordinator, frameLayoutCart, frameLayoutCartOption, frameLayoutClose, frameLayoutMinus,
          frameLayoutPlus, frameLayoutRoot, frameLayoutTop, imageViewBg, imageViewPicture,
          imageViewShadow, linearLayoutAddToCart, linearLayoutContents, linearLayoutOrder,
          recyclerViewOptionList, scrollView, textViewAddToCart, textViewContents, textViewCount,
          textViewKRW, textViewPrice, textViewTitle, textViewTotalPrice, textViewTotalPriceKRW,
          toolBar);
    }
    // getResourceName returns the full package:type/entry name, so a missing toolBar is reported
    // with an id/toolBar suffix, which is easier to trace than the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so a successful bind always returns before this point and any
    // missing view ends here as a NullPointerException carrying that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
