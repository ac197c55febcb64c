/*
 * Binds the adapter_notice_user layout, a FrameLayout root containing a background image, a
 * LinearLayout and two text views. bind starts by casting the root, then looks up four children in
 * order and throws naming the first that is missing. inflate creates the tree and delegates to
 * bind.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

public final class AdapterNoticeUserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView and getRoot().
   */
  @NonNull
  public final FrameLayout frameLayoutRoot;

  @NonNull
  public final ImageView imageViewBackground;

  @NonNull
  public final LinearLayout linearLayoutText;

  @NonNull
  public final TextView textViewDesc;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public static AdapterNoticeUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNoticeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_notice_user, parent, false);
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

  private AdapterNoticeUserBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayoutRoot, @NonNull ImageView imageViewBackground,
      @NonNull LinearLayout linearLayoutText, @NonNull TextView textViewDesc,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.frameLayoutRoot = frameLayoutRoot;
    this.imageViewBackground = imageViewBackground;
    this.linearLayoutText = linearLayoutText;
    this.textViewDesc = textViewDesc;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static AdapterNoticeUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Done first and outside any null check, so a root of another type throws ClassCastException
      // before any child lookup. id is still unassigned at this point, which is fine because no
      // break can happen yet.
      FrameLayout frameLayoutRoot = (FrameLayout) rootView;

      id = R.id.imageViewBackground;
      ImageView imageViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackground == null) {
        break missingId;
      }

      id = R.id.linearLayoutText;
      // Nested layouts are found too, since the search covers all descendants of the root's
      // children.
      LinearLayout linearLayoutText = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutText == null) {
        break missingId;
      }

      id = R.id.textViewDesc;
      TextView textViewDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewDesc == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // rootView is passed both as the root and as frameLayoutRoot, so both fields point at one
      // view.
      return new AdapterNoticeUserBinding((FrameLayout) rootView, frameLayoutRoot,
          imageViewBackground, linearLayoutText, textViewDesc, textViewTitle);
    }
    // If textViewDesc is missing, the first two lookups succeed, id becomes R.id.textViewDesc, and
    // the break skips the last lookup, so the message names textViewDesc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
