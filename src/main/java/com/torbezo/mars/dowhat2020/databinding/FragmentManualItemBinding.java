/*
 * Links the views of the fragment_manual_item layout to typed fields: inflate builds the view tree
 * from the layout and hands its root to bind, which finds the TabLayout and ViewPager2 under that
 * root and wraps them in one object. Creating a new tree and binding an existing one both end in
 * bind, so the same checks apply either way. frameLayoutRoot and getRoot return the same
 * FrameLayout instance.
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

/** A view binding provides compile-time safety to link between views in your layout files and the variables used in your code.*/
public final class FragmentManualItemBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;
    @NonNull public final FrameLayout frameLayoutRoot;
    @NonNull public final TabLayout tabLayout;
    @NonNull public final ViewPager2 viewPagerManual;

    private FragmentManualItemBinding(@NonNull FrameLayout rootView,
        @NonNull FrameLayout frameLayoutRoot, @NonNull TabLayout tabLayout,
        @NonNull ViewPager2 viewPagerManual) {
      this.rootView = rootView;
      this.frameLayoutRoot = frameLayoutRoot;
      this.tabLayout = tabLayout;
      this.viewPagerManual = viewPagerManual;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static FragmentManualItemBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent, so the root is left detached and gets no layout params from a
      // parent.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentManualItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing parent with false gives the root layout params that suit parent without adding it;
      // the add, if asked for, happens next. When attachToParent is true, parent must not be null,
      // or addView throws a NullPointerException.
      View root = inflater.inflate(R.layout.fragment_manual_item, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static FragmentManualItemBinding bind(@NonNull View rootView) {
      // A missing view breaks out with its id for the error below.
      int id;
      missingId: {
        // The root is cast, not looked up; a root that is not a FrameLayout fails here with a
        // ClassCastException.
        FrameLayout frameLayoutRoot = (FrameLayout) rootView;

        id = R.id.tabLayout;
        TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
        if (tabLayout == null) {
          break missingId;
        }

        // If tabLayout was found but this lookup returns null, id still holds
        // R.id.viewPagerManual, and that id is the one the error names.
        id = R.id.viewPagerManual;
        ViewPager2 viewPagerManual = ViewBindings.findChildViewById(rootView, id);
        if (viewPagerManual == null) {
          break missingId;
        }

        return new FragmentManualItemBinding((FrameLayout) rootView, frameLayoutRoot, tabLayout,
            viewPagerManual);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
