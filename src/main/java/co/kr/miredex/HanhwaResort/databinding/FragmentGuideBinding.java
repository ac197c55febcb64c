/*
 * Holds typed references to the fragment_guide layout: inflate builds the view tree and hands it
 * to bind, which finds the child with id img and either wraps it with the root in a new binding or
 * throws naming the missing id. The root must be a RelativeLayout, since bind casts it.
 */
package co.kr.miredex.HanhwaResort.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.kr.miredex.HanhwaResort.R;
import co.kr.miredex.HanhwaResort.view.ImageViewTopCrop;

public final class FragmentGuideBinding implements ViewBinding {
  public final RelativeLayout rootView;

  @NonNull
  public final ImageViewTopCrop img;

  public FragmentGuideBinding(RelativeLayout rootView, ImageViewTopCrop img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters; the view is added to it below just when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block past the return, leaving id set to the view that was
    // not found.
    missingId: {
      id = R.id.img;
      ImageViewTopCrop img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      return new FragmentGuideBinding((RelativeLayout) rootView, img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
