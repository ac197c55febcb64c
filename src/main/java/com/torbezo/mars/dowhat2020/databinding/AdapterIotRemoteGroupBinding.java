/*
 * Gives typed access to the adapter_iot_remote_group layout, a FrameLayout root with a device-type
 * image and a device-name text. Both inflate overloads pass the inflated root to bind, which
 * exposes the root itself as frameLayoutRoot, then finds the two children and stores all of them
 * in one immutable instance, or throws NullPointerException naming the first absent ID.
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

public final class AdapterIotRemoteGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the private rootView, so either reference may be used.
   */
  @NonNull
  public final FrameLayout frameLayoutRoot;

  @NonNull
  public final ImageView imageviewDeviceType;

  @NonNull
  public final TextView textViewDeviceName;

  private AdapterIotRemoteGroupBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayoutRoot, @NonNull ImageView imageviewDeviceType,
      @NonNull TextView textViewDeviceName) {
    this.rootView = rootView;
    this.frameLayoutRoot = frameLayoutRoot;
    this.imageviewDeviceType = imageviewDeviceType;
    this.textViewDeviceName = textViewDeviceName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterIotRemoteGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterIotRemoteGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent shapes layout params only; attachToParent true with a null parent fails at addView
    // below.
    View root = inflater.inflate(R.layout.adapter_iot_remote_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterIotRemoteGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a non-FrameLayout root throws ClassCastException
      // before IDs are checked.
      FrameLayout frameLayoutRoot = (FrameLayout) rootView;

      id = R.id.imageviewDeviceType;
      ImageView imageviewDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (imageviewDeviceType == null) {
        break missingId;
      }

      id = R.id.textViewDeviceName;
      TextView textViewDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeviceName == null) {
        break missingId;
      }

      return new AdapterIotRemoteGroupBinding((FrameLayout) rootView, frameLayoutRoot,
          imageviewDeviceType, textViewDeviceName);
    }
    // Reached only through a break, when id names the absent child, e.g. R.id.textViewDeviceName
    // if just the image was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
