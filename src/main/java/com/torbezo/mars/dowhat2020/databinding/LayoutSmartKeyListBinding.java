/*
 * Binds a layout_smart_key_list view tree, rooted in a FrameLayout, to a LinearLayout, a back
 * image, a RecyclerView and a LanguageTextView from the al4_languagepack library. Both inflate
 * overloads build the view and hand it to bind, which looks the four children up by id in order
 * and throws NullPointerException naming the first id it cannot find. A returned binding therefore
 * has all four public fields non-null.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.al4_languagepack.view.LanguageTextView;
import com.torbezo.mars.dowhat2020.R;

public final class LayoutSmartKeyListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout frameLayoutKeyRoomManage;

  @NonNull
  public final ImageView imageViewBackKeyRoomManage;

  @NonNull
  public final RecyclerView recyclerViewKeyRoomList;

  /**
   * Typed as LanguageTextView, so the view with this id in the layout must be that class or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LanguageTextView textViewNoContents;

  private LayoutSmartKeyListBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout frameLayoutKeyRoomManage,
      @NonNull ImageView imageViewBackKeyRoomManage,
      @NonNull RecyclerView recyclerViewKeyRoomList,
      @NonNull LanguageTextView textViewNoContents) {
    this.rootView = rootView;
    this.frameLayoutKeyRoomManage = frameLayoutKeyRoomManage;
    this.imageViewBackKeyRoomManage = imageViewBackKeyRoomManage;
    this.recyclerViewKeyRoomList = recyclerViewKeyRoomList;
    this.textViewNoContents = textViewNoContents;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmartKeyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmartKeyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; with attachToParent true the view is added
    // afterwards by addView, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_smart_key_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmartKeyListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.frameLayoutKeyRoomManage;
      LinearLayout frameLayoutKeyRoomManage = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutKeyRoomManage == null) {
        break missingId;
      }

      id = R.id.imageViewBackKeyRoomManage;
      ImageView imageViewBackKeyRoomManage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackKeyRoomManage == null) {
        break missingId;
      }

      id = R.id.recyclerViewKeyRoomList;
      RecyclerView recyclerViewKeyRoomList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewKeyRoomList == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor below requires all four ids to resolve.
      id = R.id.textViewNoContents;
      LanguageTextView textViewNoContents = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoContents == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a FrameLayout.
      return new LayoutSmartKeyListBinding((FrameLayout) rootView, frameLayoutKeyRoomManage,
          imageViewBackKeyRoomManage, recyclerViewKeyRoomList, textViewNoContents);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
