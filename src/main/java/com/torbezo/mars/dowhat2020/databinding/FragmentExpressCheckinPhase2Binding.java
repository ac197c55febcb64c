/*
 * Binds the second express check-in layout's views, under a plain FrameLayout root, to typed final
 * fields. inflate builds the tree and passes it to bind, which looks up five required children in
 * a fixed order and constructs the binding only when all are found. Otherwise it throws
 * NullPointerException naming the first missing ID. No public field holds the root; getRoot is the
 * way to reach it.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;
import com.torbezo.mars.express_checkin.LayoutCheckinNavigation;

public final class FragmentExpressCheckinPhase2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardViewConfirm;

  @NonNull
  public final FrameLayout frameLayoutTopBar;

  @NonNull
  public final ImageButton imageButtonClose;

  @NonNull
  public final LayoutCheckinNavigation layoutCheckInNavigation;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so only bind creates instances, and only after every view was found.
   */
  private FragmentExpressCheckinPhase2Binding(@NonNull FrameLayout rootView,
      @NonNull CardView cardViewConfirm, @NonNull FrameLayout frameLayoutTopBar,
      @NonNull ImageButton imageButtonClose,
      @NonNull LayoutCheckinNavigation layoutCheckInNavigation,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.cardViewConfirm = cardViewConfirm;
    this.frameLayoutTopBar = frameLayoutTopBar;
    this.imageButtonClose = imageButtonClose;
    this.layoutCheckInNavigation = layoutCheckInNavigation;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The only accessor for the root, since no public field holds it.
    return rootView;
  }

  @NonNull
  public static FragmentExpressCheckinPhase2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container to build the root's layout parameters from, and the root comes
    // back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpressCheckinPhase2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters while attachToRoot stays false; attaching is done by
    // hand below when requested.
    View root = inflater.inflate(R.layout.fragment_express_checkin_phase2, parent, false);
    if (attachToParent) {
      // parent must be non-null if attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpressCheckinPhase2Binding bind(@NonNull View rootView) {
    int id;
    // The root is cast only at the constructor call, so all five lookups run first; a tree with
    // every child but a root that is not a FrameLayout fails at the end with ClassCastException.
    missingId: {
      id = R.id.cardViewConfirm;
      CardView cardViewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cardViewConfirm == null) {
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

      id = R.id.layoutCheckInNavigation;
      // The view under this ID must be a LayoutCheckinNavigation, or the typed assignment throws
      // ClassCastException.
      LayoutCheckinNavigation layoutCheckInNavigation = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckInNavigation == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view.
      return new FragmentExpressCheckinPhase2Binding((FrameLayout) rootView, cardViewConfirm,
          frameLayoutTopBar, imageButtonClose, layoutCheckInNavigation, recyclerView);
    }
    // id still holds the ID of the lookup that returned null, so the message names the first
    // missing view, e.g. recyclerView if only that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
