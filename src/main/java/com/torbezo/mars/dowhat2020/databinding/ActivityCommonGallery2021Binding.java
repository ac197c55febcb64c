/*
 * Binds the gallery screen layout to typed fields. inflate creates the view tree and passes it to
 * bind, which looks up each required child by id. The first child that is missing, in field order,
 * aborts with an exception naming that id.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

/**
 * An instance exists only after every required view was found, so no field is ever null.
 */
public final class ActivityCommonGallery2021Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutGalleryContainer;

  @NonNull
  public final ImageButton imageButtonBack;

  @NonNull
  public final LinearLayout linearLayoutSend;

  @NonNull
  public final LinearLayout linearLayoutTopBar;

  @NonNull
  public final TextView textViewCount;

  @NonNull
  public final TextView textViewTitle;

  private ActivityCommonGallery2021Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayoutGalleryContainer, @NonNull ImageButton imageButtonBack,
      @NonNull LinearLayout linearLayoutSend, @NonNull LinearLayout linearLayoutTopBar,
      @NonNull TextView textViewCount, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.frameLayoutGalleryContainer = frameLayoutGalleryContainer;
    this.imageButtonBack = imageButtonBack;
    this.linearLayoutSend = linearLayoutSend;
    this.linearLayoutTopBar = linearLayoutTopBar;
    this.textViewCount = textViewCount;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonGallery2021Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached and added afterwards, so attachToParent=true requires
   * a non-null parent.
   */
  @NonNull
  public static ActivityCommonGallery2021Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, the returned view is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_common_gallery_2021, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root view must be a FrameLayout, or the cast below throws ClassCastException.
   */
  @NonNull
  public static ActivityCommonGallery2021Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so after a break it holds the id that was not found.
    missingId: {
      // The lookups run in this order; when several views are missing, only the first one is
      // reported.
      id = R.id.frameLayoutGalleryContainer;
      FrameLayout frameLayoutGalleryContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutGalleryContainer == null) {
        break missingId;
      }

      id = R.id.imageButtonBack;
      ImageButton imageButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonBack == null) {
        break missingId;
      }

      id = R.id.linearLayoutSend;
      LinearLayout linearLayoutSend = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSend == null) {
        break missingId;
      }

      id = R.id.linearLayoutTopBar;
      LinearLayout linearLayoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTopBar == null) {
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

      // Reached only when all six lookups succeeded.
      return new ActivityCommonGallery2021Binding((FrameLayout) rootView,
          frameLayoutGalleryContainer, imageButtonBack, linearLayoutSend, linearLayoutTopBar,
          textViewCount, textViewTitle);
    }
    // getResourceName gives the full resource name. For example, a missing textViewCount yields a
    // message ending in id/textViewCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
