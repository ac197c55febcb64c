/*
 * Wraps the inflated fragment_review_list layout, holding a typed reference to each view the
 * fragment needs. The inflate overloads build the view tree and hand its root to bind, which looks
 * up every required child by id, casts the root itself to FrameLayoutSwipeDismiss, and passes
 * everything to the private constructor. The result is a set of final references that callers read
 * directly instead of calling findViewById. A layout lacking any of the required ids fails in bind
 * with an exception naming that id, so a returned binding always holds a non-null view in every
 * field.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.torbezo.al4_languagepack.view.LanguageTextView;
import com.torbezo.dowhatuser_roomservice.p3_review.layout.LayoutReviewPercentBar;
import com.torbezo.mars.dowhat2020.R;

import mars.nomad.com.dowhatuser_common.view.LayoutTopBar;
import mars.nomad.com.l2_baseview.custom_view.FrameLayoutSwipeDismiss;

public final class FragmentReviewListBinding implements ViewBinding {
  /**
   * The inflated layout root returned by getRoot; bind passes the same object here and to
   * frameLayoutRoot, so both fields refer to one view.
   */
  @NonNull
  private final FrameLayoutSwipeDismiss rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar1;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Not found by id: bind obtains it by casting the root view, so it is the same object as
   * rootView.
   */
  @NonNull
  public final FrameLayoutSwipeDismiss frameLayoutRoot;

  @NonNull
  public final FrameLayout frameLayoutTopBar;

  @NonNull
  public final ImageView imageViewStar1;

  @NonNull
  public final ImageView imageViewStar2;

  @NonNull
  public final ImageView imageViewStar3;

  @NonNull
  public final ImageView imageViewStar4;

  @NonNull
  public final ImageView imageViewStar5;

  @NonNull
  public final LayoutReviewPercentBar layoutRating1;

  @NonNull
  public final LayoutReviewPercentBar layoutRating2;

  @NonNull
  public final LayoutReviewPercentBar layoutRating3;

  @NonNull
  public final LayoutReviewPercentBar layoutRating4;

  @NonNull
  public final LayoutReviewPercentBar layoutRating5;

  @NonNull
  public final LayoutTopBar layoutTopbar;

  @NonNull
  public final RecyclerView recyclerViewReview;

  @NonNull
  public final TextView textViewAvgRating;

  @NonNull
  public final LanguageTextView textViewHighRating;

  @NonNull
  public final TextView textViewItemName;

  @NonNull
  public final LanguageTextView textViewLastest;

  @NonNull
  public final LanguageTextView textViewPhotoReview;

  @NonNull
  public final LanguageTextView textViewTotalReview;

  /**
   * Private, so instances come only from bind, which checks each child for null before calling it.
   */
  private FragmentReviewListBinding(@NonNull FrameLayoutSwipeDismiss rootView,
      @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collapsingToolbar1,
      @NonNull CoordinatorLayout coordinator, @NonNull FrameLayoutSwipeDismiss frameLayoutRoot,
      @NonNull FrameLayout frameLayoutTopBar, @NonNull ImageView imageViewStar1,
      @NonNull ImageView imageViewStar2, @NonNull ImageView imageViewStar3,
      @NonNull ImageView imageViewStar4, @NonNull ImageView imageViewStar5,
      @NonNull LayoutReviewPercentBar layoutRating1, @NonNull LayoutReviewPercentBar layoutRating2,
      @NonNull LayoutReviewPercentBar layoutRating3, @NonNull LayoutReviewPercentBar layoutRating4,
      @NonNull LayoutReviewPercentBar layoutRating5, @NonNull LayoutTopBar layoutTopbar,
      @NonNull RecyclerView recyclerViewReview, @NonNull TextView textViewAvgRating,
      @NonNull LanguageTextView textViewHighRating, @NonNull TextView textViewItemName,
      @NonNull LanguageTextView textViewLastest, @NonNull LanguageTextView textViewPhotoReview,
      @NonNull LanguageTextView textViewTotalReview) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar1 = collapsingToolbar1;
    this.coordinator = coordinator;
    this.frameLayoutRoot = frameLayoutRoot;
    this.frameLayoutTopBar = frameLayoutTopBar;
    this.imageViewStar1 = imageViewStar1;
    this.imageViewStar2 = imageViewStar2;
    this.imageViewStar3 = imageViewStar3;
    this.imageViewStar4 = imageViewStar4;
    this.imageViewStar5 = imageViewStar5;
    this.layoutRating1 = layoutRating1;
    this.layoutRating2 = layoutRating2;
    this.layoutRating3 = layoutRating3;
    this.layoutRating4 = layoutRating4;
    this.layoutRating5 = layoutRating5;
    this.layoutTopbar = layoutTopbar;
    this.recyclerViewReview = recyclerViewReview;
    this.textViewAvgRating = textViewAvgRating;
    this.textViewHighRating = textViewHighRating;
    this.textViewItemName = textViewItemName;
    this.textViewLastest = textViewLastest;
    this.textViewPhotoReview = textViewPhotoReview;
    this.textViewTotalReview = textViewTotalReview;
  }

  /**
   * The return type is narrowed from View to the layout's root type, so callers can use
   * swipe-dismiss members without a cast.
   */
  @Override
  @NonNull
  public FrameLayoutSwipeDismiss getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated tree gets no parent-derived layout params and is not attached;
   * the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentReviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally appends it to parent, then delegates to bind for the child
   * lookups, so an incomplete layout throws here as well.
   */
  @NonNull
  public static FragmentReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater would otherwise return parent instead of the
    // layout's own root, and bind needs that root; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_review_list, parent, false);
    // Attaching is done by hand after inflation; parent must be non-null whenever attachToParent
    // is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in a fixed order, so when several ids are absent only the first one in this
   * sequence is reported; a root that is not a FrameLayoutSwipeDismiss fails the cast with a
   * ClassCastException instead.
   */
  @NonNull
  public static FragmentReviewListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Falling through to the return means every lookup succeeded; any break leaves the loop with
    // id set to the id that was not found.
    missingId: {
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

      // The root is cast rather than searched for; because this follows the first three checks, a
      // missing app_bar, collapsingToolbar1 or coordinator is reported before any cast failure.
      FrameLayoutSwipeDismiss frameLayoutRoot = (FrameLayoutSwipeDismiss) rootView;

      id = R.id.frameLayoutTopBar;
      FrameLayout frameLayoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutTopBar == null) {
        break missingId;
      }

      id = R.id.imageViewStar1;
      ImageView imageViewStar1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStar1 == null) {
        break missingId;
      }

      id = R.id.imageViewStar2;
      ImageView imageViewStar2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStar2 == null) {
        break missingId;
      }

      id = R.id.imageViewStar3;
      ImageView imageViewStar3 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStar3 == null) {
        break missingId;
      }

      id = R.id.imageViewStar4;
      ImageView imageViewStar4 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStar4 == null) {
        break missingId;
      }

      id = R.id.imageViewStar5;
      ImageView imageViewStar5 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStar5 == null) {
        break missingId;
      }

      id = R.id.layoutRating1;
      LayoutReviewPercentBar layoutRating1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRating1 == null) {
        break missingId;
      }

      id = R.id.layoutRating2;
      LayoutReviewPercentBar layoutRating2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRating2 == null) {
        break missingId;
      }

      id = R.id.layoutRating3;
      LayoutReviewPercentBar layoutRating3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRating3 == null) {
        break missingId;
      }

      id = R.id.layoutRating4;
      LayoutReviewPercentBar layoutRating4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRating4 == null) {
        break missingId;
      }

      id = R.id.layoutRating5;
      LayoutReviewPercentBar layoutRating5 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRating5 == null) {
        break missingId;
      }

      id = R.id.layoutTopbar;
      LayoutTopBar layoutTopbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopbar == null) {
        break missingId;
      }

      id = R.id.recyclerViewReview;
      RecyclerView recyclerViewReview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewReview == null) {
        break missingId;
      }

      id = R.id.textViewAvgRating;
      TextView textViewAvgRating = ViewBindings.findChildViewById(rootView, id);
      if (textViewAvgRating == null) {
        break missingId;
      }

      id = R.id.textViewHighRating;
      LanguageTextView textViewHighRating = ViewBindings.findChildViewById(rootView, id);
      if (textViewHighRating == null) {
        break missingId;
      }

      id = R.id.textViewItemName;
      TextView textViewItemName = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemName == null) {
        break missingId;
      }

      id = R.id.textViewLastest;
      LanguageTextView textViewLastest = ViewBindings.findChildViewById(rootView, id);
      if (textViewLastest == null) {
        break missingId;
      }

      id = R.id.textViewPhotoReview;
      LanguageTextView textViewPhotoReview = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhotoReview == null) {
        break missingId;
      }

      id = R.id.textViewTotalReview;
      LanguageTextView textViewTotalReview = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalReview == null) {
        break missingId;
      }

      // rootView is cast a second time for the first argument, so that argument and
      // frameLayoutRoot are the same object.
      return new FragmentReviewListBinding((FrameLayoutSwipeDismiss) rootView, appBar,
          collapsingToolbar1, coordinator, frameLayoutRoot, frameLayoutTopBar, imageViewStar1,
          imageViewStar2, imageViewStar3, imageViewStar4, imageViewStar5, layoutRating1,
          layoutRating2, layoutRating3, layoutRating4, layoutRating5, layoutTopbar,
          recyclerViewReview, textViewAvgRating, textViewHighRating, textViewItemName,
          textViewLastest, textViewPhotoReview, textViewTotalReview);
    }
    // Turns the numeric id into its resource name for a readable message; for a missing
    // recyclerViewReview the name ends in id/recyclerViewReview.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absence as a NullPointerException, matching the non-null contract the fields
    // would otherwise break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
