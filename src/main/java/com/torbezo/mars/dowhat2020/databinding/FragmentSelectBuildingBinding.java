/*
 * Gives typed access to the views of the fragment_select_building layout, so callers do not need
 * to look them up one by one. Both inflate overloads build the view tree and pass its root to
 * bind, and a caller that already has a root view can call bind directly. bind finds eight child
 * views by id, in a fixed order, and creates the instance only when it finds every one of them. If
 * any view is missing, it throws an exception that names the first absent id.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;
import com.torbezo.mars.express_checkin.LayoutCheckinNavigation;

public final class FragmentSelectBuildingBinding implements ViewBinding {
  /**
   * The top view of the inflated layout. bind casts it to FrameLayout, so a layout with a
   * different root type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardViewConfirm;

  @NonNull
  public final FrameLayout frameLayoutImageView;

  @NonNull
  public final FrameLayout frameLayoutTopBar;

  @NonNull
  public final ImageButton imageButtonClose;

  @NonNull
  public final ImageView imageViewBuilding;

  @NonNull
  public final LayoutCheckinNavigation layoutCheckInNavigation;

  @NonNull
  public final LinearLayout linearLayoutRoot;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked each
   * view argument for null.
   */
  private FragmentSelectBuildingBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardViewConfirm, @NonNull FrameLayout frameLayoutImageView,
      @NonNull FrameLayout frameLayoutTopBar, @NonNull ImageButton imageButtonClose,
      @NonNull ImageView imageViewBuilding,
      @NonNull LayoutCheckinNavigation layoutCheckInNavigation,
      @NonNull LinearLayout linearLayoutRoot, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.cardViewConfirm = cardViewConfirm;
    this.frameLayoutImageView = frameLayoutImageView;
    this.frameLayoutTopBar = frameLayoutTopBar;
    this.imageButtonClose = imageButtonClose;
    this.imageViewBuilding = imageViewBuilding;
    this.layoutCheckInNavigation = layoutCheckInNavigation;
    this.linearLayoutRoot = linearLayoutRoot;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectBuildingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container to build its layout params from, and it stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectBuildingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so the parent only supplies layout params and attaching
    // is a separate step below. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_select_building, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectBuildingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the id it just
    // tried. The code after the block turns that id into a resource name. Only the first missing
    // view gets reported, so this lookup order decides which one appears when several are absent.
    missingId: {
      id = R.id.cardViewConfirm;
      CardView cardViewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cardViewConfirm == null) {
        break missingId;
      }

      id = R.id.frameLayoutImageView;
      FrameLayout frameLayoutImageView = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutImageView == null) {
        break missingId;
      }

      id = R.id.frameLayoutTopBar;
      FrameLayout frameLayoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutTopBar == null) {
        break missingId;
      }

      id = R.id.imageButtonClose;
      ImageButton imageButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonClose == null) {
        break missingId;
      }

      id = R.id.imageViewBuilding;
      ImageView imageViewBuilding = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBuilding == null) {
        break missingId;
      }

      id = R.id.layoutCheckInNavigation;
      LayoutCheckinNavigation layoutCheckInNavigation = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckInNavigation == null) {
        break missingId;
      }

      id = R.id.linearLayoutRoot;
      LinearLayout linearLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRoot == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This line is reached only when all eight lookups have returned a view.
      return new FragmentSelectBuildingBinding((FrameLayout) rootView, cardViewConfirm,
          frameLayoutImageView, frameLayoutTopBar, imageButtonClose, imageViewBuilding,
          layoutCheckInNavigation, linearLayoutRoot, recyclerView);
    }
    // For example, if cardViewConfirm is found but frameLayoutImageView is not, id still holds
    // R.id.frameLayoutImageView and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
