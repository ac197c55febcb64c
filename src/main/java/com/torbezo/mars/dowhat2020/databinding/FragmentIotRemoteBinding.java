/*
 * Binds the fragment_iot_remote layout to typed fields for its top bar, control-all button,
 * temperature text and two RecyclerViews. bind receives the root from inflate or from a caller,
 * casts it to FrameLayoutSwipeDismiss, then looks up six children by ID in a fixed order, stopping
 * at the first absent one with a NullPointerException that names its ID. Only a complete lookup
 * reaches the private constructor, so every field of an instance is non-null.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

import mars.nomad.com.l2_baseview.custom_view.FrameLayoutSwipeDismiss;

public final class FragmentIotRemoteBinding implements ViewBinding {
  @NonNull
  private final FrameLayoutSwipeDismiss rootView;

  /**
   * Exposes the root publicly; bind assigns both this field and rootView from the one root view.
   */
  @NonNull
  public final FrameLayoutSwipeDismiss frameLayoutRoot;

  @NonNull
  public final ImageButton imageButtonControlAll;

  /**
   * Looked up as a FrameLayout, so a view of another class under this ID throws ClassCastException
   * instead of binding.
   */
  @NonNull
  public final FrameLayout layoutMobileTopBar;

  @NonNull
  public final RecyclerView recyclerViewIotGroup;

  @NonNull
  public final RecyclerView recyclerViewIotList;

  @NonNull
  public final TextView textViewTemperature;

  @NonNull
  public final TextView textViewTopBar;

  @NonNull
  public static FragmentIotRemoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent for layout params but keeps attachToParent false so the root itself reaches
   * bind; parent must be non-null if attachToParent is true.
   */
  @NonNull
  public static FragmentIotRemoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_iot_remote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayoutSwipeDismiss getRoot() {
    return rootView;
  }

  private FragmentIotRemoteBinding(@NonNull FrameLayoutSwipeDismiss rootView,
      @NonNull FrameLayoutSwipeDismiss frameLayoutRoot,
      @NonNull ImageButton imageButtonControlAll, @NonNull FrameLayout layoutMobileTopBar,
      @NonNull RecyclerView recyclerViewIotGroup, @NonNull RecyclerView recyclerViewIotList,
      @NonNull TextView textViewTemperature, @NonNull TextView textViewTopBar) {
    this.rootView = rootView;
    this.frameLayoutRoot = frameLayoutRoot;
    this.imageButtonControlAll = imageButtonControlAll;
    this.layoutMobileTopBar = layoutMobileTopBar;
    this.recyclerViewIotGroup = recyclerViewIotGroup;
    this.recyclerViewIotList = recyclerViewIotList;
    this.textViewTemperature = textViewTemperature;
    this.textViewTopBar = textViewTopBar;
  }

  @NonNull
  public static FragmentIotRemoteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    missingId: {
      // The cast happens before any lookup and before id is set, so a root of the wrong class
      // throws ClassCastException rather than the missing-view error.
      FrameLayoutSwipeDismiss frameLayoutRoot = (FrameLayoutSwipeDismiss) rootView;

      id = R.id.imageButtonControlAll;
      ImageButton imageButtonControlAll = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonControlAll == null) {
        break missingId;
      }

      id = R.id.layoutMobileTopBar;
      FrameLayout layoutMobileTopBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutMobileTopBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewIotGroup;
      RecyclerView recyclerViewIotGroup = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewIotGroup == null) {
        break missingId;
      }

      // The same ID name is used by the fragment_iot layout; each bind searches only its own root,
      // so the two layouts do not clash.
      id = R.id.recyclerViewIotList;
      RecyclerView recyclerViewIotList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewIotList == null) {
        break missingId;
      }

      id = R.id.textViewTemperature;
      TextView textViewTemperature = ViewBindings.findChildViewById(rootView, id);
      if (textViewTemperature == null) {
        break missingId;
      }

      id = R.id.textViewTopBar;
      TextView textViewTopBar = ViewBindings.findChildViewById(rootView, id);
      if (textViewTopBar == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null.
      return new FragmentIotRemoteBinding((FrameLayoutSwipeDismiss) rootView, frameLayoutRoot,
          imageButtonControlAll, layoutMobileTopBar, recyclerViewIotGroup, recyclerViewIotList,
          textViewTemperature, textViewTopBar);
    }
    // id still holds the ID whose lookup failed; for example, if both textViewTemperature and
    // textViewTopBar are missing, the message names only textViewTemperature, because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
