/*
 * Binds the views of the fragment_green_card layout to typed fields under a
 * FrameLayoutSwipeDismiss root: an AppBarLayout, a CollapsingToolbarLayout, a close ImageButton, a
 * LinearLayout, a RecyclerView and a Toolbar. As in the other bindings, both inflate methods end
 * in bind, which finds each required child and then builds the object or throws naming the first
 * missing id. Unlike the others, the root itself is also published as a public field, so
 * frameLayoutRoot and getRoot return the same object.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.torbezo.mars.dowhat2020.R;

import mars.nomad.com.l2_baseview.custom_view.FrameLayoutSwipeDismiss;

public final class FragmentGreenCardBinding implements ViewBinding {

  @NonNull
  private final FrameLayoutSwipeDismiss rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar1;

  /**
   * The same object as rootView. bind casts the root and passes it for both, with no lookup by id.
   */
  @NonNull
  public final FrameLayoutSwipeDismiss frameLayoutRoot;

  @NonNull
  public final ImageButton imageButtonClose;

  @NonNull
  public final LinearLayout linearLayoutContentsRoot;

  @NonNull
  public final RecyclerView recyclerViewGreenCard;

  @NonNull
  public final Toolbar toolBar;

  private FragmentGreenCardBinding(@NonNull FrameLayoutSwipeDismiss rootView,
      @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collapsingToolbar1,
      @NonNull FrameLayoutSwipeDismiss frameLayoutRoot, @NonNull ImageButton imageButtonClose,
      @NonNull LinearLayout linearLayoutContentsRoot, @NonNull RecyclerView recyclerViewGreenCard,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar1 = collapsingToolbar1;
    this.frameLayoutRoot = frameLayoutRoot;
    this.imageButtonClose = imageButtonClose;
    this.linearLayoutContentsRoot = linearLayoutContentsRoot;
    this.recyclerViewGreenCard = recyclerViewGreenCard;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public FrameLayoutSwipeDismiss getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGreenCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGreenCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_green_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGreenCardBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be named in the exception.
    int id;
    missingId: {
      // The resource id is app_bar while the field is appBar, so a failure here names app_bar in
      // the exception message, not the field name.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar1;
      CollapsingToolbarLayout collapsingToolbar1 = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar1 == null) {
        break missingId;
      }

      // This cast sits between lookups, so its place in the sequence decides which error appears.
      // If app_bar or collapsingToolbar1 is missing, the NullPointerException comes first; once
      // both are found, a root that is not a FrameLayoutSwipeDismiss fails here with a
      // ClassCastException before the remaining four lookups run.
      FrameLayoutSwipeDismiss frameLayout = (FrameLayoutSwipeDismiss) rootView;

      id = R.id.imageButtonClose;
      ImageButton imageButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonClose == null) {
        break missingId;
      }

      id = R.id.linearLayoutContentsRoot;
      LinearLayout linearLayoutContentsRoot = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutContentsRoot == null) {
        break missingId;
      }

      id = R.id.recyclerViewGreenCard;
      RecyclerView recyclerViewGreenCard = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGreenCard == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The root goes in twice, once cast again as rootView and once as the frameLayout cast
      // earlier. That is why both fields refer to the same view.
      return new FragmentGreenCardBinding((FrameLayoutSwipeDismiss) rootView, appBar,
          collapsingToolbar1, frameLayout, imageButtonClose, linearLayoutContentsRoot,
          recyclerViewGreenCard, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
