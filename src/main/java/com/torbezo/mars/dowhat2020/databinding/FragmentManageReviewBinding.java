/*
 * Wraps the views of the fragment_manage_review layout in one immutable holder, so callers reach
 * them through typed fields instead of repeated lookups. Control runs from either inflate overload
 * into bind, which finds each required view under the root and only then calls the private
 * constructor. bind can also be used on a view that was inflated elsewhere. The holder keeps no
 * state besides the final view references, and a missing view ends construction with an exception
 * that names its resource.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.torbezo.al4_languagepack.view.LanguageTextView;
import com.torbezo.mars.dowhat2020.R;

import mars.nomad.com.l2_baseview.custom_view.FrameLayoutSwipeDismiss;

public final class FragmentManageReviewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same object here and to frameLayoutRoot, so both fields
   * refer to one view.
   */
  @NonNull
  private final FrameLayoutSwipeDismiss rootView;

  @NonNull
  public final CardView cardViewCanReview;

  @NonNull
  public final CardView cardViewMyReview;

  /**
   * Declared as a LinearLayout, so the view under this id must be one; the generic lookup in bind
   * casts to this type, and any other widget class fails there with a ClassCastException.
   */
  @NonNull
  public final LinearLayout frameLayoutContainer;

  @NonNull
  public final FrameLayoutSwipeDismiss frameLayoutRoot;

  @NonNull
  public final FrameLayout frameLayoutTopBar;

  @NonNull
  public final ImageButton imageButtonClose;

  @NonNull
  public final LanguageTextView textViewMyReview;

  @NonNull
  public final LanguageTextView textViewWriteReview;

  @NonNull
  public final ViewPager2 viewPagerOrderHistory;

  private FragmentManageReviewBinding(@NonNull FrameLayoutSwipeDismiss rootView,
      @NonNull CardView cardViewCanReview, @NonNull CardView cardViewMyReview,
      @NonNull LinearLayout frameLayoutContainer, @NonNull FrameLayoutSwipeDismiss frameLayoutRoot,
      @NonNull FrameLayout frameLayoutTopBar, @NonNull ImageButton imageButtonClose,
      @NonNull LanguageTextView textViewMyReview, @NonNull LanguageTextView textViewWriteReview,
      @NonNull ViewPager2 viewPagerOrderHistory) {
    this.rootView = rootView;
    this.cardViewCanReview = cardViewCanReview;
    this.cardViewMyReview = cardViewMyReview;
    this.frameLayoutContainer = frameLayoutContainer;
    this.frameLayoutRoot = frameLayoutRoot;
    this.frameLayoutTopBar = frameLayoutTopBar;
    this.imageButtonClose = imageButtonClose;
    this.textViewMyReview = textViewMyReview;
    this.textViewWriteReview = textViewWriteReview;
    this.viewPagerOrderHistory = viewPagerOrderHistory;
  }

  @Override
  @NonNull
  public FrameLayoutSwipeDismiss getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it
    // detached so that attaching happens only through the explicit addView below; when
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_manage_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageReviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each lookup first stores its resource id in id, so a break leaves id holding the view that
    // was not found; for example, if cardViewCanReview is found but cardViewMyReview is not, the
    // message names cardViewMyReview.
    missingId: {
      id = R.id.cardViewCanReview;
      CardView cardViewCanReview = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCanReview == null) {
        break missingId;
      }

      id = R.id.cardViewMyReview;
      CardView cardViewMyReview = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMyReview == null) {
        break missingId;
      }

      id = R.id.frameLayoutContainer;
      LinearLayout frameLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutContainer == null) {
        break missingId;
      }

      // The root is itself this view, so no lookup or null check is needed; if the inflated root
      // is not a FrameLayoutSwipeDismiss, this cast throws ClassCastException before the remaining
      // ids are checked.
      FrameLayoutSwipeDismiss frameLayoutRoot = (FrameLayoutSwipeDismiss) rootView;

      id = R.id.frameLayoutTopBar;
      FrameLayout frameLayoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutTopBar == null) {
        break missingId;
      }

      id = R.id.imageButtonClose;
      ImageButton imageButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonClose == null) {
        break missingId;
      }

      id = R.id.textViewMyReview;
      LanguageTextView textViewMyReview = ViewBindings.findChildViewById(rootView, id);
      if (textViewMyReview == null) {
        break missingId;
      }

      id = R.id.textViewWriteReview;
      LanguageTextView textViewWriteReview = ViewBindings.findChildViewById(rootView, id);
      if (textViewWriteReview == null) {
        break missingId;
      }

      id = R.id.viewPagerOrderHistory;
      ViewPager2 viewPagerOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerOrderHistory == null) {
        break missingId;
      }

      return new FragmentManageReviewBinding((FrameLayoutSwipeDismiss) rootView, cardViewCanReview,
          cardViewMyReview, frameLayoutContainer, frameLayoutRoot, frameLayoutTopBar,
          imageButtonClose, textViewMyReview, textViewWriteReview, viewPagerOrderHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
