/*
 * Binds a layout_order_payment view tree, whose root is a LinearLayout, to references for its
 * RecyclerView and its divider view. Both inflate overloads end in bind, which looks up the two
 * children by id in order and fails on the first missing one, so the fields are never null.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

public final class LayoutOrderPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewPayment;

  @NonNull
  public final View viewDivder;

  private LayoutOrderPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewPayment, @NonNull View viewDivder) {
    this.rootView = rootView;
    this.recyclerViewPayment = recyclerViewPayment;
    this.viewDivder = viewDivder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so layout params come from parent but the view is added only
    // when attachToParent asks for it; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.layout_order_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.recyclerViewPayment;
      RecyclerView recyclerViewPayment = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPayment == null) {
        break missingId;
      }

      id = R.id.viewDivder;
      View viewDivder = ViewBindings.findChildViewById(rootView, id);
      if (viewDivder == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new LayoutOrderPaymentBinding((LinearLayout) rootView, recyclerViewPayment,
          viewDivder);
    }
    // Example: if recyclerViewPayment is present but viewDivder is not, id holds R.id.viewDivder
    // here and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
