/*
 * Holds typed references to the views of the time-picker spinner dialog layout: a FrameLayout
 * root, a background image, hour and minute NumberPickers, and cancel and confirm text views.
 * Instances come only from the static methods, because the constructor is private. Both inflate
 * overloads end in bind, which resolves every child by id in a fixed order and throws if any is
 * absent. All fields are final, so one binding keeps pointing at the same view tree.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

public final class DialogTimePickerAndroidSpinnerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageViewBg;

  @NonNull
  public final NumberPicker numberPickerHour;

  @NonNull
  public final NumberPicker numberPickerMinute;

  @NonNull
  public final TextView textViewCancel;

  @NonNull
  public final TextView textViewConfirm;

  private DialogTimePickerAndroidSpinnerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageViewBg, @NonNull NumberPicker numberPickerHour,
      @NonNull NumberPicker numberPickerMinute, @NonNull TextView textViewCancel,
      @NonNull TextView textViewConfirm) {
    this.rootView = rootView;
    this.imageViewBg = imageViewBg;
    this.numberPickerHour = numberPickerHour;
    this.numberPickerMinute = numberPickerMinute;
    this.textViewCancel = textViewCancel;
    this.textViewConfirm = textViewConfirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimePickerAndroidSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout is inflated without a parent to derive layout parameters
    // from, and it is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimePickerAndroidSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root rather than the
    // parent, and that root is what bind expects. Attaching is done by hand below. A true
    // attachToParent with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_time_picker_android_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimePickerAndroidSpinnerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in the order image, hour, minute, cancel, confirm, and the first null breaks
    // out. If both pickers are absent, the exception names only numberPickerHour.
    missingId: {
      id = R.id.imageViewBg;
      ImageView imageViewBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBg == null) {
        break missingId;
      }

      id = R.id.numberPickerHour;
      NumberPicker numberPickerHour = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerHour == null) {
        break missingId;
      }

      id = R.id.numberPickerMinute;
      NumberPicker numberPickerMinute = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerMinute == null) {
        break missingId;
      }

      id = R.id.textViewCancel;
      TextView textViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancel == null) {
        break missingId;
      }

      id = R.id.textViewConfirm;
      TextView textViewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textViewConfirm == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout. Any other root type raises
      // ClassCastException here, after all five children were found.
      return new DialogTimePickerAndroidSpinnerBinding((FrameLayout) rootView, imageViewBg,
          numberPickerHour, numberPickerMinute, textViewCancel, textViewConfirm);
    }
    // Reached only through a break. id still holds the lookup that failed, and getResourceName
    // turns it into the resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
