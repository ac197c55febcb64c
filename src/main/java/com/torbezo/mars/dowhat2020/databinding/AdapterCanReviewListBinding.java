/*
 * Binds the adapter_can_review_list layout: a LinearLayout root holding a card, an image, a rating
 * bar and three text views. inflate builds the tree and passes it to bind. bind looks up the six
 * children by id in declaration order and either builds the binding or throws on the first one
 * that is absent. The root itself is never looked up; it is cast and kept for getRoot.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

public final class AdapterCanReviewListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewDetailReview;

  /**
   * The field name keeps the layout id exactly as spelled, since R.id.imagViewItemImage must match
   * it.
   */
  @NonNull
  public final ImageView imagViewItemImage;

  @NonNull
  public final RatingBar rtbProductRating;

  @NonNull
  public final TextView textViewCount;

  @NonNull
  public final TextView textViewItemName;

  @NonNull
  public final TextView textViewPurchaseTime;

  private AdapterCanReviewListBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewDetailReview, @NonNull ImageView imagViewItemImage,
      @NonNull RatingBar rtbProductRating, @NonNull TextView textViewCount,
      @NonNull TextView textViewItemName, @NonNull TextView textViewPurchaseTime) {
    this.rootView = rootView;
    this.cardViewDetailReview = cardViewDetailReview;
    this.imagViewItemImage = imagViewItemImage;
    this.rtbProductRating = rtbProductRating;
    this.textViewCount = textViewCount;
    this.textViewItemName = textViewItemName;
    this.textViewPurchaseTime = textViewPurchaseTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCanReviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCanReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, inflating with attachToParent false keeps the returned view as the
    // layout root. A true flag needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_can_review_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCanReviewListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.cardViewDetailReview;
      CardView cardViewDetailReview = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDetailReview == null) {
        break missingId;
      }

      id = R.id.imagViewItemImage;
      ImageView imagViewItemImage = ViewBindings.findChildViewById(rootView, id);
      if (imagViewItemImage == null) {
        break missingId;
      }

      id = R.id.rtbProductRating;
      RatingBar rtbProductRating = ViewBindings.findChildViewById(rootView, id);
      if (rtbProductRating == null) {
        break missingId;
      }

      id = R.id.textViewCount;
      TextView textViewCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCount == null) {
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

      // Reached only when none of the six views is null.
      return new AdapterCanReviewListBinding((LinearLayout) rootView, cardViewDetailReview,
          imagViewItemImage, rtbProductRating, textViewCount, textViewItemName,
          textViewPurchaseTime);
    }
    // id holds the last id assigned before the break, which is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
