/*
 * Wraps an inflated layout_menu_top_bar view tree and holds direct references to nine of its
 * views, so callers need no repeated lookups. Instances come only from bind, which both inflate
 * overloads end in; the one-argument inflate forwards with no parent. bind resolves each child by
 * id in a fixed order and throws on the first one absent, so a binding never holds a null view.
 * getRoot returns the same LinearLayout that bind was given.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

public final class LayoutMenuTopBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutOrderHistory;

  @NonNull
  public final ImageView imageViewBg;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final ImageView imageViewMenu;

  /**
   * Not looked up by id: bind stores the root view itself here, so this field and getRoot refer to
   * the same object.
   */
  @NonNull
  public final LinearLayout linearLayoutBackground;

  @NonNull
  public final RecyclerView recyclerViewMenuSet;

  @NonNull
  public final TextView textViewCount;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so bind is the only way to create an instance, and it passes only views it has
   * already checked for null.
   */
  private LayoutMenuTopBarBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayoutOrderHistory, @NonNull ImageView imageViewBg,
      @NonNull ImageView imageViewClose, @NonNull ImageView imageViewMenu,
      @NonNull LinearLayout linearLayoutBackground, @NonNull RecyclerView recyclerViewMenuSet,
      @NonNull TextView textViewCount, @NonNull TextView textViewTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.frameLayoutOrderHistory = frameLayoutOrderHistory;
    this.imageViewBg = imageViewBg;
    this.imageViewClose = imageViewClose;
    this.imageViewMenu = imageViewMenu;
    this.linearLayoutBackground = linearLayoutBackground;
    this.recyclerViewMenuSet = recyclerViewMenuSet;
    this.textViewCount = textViewCount;
    this.textViewTitle = textViewTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout params from parent but
    // leaves the view detached; attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_menu_top_bar, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuTopBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.frameLayoutOrderHistory;
      FrameLayout frameLayoutOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutOrderHistory == null) {
        break missingId;
      }

      id = R.id.imageViewBg;
      ImageView imageViewBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBg == null) {
        break missingId;
      }

      id = R.id.imageViewClose;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.imageViewMenu;
      ImageView imageViewMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMenu == null) {
        break missingId;
      }

      // The cast succeeds only if the root of the layout is a LinearLayout; otherwise a
      // ClassCastException is thrown before the remaining lookups run.
      LinearLayout linearLayoutBackground = (LinearLayout) rootView;

      id = R.id.recyclerViewMenuSet;
      RecyclerView recyclerViewMenuSet = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMenuSet == null) {
        break missingId;
      }

      id = R.id.textViewCount;
      TextView textViewCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCount == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new LayoutMenuTopBarBinding((LinearLayout) rootView, frameLayoutOrderHistory,
          imageViewBg, imageViewClose, imageViewMenu, linearLayoutBackground, recyclerViewMenuSet,
          textViewCount, textViewTitle, viewDivider);
    }
    // Example: if imageViewBg is the first child not found, id still holds R.id.imageViewBg and
    // the message ends with its full resource name in the package:id/imageViewBg form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
