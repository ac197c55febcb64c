/*
 * Binds the views of the adapter_roomservice_category layout to typed public fields. inflate
 * builds the view tree and calls bind, which searches below the FrameLayout root for each required
 * id in turn, then passes the views to the private constructor; the first id that is absent is
 * named in a NullPointerException. The root itself serves as both rootView and frameLayoutRoot.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

public final class AdapterRoomserviceCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardViewRoot;

  /**
   * Must be a FrameLayout in the layout, since bind assigns the lookup under this id to that type.
   */
  @NonNull
  public final FrameLayout fragmentBreakTime;

  @NonNull
  public final FrameLayout frameLayoutRoot;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final ImageView imageViewMask;

  @NonNull
  public final TextView textViewCategoryTitle;

  @NonNull
  public final TextView textViewCloseTime;

  @NonNull
  public final TextView textViewCloseTitle;

  private AdapterRoomserviceCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardViewRoot, @NonNull FrameLayout fragmentBreakTime,
      @NonNull FrameLayout frameLayoutRoot, @NonNull ImageView imageViewBack,
      @NonNull ImageView imageViewMask, @NonNull TextView textViewCategoryTitle,
      @NonNull TextView textViewCloseTime, @NonNull TextView textViewCloseTitle) {
    this.rootView = rootView;
    this.cardViewRoot = cardViewRoot;
    this.fragmentBreakTime = fragmentBreakTime;
    this.frameLayoutRoot = frameLayoutRoot;
    this.imageViewBack = imageViewBack;
    this.imageViewMask = imageViewMask;
    this.textViewCategoryTitle = textViewCategoryTitle;
    this.textViewCloseTime = textViewCloseTime;
    this.textViewCloseTitle = textViewCloseTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRoomserviceCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied at inflation; a
    // container that later adds the view supplies default layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRoomserviceCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below so that inflate returns the item's root, not parent;
    // passing attachToParent true with a null parent throws at that addView.
    View root = inflater.inflate(R.layout.adapter_roomservice_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRoomserviceCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Every lookup records its id first, so leaving the block by break carries the first missing
    // id to the code after it; success returns from inside.
    missingId: {
      id = R.id.cardViewRoot;
      CardView cardViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRoot == null) {
        break missingId;
      }

      id = R.id.fragmentBreakTime;
      FrameLayout fragmentBreakTime = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBreakTime == null) {
        break missingId;
      }

      // Cast rather than looked up; after cardViewRoot and fragmentBreakTime are found, a root of
      // any other class throws ClassCastException here.
      FrameLayout frameLayoutRoot = (FrameLayout) rootView;

      id = R.id.imageViewBack;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.imageViewMask;
      ImageView imageViewMask = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMask == null) {
        break missingId;
      }

      id = R.id.textViewCategoryTitle;
      TextView textViewCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCategoryTitle == null) {
        break missingId;
      }

      id = R.id.textViewCloseTime;
      TextView textViewCloseTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewCloseTime == null) {
        break missingId;
      }

      id = R.id.textViewCloseTitle;
      TextView textViewCloseTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCloseTitle == null) {
        break missingId;
      }

      // rootView is passed cast here and again through frameLayoutRoot, so both fields refer to
      // one FrameLayout; the three TextView arguments must stay in the constructor's order, as a
      // swap would still compile.
      return new AdapterRoomserviceCategoryBinding((FrameLayout) rootView, cardViewRoot,
          fragmentBreakTime, frameLayoutRoot, imageViewBack, imageViewMask, textViewCategoryTitle,
          textViewCloseTime, textViewCloseTitle);
    }
    // Converts the id to its package:type/entry name for the exception message, e.g. a missing
    // textViewCloseTime is reported by name instead of as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
