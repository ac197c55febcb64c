/*
 * Exposes the elevator screen's views, taken from a layout with a FrameLayoutSwipeDismiss root, as
 * typed final fields. inflate builds the tree and passes it to bind, which looks up eight required
 * children in a fixed order. Only if all eight are found does it call the private constructor;
 * otherwise it throws NullPointerException naming the first missing ID. The root is reachable both
 * through getRoot and frameLayoutRoot, which hold the same object.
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

import mars.nomad.com.dowhatuser_common.view.LayoutTopBar;
import mars.nomad.com.l2_baseview.custom_view.FrameLayoutSwipeDismiss;

public final class FragmentElevatorBinding implements ViewBinding {
  @NonNull
  private final FrameLayoutSwipeDismiss rootView;

  @NonNull
  public final FrameLayout frameLayoutExpiration;

  @NonNull
  public final FrameLayoutSwipeDismiss frameLayoutRoot;

  @NonNull
  public final ImageView imageViewQrCode;

  @NonNull
  public final ImageView imageViewReset;

  @NonNull
  public final LayoutTopBar layoutTopBar;

  @NonNull
  public final TextView texViewQrText;

  @NonNull
  public final TextView textViewFloorName;

  @NonNull
  public final TextView textViewInfo;

  @NonNull
  public final TextView textViewTime;

  /**
   * Private and called only from bind, after each view was found, so no field of a built instance
   * is null.
   */
  private FragmentElevatorBinding(@NonNull FrameLayoutSwipeDismiss rootView,
      @NonNull FrameLayout frameLayoutExpiration,
      @NonNull FrameLayoutSwipeDismiss frameLayoutRoot, @NonNull ImageView imageViewQrCode,
      @NonNull ImageView imageViewReset, @NonNull LayoutTopBar layoutTopBar,
      @NonNull TextView texViewQrText, @NonNull TextView textViewFloorName,
      @NonNull TextView textViewInfo, @NonNull TextView textViewTime) {
    this.rootView = rootView;
    this.frameLayoutExpiration = frameLayoutExpiration;
    this.frameLayoutRoot = frameLayoutRoot;
    this.imageViewQrCode = imageViewQrCode;
    this.imageViewReset = imageViewReset;
    this.layoutTopBar = layoutTopBar;
    this.texViewQrText = texViewQrText;
    this.textViewFloorName = textViewFloorName;
    this.textViewInfo = textViewInfo;
    this.textViewTime = textViewTime;
  }

  @Override
  @NonNull
  public FrameLayoutSwipeDismiss getRoot() {
    // Returns the view the binding was made from; attaching it is up to the caller unless inflate
    // already did.
    return rootView;
  }

  @NonNull
  public static FragmentElevatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout parameters are built from a container for the root, and the root
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentElevatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters for that parent
    // without adding it; the manual addView below decides attachment.
    View root = inflater.inflate(R.layout.fragment_elevator, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentElevatorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written; the first null breaks out with id still set to that view's
    // ID, so when several views are absent only the first is reported.
    missingId: {
      id = R.id.frameLayoutExpiration;
      FrameLayout frameLayoutExpiration = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutExpiration == null) {
        break missingId;
      }

      // This cast comes after the first lookup: a tree without frameLayoutExpiration reports the
      // missing ID even if its root is the wrong type, while a tree that has it but a root of
      // another type fails here with ClassCastException.
      FrameLayoutSwipeDismiss frameLayoutRoot = (FrameLayoutSwipeDismiss) rootView;

      id = R.id.imageViewQrCode;
      ImageView imageViewQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imageViewQrCode == null) {
        break missingId;
      }

      id = R.id.imageViewReset;
      ImageView imageViewReset = ViewBindings.findChildViewById(rootView, id);
      if (imageViewReset == null) {
        break missingId;
      }

      id = R.id.layoutTopBar;
      // The view under this ID must be a LayoutTopBar, or the typed assignment throws
      // ClassCastException instead of the missing-ID error.
      LayoutTopBar layoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBar == null) {
        break missingId;
      }

      id = R.id.texViewQrText;
      TextView texViewQrText = ViewBindings.findChildViewById(rootView, id);
      if (texViewQrText == null) {
        break missingId;
      }

      id = R.id.textViewFloorName;
      TextView textViewFloorName = ViewBindings.findChildViewById(rootView, id);
      if (textViewFloorName == null) {
        break missingId;
      }

      id = R.id.textViewInfo;
      TextView textViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfo == null) {
        break missingId;
      }

      id = R.id.textViewTime;
      TextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned a view; the cast yields the same object
      // stored in frameLayoutRoot.
      return new FragmentElevatorBinding((FrameLayoutSwipeDismiss) rootView,
          frameLayoutExpiration, frameLayoutRoot, imageViewQrCode, imageViewReset, layoutTopBar,
          texViewQrText, textViewFloorName, textViewInfo, textViewTime);
    }
    // getResourceName expands the saved ID into its full resource name; for example, if
    // textViewTime was the first lookup to return null, the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
