/*
 * Inflates the dialog_ows_card_input layout and keeps its root FrameLayout and ten of its views as
 * final public fields. Both inflate overloads end in bind, which finds each child by ID in turn
 * and only then calls the private constructor, so an instance exists only once every required view
 * was found. A missing view stops binding with a NullPointerException that names that view's
 * resource, and a root that is not a FrameLayout fails its cast instead.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

public final class DialogOwsCardInputBinding implements ViewBinding {
  /**
   * Same object as frameLayoutRoot, since both come from the one root view given to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardViewConfirm;

  @NonNull
  public final EditText editTextCardDay;

  @NonNull
  public final EditText editTextCardMonth;

  @NonNull
  public final EditText editTextCardNumber;

  @NonNull
  public final EditText editTextCardYear;

  @NonNull
  public final EditText editTextName;

  @NonNull
  public final FrameLayout frameLayoutRoot;

  @NonNull
  public final ImageView imageViewBg;

  @NonNull
  public final TextView textViewCardType;

  @NonNull
  public final TextView textViewInput;

  @NonNull
  public final TextView textViewOk;

  private DialogOwsCardInputBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardViewConfirm, @NonNull EditText editTextCardDay,
      @NonNull EditText editTextCardMonth, @NonNull EditText editTextCardNumber,
      @NonNull EditText editTextCardYear, @NonNull EditText editTextName,
      @NonNull FrameLayout frameLayoutRoot, @NonNull ImageView imageViewBg,
      @NonNull TextView textViewCardType, @NonNull TextView textViewInput,
      @NonNull TextView textViewOk) {
    this.rootView = rootView;
    this.cardViewConfirm = cardViewConfirm;
    this.editTextCardDay = editTextCardDay;
    this.editTextCardMonth = editTextCardMonth;
    this.editTextCardNumber = editTextCardNumber;
    this.editTextCardYear = editTextCardYear;
    this.editTextName = editTextName;
    this.frameLayoutRoot = frameLayoutRoot;
    this.imageViewBg = imageViewBg;
    this.textViewCardType = textViewCardType;
    this.textViewInput = textViewInput;
    this.textViewOk = textViewOk;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root is detached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static DialogOwsCardInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOwsCardInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so the parent only supplies layout parameters and the
    // addView below does any attaching.
    View root = inflater.inflate(R.layout.dialog_ows_card_input, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout that holds every ID looked up below among its descendants,
   * whether it came from inflate or was inflated elsewhere.
   */
  @NonNull
  public static DialogOwsCardInputBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a failed lookup can be reported by name.
    int id;
    // Each step sets id before its lookup and breaks out of the block on null, so the code after
    // the block runs only on failure and reports the first missing view in this order. For
    // example, if cardViewConfirm is found but editTextCardDay is not, id is left at
    // R.id.editTextCardDay and the message names that view.
    missingId: {
      id = R.id.cardViewConfirm;
      CardView cardViewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cardViewConfirm == null) {
        break missingId;
      }

      id = R.id.editTextCardDay;
      EditText editTextCardDay = ViewBindings.findChildViewById(rootView, id);
      if (editTextCardDay == null) {
        break missingId;
      }

      id = R.id.editTextCardMonth;
      EditText editTextCardMonth = ViewBindings.findChildViewById(rootView, id);
      if (editTextCardMonth == null) {
        break missingId;
      }

      id = R.id.editTextCardNumber;
      EditText editTextCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextCardNumber == null) {
        break missingId;
      }

      id = R.id.editTextCardYear;
      EditText editTextCardYear = ViewBindings.findChildViewById(rootView, id);
      if (editTextCardYear == null) {
        break missingId;
      }

      id = R.id.editTextName;
      EditText editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      // This is not a lookup: the root itself serves as frameLayoutRoot, so id is not updated
      // here, and a root of another type throws ClassCastException rather than the missing-view
      // message.
      FrameLayout frameLayoutRoot = (FrameLayout) rootView;

      id = R.id.imageViewBg;
      ImageView imageViewBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBg == null) {
        break missingId;
      }

      id = R.id.textViewCardType;
      TextView textViewCardType = ViewBindings.findChildViewById(rootView, id);
      if (textViewCardType == null) {
        break missingId;
      }

      id = R.id.textViewInput;
      TextView textViewInput = ViewBindings.findChildViewById(rootView, id);
      if (textViewInput == null) {
        break missingId;
      }

      id = R.id.textViewOk;
      TextView textViewOk = ViewBindings.findChildViewById(rootView, id);
      if (textViewOk == null) {
        break missingId;
      }

      // The root is passed twice, once as the value getRoot returns and once as frameLayoutRoot.
      return new DialogOwsCardInputBinding((FrameLayout) rootView, cardViewConfirm,
          editTextCardDay, editTextCardMonth, editTextCardNumber, editTextCardYear, editTextName,
          frameLayoutRoot, imageViewBg, textViewCardType, textViewInput, textViewOk);
    }
    // getResourceName turns the integer ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
