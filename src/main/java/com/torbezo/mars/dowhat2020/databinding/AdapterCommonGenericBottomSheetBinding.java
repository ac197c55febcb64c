/*
 * Gives typed access to the adapter_common_generic_bottom_sheet layout, a CardView root holding
 * one TextView. The inflate overloads build the tree and pass its root to bind, which finds
 * textViewMenu and returns the holder; cardViewRoot and getRoot both reference the root. A missing
 * textViewMenu makes bind throw a NullPointerException naming it.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

public final class AdapterCommonGenericBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardViewRoot;

  @NonNull
  public final TextView textViewMenu;

  private AdapterCommonGenericBottomSheetBinding(@NonNull CardView rootView,
      @NonNull CardView cardViewRoot, @NonNull TextView textViewMenu) {
    this.rootView = rootView;
    this.cardViewRoot = cardViewRoot;
    this.textViewMenu = textViewMenu;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCommonGenericBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root CardView gets no layout params from a container until
    // something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCommonGenericBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_common_generic_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCommonGenericBottomSheetBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Cast first, before any lookup, so a root of the wrong class fails with ClassCastException
      // before textViewMenu is searched.
      CardView cardViewRoot = (CardView) rootView;

      id = R.id.textViewMenu;
      TextView textViewMenu = ViewBindings.findChildViewById(rootView, id);
      if (textViewMenu == null) {
        break missingId;
      }

      return new AdapterCommonGenericBottomSheetBinding((CardView) rootView, cardViewRoot,
          textViewMenu);
    }
    // Reached only through the break, with id set to textViewMenu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
