/*
 * Holds typed references to the views of the dialog_menu_detail layout: an app bar with a
 * collapsing toolbar, two images, several text views and a LinearLayout. inflate builds the tree
 * and hands its root to bind, which resolves each child by id in a fixed order. The first lookup
 * that returns null ends the search, and a NullPointerException carries that id's resource name.
 * The root is stored twice, as rootView for getRoot and as frameLayoutRoot, and both are the same
 * FrameLayout.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.torbezo.al4_languagepack.view.LanguageTextView;
import com.torbezo.mars.dowhat2020.R;

public final class DialogMenuDetailBinding implements ViewBinding {
  /**
   * Same object as frameLayoutRoot; kept private and exposed through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar1;

  /**
   * Not found by id; bind assigns the cast root here.
   */
  @NonNull
  public final FrameLayout frameLayoutRoot;

  @NonNull
  public final ImageView imageViewLoginBg;

  @NonNull
  public final ImageView imageViewMenuImage;

  @NonNull
  public final LanguageTextView textViewAddToCart;

  /**
   * Holds a LinearLayout; bind fails with ClassCastException if the view with this id is of
   * another type.
   */
  @NonNull
  public final LinearLayout textViewGoMenu;

  @NonNull
  public final TextView textViewKRW;

  @NonNull
  public final TextView textViewMenuIntro;

  @NonNull
  public final TextView textViewMenuName;

  @NonNull
  public final TextView textViewMenuPrice;

  private DialogMenuDetailBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CollapsingToolbarLayout collapsingToolbar1, @NonNull FrameLayout frameLayoutRoot,
      @NonNull ImageView imageViewLoginBg, @NonNull ImageView imageViewMenuImage,
      @NonNull LanguageTextView textViewAddToCart, @NonNull LinearLayout textViewGoMenu,
      @NonNull TextView textViewKRW, @NonNull TextView textViewMenuIntro,
      @NonNull TextView textViewMenuName, @NonNull TextView textViewMenuPrice) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar1 = collapsingToolbar1;
    this.frameLayoutRoot = frameLayoutRoot;
    this.imageViewLoginBg = imageViewLoginBg;
    this.imageViewMenuImage = imageViewMenuImage;
    this.textViewAddToCart = textViewAddToCart;
    this.textViewGoMenu = textViewGoMenu;
    this.textViewKRW = textViewKRW;
    this.textViewMenuIntro = textViewMenuIntro;
    this.textViewMenuName = textViewMenuName;
    this.textViewMenuPrice = textViewMenuPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so the caller must add getRoot to a hierarchy; the root's layout_
   * attributes have no parent to resolve against.
   */
  @NonNull
  public static DialogMenuDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMenuDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflate would otherwise return parent, not the layout root
    // that bind expects; if attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_menu_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMenuDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view's id; only
    // a run where all lookups succeed reaches the return.
    missingId: {
      // The resource id is named app_bar while the field is appBar, so a failure here reports
      // app_bar.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar1;
      CollapsingToolbarLayout collapsingToolbar1 = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar1 == null) {
        break missingId;
      }

      // The root cast comes after the two app bar lookups, so a missing app_bar or
      // collapsingToolbar1 is reported before a root that is not a FrameLayout raises
      // ClassCastException.
      FrameLayout frameLayoutRoot = (FrameLayout) rootView;

      id = R.id.imageViewLoginBg;
      ImageView imageViewLoginBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLoginBg == null) {
        break missingId;
      }

      id = R.id.imageViewMenuImage;
      ImageView imageViewMenuImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMenuImage == null) {
        break missingId;
      }

      id = R.id.textViewAddToCart;
      // findChildViewById returns null for an absent id; a view of the wrong class instead fails
      // on this assignment.
      LanguageTextView textViewAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddToCart == null) {
        break missingId;
      }

      id = R.id.textViewGoMenu;
      LinearLayout textViewGoMenu = ViewBindings.findChildViewById(rootView, id);
      if (textViewGoMenu == null) {
        break missingId;
      }

      id = R.id.textViewKRW;
      TextView textViewKRW = ViewBindings.findChildViewById(rootView, id);
      if (textViewKRW == null) {
        break missingId;
      }

      id = R.id.textViewMenuIntro;
      TextView textViewMenuIntro = ViewBindings.findChildViewById(rootView, id);
      if (textViewMenuIntro == null) {
        break missingId;
      }

      id = R.id.textViewMenuName;
      TextView textViewMenuName = ViewBindings.findChildViewById(rootView, id);
      if (textViewMenuName == null) {
        break missingId;
      }

      id = R.id.textViewMenuPrice;
      TextView textViewMenuPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewMenuPrice == null) {
        break missingId;
      }

      return new DialogMenuDetailBinding((FrameLayout) rootView, appBar, collapsingToolbar1,
          frameLayoutRoot, imageViewLoginBg, imageViewMenuImage, textViewAddToCart, textViewGoMenu,
          textViewKRW, textViewMenuIntro, textViewMenuName, textViewMenuPrice);
    }
    // Example: if textViewKRW is absent, id holds R.id.textViewKRW here, and the message ends with
    // its full package:id/textViewKRW name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
