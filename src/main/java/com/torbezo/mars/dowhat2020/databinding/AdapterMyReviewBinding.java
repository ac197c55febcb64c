/*
 * Gives typed access to the seven views of the adapter_my_review layout: an image, five TextViews
 * and a LanguageTextView, all under a FrameLayout root. inflate builds the layout and calls bind,
 * which resolves each child by ID in field order and returns a holder only when all seven are
 * found. Unlike the other fields, the root is never searched for; it is simply cast.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.al4_languagepack.view.LanguageTextView;
import com.torbezo.mars.dowhat2020.R;

public final class AdapterMyReviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageViewReviewImage;

  @NonNull
  public final TextView textViewCategoryName;

  @NonNull
  public final TextView textViewDate;

  /**
   * Typed as LanguageTextView, so the view with this ID must be of that class or a subclass. The
   * generic lookup result is assigned to this type in bind, and a mismatch throws
   * ClassCastException there.
   */
  @NonNull
  public final LanguageTextView textViewDelete;

  @NonNull
  public final TextView textViewItemName;

  @NonNull
  public final TextView textViewRating;

  @NonNull
  public final TextView textViewReview;

  /**
   * Convenience overload for use without a parent; the root then has default layout params rather
   * than ones from a container.
   */
  @NonNull
  public static AdapterMyReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMyReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so this method controls it. With attachToParent
    // true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_my_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private AdapterMyReviewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageViewReviewImage, @NonNull TextView textViewCategoryName,
      @NonNull TextView textViewDate, @NonNull LanguageTextView textViewDelete,
      @NonNull TextView textViewItemName, @NonNull TextView textViewRating,
      @NonNull TextView textViewReview) {
    this.rootView = rootView;
    this.imageViewReviewImage = imageViewReviewImage;
    this.textViewCategoryName = textViewCategoryName;
    this.textViewDate = textViewDate;
    this.textViewDelete = textViewDelete;
    this.textViewItemName = textViewItemName;
    this.textViewRating = textViewRating;
    this.textViewReview = textViewReview;
  }

  @NonNull
  public static AdapterMyReviewBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for which ID is reported: a layout missing both textViewDate and
    // textViewRating reports textViewDate, the earlier lookup.
    missingId: {
      id = R.id.imageViewReviewImage;
      ImageView imageViewReviewImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewReviewImage == null) {
        break missingId;
      }

      id = R.id.textViewCategoryName;
      TextView textViewCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (textViewCategoryName == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewDelete;
      LanguageTextView textViewDelete = ViewBindings.findChildViewById(rootView, id);
      if (textViewDelete == null) {
        break missingId;
      }

      id = R.id.textViewItemName;
      TextView textViewItemName = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemName == null) {
        break missingId;
      }

      id = R.id.textViewRating;
      TextView textViewRating = ViewBindings.findChildViewById(rootView, id);
      if (textViewRating == null) {
        break missingId;
      }

      id = R.id.textViewReview;
      TextView textViewReview = ViewBindings.findChildViewById(rootView, id);
      if (textViewReview == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null views.
      return new AdapterMyReviewBinding((FrameLayout) rootView, imageViewReviewImage,
          textViewCategoryName, textViewDate, textViewDelete, textViewItemName, textViewRating,
          textViewReview);
    }
    // The message is built from the resource name, e.g. package:id/textViewReview, so the missing
    // view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
