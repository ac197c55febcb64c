/*
 * Binds the views of the fragment_express_checkin_root layout to typed fields: a FrameLayout root
 * with a CardView, a FrameLayout top bar, a close ImageButton, a LayoutCheckinNavigation, a
 * RecyclerView and two TextViews. Both inflate methods funnel into bind, which looks up each of
 * the seven children in turn and either builds the binding or throws naming the first one it could
 * not find. Callers then reach the views through the public final fields and the root through
 * getRoot.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;
import com.torbezo.mars.express_checkin.LayoutCheckinNavigation;

public final class FragmentExpressCheckinRootBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardViewConfirm;

  @NonNull
  public final FrameLayout frameLayoutTopBar;

  @NonNull
  public final ImageButton imageButtonClose;

  /**
   * Holds the project's own LayoutCheckinNavigation type, so the view carrying this id in the
   * layout must be that class. The generic lookup in bind casts on assignment, so a view of
   * another type with this id fails with a ClassCastException rather than returning null.
   */
  @NonNull
  public final LayoutCheckinNavigation layoutCheckInNavigation;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewCount;

  @NonNull
  public final TextView textViewSelect;

  private FragmentExpressCheckinRootBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardViewConfirm, @NonNull FrameLayout frameLayoutTopBar,
      @NonNull ImageButton imageButtonClose,
      @NonNull LayoutCheckinNavigation layoutCheckInNavigation, @NonNull RecyclerView recyclerView,
      @NonNull TextView textViewCount, @NonNull TextView textViewSelect) {
    this.rootView = rootView;
    this.cardViewConfirm = cardViewConfirm;
    this.frameLayoutTopBar = frameLayoutTopBar;
    this.imageButtonClose = imageButtonClose;
    this.layoutCheckInNavigation = layoutCheckInNavigation;
    this.recyclerView = recyclerView;
    this.textViewCount = textViewCount;
    this.textViewSelect = textViewSelect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpressCheckinRootBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so the root's
    // layout_ attributes are not applied. The caller is then responsible for giving the root
    // LayoutParams when it adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpressCheckinRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_express_checkin_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpressCheckinRootBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be named in the exception.
    int id;
    // The seven lookups run in a fixed order and stop at the first failure, so only one id is ever
    // reported. For example, if both recyclerView and textViewCount are absent, the break fires at
    // recyclerView and the exception names that id alone, hiding the second gap until the first is
    // fixed.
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textViewCount;
      TextView textViewCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCount == null) {
        break missingId;
      }

      id = R.id.textViewSelect;
      TextView textViewSelect = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelect == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; a different root type fails here
      // with a ClassCastException even though all seven children were found.
      return new FragmentExpressCheckinRootBinding((FrameLayout) rootView, cardViewConfirm,
          frameLayoutTopBar, imageButtonClose, layoutCheckInNavigation, recyclerView, textViewCount,
          textViewSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
