/*
 * Binds adapter_review_list, a FrameLayout root with ten required children. Six of them are
 * ImageViews (the review image and imageViewStart1 through imageViewStart5), one is a
 * LanguageTextView and three are TextViews. inflate builds the tree and calls bind. bind walks the
 * IDs in a fixed order and either returns a binding with every field set or throws, naming the
 * first absent ID. Each instance holds only references into the tree it was bound to, and no state
 * is shared between instances.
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

public final class AdapterReviewListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageViewReviewImage;

  /**
   * Each imageViewStart field is a separate required ImageView, so a layout that lacks any one of
   * the five fails bind.
   */
  @NonNull
  public final ImageView imageViewStart1;

  @NonNull
  public final ImageView imageViewStart2;

  @NonNull
  public final ImageView imageViewStart3;

  @NonNull
  public final ImageView imageViewStart4;

  @NonNull
  public final ImageView imageViewStart5;

  /**
   * This field is declared as LanguageTextView, so the view under R.id.textViewDelete must be that
   * class or a subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LanguageTextView textViewDelete;

  @NonNull
  public final TextView textViewReviewDate;

  @NonNull
  public final TextView textViewReviewText;

  @NonNull
  public final TextView textViewRoom;

  /**
   * This behaves like inflate(inflater, null, false): the result gets no layout params from a
   * parent and stays detached.
   */
  @NonNull
  public static AdapterReviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the layout root instead of parent. That root is what bind
    // casts and searches.
    View root = inflater.inflate(R.layout.adapter_review_list, parent, false);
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

  private AdapterReviewListBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageViewReviewImage, @NonNull ImageView imageViewStart1,
      @NonNull ImageView imageViewStart2, @NonNull ImageView imageViewStart3,
      @NonNull ImageView imageViewStart4, @NonNull ImageView imageViewStart5,
      @NonNull LanguageTextView textViewDelete, @NonNull TextView textViewReviewDate,
      @NonNull TextView textViewReviewText, @NonNull TextView textViewRoom) {
    this.rootView = rootView;
    this.imageViewReviewImage = imageViewReviewImage;
    this.imageViewStart1 = imageViewStart1;
    this.imageViewStart2 = imageViewStart2;
    this.imageViewStart3 = imageViewStart3;
    this.imageViewStart4 = imageViewStart4;
    this.imageViewStart5 = imageViewStart5;
    this.textViewDelete = textViewDelete;
    this.textViewReviewDate = textViewReviewDate;
    this.textViewReviewText = textViewReviewText;
    this.textViewRoom = textViewRoom;
  }

  @NonNull
  public static AdapterReviewListBinding bind(@NonNull View rootView) {
    int id;
    // The lookups follow the field order: the review image, then the five imageViewStart views,
    // then the four text views. When several are absent, only the earliest in this order is
    // reported.
    missingId: {
      id = R.id.imageViewReviewImage;
      ImageView imageViewReviewImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewReviewImage == null) {
        break missingId;
      }

      id = R.id.imageViewStart1;
      ImageView imageViewStart1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStart1 == null) {
        break missingId;
      }

      id = R.id.imageViewStart2;
      ImageView imageViewStart2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStart2 == null) {
        break missingId;
      }

      id = R.id.imageViewStart3;
      ImageView imageViewStart3 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStart3 == null) {
        break missingId;
      }

      id = R.id.imageViewStart4;
      ImageView imageViewStart4 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStart4 == null) {
        break missingId;
      }

      id = R.id.imageViewStart5;
      ImageView imageViewStart5 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStart5 == null) {
        break missingId;
      }

      id = R.id.textViewDelete;
      LanguageTextView textViewDelete = ViewBindings.findChildViewById(rootView, id);
      if (textViewDelete == null) {
        break missingId;
      }

      id = R.id.textViewReviewDate;
      TextView textViewReviewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewReviewDate == null) {
        break missingId;
      }

      id = R.id.textViewReviewText;
      TextView textViewReviewText = ViewBindings.findChildViewById(rootView, id);
      if (textViewReviewText == null) {
        break missingId;
      }

      id = R.id.textViewRoom;
      TextView textViewRoom = ViewBindings.findChildViewById(rootView, id);
      if (textViewRoom == null) {
        break missingId;
      }

      // The root cast comes last here, so a non-FrameLayout root shows up as ClassCastException
      // only when all ten children were found.
      return new AdapterReviewListBinding((FrameLayout) rootView, imageViewReviewImage,
          imageViewStart1, imageViewStart2, imageViewStart3, imageViewStart4, imageViewStart5,
          textViewDelete, textViewReviewDate, textViewReviewText, textViewRoom);
    }
    // The message is the fixed prefix followed by the resource name of the ID that failed.
    // getResourceName itself throws Resources.NotFoundException if that ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
