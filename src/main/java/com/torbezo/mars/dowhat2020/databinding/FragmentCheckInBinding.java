/*
 * Turns the fragment_check_in layout into an object holding typed references to its views. inflate
 * creates the tree and calls bind, which finds each child by id in declaration order. bind then
 * builds the instance through the private constructor, or throws naming the first id it did not
 * find. The root must be a FrameLayout, because bind casts it and stores it twice, as rootView and
 * as frameLayoutRoot.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.al4_languagepack.view.LanguageEditView;
import com.torbezo.al4_languagepack.view.LanguageTextView;
import com.torbezo.mars.dowhat2020.R;

public final class FragmentCheckInBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardViewCheckIn;

  @NonNull
  public final LanguageEditView editTextCheckInCode;

  /**
   * Same object as rootView, set by a cast in bind rather than by a lookup.
   */
  @NonNull
  public final FrameLayout frameLayoutRoot;

  @NonNull
  public final ImageView imageViewBack;

  /**
   * Typed LanguageTextView despite its name; bind's lookup casts the view under this id to that
   * type.
   */
  @NonNull
  public final LanguageTextView linearLayoutQr;

  @NonNull
  public final LinearLayout linearLayoutRoot;

  @NonNull
  public final TextView textviewHello;

  @NonNull
  public final View viewLiner;

  private FragmentCheckInBinding(@NonNull FrameLayout rootView, @NonNull CardView cardViewCheckIn,
      @NonNull LanguageEditView editTextCheckInCode, @NonNull FrameLayout frameLayoutRoot,
      @NonNull ImageView imageViewBack, @NonNull LanguageTextView linearLayoutQr,
      @NonNull LinearLayout linearLayoutRoot, @NonNull TextView textviewHello,
      @NonNull View viewLiner) {
    this.rootView = rootView;
    this.cardViewCheckIn = cardViewCheckIn;
    this.editTextCheckInCode = editTextCheckInCode;
    this.frameLayoutRoot = frameLayoutRoot;
    this.imageViewBack = imageViewBack;
    this.linearLayoutQr = linearLayoutQr;
    this.linearLayoutRoot = linearLayoutRoot;
    this.textviewHello = textviewHello;
    this.viewLiner = viewLiner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation; attaching happens separately through
   * addView, so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckInBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so after a break it identifies the view that was not
    // found. With cardViewCheckIn present and editTextCheckInCode absent, the exception names
    // editTextCheckInCode.
    int id;
    missingId: {
      id = R.id.cardViewCheckIn;
      CardView cardViewCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCheckIn == null) {
        break missingId;
      }

      id = R.id.editTextCheckInCode;
      // The generic lookup casts to LanguageEditView at this assignment, so a different view class
      // under this id fails with ClassCastException.
      LanguageEditView editTextCheckInCode = ViewBindings.findChildViewById(rootView, id);
      if (editTextCheckInCode == null) {
        break missingId;
      }

      // Cast of the root itself; a root that is not a FrameLayout fails here with
      // ClassCastException.
      FrameLayout frameLayoutRoot = (FrameLayout) rootView;

      id = R.id.imageViewBack;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.linearLayoutQr;
      LanguageTextView linearLayoutQr = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutQr == null) {
        break missingId;
      }

      id = R.id.linearLayoutRoot;
      LinearLayout linearLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRoot == null) {
        break missingId;
      }

      id = R.id.textviewHello;
      TextView textviewHello = ViewBindings.findChildViewById(rootView, id);
      if (textviewHello == null) {
        break missingId;
      }

      id = R.id.viewLiner;
      View viewLiner = ViewBindings.findChildViewById(rootView, id);
      if (viewLiner == null) {
        break missingId;
      }

      return new FragmentCheckInBinding((FrameLayout) rootView, cardViewCheckIn, editTextCheckInCode,
          frameLayoutRoot, imageViewBack, linearLayoutQr, linearLayoutRoot, textviewHello, viewLiner);
    }
    // Single exit for every failed lookup; the resource name, not the raw int, goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
