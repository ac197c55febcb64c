/*
 * Binds the layout_alert_update layout to typed fields: the root ConstraintLayout, exit and update
 * buttons, two title TextViews, a LinearLayout and a RelativeLayout. inflate creates the tree and
 * delegates to bind. bind looks up the six children by id in declaration order and builds the
 * binding only if every lookup returns a view. Otherwise it throws a NullPointerException carrying
 * the missing view's resource name.
 */
package co.kr.miredex.HanhwaResort.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.kr.miredex.HanhwaResort.R;

public final class LayoutAlertUpdateBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final TextView titleLight;

  @NonNull
  public final TextView titleMedium;

  @NonNull
  public final LinearLayout updateAlert;

  @NonNull
  public final RelativeLayout updateAlertBg;

  public LayoutAlertUpdateBinding(ConstraintLayout rootView, Button btnExit,
      Button btnUpdate, TextView titleLight, TextView titleMedium,
      LinearLayout updateAlert, RelativeLayout updateAlertBg) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnUpdate = btnUpdate;
    this.titleLight = titleLight;
    this.titleMedium = titleMedium;
    this.updateAlert = updateAlert;
    this.updateAlertBg = updateAlertBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlertUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlertUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_alert_update, parent, false);
    // Attaching is done here rather than by the inflater, and only on request; the inflated view
    // is then bound either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlertUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes id before the lookup, so breaking out of this block leaves id on the first
    // child that came back null; if titleMedium is missing, the two button lookups and titleLight
    // pass and the message names R.id.titleMedium.
    missingId: {
      id = R.id.btn_exit;
      Button btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_update;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.titleLight;
      TextView titleLight = ViewBindings.findChildViewById(rootView, id);
      if (titleLight == null) {
        break missingId;
      }

      id = R.id.titleMedium;
      TextView titleMedium = ViewBindings.findChildViewById(rootView, id);
      if (titleMedium == null) {
        break missingId;
      }

      id = R.id.updateAlert;
      LinearLayout updateAlert = ViewBindings.findChildViewById(rootView, id);
      if (updateAlert == null) {
        break missingId;
      }

      id = R.id.updateAlertBg;
      RelativeLayout updateAlertBg = ViewBindings.findChildViewById(rootView, id);
      if (updateAlertBg == null) {
        break missingId;
      }

      // Builds the binding only after all six views were found, casting the root to
      // ConstraintLayout.
      return new LayoutAlertUpdateBinding((ConstraintLayout) rootView, btnExit, btnUpdate,
          titleLight, titleMedium, updateAlert, updateAlertBg);
    }
    // The message is built from the resource name of the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
