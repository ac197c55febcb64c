/*
 * Binds the fragment_tour_item layout, a FrameLayout root holding a TabLayout and a ViewPager2.
 * The inflate methods create the tree and hand its root to bind. bind takes the root itself as
 * frameLayoutRoot, then finds the tab bar and the pager by id. If either is absent, bind throws a
 * NullPointerException naming the first one missing.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.torbezo.mars.dowhat2020.R;

public final class FragmentTourItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, set from the root by cast.
   */
  @NonNull
  public final FrameLayout frameLayoutRoot;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPagerTour;

  private FragmentTourItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayoutRoot, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPagerTour) {
    this.rootView = rootView;
    this.frameLayoutRoot = frameLayoutRoot;
    this.tabLayout = tabLayout;
    this.viewPagerTour = viewPagerTour;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTourItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTourItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root, not the parent, is returned and handed
    // to bind.
    View root = inflater.inflate(R.layout.fragment_tour_item, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTourItemBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast first, before any id is set, because findChildViewById does not match the
      // root view itself. A root that is not a FrameLayout throws ClassCastException here and
      // never reaches the missing-view message. No break can occur before id is first assigned.
      FrameLayout frameLayoutRoot = (FrameLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only after tabLayout is found. If the pager is absent, id is R.id.viewPagerTour at
      // the break.
      id = R.id.viewPagerTour;
      ViewPager2 viewPagerTour = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerTour == null) {
        break missingId;
      }

      return new FragmentTourItemBinding((FrameLayout) rootView, frameLayoutRoot, tabLayout,
          viewPagerTour);
    }
    // The message carries the resource name of the id that failed, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
