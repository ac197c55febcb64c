/*
 * Wraps the just_viewpager2 layout, whose root view is itself the ViewPager2, so bind needs no
 * child lookup and has no missing-ID path.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.torbezo.mars.dowhat2020.R;

public final class JustViewpager2Binding implements ViewBinding {
  @NonNull
  private final ViewPager2 rootView;

  /**
   * This is the same object as rootView. The two fields differ only in visibility.
   */
  @NonNull
  public final ViewPager2 viewPagerInfinite;

  private JustViewpager2Binding(@NonNull ViewPager2 rootView, @NonNull ViewPager2 viewPagerInfinite) {
    this.rootView = rootView;
    this.viewPagerInfinite = viewPagerInfinite;
  }

  @Override
  @NonNull
  public ViewPager2 getRoot() {
    return rootView;
  }

  @NonNull
  public static JustViewpager2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JustViewpager2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.just_viewpager2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JustViewpager2Binding bind(@NonNull View rootView) {
    // This explicit check makes a null root fail with the message rootView before the casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a ViewPager2.
    ViewPager2 viewPagerInfinite = (ViewPager2) rootView;

    return new JustViewpager2Binding((ViewPager2) rootView, viewPagerInfinite);
  }
}
