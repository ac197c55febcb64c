/*
 * Binds the layout_alert_exit layout to typed fields: the root ConstraintLayout plus two buttons,
 * a LinearLayout, a RelativeLayout, an ImageView and a TextView. Either inflate overload builds
 * the tree and passes it to bind. bind looks up each child by id in a fixed order and constructs
 * the binding only when all six are found. A missing child ends binding with a
 * NullPointerException naming its resource.
 */
package co.kr.miredex.HanhwaResort.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.kr.miredex.HanhwaResort.R;

public final class LayoutAlertExitBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnGo;

  @NonNull
  public final LinearLayout exitAlert;

  @NonNull
  public final RelativeLayout exitAlertBg;

  @NonNull
  public final ImageView exitImageView;

  @NonNull
  public final TextView txtRegular;

  public LayoutAlertExitBinding(ConstraintLayout rootView, Button btnClose,
      Button btnGo, LinearLayout exitAlert, RelativeLayout exitAlertBg,
      ImageView exitImageView, TextView txtRegular) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnGo = btnGo;
    this.exitAlert = exitAlert;
    this.exitAlertBg = exitAlertBg;
    this.exitImageView = exitImageView;
    this.txtRegular = txtRegular;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlertExitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlertExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the view is added to it below just when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_alert_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlertExitBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break out of this labeled block leaves id on the first
    // missing view; for example, if btn_go is absent, btnClose is found, id becomes R.id.btn_go
    // and the checks stop there.
    missingId: {
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_go;
      Button btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.exitAlert;
      LinearLayout exitAlert = ViewBindings.findChildViewById(rootView, id);
      if (exitAlert == null) {
        break missingId;
      }

      id = R.id.exitAlertBg;
      RelativeLayout exitAlertBg = ViewBindings.findChildViewById(rootView, id);
      if (exitAlertBg == null) {
        break missingId;
      }

      id = R.id.exitImageView;
      ImageView exitImageView = ViewBindings.findChildViewById(rootView, id);
      if (exitImageView == null) {
        break missingId;
      }

      id = R.id.txtRegular;
      TextView txtRegular = ViewBindings.findChildViewById(rootView, id);
      if (txtRegular == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root is cast to ConstraintLayout, which
      // fails if the layout's root is another type.
      return new LayoutAlertExitBinding((ConstraintLayout) rootView, btnClose, btnGo, exitAlert,
          exitAlertBg, exitImageView, txtRegular);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
