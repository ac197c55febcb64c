/*
 * Binds the fragment_tour_detail layout, whose root is a FrameLayout, to fourteen public fields.
 * Thirteen of them are found by id below the root, and frameLayoutRoot is the root itself. The
 * inflate methods build the tree and pass its root to bind, which checks each lookup in turn and
 * builds the object only once all thirteen are found. The views include a BlurView, a
 * NestedScrollView and a NestedZoomableWebView, each typed by the variable that receives it. The
 * first id not found ends binding with a NullPointerException that names it.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

import eightbitlab.com.blurview.BlurView;

import mars.nomad.com.l2_baseview.webview.NestedZoomableWebView;

public final class FragmentTourDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutContainer;

  /**
   * The same object as rootView. It is set by cast, not by lookup.
   */
  @NonNull
  public final FrameLayout frameLayoutRoot;

  @NonNull
  public final FrameLayout frameLayoutUrl;

  @NonNull
  public final ImageButton imageButtonBack;

  @NonNull
  public final ImageView imageViewBg;

  @NonNull
  public final ImageView imageViewHomePage;

  @NonNull
  public final ImageView imageViewMap;

  /**
   * Typed as FrameLayout. The view found under this id must be of that class, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout linearLayoutTopBar;

  @NonNull
  public final BlurView linearLayoutTopBarWrapper;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textViewAddress;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewTopTitle;

  @NonNull
  public final NestedZoomableWebView webViewInFrame;

  /**
   * Private and called only from bind after every lookup succeeds, so no field is null. Several
   * parameters share a type: five FrameLayouts, three ImageViews and three TextViews. The call in
   * bind must keep this exact order, because a swap still compiles but binds the wrong view.
   */
  private FragmentTourDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayoutContainer, @NonNull FrameLayout frameLayoutRoot,
      @NonNull FrameLayout frameLayoutUrl, @NonNull ImageButton imageButtonBack,
      @NonNull ImageView imageViewBg, @NonNull ImageView imageViewHomePage,
      @NonNull ImageView imageViewMap, @NonNull FrameLayout linearLayoutTopBar,
      @NonNull BlurView linearLayoutTopBarWrapper, @NonNull NestedScrollView scrollView,
      @NonNull TextView textViewAddress, @NonNull TextView textViewTitle,
      @NonNull TextView textViewTopTitle, @NonNull NestedZoomableWebView webViewInFrame) {
    this.rootView = rootView;
    this.frameLayoutContainer = frameLayoutContainer;
    this.frameLayoutRoot = frameLayoutRoot;
    this.frameLayoutUrl = frameLayoutUrl;
    this.imageButtonBack = imageButtonBack;
    this.imageViewBg = imageViewBg;
    this.imageViewHomePage = imageViewHomePage;
    this.imageViewMap = imageViewMap;
    this.linearLayoutTopBar = linearLayoutTopBar;
    this.linearLayoutTopBarWrapper = linearLayoutTopBarWrapper;
    this.scrollView = scrollView;
    this.textViewAddress = textViewAddress;
    this.textViewTitle = textViewTitle;
    this.textViewTopTitle = textViewTopTitle;
    this.webViewInFrame = webViewInFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTourDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTourDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that inflate returns the layout root rather than the parent. bind needs the
    // root, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.fragment_tour_detail, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTourDetailBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    // Each step sets id before its lookup, so on break id names the view that failed. Example: if
    // the first six lookups succeed and linearLayoutTopBar is absent, id is
    // R.id.linearLayoutTopBar and the remaining lookups never run.
    missingId: {
      id = R.id.frameLayoutContainer;
      FrameLayout frameLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutContainer == null) {
        break missingId;
      }

      // findChildViewById never matches the root, so the root is taken by cast. id is not set for
      // this step, so a root that is not a FrameLayout throws ClassCastException instead of the
      // missing-view error.
      FrameLayout frameLayoutRoot = (FrameLayout) rootView;

      id = R.id.frameLayoutUrl;
      FrameLayout frameLayoutUrl = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutUrl == null) {
        break missingId;
      }

      id = R.id.imageButtonBack;
      ImageButton imageButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonBack == null) {
        break missingId;
      }

      id = R.id.imageViewBg;
      ImageView imageViewBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBg == null) {
        break missingId;
      }

      id = R.id.imageViewHomePage;
      ImageView imageViewHomePage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHomePage == null) {
        break missingId;
      }

      id = R.id.imageViewMap;
      ImageView imageViewMap = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMap == null) {
        break missingId;
      }

      id = R.id.linearLayoutTopBar;
      FrameLayout linearLayoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTopBar == null) {
        break missingId;
      }

      id = R.id.linearLayoutTopBarWrapper;
      // A view found under this id but of another class than BlurView throws ClassCastException on
      // assignment.
      BlurView linearLayoutTopBarWrapper = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTopBarWrapper == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textViewAddress;
      TextView textViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddress == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textViewTopTitle;
      TextView textViewTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTopTitle == null) {
        break missingId;
      }

      id = R.id.webViewInFrame;
      // The web view is looked up last. If it is absent, every earlier view was found and the
      // message names R.id.webViewInFrame.
      NestedZoomableWebView webViewInFrame = ViewBindings.findChildViewById(rootView, id);
      if (webViewInFrame == null) {
        break missingId;
      }

      // This root cast repeats the one made for frameLayoutRoot, so it cannot fail at this point.
      return new FragmentTourDetailBinding((FrameLayout) rootView, frameLayoutContainer,
          frameLayoutRoot, frameLayoutUrl, imageButtonBack, imageViewBg, imageViewHomePage,
          imageViewMap, linearLayoutTopBar, linearLayoutTopBarWrapper, scrollView, textViewAddress,
          textViewTitle, textViewTopTitle, webViewInFrame);
    }
    // getResourceName converts the failing numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
