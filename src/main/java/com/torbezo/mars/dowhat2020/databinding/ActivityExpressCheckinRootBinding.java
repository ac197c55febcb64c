/*
 * Binds the express check-in root layout: a LinearLayout root with one fragment container. The
 * container is the only lookup in bind, and a missing container throws with its id name.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

public final class ActivityExpressCheckinRootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root view.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final FragmentContainerView navHostFragment;

  private ActivityExpressCheckinRootBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutRoot, @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpressCheckinRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached and added afterwards, so attachToParent=true requires a
   * non-null parent.
   */
  @NonNull
  public static ActivityExpressCheckinRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_express_checkin_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout for the casts below.
   */
  @NonNull
  public static ActivityExpressCheckinRootBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      LinearLayout layoutRoot = (LinearLayout) rootView;

      // id is assigned before the only break, so it is always set when the exception path runs.
      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      return new ActivityExpressCheckinRootBinding((LinearLayout) rootView, layoutRoot,
          navHostFragment);
    }
    // Only the fragment container can be reported here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
