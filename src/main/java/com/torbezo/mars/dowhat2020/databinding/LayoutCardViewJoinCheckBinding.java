/*
 * Binds the single required LanguageTextView child of the layout_card_view_join_check layout,
 * whose root is a FrameLayout. inflate delegates to bind, which returns an instance or throws if
 * that child is absent.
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

import com.torbezo.al4_languagepack.view.LanguageTextView;
import com.torbezo.mars.dowhat2020.R;

public final class LayoutCardViewJoinCheckBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field's type fixes the expected view class, so a view of another class under
   * R.id.textViewCheckId fails with ClassCastException in bind.
   */
  @NonNull
  public final LanguageTextView textViewCheckId;

  private LayoutCardViewJoinCheckBinding(@NonNull FrameLayout rootView,
      @NonNull LanguageTextView textViewCheckId) {
    this.rootView = rootView;
    this.textViewCheckId = textViewCheckId;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardViewJoinCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardViewJoinCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, parent only supplies layout params. The addView below attaches the
    // view on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_card_view_join_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardViewJoinCheckBinding bind(@NonNull View rootView) {
    // Look up the required child; if missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.textViewCheckId;
      LanguageTextView textViewCheckId = ViewBindings.findChildViewById(rootView, id);
      if (textViewCheckId == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a FrameLayout, even when the child
      // was found.
      return new LayoutCardViewJoinCheckBinding((FrameLayout) rootView, textViewCheckId);
    }
    // The only way here is the break above, so id is always R.id.textViewCheckId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
