/*
 * Binds the adapter_menu_preview layout, a LinearLayout root holding a card, an image and one text
 * view, to final fields. inflate creates the view tree and bind resolves it, throwing if any of
 * the three looked-up children is absent. The root itself is stored twice, as rootView and as
 * linearLayoutCell.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

public final class AdapterMenuPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewImage;

  @NonNull
  public final ImageView imageViewMenu;

  @NonNull
  public final LinearLayout linearLayoutCell;

  @NonNull
  public final TextView textViewtName;

  @NonNull
  public static AdapterMenuPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMenuPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the caller chooses when the view joins parent. With
    // attachToParent true, the root is added right away.
    View root = inflater.inflate(R.layout.adapter_menu_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private AdapterMenuPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewImage, @NonNull ImageView imageViewMenu,
      @NonNull LinearLayout linearLayoutCell, @NonNull TextView textViewtName) {
    this.rootView = rootView;
    this.cardViewImage = cardViewImage;
    this.imageViewMenu = imageViewMenu;
    this.linearLayoutCell = linearLayoutCell;
    this.textViewtName = textViewtName;
  }

  @NonNull
  public static AdapterMenuPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this labeled block to the throw below, skipping the
    // constructor, so a returned holder never has a null field.
    missingId: {
      id = R.id.cardViewImage;
      CardView cardViewImage = ViewBindings.findChildViewById(rootView, id);
      if (cardViewImage == null) {
        break missingId;
      }

      id = R.id.imageViewMenu;
      ImageView imageViewMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMenu == null) {
        break missingId;
      }

      LinearLayout linearLayoutCell = (LinearLayout) rootView;

      id = R.id.textViewtName;
      TextView textViewtName = ViewBindings.findChildViewById(rootView, id);
      if (textViewtName == null) {
        break missingId;
      }

      return new AdapterMenuPreviewBinding((LinearLayout) rootView, cardViewImage, imageViewMenu,
          linearLayoutCell, textViewtName);
    }
    // For example, if imageViewMenu is missing, id is R.id.imageViewMenu when the block exits and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
