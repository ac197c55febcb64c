/*
 * Binds the dialog_roomservice_detail layout to typed fields. Each inflate overload builds the
 * view tree and hands its root to bind. bind looks up 27 required children by id, treats the root
 * itself as frameLayoutRoot, and returns an instance whose final fields all hold those views, so
 * callers reach views through fields instead of repeated lookups. bind either returns a fully
 * populated object or throws before any instance exists. Nothing is shared between instances, and
 * no field changes after construction.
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
import com.torbezo.mars.dowhat2020.R;

/**
 * Implementing ViewBinding lets generic code fetch the root through getRoot without knowing which
 * layout this is.
 */
public final class DialogRoomserviceDetailBinding implements ViewBinding {
  /**
   * The root that bind received, kept private and exposed only through getRoot; bind casts it to
   * FrameLayout, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CardView cardViewOrder;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar1;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout frameLayoutClose;

  @NonNull
  public final FrameLayout frameLayoutMinus;

  @NonNull
  public final FrameLayout frameLayoutPlus;

  /**
   * Same object as rootView, not a separate child: bind assigns it from the cast root instead of a
   * lookup, so it gets no id check.
   */
  @NonNull
  public final FrameLayout frameLayoutRoot;

  @NonNull
  public final FrameLayout frameLayoutTop;

  @NonNull
  public final ImageView imageViewBg;

  @NonNull
  public final ImageView imageViewMask;

  @NonNull
  public final ImageView imageViewRoomService;

  /**
   * Declared as FrameLayout, so the view carrying this id must be a FrameLayout or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout linearLayoutDisableOrder;

  @NonNull
  public final LinearLayout linearLayoutEnableOrder;

  @NonNull
  public final LinearLayout linearLayoutOrderCount;

  @NonNull
  public final LinearLayout linearLayoutRating;

  @NonNull
  public final RecyclerView recyclerViewOptionList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textViewAddToCart;

  @NonNull
  public final TextView textViewCategoryTitle;

  @NonNull
  public final TextView textViewContents;

  @NonNull
  public final TextView textViewCount;

  @NonNull
  public final TextView textViewKRW;

  @NonNull
  public final TextView textViewOrderDisable;

  @NonNull
  public final TextView textViewRating;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewTotalPrice;

  @NonNull
  public final Toolbar toolBar;

  private DialogRoomserviceDetailBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CardView cardViewOrder, @NonNull CollapsingToolbarLayout collapsingToolbar1,
      @NonNull CoordinatorLayout coordinator, @NonNull FrameLayout frameLayoutClose,
      @NonNull FrameLayout frameLayoutMinus, @NonNull FrameLayout frameLayoutPlus,
      @NonNull FrameLayout frameLayoutRoot, @NonNull FrameLayout frameLayoutTop,
      @NonNull ImageView imageViewBg, @NonNull ImageView imageViewMask,
      @NonNull ImageView imageViewRoomService, @NonNull FrameLayout linearLayoutDisableOrder,
      @NonNull LinearLayout linearLayoutEnableOrder, @NonNull LinearLayout linearLayoutOrderCount,
      @NonNull LinearLayout linearLayoutRating, @NonNull RecyclerView recyclerViewOptionList,
      @NonNull NestedScrollView scrollView, @NonNull TextView textViewAddToCart,
      @NonNull TextView textViewCategoryTitle, @NonNull TextView textViewContents,
      @NonNull TextView textViewCount, @NonNull TextView textViewKRW,
      @NonNull TextView textViewOrderDisable, @NonNull TextView textViewRating,
      @NonNull TextView textViewTitle, @NonNull TextView textViewTotalPrice,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cardViewOrder = cardViewOrder;
    this.collapsingToolbar1 = collapsingToolbar1;
    this.coordinator = coordinator;
    this.frameLayoutClose = frameLayoutClose;
    this.frameLayoutMinus = frameLayoutMinus;
    this.frameLayoutPlus = frameLayoutPlus;
    this.frameLayoutRoot = frameLayoutRoot;
    this.frameLayoutTop = frameLayoutTop;
    this.imageViewBg = imageViewBg;
    this.imageViewMask = imageViewMask;
    this.imageViewRoomService = imageViewRoomService;
    this.linearLayoutDisableOrder = linearLayoutDisableOrder;
    this.linearLayoutEnableOrder = linearLayoutEnableOrder;
    this.linearLayoutOrderCount = linearLayoutOrderCount;
    this.linearLayoutRating = linearLayoutRating;
    this.recyclerViewOptionList = recyclerViewOptionList;
    this.scrollView = scrollView;
    this.textViewAddToCart = textViewAddToCart;
    this.textViewCategoryTitle = textViewCategoryTitle;
    this.textViewContents = textViewContents;
    this.textViewCount = textViewCount;
    this.textViewKRW = textViewKRW;
    this.textViewOrderDisable = textViewOrderDisable;
    this.textViewRating = textViewRating;
    this.textViewTitle = textViewTitle;
    this.textViewTotalPrice = textViewTotalPrice;
    this.toolBar = toolBar;
  }

  /**
   * Narrows the View return type of ViewBinding to FrameLayout, so callers can use FrameLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no layout params for the root, and nothing is attached;
   * the caller must add getRoot to a container itself.
   */
  @NonNull
  public static DialogRoomserviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomserviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root from it.
    // Attaching is done by the explicit addView below instead, because inflating with attach set
    // to true returns the parent rather than the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.dialog_roomservice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view that already holds this layout's children, not only one made by inflate.
   * Lookups run in a fixed order and stop at the first null, so once one view is missing, the
   * later ones are not checked.
   */
  @NonNull
  public static DialogRoomserviceDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if app_bar is found but cardViewOrder is not, the break leaves id at
    // R.id.cardViewOrder and the remaining 25 lookups never run.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById is generic in its return type, so this assignment casts to AppBarLayout.
      // A view with this id but of another type throws ClassCastException here instead of taking
      // the missingId path. The id is app_bar, while the field is named appBar.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cardViewOrder;
      CardView cardViewOrder = ViewBindings.findChildViewById(rootView, id);
      if (cardViewOrder == null) {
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

      id = R.id.frameLayoutClose;
      FrameLayout frameLayoutClose = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutClose == null) {
        break missingId;
      }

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

