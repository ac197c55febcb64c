/*
 * Gives typed access to the adapter_dowhat_menu layout: a FrameLayout root holding an icon and a
 * menu name. inflate builds the view and passes it to bind. bind casts the root into
 * frameLayoutCell, then looks up the two children below it. It throws naming the first missing id,
 * so a binding always has all three views.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

public final class AdapterDowhatMenuBinding implements ViewBinding {
  /**
   * The same object as frameLayoutCell, because both fields receive the one root passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the root view itself, so any click listener or background set on it covers the whole
   * menu cell.
   */
  @NonNull
  public final FrameLayout frameLayoutCell;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final TextView textViewMenuName;

  /**
   * Private, so every instance comes from bind with all views present.
   */
  private AdapterDowhatMenuBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayoutCell, @NonNull ImageView imageViewIcon,
      @NonNull TextView textViewMenuName) {
    this.rootView = rootView;
    this.frameLayoutCell = frameLayoutCell;
    this.imageViewIcon = imageViewIcon;
    this.textViewMenuName = textViewMenuName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDowhatMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDowhatMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the menu item's own root, which bind casts.
    View root = inflater.inflate(R.layout.adapter_dowhat_menu, parent, false);
    // A true attachToParent with a null parent throws here, when addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDowhatMenuBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The cast comes first and sets no id, so a view of the wrong type fails with
      // ClassCastException before any lookup runs.
      FrameLayout frameLayoutCell = (FrameLayout) rootView;

      id = R.id.imageViewIcon;
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.textViewMenuName;
      TextView textViewMenuName = ViewBindings.findChildViewById(rootView, id);
      if (textViewMenuName == null) {
        break missingId;
      }

      // The root goes in twice, so getRoot and frameLayoutCell return the same view.
      return new AdapterDowhatMenuBinding((FrameLayout) rootView, frameLayoutCell, imageViewIcon,
          textViewMenuName);
    }
    // If the icon is found but textViewMenuName is not, id holds R.id.textViewMenuName, and that
    // id's resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
