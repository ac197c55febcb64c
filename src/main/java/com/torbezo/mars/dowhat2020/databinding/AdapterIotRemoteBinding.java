/*
 * Gives typed access to the adapter_iot_remote layout, a FrameLayout root holding an image button,
 * a RecyclerView and a text view. Both inflate overloads route the inflated root through bind,
 * which finds the three children in turn and stores them in one immutable instance, or throws
 * NullPointerException at the first absent child.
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

public final class AdapterIotRemoteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton imageButtonControlGroup;

  /**
   * Found by ID like the other children; nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerViewIotGroup;

  @NonNull
  public final TextView textviewIotGroupName;

  private AdapterIotRemoteBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton imageButtonControlGroup, @NonNull RecyclerView recyclerViewIotGroup,
      @NonNull TextView textviewIotGroupName) {
    this.rootView = rootView;
    this.imageButtonControlGroup = imageButtonControlGroup;
    this.recyclerViewIotGroup = recyclerViewIotGroup;
    this.textviewIotGroupName = textviewIotGroupName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterIotRemoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterIotRemoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment is left to the branch below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_iot_remote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterIotRemoteBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so on a break it holds the missing child's ID; e.g. with
    // imageButtonControlGroup found but recyclerViewIotGroup absent, the message names
    // recyclerViewIotGroup.
    int id;
    missingId: {
      id = R.id.imageButtonControlGroup;
      ImageButton imageButtonControlGroup = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonControlGroup == null) {
        break missingId;
      }

      id = R.id.recyclerViewIotGroup;
      RecyclerView recyclerViewIotGroup = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewIotGroup == null) {
        break missingId;
      }

      id = R.id.textviewIotGroupName;
      TextView textviewIotGroupName = ViewBindings.findChildViewById(rootView, id);
      if (textviewIotGroupName == null) {
        break missingId;
      }

      return new AdapterIotRemoteBinding((FrameLayout) rootView, imageButtonControlGroup,
          recyclerViewIotGroup, textviewIotGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Callers handling a failed bind should expect NullPointerException here, carrying the
    // resource name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
