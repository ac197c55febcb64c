/*
 * Collects the views of the restaurant detail layout into typed, final references so that a screen
 * can reach each one without repeated id lookups. Each inflate overload turns
 * R.layout.fragment_restaurant_detail into a view tree and hands its top view to bind. bind looks
 * up each required child by id in a fixed order, then either builds the holder or throws an
 * exception naming the first id it could not find. The top view must be a FrameLayoutSwipeDismiss,
 * and it is exposed both through getRoot and as frameLayoutRoot. Once built, the object holds
 * nothing beyond these references, all set once in the constructor.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.al4_languagepack.view.LanguageTextView;
import com.torbezo.mars.dowhat2020.R;

import eightbitlab.com.blurview.BlurView;

import mars.nomad.com.l2_baseview.custom_view.FrameLayoutSwipeDismiss;

/**
 * Implements ViewBinding so callers can reach the top view generically through getRoot. Every
 * field is non-null once an instance exists, because bind refuses to construct one when any lookup
 * fails.
 */
public final class FragmentRestaurantDetailBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. It is the same object as frameLayoutRoot, because bind
   * casts the one root view for both.
   */
  @NonNull
  private final FrameLayoutSwipeDismiss rootView;

  @NonNull
  public final FrameLayout frameLayoutAd;

  @NonNull
  public final FrameLayout frameLayoutBackground;

  @NonNull
  public final FrameLayout frameLayoutContainer;

  /**
   * Not looked up by id. bind stores the root view itself here, so this field and getRoot return
   * the same instance.
   */
  @NonNull
  public final FrameLayoutSwipeDismiss frameLayoutRoot;

  @NonNull
  public final FrameLayout frameLayoutUrl;

  @NonNull
  public final ImageButton imageButtonBack;

  @NonNull
  public final ImageView imageViewHomePage;

  @NonNull
  public final ImageView imageViewLoc;

  @NonNull
  public final ImageView imageViewRestrantImage;

  @NonNull
  public final LinearLayout linearLayoutMenu;

  @NonNull
  public final LinearLayout linearLayoutResCloseDate;

  @NonNull
  public final LinearLayout linearLayoutResNumber;

  @NonNull
  public final LinearLayout linearLayoutResOperationHour;

  @NonNull
  public final LinearLayout linearLayoutResPrice;

  /**
   * Typed as FrameLayout, so the view at this id in the layout must be a FrameLayout or a subclass
   * of it, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout linearLayoutTopBar;

  @NonNull
  public final BlurView linearLayoutTopBarWrapper;

  @NonNull
  public final RecyclerView recyclerViewMenu;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textViewResClosedDate;

  /**
   * This field and textViewResMenuMore are the only two typed as LanguageTextView; every other
   * text field is a plain TextView.
   */
  @NonNull
  public final LanguageTextView textViewResInfoMore;

  @NonNull
  public final TextView textViewResMenu;

  @NonNull
  public final LanguageTextView textViewResMenuMore;

  @NonNull
  public final TextView textViewResNumber;

  @NonNull
  public final TextView textViewResOperationHour;

  @NonNull
  public final TextView textViewResPrice;

  @NonNull
  public final TextView textViewRestaurantAddress;

  @NonNull
  public final TextView textViewRestaurantIntro;

  @NonNull
  public final TextView textViewRestaurantName;

  @NonNull
  public final TextView textViewRestaurantType;

  @NonNull
  public final TextView textViewTopTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The values are stored as given, with no checks of their own.
   */
  private FragmentRestaurantDetailBinding(@NonNull FrameLayoutSwipeDismiss rootView,
      @NonNull FrameLayout frameLayoutAd, @NonNull FrameLayout frameLayoutBackground,
      @NonNull FrameLayout frameLayoutContainer, @NonNull FrameLayoutSwipeDismiss frameLayoutRoot,
      @NonNull FrameLayout frameLayoutUrl, @NonNull ImageButton imageButtonBack,
      @NonNull ImageView imageViewHomePage, @NonNull ImageView imageViewLoc,
      @NonNull ImageView imageViewRestrantImage, @NonNull LinearLayout linearLayoutMenu,
      @NonNull LinearLayout linearLayoutResCloseDate, @NonNull LinearLayout linearLayoutResNumber,
      @NonNull LinearLayout linearLayoutResOperationHour, @NonNull LinearLayout linearLayoutResPrice,
      @NonNull FrameLayout linearLayoutTopBar, @NonNull BlurView linearLayoutTopBarWrapper,
      @NonNull RecyclerView recyclerViewMenu, @NonNull NestedScrollView scrollView,
      @NonNull TextView textViewResClosedDate, @NonNull LanguageTextView textViewResInfoMore,
      @NonNull TextView textViewResMenu, @NonNull LanguageTextView textViewResMenuMore,
      @NonNull TextView textViewResNumber, @NonNull TextView textViewResOperationHour,
      @NonNull TextView textViewResPrice, @NonNull TextView textViewRestaurantAddress,
      @NonNull TextView textViewRestaurantIntro, @NonNull TextView textViewRestaurantName,
      @NonNull TextView textViewRestaurantType, @NonNull TextView textViewTopTitle) {
    this.rootView = rootView;
    this.frameLayoutAd = frameLayoutAd;
    this.frameLayoutBackground = frameLayoutBackground;
    this.frameLayoutContainer = frameLayoutContainer;
    this.frameLayoutRoot = frameLayoutRoot;
    this.frameLayoutUrl = frameLayoutUrl;
    this.imageButtonBack = imageButtonBack;
    this.imageViewHomePage = imageViewHomePage;
    this.imageViewLoc = imageViewLoc;
    this.imageViewRestrantImage = imageViewRestrantImage;
    this.linearLayoutMenu = linearLayoutMenu;
    this.linearLayoutResCloseDate = linearLayoutResCloseDate;
    this.linearLayoutResNumber = linearLayoutResNumber;
    this.linearLayoutResOperationHour = linearLayoutResOperationHour;
    this.linearLayoutResPrice = linearLayoutResPrice;
    this.linearLayoutTopBar = linearLayoutTopBar;
    this.linearLayoutTopBarWrapper = linearLayoutTopBarWrapper;
    this.recyclerViewMenu = recyclerViewMenu;
    this.scrollView = scrollView;
    this.textViewResClosedDate = textViewResClosedDate;
    this.textViewResInfoMore = textViewResInfoMore;
    this.textViewResMenu = textViewResMenu;
    this.textViewResMenuMore = textViewResMenuMore;
    this.textViewResNumber = textViewResNumber;
    this.textViewResOperationHour = textViewResOperationHour;
    this.textViewResPrice = textViewResPrice;
    this.textViewRestaurantAddress = textViewRestaurantAddress;
    this.textViewRestaurantIntro = textViewRestaurantIntro;
    this.textViewRestaurantName = textViewRestaurantName;
    this.textViewRestaurantType = textViewRestaurantType;
    this.textViewTopTitle = textViewTopTitle;
  }

  @Override
  @NonNull
  public FrameLayoutSwipeDismiss getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRestaurantDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes from the XML have no parent to
    // build LayoutParams from. The caller has to attach the root and supply layout parameters
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestaurantDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout's top view instead of the parent, which bind
    // needs because it casts root to FrameLayoutSwipeDismiss. The parent is still used to build
    // the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_restaurant_detail, parent, false);
    if (attachToParent) {
      // Attaching only after inflation means the returned binding still points at the inflated
      // root, not at the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestaurantDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported below.
    int id;
    // A break leaves this block, skips the constructor call and falls through to the exception
    // below. On the normal path the block is left only by the return.
    missingId: {
      id = R.id.frameLayoutAd;
      // findChildViewById returns null when no view with this id is found under rootView. Here the
      // type comes from the variable it is assigned to.
      FrameLayout frameLayoutAd = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutAd == null) {
        break missingId;
      }

      id = R.id.frameLayoutBackground;
      FrameLayout frameLayoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutBackground == null) {
        break missingId;
      }

      id = R.id.frameLayoutContainer;
      FrameLayout frameLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutContainer == null) {
        break missingId;
      }

      // Cast rather than looked up. A top view of any other type throws ClassCastException here,
      // after the first three lookups have passed and before the rest run.
      FrameLayoutSwipeDismiss frameLayoutRoot = (FrameLayoutSwipeDismiss) rootView;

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

      id = R.id.imageViewHomePage;
      ImageView imageViewHomePage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHomePage == null) {
        break missingId;
      }

      id = R.id.imageViewLoc;
      ImageView imageViewLoc = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLoc == null) {
        break missingId;
      }

      id = R.id.imageViewRestrantImage;
      ImageView imageViewRestrantImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRestrantImage == null) {
        break missingId;
      }

      id = R.id.linearLayoutMenu;
      LinearLayout linearLayoutMenu = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMenu == null) {
        break missingId;
      }

      id = R.id.linearLayoutResCloseDate;
      LinearLayout linearLayoutResCloseDate = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutResCloseDate == null) {
        break missingId;
      }

      id = R.id.linearLayoutResNumber;
      LinearLayout linearLayoutResNumber = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutResNumber == null) {
        break missingId;
      }

      id = R.id.linearLayoutResOperationHour;
      LinearLayout linearLayoutResOperationHour = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutResOperationHour == null) {
        break missingId;
      }

      id = R.id.linearLayoutResPrice;
      LinearLayout linearLayoutResPrice = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutResPrice == null) {
        break missingId;
      }

      id = R.id.linearLayoutTopBar;
      FrameLayout linearLayoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTopBar == null) {
        break missingId;
      }

      id = R.id.linearLayoutTopBarWrapper;
      // A view at this id that is not a BlurView throws ClassCastException here rather than taking
      // the missing-id path, since the break handles only null.
      BlurView linearLayoutTopBarWrapper = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTopBarWrapper == null) {
        break missingId;
      }

      id = R.id.recyclerViewMenu;
      RecyclerView recyclerViewMenu = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMenu == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textViewResClosedDate;
      TextView textViewResClosedDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewResClosedDate == null) {
        break missingId;
      }

      id = R.id.textViewResInfoMore;
      // As with the BlurView, a view here that is not a LanguageTextView fails the cast instead of
      // being reported as missing.
      LanguageTextView textViewResInfoMore = ViewBindings.findChildViewById(rootView, id);
      if (textViewResInfoMore == null) {
        break missingId;
      }

      id = R.id.textViewResMenu;
      TextView textViewResMenu = ViewBindings.findChildViewById(rootView, id);
      if (textViewResMenu == null) {
        break missingId;
      }

      id = R.id.textViewResMenuMore;
      LanguageTextView textViewResMenuMore = ViewBindings.findChildViewById(rootView, id);
      if (textViewResMenuMore == null) {
        break missingId;
      }

      id = R.id.textViewResNumber;
      TextView textViewResNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewResNumber == null) {
        break missingId;
      }

      id = R.id.textViewResOperationHour;
      TextView textViewResOperationHour = ViewBindings.findChildViewById(rootView, id);
      if (textViewResOperationHour == null) {
        break missingId;
      }

      id = R.id.textViewResPrice;
      TextView textViewResPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewResPrice == null) {
        break missingId;
      }

      id = R.id.textViewRestaurantAddress;
      TextView textViewRestaurantAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewRestaurantAddress == null) {
        break missingId;
      }

      id = R.id.textViewRestaurantIntro;
      TextView textViewRestaurantIntro = ViewBindings.findChildViewById(rootView, id);
      if (textViewRestaurantIntro == null) {
        break missingId;
      }

      id = R.id.textViewRestaurantName;
      TextView textViewRestaurantName = ViewBindings.findChildViewById(rootView, id);
      if (textViewRestaurantName == null) {
        break missingId;
      }

      id = R.id.textViewRestaurantType;
      TextView textViewRestaurantType = ViewBindings.findChildViewById(rootView, id);
      if (textViewRestaurantType == null) {
        break missingId;
      }

      id = R.id.textViewTopTitle;
      TextView textViewTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTopTitle == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root field, so rootView and frameLayoutRoot
      // hold the same object. The argument order must match the constructor's parameters exactly:
      // many neighbours share a type, so a swap would still compile and bind the wrong view.
      return new FragmentRestaurantDetailBinding((FrameLayoutSwipeDismiss) rootView, frameLayoutAd,
          frameLayoutBackground, frameLayoutContainer, frameLayoutRoot, frameLayoutUrl,
          imageButtonBack, imageViewHomePage, imageViewLoc, imageViewRestrantImage,
          linearLayoutMenu, linearLayoutResCloseDate, linearLayoutResNumber,
          linearLayoutResOperationHour, linearLayoutResPrice, linearLayoutTopBar,
          linearLayoutTopBarWrapper, recyclerViewMenu, scrollView, textViewResClosedDate,
          textViewResInfoMore, textViewResMenu, textViewResMenuMore, textViewResNumber,
          textViewResOperationHour, textViewResPrice, textViewRestaurantAddress,
          textViewRestaurantIntro, textViewRestaurantName, textViewRestaurantType,
          textViewTopTitle);
    }
    // Reached only through a break, so id still holds the last id assigned, the one whose view was
    // null. For example, if the lookup for textViewRestaurantName returns null, id equals
    // R.id.textViewRestaurantName and the ids after it are never assigned. getResourceName then
    // turns that id into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with a null field. The message carries
    // the resource name, so the missing view can be found in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
