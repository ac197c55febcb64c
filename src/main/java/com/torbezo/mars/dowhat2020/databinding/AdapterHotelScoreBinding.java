/*
 * Gives typed access to the adapter_hotel_score layout, a LinearLayout root holding a rating bar
 * and two text views. Both inflate overloads pass the inflated root to bind, which finds the three
 * children in turn and keeps them in one immutable instance, or throws NullPointerException at the
 * first absent one.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

public final class AdapterHotelScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatingBar rtbProductRating;

  @NonNull
  public final TextView textViewSeq;

  @NonNull
  public final TextView textViewTitle;

  private AdapterHotelScoreBinding(@NonNull LinearLayout rootView,
      @NonNull RatingBar rtbProductRating, @NonNull TextView textViewSeq,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.rtbProductRating = rtbProductRating;
    this.textViewSeq = textViewSeq;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHotelScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHotelScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes layout params, since attachment is left to the check below;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_hotel_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHotelScoreBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up: if rtbProductRating and textViewSeq are found but
    // textViewTitle is not, the break leaves id at R.id.textViewTitle for the message.
    int id;
    missingId: {
      id = R.id.rtbProductRating;
      RatingBar rtbProductRating = ViewBindings.findChildViewById(rootView, id);
      if (rtbProductRating == null) {
        break missingId;
      }

      id = R.id.textViewSeq;
      TextView textViewSeq = ViewBindings.findChildViewById(rootView, id);
      if (textViewSeq == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Casting the root is the only check on its type; a root that is not a LinearLayout throws
      // ClassCastException here, after all lookups succeed.
      return new AdapterHotelScoreBinding((LinearLayout) rootView, rtbProductRating, textViewSeq,
          textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
