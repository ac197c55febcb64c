/*
 * Gives typed access to the views of the fragment_write_detail_review layout, whose root is a
 * FrameLayoutSwipeDismiss. inflate inflates the layout and hands the root to bind. bind searches
 * for thirteen children one at a time and either constructs an instance holding all of them or
 * throws NullPointerException naming the first ID it could not find. The root is exposed twice,
 * through getRoot and through frameLayoutRoot, and both refer to the same object.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.al4_languagepack.view.LanguageEditView;
import com.torbezo.al4_languagepack.view.LanguageTextView;
import com.torbezo.mars.dowhat2020.R;

import mars.nomad.com.l2_baseview.custom_view.FrameLayoutSwipeDismiss;

public final class FragmentWriteDetailReviewBinding implements ViewBinding {
  /**
   * This is the same object as frameLayoutRoot. Both come from casting the view passed to bind.
   */
  @NonNull
  private final FrameLayoutSwipeDismiss rootView;

  @NonNull
  public final CardView cardViewWriteReview;

  /**
   * findChildViewById is generic, so the expected type comes from the receiving variable. A view
   * of another class under this ID fails with ClassCastException inside bind.
   */
  @NonNull
  public final LanguageEditView editTextReviewMessage;

  /**
   * bind never searches for this view; it assigns it by casting the root, so it can never be
   * reported missing.
   */
  @NonNull
  public final FrameLayoutSwipeDismiss frameLayoutRoot;

  @NonNull
  public final FrameLayout frameLayoutTopBar;

  @NonNull
  public final ImageView imagViewItemImage;

  @NonNull
  public final ImageView imageViewReviewImage;

  @NonNull
  public final LinearLayout linearLayoutReviewImage;

  @NonNull
  public final RatingBar rtbProductRating;

  @NonNull
  public final TextView textViewCategoryName;

  @NonNull
  public final TextView textViewCount;

  @NonNull
  public final LanguageTextView textViewDeleteImage;

  @NonNull
  public final TextView textViewItemName;

  @NonNull
  public final TextView textViewPurchaseTime;

  @NonNull
  public final LanguageTextView textViewSelectImage;

  /**
   * The root and frameLayoutRoot arrive as separate parameters, even though bind passes the same
   * view for both.
   */
  private FragmentWriteDetailReviewBinding(@NonNull FrameLayoutSwipeDismiss rootView,
      @NonNull CardView cardViewWriteReview, @NonNull LanguageEditView editTextReviewMessage,
      @NonNull FrameLayoutSwipeDismiss frameLayoutRoot, @NonNull FrameLayout frameLayoutTopBar,
      @NonNull ImageView imagViewItemImage, @NonNull ImageView imageViewReviewImage,
      @NonNull LinearLayout linearLayoutReviewImage, @NonNull RatingBar rtbProductRating,
      @NonNull TextView textViewCategoryName, @NonNull TextView textViewCount,
      @NonNull LanguageTextView textViewDeleteImage, @NonNull TextView textViewItemName,
      @NonNull TextView textViewPurchaseTime, @NonNull LanguageTextView textViewSelectImage) {
    this.rootView = rootView;
    this.cardViewWriteReview = cardViewWriteReview;
    this.editTextReviewMessage = editTextReviewMessage;
    this.frameLayoutRoot = frameLayoutRoot;
    this.frameLayoutTopBar = frameLayoutTopBar;
    this.imagViewItemImage = imagViewItemImage;
    this.imageViewReviewImage = imageViewReviewImage;
    this.linearLayoutReviewImage = linearLayoutReviewImage;
    this.rtbProductRating = rtbProductRating;
    this.textViewCategoryName = textViewCategoryName;
    this.textViewCount = textViewCount;
    this.textViewDeleteImage = textViewDeleteImage;
    this.textViewItemName = textViewItemName;
    this.textViewPurchaseTime = textViewPurchaseTime;
    this.textViewSelectImage = textViewSelectImage;
  }

  @Override
  @NonNull
  public FrameLayoutSwipeDismiss getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWriteDetailReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWriteDetailReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that parent only supplies layout params. Whether to attach is decided on
    // the next lines.
    View root = inflater.inflate(R.layout.fragment_write_detail_review, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWriteDetailReviewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cardViewWriteReview;
      CardView cardViewWriteReview = ViewBindings.findChildViewById(rootView, id);
      if (cardViewWriteReview == null) {
        break missingId;
      }

      id = R.id.editTextReviewMessage;
      LanguageEditView editTextReviewMessage = ViewBindings.findChildViewById(rootView, id);
      if (editTextReviewMessage == null) {
        break missingId;
      }

      // The root is cast only after the first two lookups. A root of the wrong class is therefore
      // detected only once cardViewWriteReview and editTextReviewMessage have been found, and a
      // missing one of those two is reported first.
      FrameLayoutSwipeDismiss frameLayoutRoot = (FrameLayoutSwipeDismiss) rootView;

      id = R.id.frameLayoutTopBar;
      FrameLayout frameLayoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutTopBar == null) {
        break missingId;
      }

      id = R.id.imagViewItemImage;
      ImageView imagViewItemImage = ViewBindings.findChildViewById(rootView, id);
      if (imagViewItemImage == null) {
        break missingId;
      }

      id = R.id.imageViewReviewImage;
      ImageView imageViewReviewImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewReviewImage == null) {
        break missingId;
      }

      id = R.id.linearLayoutReviewImage;
      LinearLayout linearLayoutReviewImage = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutReviewImage == null) {
        break missingId;
      }

      // The rating bar is required like every other child. A layout without R.id.rtbProductRating
      // stops bind here.
      id = R.id.rtbProductRating;
      RatingBar rtbProductRating = ViewBindings.findChildViewById(rootView, id);
      if (rtbProductRating == null) {
        break missingId;
      }

      id = R.id.textViewCategoryName;
      TextView textViewCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (textViewCategoryName == null) {
        break missingId;
      }

      id = R.id.textViewCount;
      TextView textViewCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCount == null) {
        break missingId;
      }

      id = R.id.textViewDeleteImage;
      // This lookup, like textViewSelectImage below, expects the LanguageTextView type, so a plain
      // TextView under this ID fails with ClassCastException rather than reaching the missing-ID
      // path.
      LanguageTextView textViewDeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeleteImage == null) {
        break missingId;
      }

      id = R.id.textViewItemName;
      TextView textViewItemName = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemName == null) {
        break missingId;
      }

      id = R.id.textViewPurchaseTime;
      TextView textViewPurchaseTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewPurchaseTime == null) {
        break missingId;
      }

      id = R.id.textViewSelectImage;
      LanguageTextView textViewSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectImage == null) {
        break missingId;
      }

      // The root is cast a second time here and becomes the same object as frameLayoutRoot.
      return new FragmentWriteDetailReviewBinding((FrameLayoutSwipeDismiss) rootView,
          cardViewWriteReview, editTextReviewMessage, frameLayoutRoot, frameLayoutTopBar,
          imagViewItemImage, imageViewReviewImage, linearLayoutReviewImage, rtbProductRating,
          textViewCategoryName, textViewCount, textViewDeleteImage, textViewItemName,
          textViewPurchaseTime, textViewSelectImage);
    }
    // id holds the last ID assigned before the break. For example, if the six earlier lookups
    // succeed and rtbProductRating fails, id is R.id.rtbProductRating. frameLayoutRoot never sets
    // id, so it is never named here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
