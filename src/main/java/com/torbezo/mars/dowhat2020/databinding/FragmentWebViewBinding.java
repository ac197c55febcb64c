/*
 * Gives typed access to the five required children of the fragment_web_view layout, whose root is
 * a LinearLayout. inflate inflates the layout and delegates to bind, which looks up each child in
 * a fixed order. bind either builds an instance holding all of them or throws, naming the first
 * absent ID. Callers then read the public final fields, and getRoot returns the view that was
 * bound.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

public final class FragmentWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is declared as ImageButton. Its type, not its name, decides what a caller can do
   * with it.
   */
  @NonNull
  public final ImageButton frameLayoutClose;

  /**
   * Both this field and imageViewWebViewFront are FrameLayout containers, not ImageViews.
   */
  @NonNull
  public final FrameLayout imageViewWebViewBack;

  @NonNull
  public final FrameLayout imageViewWebViewFront;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final WebView webViewInFrame;

  /**
   * The constructor is private, so instances are created only by bind, after it has checked that
   * every argument is non-null.
   */
  private FragmentWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton frameLayoutClose, @NonNull FrameLayout imageViewWebViewBack,
      @NonNull FrameLayout imageViewWebViewFront, @NonNull TextView textViewTitle,
      @NonNull WebView webViewInFrame) {
    this.rootView = rootView;
    this.frameLayoutClose = frameLayoutClose;
    this.imageViewWebViewBack = imageViewWebViewBack;
    this.imageViewWebViewFront = imageViewWebViewFront;
    this.textViewTitle = textViewTitle;
    this.webViewInFrame = webViewInFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the decision to attach here, while parent still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      // This call throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of the labeled block, skipping the return and falling through to
    // the error path, with id recording which lookup failed. Because lookups run in this order, if
    // both textViewTitle and webViewInFrame are absent, textViewTitle is the one reported.
    missingId: {
      id = R.id.frameLayoutClose;
      ImageButton frameLayoutClose = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutClose == null) {
        break missingId;
      }

      id = R.id.imageViewWebViewBack;
      FrameLayout imageViewWebViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWebViewBack == null) {
        break missingId;
      }

      id = R.id.imageViewWebViewFront;
      FrameLayout imageViewWebViewFront = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWebViewFront == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.webViewInFrame;
      WebView webViewInFrame = ViewBindings.findChildViewById(rootView, id);
      if (webViewInFrame == null) {
        break missingId;
      }

      return new FragmentWebViewBinding((LinearLayout) rootView, frameLayoutClose,
          imageViewWebViewBack, imageViewWebViewFront, textViewTitle, webViewInFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
