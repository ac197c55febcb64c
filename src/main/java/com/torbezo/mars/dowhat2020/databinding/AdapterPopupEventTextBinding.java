/*
 * Binds the adapter_popup_event_text layout, a FrameLayout root holding a required title TextView
 * and a required contents TextView. inflate builds the view tree and hands it to bind, which finds
 * each child by ID and builds the binding only after both are found. getRoot returns the root so
 * the caller can place it in a container.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

public final class AdapterPopupEventTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutRoot;

  @NonNull
  public final TextView textViewContents;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public static AdapterPopupEventTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPopupEventTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the inflated root rather than parent, which is what bind
    // must receive. Attaching is then done here, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_popup_event_text, parent, false);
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

  private AdapterPopupEventTextBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayoutRoot, @NonNull TextView textViewContents,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.frameLayoutRoot = frameLayoutRoot;
    this.textViewContents = textViewContents;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static AdapterPopupEventTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException before any missing-view error can occur.
      FrameLayout frameLayoutRoot = (FrameLayout) rootView;

      // Contents is checked before title, so if both are absent only the contents ID is reported.
      id = R.id.textViewContents;
      TextView textViewContents = ViewBindings.findChildViewById(rootView, id);
      if (textViewContents == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new AdapterPopupEventTextBinding((FrameLayout) rootView, frameLayoutRoot,
          textViewContents, textViewTitle);
    }
    // getResourceName turns the numeric ID into its resource name for the message. The failure is
    // thrown as a NullPointerException, and no partial binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
