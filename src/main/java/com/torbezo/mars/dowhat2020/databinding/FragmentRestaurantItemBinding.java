/*
 * Binds the restaurant item layout, whose root frame holds a TabLayout and a ViewPager2. The
 * inflate methods build the view from R.layout.fragment_restaurant_item and send it to bind. bind
 * checks both children by id and throws a NullPointerException naming the first one absent. On
 * success, the private constructor stores the root and both children in final fields.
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

public final class FragmentRestaurantItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutRoot;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPagerRestaurant;

  @NonNull
  public static FragmentRestaurantItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestaurantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards only when attachToParent is set; parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_restaurant_item, parent, false);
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

  private FragmentRestaurantItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayoutRoot, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPagerRestaurant) {
    this.rootView = rootView;
    this.frameLayoutRoot = frameLayoutRoot;
    this.tabLayout = tabLayout;
    this.viewPagerRestaurant = viewPagerRestaurant;
  }

  @NonNull
  public static FragmentRestaurantItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast rather than looked up, so frameLayoutRoot and getRoot() refer to one
      // object; a root that is not a FrameLayout throws ClassCastException here.
      FrameLayout frameLayoutRoot = (FrameLayout) rootView;

      // id is set before each lookup so the error path below can report which child was missing.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPagerRestaurant;
      ViewPager2 viewPagerRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerRestaurant == null) {
        break missingId;
      }

      return new FragmentRestaurantItemBinding((FrameLayout) rootView, frameLayoutRoot, tabLayout,
          viewPagerRestaurant);
    }
    // Reached only through break; for a missing pager the message ends in
    // "id/viewPagerRestaurant".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
