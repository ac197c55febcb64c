/*
 * Wraps a layout whose FrameLayout root holds a single LottieAnimationView, exposed as baseView.
 * inflate creates the tree and calls bind, which finds baseView by id and returns the holder, or
 * throws a NullPointerException naming that id if it is absent.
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

import com.airbnb.lottie.LottieAnimationView;
import com.torbezo.mars.dowhat2020.R;

/**
 * <p>기본 Lottie View</p>
 */
public final class LottieViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found with findChildViewById, which searches the root's children and their descendants, so the
   * animation view must sit below the FrameLayout and cannot be the root itself.
   */
  @NonNull
  public final LottieAnimationView baseView;

  private LottieViewBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView baseView) {
    this.rootView = rootView;
    this.baseView = baseView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LottieViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is not forwarded: a parent only supplies layout params, and adding happens below so
    // bind receives the FrameLayout root.
    View root = inflater.inflate(R.layout.lottie_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieViewBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, baseView is the only id the exception message can ever name.
    missingId: {
      id = R.id.baseView;
      LottieAnimationView baseView = ViewBindings.findChildViewById(rootView, id);
      if (baseView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new LottieViewBinding((FrameLayout) rootView, baseView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
