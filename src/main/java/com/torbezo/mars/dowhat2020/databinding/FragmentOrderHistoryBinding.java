/*
 * Holds typed references to the views of the fragment_order_history layout, which adds a tab area
 * and an inner LinearLayout root to the views bound for fragment_order_history_2. Callers get an
 * instance from inflate, which builds the tree and then calls bind, or from bind on a tree they
 * inflated themselves. bind checks the required children one by one and throws at the first one it
 * cannot find, so a binding never holds a null field. The outer root is cast to
 * FrameLayoutSwipeDismiss and is shared by getRoot and frameLayoutRoot.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.torbezo.al4_languagepack.view.LanguageTextView;
import com.torbezo.mars.dowhat2020.R;

import mars.nomad.com.l2_baseview.custom_view.FrameLayoutSwipeDismiss;

/**
 * databinding view 객체
 */
public final class FragmentOrderHistoryBinding implements ViewBinding {
  /**
   * The outer view of the layout, returned by getRoot and identical to frameLayoutRoot.
   */
  @NonNull
  private final FrameLayoutSwipeDismiss rootView;

  @NonNull
  public final CardView cardViewMenuBooking;

  @NonNull
  public final CardView cardViewMenuOrder;

  /**
   * Set by casting the root in bind, so it is the outer view itself, not a child.
   */
  @NonNull
  public final FrameLayoutSwipeDismiss frameLayoutRoot;

  @NonNull
  public final FrameLayout frameLayoutTopBar;

  @NonNull
  public final ImageButton imageButtonClose;

  /**
   * Unlike frameLayoutRoot, this one is found by id among the descendants of the root, so despite
   * its name it is a separate view nested inside the outer FrameLayoutSwipeDismiss.
   */
  @NonNull
  public final LinearLayout linearLayoutRoot;

  @NonNull
  public final LinearLayout linearLayoutTab;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LanguageTextView textViewMenuBooking;

  @NonNull
  public final LanguageTextView textViewMenuOrder;

  @NonNull
  public final TextView textViewTotalPrice;

  @NonNull
  public final ViewPager2 viewPagerOrderHistory;

  /**
   * Private and called only from bind, after all eleven lookups have returned non-null views.
   */
  private FragmentOrderHistoryBinding(@NonNull FrameLayoutSwipeDismiss rootView,
      @NonNull CardView cardViewMenuBooking, @NonNull CardView cardViewMenuOrder,
      @NonNull FrameLayoutSwipeDismiss frameLayoutRoot, @NonNull FrameLayout frameLayoutTopBar,
      @NonNull ImageButton imageButtonClose, @NonNull LinearLayout linearLayoutRoot,
      @NonNull LinearLayout linearLayoutTab, @NonNull TabLayout tabLayout,
      @NonNull LanguageTextView textViewMenuBooking, @NonNull LanguageTextView textViewMenuOrder,
      @NonNull TextView textViewTotalPrice, @NonNull ViewPager2 viewPagerOrderHistory) {
    this.rootView = rootView;
    this.cardViewMenuBooking = cardViewMenuBooking;
    this.cardViewMenuOrder = cardViewMenuOrder;
    this.frameLayoutRoot = frameLayoutRoot;
    this.frameLayoutTopBar = frameLayoutTopBar;
    this.imageButtonClose = imageButtonClose;
    this.linearLayoutRoot = linearLayoutRoot;
    this.linearLayoutTab = linearLayoutTab;
    this.tabLayout = tabLayout;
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
  public static FragmentOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params at this point; attachment is deferred to the
    // explicit addView below so it happens at most once.
    View root = inflater.inflate(R.layout.fragment_order_history, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any attach has already happened here, so if bind then throws for a missing view, the root
    // stays added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentOrderHistoryBinding bind(@NonNull View rootView) {
    // Throws with the resource name of the first required view that is missing.
    int id;
    // Each failed lookup leaves this block with id naming the view that was being sought; falling
    // out of the block reaches the throw, and the return at its end is the only normal exit.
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

      // Because this cast follows the two card view checks, a missing card view is reported first,
      // while a root of another type fails here with ClassCastException rather than the
      // missing-view message.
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

      id = R.id.linearLayoutRoot;
      LinearLayout linearLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRoot == null) {
        break missingId;
      }

      id = R.id.linearLayoutTab;
      LinearLayout linearLayoutTab = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTab == null) {
        break missingId;
      }

      // The TabLayout is required just like the other views: if the layout lacks it, bind throws
      // naming tabLayout.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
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

      // The root is cast again here, so rootView and frameLayoutRoot receive one and the same
      // object.
      return new FragmentOrderHistoryBinding((FrameLayoutSwipeDismiss) rootView, cardViewMenuBooking,
          cardViewMenuOrder, frameLayoutRoot, frameLayoutTopBar, imageButtonClose, linearLayoutRoot,
          linearLayoutTab, tabLayout, textViewMenuBooking, textViewMenuOrder, textViewTotalPrice,
          viewPagerOrderHistory);
    }
    // Example: if linearLayoutTab is absent, the lookups for the two card views,
    // frameLayoutTopBar, imageButtonClose and linearLayoutRoot succeed, the next check breaks out
    // with id equal to R.id.linearLayoutTab, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
