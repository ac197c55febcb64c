/*
 * Holds typed references into a layout_review_percent_bar view tree: two text views, a CardView
 * and a plain view, under a FrameLayout root. Callers either inflate the layout, optionally adding
 * it to a parent, or hand an existing view to bind. bind checks the four children by id in a fixed
 * order and throws NullPointerException naming the first missing id, so a returned binding always
 * has every field set.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

public final class LayoutReviewPercentBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textViewPercent;

  @NonNull
  public final TextView textViewRating;

  @NonNull
  public final CardView viewBottom;

  @NonNull
  public final View viewTop;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private LayoutReviewPercentBarBinding(@NonNull FrameLayout rootView,
      @NonNull TextView textViewPercent, @NonNull TextView textViewRating,
      @NonNull CardView viewBottom, @NonNull View viewTop) {
    this.rootView = rootView;
    this.textViewPercent = textViewPercent;
    this.textViewRating = textViewRating;
    this.viewBottom = viewBottom;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReviewPercentBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReviewPercentBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; it is applied with addView below, which
    // requires parent to be non-null when true.
    View root = inflater.inflate(R.layout.layout_review_percent_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReviewPercentBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.textViewPercent;
      TextView textViewPercent = ViewBindings.findChildViewById(rootView, id);
      if (textViewPercent == null) {
        break missingId;
      }

      id = R.id.textViewRating;
      TextView textViewRating = ViewBindings.findChildViewById(rootView, id);
      if (textViewRating == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      CardView viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewTop;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires the root to be a
      // FrameLayout.
      return new LayoutReviewPercentBarBinding((FrameLayout) rootView, textViewPercent,
          textViewRating, viewBottom, viewTop);
    }
    // The id names whichever lookup broke out of the block, for example R.id.viewBottom if both
    // text views were found but the CardView was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
