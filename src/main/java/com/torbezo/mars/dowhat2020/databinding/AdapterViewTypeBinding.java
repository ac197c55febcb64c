/*
 * Binds the adapter_view_type layout: a CardView root holding an image and a title label. inflate
 * builds the tree and passes it to bind, which resolves both children by id and only then builds
 * the binding through the private constructor. A missing child stops bind with a
 * NullPointerException naming that child, so the fields are always filled.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

public final class AdapterViewTypeBinding implements ViewBinding {

  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public static AdapterViewTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterViewTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; the new view is attached by hand when
    // requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_view_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  private AdapterViewTypeBinding(@NonNull CardView rootView, @NonNull ImageView imageView,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static AdapterViewTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The image is looked up before the title, so when both are missing only the image's id is
    // reported.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups succeed, so a missing child is reported
      // before a root that is not a CardView, which would throw ClassCastException.
      return new AdapterViewTypeBinding((CardView) rootView, imageView, textViewTitle);
    }
    // id always holds the id of the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
