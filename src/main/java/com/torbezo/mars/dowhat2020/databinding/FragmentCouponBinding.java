/*
 * Holds typed references to the children of the fragment_coupon layout: an AppBarLayout, a
 * CollapsingToolbarLayout and a Toolbar from AndroidX and Material, plus a RecyclerView, a
 * LinearLayout and text views. inflate builds the tree, and bind finds each child by id and fails
 * fast with a NullPointerException naming the first missing one. Only then does the private
 * constructor store the results. The root FrameLayout is stored twice, as rootView and as
 * frameLayoutRoot.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.torbezo.al4_languagepack.view.LanguageTextView;
import com.torbezo.mars.dowhat2020.R;

public final class FragmentCouponBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field name differs from its resource id: bind looks it up as R.id.app_bar, so a missing
   * view is reported as app_bar, not appBar.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar1;

  @NonNull
  public final FrameLayout frameLayoutRoot;

  @NonNull
  public final LinearLayout linearLayoutMember;

  @NonNull
  public final RecyclerView recyclerViewCouponList;

  @NonNull
  public final TextView textViewCouponCount;

  @NonNull
  public final LanguageTextView textViewNoContents;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private FragmentCouponBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CollapsingToolbarLayout collapsingToolbar1, @NonNull FrameLayout frameLayoutRoot,
      @NonNull LinearLayout linearLayoutMember, @NonNull RecyclerView recyclerViewCouponList,
      @NonNull TextView textViewCouponCount, @NonNull LanguageTextView textViewNoContents,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar1 = collapsingToolbar1;
    this.frameLayoutRoot = frameLayoutRoot;
    this.linearLayoutMember = linearLayoutMember;
    this.recyclerViewCouponList = recyclerViewCouponList;
    this.textViewCouponCount = textViewCouponCount;
    this.textViewNoContents = textViewNoContents;
    this.toolBar = toolBar;
  }

  /**
   * Views are checked in declared order; for example, a layout lacking both textViewCouponCount
   * and toolBar is reported only for textViewCouponCount, since the break happens at the first
   * null.
   */
  @NonNull
  public static FragmentCouponBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // The root is this view, so it is cast rather than searched for; rootView and
      // frameLayoutRoot end up referring to the same FrameLayout.
      FrameLayout frameLayoutRoot = (FrameLayout) rootView;

      id = R.id.linearLayoutMember;
      LinearLayout linearLayoutMember = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMember == null) {
        break missingId;
      }

      id = R.id.recyclerViewCouponList;
      RecyclerView recyclerViewCouponList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCouponList == null) {
        break missingId;
      }

      id = R.id.textViewCouponCount;
      TextView textViewCouponCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCouponCount == null) {
        break missingId;
      }

      id = R.id.textViewNoContents;
      LanguageTextView textViewNoContents = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoContents == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // rootView and frameLayoutRoot are both FrameLayout, so argument order must follow the
      // constructor's parameter list exactly; a swap would still compile.
      return new FragmentCouponBinding((FrameLayout) rootView, appBar, collapsingToolbar1,
          frameLayoutRoot, linearLayoutMember, recyclerViewCouponList, textViewCouponCount,
          textViewNoContents, toolBar);
    }
    // getResourceName gives a full name such as package:id/toolBar, which is appended to the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