      // The root is taken as it is instead of searched for, so it needs no null check. This cast
      // sits between lookups, so a root that is not a FrameLayout fails here only after the first
      // seven views were found.
      FrameLayout frameLayoutRoot = (FrameLayout) rootView;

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

      id = R.id.imageViewMask;
      ImageView imageViewMask = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMask == null) {
        break missingId;
      }

      id = R.id.imageViewRoomService;
      ImageView imageViewRoomService = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRoomService == null) {
        break missingId;
      }

      id = R.id.linearLayoutDisableOrder;
      FrameLayout linearLayoutDisableOrder = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDisableOrder == null) {
        break missingId;
      }

      id = R.id.linearLayoutEnableOrder;
      LinearLayout linearLayoutEnableOrder = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutEnableOrder == null) {
        break missingId;
      }

      id = R.id.linearLayoutOrderCount;
      LinearLayout linearLayoutOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutOrderCount == null) {
        break missingId;
      }

      id = R.id.linearLayoutRating;
      LinearLayout linearLayoutRating = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRating == null) {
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
      TextView textViewAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddToCart == null) {
        break missingId;
      }

      id = R.id.textViewCategoryTitle;
      TextView textViewCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCategoryTitle == null) {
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

      id = R.id.textViewOrderDisable;
      TextView textViewOrderDisable = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderDisable == null) {
        break missingId;
      }

      id = R.id.textViewRating;
      TextView textViewRating = ViewBindings.findChildViewById(rootView, id);
      if (textViewRating == null) {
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

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Reached only when all 27 lookups returned a view. rootView is cast again for the private
      // field, so rootView and frameLayoutRoot end up as the same object.
      return new DialogRoomserviceDetailBinding((FrameLayout) rootView, appBar, cardViewOrder,
          collapsingToolbar1, coordinator, frameLayoutClose, frameLayoutMinus, frameLayoutPlus,
          frameLayoutRoot, frameLayoutTop, imageViewBg, imageViewMask, imageViewRoomService,
          linearLayoutDisableOrder, linearLayoutEnableOrder, linearLayoutOrderCount,
          linearLayoutRating, recyclerViewOptionList, scrollView, textViewAddToCart,
          textViewCategoryTitle, textViewContents, textViewCount, textViewKRW,
          textViewOrderDisable, textViewRating, textViewTitle, textViewTotalPrice, toolBar);
    }
    // Runs only after a break. getResourceName turns the int id into text of the form
    // package:type/entry, so the message ends with something like id/cardViewOrder instead of a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps the @NonNull return, and a missing view is
    // reported at bind time instead of at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
