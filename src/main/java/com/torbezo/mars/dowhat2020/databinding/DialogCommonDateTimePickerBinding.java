/*
 * Binds the dialog_common_date_time_picker layout: a confirm card, a LayoutDateTimePicker from the
 * l2_baseview picker package and a background image, all under a root FrameLayout. inflate creates
 * the layout and hands it to bind. bind requires all three children and otherwise throws with the
 * name of the first one missing.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

import mars.nomad.com.l2_baseview.picker.LayoutDateTimePicker;

public final class DialogCommonDateTimePickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardViewConfirm;

  @NonNull
  public final LayoutDateTimePicker dateTimePickerMeetingDate;

  @NonNull
  public final ImageView imageViewBg;

  @NonNull
  public static DialogCommonDateTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonDateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params; attachment happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_common_date_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonDateTimePickerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, which reports its id.
    int id;
    missingId: {
      id = R.id.cardViewConfirm;
      CardView cardViewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cardViewConfirm == null) {
        break missingId;
      }

      // The expected type comes from the variable, so a view with this id that is not a
      // LayoutDateTimePicker fails with ClassCastException here rather than with the missing-view
      // error.
      id = R.id.dateTimePickerMeetingDate;
      LayoutDateTimePicker dateTimePickerMeetingDate = ViewBindings.findChildViewById(rootView, id);
      if (dateTimePickerMeetingDate == null) {
        break missingId;
      }

      id = R.id.imageViewBg;
      ImageView imageViewBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBg == null) {
        break missingId;
      }

      return new DialogCommonDateTimePickerBinding((FrameLayout) rootView, cardViewConfirm,
          dateTimePickerMeetingDate, imageViewBg);
    }
    // id was set by the lookup that broke out, so the message names that view, such as imageViewBg
    // when only the image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private DialogCommonDateTimePickerBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardViewConfirm, @NonNull LayoutDateTimePicker dateTimePickerMeetingDate,
      @NonNull ImageView imageViewBg) {
    this.rootView = rootView;
    this.cardViewConfirm = cardViewConfirm;
    this.dateTimePickerMeetingDate = dateTimePickerMeetingDate;
    this.imageViewBg = imageViewBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
