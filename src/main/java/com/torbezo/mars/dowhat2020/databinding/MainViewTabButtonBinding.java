/*
 * Gives typed access to the views of the main_view_tab_button layout: a FrameLayout root plus an
 * ImageView and a TextView found by ID. Both inflate overloads inflate the layout and hand the
 * root to bind. bind looks each child up once and stores it in a final field, so the binding never
 * searches the tree again.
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

public final class MainViewTabButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutCell;

  @NonNull
  public final ImageView imageViewTitle;

  @NonNull
  public final TextView textViewUnreadCnt;

  @NonNull
  public static MainViewTabButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainViewTabButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its LayoutParams, and attaching is done by hand
    // below; parent must therefore not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.main_view_tab_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  private MainViewTabButtonBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayoutCell, @NonNull ImageView imageViewTitle,
      @NonNull TextView textViewUnreadCnt) {
    this.rootView = rootView;
    // frameLayoutCell is the same object as rootView, because bind passes the cast root for both.
    this.frameLayoutCell = frameLayoutCell;
    this.imageViewTitle = imageViewTitle;
    this.textViewUnreadCnt = textViewUnreadCnt;
  }

  @NonNull
  public static MainViewTabButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    FrameLayout frameLayoutCell = (FrameLayout) rootView;

    int id;
    // id always holds the ID currently being looked up, so breaking out names the first missing
    // view. For example, if imageViewTitle exists but textViewUnreadCnt doesn't, the exception
    // reports textViewUnreadCnt.
    missingId: {
      id = R.id.imageViewTitle;
      ImageView imageViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTitle == null) {
        break missingId;
      }

      id = R.id.textViewUnreadCnt;
      TextView textViewUnreadCnt = ViewBindings.findChildViewById(rootView, id);
      if (textViewUnreadCnt == null) {
        break missingId;
      }

      return new MainViewTabButtonBinding((FrameLayout) rootView, frameLayoutCell, imageViewTitle,
          textViewUnreadCnt);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
