/*
 * Gives typed access to the views of the fragment_select_view_type layout. Both inflate overloads
 * create the view tree and pass its root to bind, and an existing root can also be passed to bind
 * directly. bind looks up six child views by id, in a fixed order, and builds the instance only
 * when every one is found. The first view it cannot find ends the process with an exception that
 * names that id.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;
import com.torbezo.mars.express_checkin.LayoutCheckinNavigation;

public final class FragmentSelectViewTypeBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so a layout with a different root type fails with a
   * ClassCastException before the instance is built.
   */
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
  public final LinearLayout linearLayoutRoot;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found.
   */
  private FragmentSelectViewTypeBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardViewConfirm, @NonNull FrameLayout frameLayoutTopBar,
      @NonNull ImageButton imageButtonClose,
      @NonNull LayoutCheckinNavigation layoutCheckInNavigation,
      @NonNull LinearLayout linearLayoutRoot, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.cardViewConfirm = cardViewConfirm;
    this.frameLayoutTopBar = frameLayoutTopBar;
    this.imageButtonClose = imageButtonClose;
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
  public static FragmentSelectViewTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container to build layout params from and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectViewTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false, and attaching is done below as a separate addView call.
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_view_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectViewTypeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Each lookup stores its id before searching. A break leaves id naming the view that was not
    // found, and only that first missing view is reported.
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

      // This line runs only once all six lookups have returned a view.
      return new FragmentSelectViewTypeBinding((FrameLayout) rootView, cardViewConfirm,
          frameLayoutTopBar, imageButtonClose, layoutCheckInNavigation, linearLayoutRoot,
          recyclerView);
    }
    // For example, if cardViewConfirm, frameLayoutTopBar and imageButtonClose are found but
    // layoutCheckInNavigation is not, id still holds R.id.layoutCheckInNavigation and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
