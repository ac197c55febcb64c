/*
 * Holds typed references to the views of the fragment_order_history_2 layout. inflate builds the
 * view tree and always passes it on to bind, and bind can also be called directly on a tree that
 * already exists. bind looks up the required children one by one in a fixed order and builds the
 * binding only when none is missing. The root view has to be a FrameLayoutSwipeDismiss; getRoot
 * and frameLayoutRoot both return it.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.torbezo.al4_languagepack.view.LanguageTextView;
import com.torbezo.mars.dowhat2020.R;

import mars.nomad.com.l2_baseview.custom_view.FrameLayoutSwipeDismiss;

/**
 * databinding view 객체
 */
public final class FragmentOrderHistory2Binding implements ViewBinding {
  /**
   * The view returned by getRoot; bind passes the same object in as frameLayoutRoot.
   */
  @NonNull
  private final FrameLayoutSwipeDismiss rootView;

  @NonNull
  public final CardView cardViewMenuBooking;

  @NonNull
  public final CardView cardViewMenuOrder;

  /**
   * Filled from the root itself by a cast in bind, not found by id, so it is never a separate
   * child view.
   */
  @NonNull
  public final FrameLayoutSwipeDismiss frameLayoutRoot;

  @NonNull
  public final FrameLayout frameLayoutTopBar;

  @NonNull
  public final ImageButton imageButtonClose;

  @NonNull
  public final LanguageTextView textViewMenuBooking;

  @NonNull
  public final LanguageTextView textViewMenuOrder;

  @NonNull
  public final TextView textViewTotalPrice;

  @NonNull
  public final ViewPager2 viewPagerOrderHistory;

  /**
   * Reachable only through bind, which calls it only once all eight child lookups have returned
   * non-null views.
   */
  private FragmentOrderHistory2Binding(@NonNull FrameLayoutSwipeDismiss rootView,
      @NonNull CardView cardViewMenuBooking, @NonNull CardView cardViewMenuOrder,
      @NonNull FrameLayoutSwipeDismiss frameLayoutRoot, @NonNull FrameLayout frameLayoutTopBar,
      @NonNull ImageButton imageButtonClose, @NonNull LanguageTextView textViewMenuBooking,
      @NonNull LanguageTextView textViewMenuOrder, @NonNull TextView textViewTotalPrice,
      @NonNull ViewPager2 viewPagerOrderHistory) {
    this.rootView = rootView;
    this.cardViewMenuBooking = cardViewMenuBooking;
    this.cardViewMenuOrder = cardViewMenuOrder;
    this.frameLayoutRoot = frameLayoutRoot;
    this.frameLayoutTopBar = frameLayoutTopBar;
    this.imageButtonClose = imageButtonClose;
    this.textViewMenuBooking = textViewMenuBooking;
    this.textViewMenuOrder = textViewMenuOrder;
    this.textViewTotalPrice = textViewTotalPrice;
    this.viewPagerOrderHistory = viewPagerOrderHistory;
  }

  @Override
  @NonNull
  public FrameLayoutSwipeDismiss getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderHistory2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderHistory2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater size the root for that container
    // without adding it; the add happens in the next step when requested.
    View root = inflater.inflate(R.layout.fragment_order_history_2, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderHistory2Binding bind(@NonNull View rootView) {
    // Throws with the resource name of the first required view that is missing.
    int id;
    // Every failed check breaks out of this block with id naming the view that was not found,
    // which lets the code after the block build the error message.
    missingId: {
      id = R.id.cardViewMenuBooking;
      CardView cardViewMenuBooking = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMenuBooking == null) {
        break missingId;
      }

      id = R.id.cardViewMenuOrder;
      CardView cardViewMenuOrder = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMenuOrder == null) {
        break missingId;
      }

      // The cast comes after both card view checks, so a missing card view is reported before a
      // root of the wrong type fails here with ClassCastException.
      FrameLayoutSwipeDismiss frameLayoutRoot = (FrameLayoutSwipeDismiss) rootView;

      id = R.id.frameLayoutTopBar;
      FrameLayout frameLayoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutTopBar == null) {
        break missingId;
      }

      id = R.id.imageButtonClose;
      ImageButton imageButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonClose == null) {
        break missingId;
      }

      id = R.id.textViewMenuBooking;
      LanguageTextView textViewMenuBooking = ViewBindings.findChildViewById(rootView, id);
      if (textViewMenuBooking == null) {
        break missingId;
      }

      id = R.id.textViewMenuOrder;
      LanguageTextView textViewMenuOrder = ViewBindings.findChildViewById(rootView, id);
      if (textViewMenuOrder == null) {
        break missingId;
      }

      id = R.id.textViewTotalPrice;
      TextView textViewTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalPrice == null) {
        break missingId;
      }

      id = R.id.viewPagerOrderHistory;
      ViewPager2 viewPagerOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerOrderHistory == null) {
        break missingId;
      }

      // The root is cast once more for the constructor, so the same object fills both rootView and
      // frameLayoutRoot.
      return new FragmentOrderHistory2Binding((FrameLayoutSwipeDismiss) rootView,
          cardViewMenuBooking, cardViewMenuOrder, frameLayoutRoot, frameLayoutTopBar,
          imageButtonClose, textViewMenuBooking, textViewMenuOrder, textViewTotalPrice,
          viewPagerOrderHistory);
    }
    // Example: with only viewPagerOrderHistory absent, the last check breaks out with id equal to
    // R.id.viewPagerOrderHistory, and that resource's full name ends up in the
    // NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
