/*
 * Wraps the views of the R.layout.dialog_reserve layout in one object whose public final fields
 * give typed access to its named child views. Callers either inflate the layout through one of the
 * two inflate methods or hand an already inflated view to bind. Both paths end in bind, which
 * looks up every id in a fixed order and only then calls the private constructor. If any lookup
 * returns null, bind throws a NullPointerException naming the first missing id, so a binding is
 * never built with only some of its views resolved. After construction no field changes.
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
 * Instances come only from bind, since the constructor is private, and every field is final and
 * non-null once bind succeeds.
 */
public final class DialogReserveBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to FrameLayout; getRoot returns it, and frameLayoutRoot
   * holds the same object.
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
  public final FrameLayout frameLayoutClose;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot refer
   * to one view.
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
  public final ImageView imageViewRequestReserve;

  @NonNull
  public final ImageView imageViewShadow;

  /**
   * Typed as CardView despite its name. bind fetches R.id.linearLayoutOrder into a CardView
   * variable, so the layout must put that id on a CardView or a subclass, or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final CardView linearLayoutOrder;

  @NonNull
  public final LinearLayout linearLayoutRequest;

  @NonNull
  public final LinearLayout linearLayoutRequestNow;

  @NonNull
  public final LinearLayout linearLayoutRequestReserve;

  @NonNull
  public final LinearLayout linearLayoutRequestReserveMakeup;

  @NonNull
  public final LinearLayout linearLayoutValidOrder;

  @NonNull
  public final RecyclerView recyclerViewOptionList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textViewContents;

  @NonNull
  public final TextView textViewKRW;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewRequest;

  @NonNull
  public final TextView textViewTime;

  @NonNull
  public final TextView textViewTimeMakeup1;

  @NonNull
  public final TextView textViewTimeMakeup2;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Only stores its arguments and does no lookup or checking of its own; it relies on bind having
   * resolved every view first.
   */
  private DialogReserveBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CollapsingToolbarLayout collapsingToolbar1, @NonNull CoordinatorLayout coordinator,
      @NonNull FrameLayout frameLayoutClose, @NonNull FrameLayout frameLayoutRoot,
      @NonNull FrameLayout frameLayoutTop, @NonNull ImageView imageViewBg,
      @NonNull ImageView imageViewPicture, @NonNull ImageView imageViewRequestReserve,
      @NonNull ImageView imageViewShadow, @NonNull CardView linearLayoutOrder,
      @NonNull LinearLayout linearLayoutRequest, @NonNull LinearLayout linearLayoutRequestNow,
      @NonNull LinearLayout linearLayoutRequestReserve,
      @NonNull LinearLayout linearLayoutRequestReserveMakeup,
      @NonNull LinearLayout linearLayoutValidOrder, @NonNull RecyclerView recyclerViewOptionList,
      @NonNull NestedScrollView scrollView, @NonNull TextView textViewContents,
      @NonNull TextView textViewKRW, @NonNull TextView textViewPrice,
      @NonNull TextView textViewRequest, @NonNull TextView textViewTime,
      @NonNull TextView textViewTimeMakeup1, @NonNull TextView textViewTimeMakeup2,
      @NonNull TextView textViewTitle, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar1 = collapsingToolbar1;
    this.coordinator = coordinator;
    this.frameLayoutClose = frameLayoutClose;
    this.frameLayoutRoot = frameLayoutRoot;
    this.frameLayoutTop = frameLayoutTop;
    this.imageViewBg = imageViewBg;
    this.imageViewPicture = imageViewPicture;
    this.imageViewRequestReserve = imageViewRequestReserve;
    this.imageViewShadow = imageViewShadow;
    this.linearLayoutOrder = linearLayoutOrder;
    this.linearLayoutRequest = linearLayoutRequest;
    this.linearLayoutRequestNow = linearLayoutRequestNow;
    this.linearLayoutRequestReserve = linearLayoutRequestReserve;
    this.linearLayoutRequestReserveMakeup = linearLayoutRequestReserveMakeup;
    this.linearLayoutValidOrder = linearLayoutValidOrder;
    this.recyclerViewOptionList = recyclerViewOptionList;
    this.scrollView = scrollView;
    this.textViewContents = textViewContents;
    this.textViewKRW = textViewKRW;
    this.textViewPrice = textViewPrice;
    this.textViewRequest = textViewRequest;
    this.textViewTime = textViewTime;
    this.textViewTimeMakeup1 = textViewTimeMakeup1;
    this.textViewTimeMakeup2 = textViewTimeMakeup2;
    this.textViewTitle = textViewTitle;
    this.toolBar = toolBar;
  }

  /**
   * Returns the view given to bind, which is the same object as frameLayoutRoot.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's XML layout params are not applied
   * against any parent; the caller attaches the returned root itself.
   */
  @NonNull
  public static DialogReserveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachToParent is true. The parent is then used only
    // to build layout params, and the view is attached exactly once, through addView below.
    View root = inflater.inflate(R.layout.dialog_reserve, parent, false);
    // When this flag is true, parent must be non-null. The view is added before bind runs, but
    // bind searches only below the root, so attaching does not change what the lookups find.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every child in a fixed order, and the first id that finds no view ends the search
   * even if later ids are also missing. A ClassCastException is thrown instead if rootView is not
   * a FrameLayout or a found view does not match its variable's type.
   */
  @NonNull
  public static DialogReserveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call to the error path
    // while id still holds the failing resource id. The only way out of the block other than the
    // return is a break, so reaching the code after it always means a view was missing.
    missingId: {
      // ViewBindings.findChildViewById searches only the descendants of rootView, never rootView
      // itself. That is why the root is taken below by a cast instead of a lookup.
      id = R.id.app_bar;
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

      id = R.id.frameLayoutClose;
      FrameLayout frameLayoutClose = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutClose == null) {
        break missingId;
      }

      // Assigned without a null check because the root always exists. If rootView is not a
      // FrameLayout, this cast throws before any later lookup runs.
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

      id = R.id.imageViewPicture;
      ImageView imageViewPicture = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPicture == null) {
        break missingId;
      }

      id = R.id.imageViewRequestReserve;
      ImageView imageViewRequestReserve = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRequestReserve == null) {
        break missingId;
      }

      id = R.id.imageViewShadow;
      ImageView imageViewShadow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShadow == null) {
        break missingId;
      }

      id = R.id.linearLayoutOrder;
      CardView linearLayoutOrder = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutOrder == null) {
        break missingId;
      }

      id = R.id.linearLayoutRequest;
      LinearLayout linearLayoutRequest = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRequest == null) {
        break missingId;
      }

      id = R.id.linearLayoutRequestNow;
      LinearLayout linearLayoutRequestNow = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRequestNow == null) {
        break missingId;
      }

      id = R.id.linearLayoutRequestReserve;
      LinearLayout linearLayoutRequestReserve = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRequestReserve == null) {
        break missingId;
      }

      id = R.id.linearLayoutRequestReserveMakeup;
      LinearLayout linearLayoutRequestReserveMakeup = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRequestReserveMakeup == null) {
        break missingId;
      }

      id = R.id.linearLayoutValidOrder;
      LinearLayout linearLayoutValidOrder = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutValidOrder == null) {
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

      id = R.id.textViewContents;
      TextView textViewContents = ViewBindings.findChildViewById(rootView, id);
      if (textViewContents == null) {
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

      id = R.id.textViewRequest;
      TextView textViewRequest = ViewBindings.findChildViewById(rootView, id);
      if (textViewRequest == null) {
        break missingId;
      }

      id = R.id.textViewTime;
      TextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      id = R.id.textViewTimeMakeup1;
      TextView textViewTimeMakeup1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTimeMakeup1 == null) {
        break missingId;
      }

      id = R.id.textViewTimeMakeup2;
      TextView textViewTimeMakeup2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTimeMakeup2 == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups returned non-null views. The root is passed
      // twice, once as rootView and once as frameLayoutRoot.
      return new DialogReserveBinding((FrameLayout) rootView, appBar, collapsingToolbar1,
          coordinator, frameLayoutClose, frameLayoutRoot, frameLayoutTop, imageViewBg,
          imageViewPicture, imageViewRequestReserve, imageViewShadow, linearLayoutOrder,
          linearLayoutRequest, linearLayoutRequestNow, linearLayoutRequestReserve,
          linearLayoutRequestReserveMakeup, linearLayoutValidOrder, recyclerViewOptionList,
          scrollView, textViewContents, textViewKRW, textViewPrice, textViewRequest, textViewTime,
          textViewTimeMakeup1, textViewTimeMakeup2, textViewTitle, toolBar);
    }
    // id still holds the lookup that failed, and getResourceName turns it into the full
    // package:type/entry form. For example, if only the title view were absent, the message would
    // end with com.torbezo.mars.dowhat2020:id/textViewTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so callers never receive a partly filled object. The
    // exception also propagates out of both inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
