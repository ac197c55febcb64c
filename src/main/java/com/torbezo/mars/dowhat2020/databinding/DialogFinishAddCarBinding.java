/*
 * Wraps the dialog_finish_add_car layout, whose ConstraintLayout root is the only view it exposes;
 * inflate builds the tree and bind wraps it without looking up any child views.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbezo.mars.dowhat2020.R;

public final class DialogFinishAddCarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogFinishAddCarBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFinishAddCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root to parent by hand only when asked, so
   * attachToParent true with a null parent throws from addView.
   */
  @NonNull
  public static DialogFinishAddCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_finish_add_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFinishAddCarBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this check is the only place a null root is reported. A
    // non-null root that is not a ConstraintLayout fails the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogFinishAddCarBinding((ConstraintLayout) rootView);
  }
}
