/*
 * Inflates the dialog_ows_payment layout and exposes its root FrameLayout, one ImageView and four
 * TextViews as final fields. The inflate overloads lead to bind, which casts the root and then
 * finds each child by ID. The constructor runs only if all lookups succeed, and otherwise a
 * NullPointerException names the first view that was not found.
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

import com.torbezo.mars.dowhat2020.R;

public final class DialogOwsPaymentBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to frameLayoutRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutRoot;

  @NonNull
  public final ImageView imageViewBg;

  @NonNull
  public final TextView textViewCancel;

  @NonNull
  public final TextView textViewConfirm;

  @NonNull
  public final TextView textViewContents;

  @NonNull
  public final TextView textViewDesc;

  private DialogOwsPaymentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayoutRoot, @NonNull ImageView imageViewBg,
      @NonNull TextView textViewCancel, @NonNull TextView textViewConfirm,
      @NonNull TextView textViewContents, @NonNull TextView textViewDesc) {
    this.rootView = rootView;
    this.frameLayoutRoot = frameLayoutRoot;
    this.imageViewBg = imageViewBg;
    this.textViewCancel = textViewCancel;
    this.textViewConfirm = textViewConfirm;
    this.textViewContents = textViewContents;
    this.textViewDesc = textViewDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOwsPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false keeps the root unattached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOwsPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed, so the parent only shapes layout parameters, and any attachment
    // happens through addView below.
    View root = inflater.inflate(R.layout.dialog_ows_payment, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOwsPaymentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a failed lookup can be reported by name.
    int id;
    missingId: {
      // The cast comes first and sets no id, so a non-FrameLayout root fails with
      // ClassCastException before any lookup.
      FrameLayout frameLayoutRoot = (FrameLayout) rootView;

      // From here each id is assigned before its lookup, so a null result leaves id pointing at
      // the view to report. For example, if textViewConfirm is absent, id stays
      // R.id.textViewConfirm.
      id = R.id.imageViewBg;
      ImageView imageViewBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBg == null) {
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

      id = R.id.textViewContents;
      TextView textViewContents = ViewBindings.findChildViewById(rootView, id);
      if (textViewContents == null) {
        break missingId;
      }

      id = R.id.textViewDesc;
      TextView textViewDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewDesc == null) {
        break missingId;
      }

      // The same root object fills both rootView and frameLayoutRoot.
      return new DialogOwsPaymentBinding((FrameLayout) rootView, frameLayoutRoot, imageViewBg,
          textViewCancel, textViewConfirm, textViewContents, textViewDesc);
    }
    // Reached only through a break, and it converts the last id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
