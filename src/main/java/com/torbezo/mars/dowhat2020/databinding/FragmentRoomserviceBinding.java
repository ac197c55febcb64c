/*
 * Wraps the inflated fragment_roomservice layout with a typed, final reference to each view the
 * fragment uses. The inflate overloads inflate the layout, optionally attach it to a parent, and
 * pass the root to bind. bind finds each required child by id, casts the root to FrameLayout, and
 * builds the instance through the private constructor. If any required id is absent, bind throws
 * instead of returning, so every field of a returned binding is non-null.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class FragmentRoomserviceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardViewOrderLocation;

  /**
   * Obtained by casting the root rather than by id lookup, so it is the same object as rootView.
   */
  @NonNull
  public final FrameLayout frameLayoutRoot;

  /**
   * Declared and looked up as a CardView; bind's lookup only checks that an id exists, so a view
   * of another type under this id would fail the assignment with a ClassCastException.
   */
  @NonNull
  public final CardView linearLayoutCart;

  @NonNull
  public final LinearLayout linearLayoutLocation;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textViewGoCart;

  @NonNull
  public final TextView textViewOrderCnt;

  @NonNull
  public final TextView textViewSelectedLocation;

  @NonNull
  public final LanguageTextView textViewServiceLocation;

  @NonNull
  public final ViewPager2 viewPagerRoomService;

  private FragmentRoomserviceBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardViewOrderLocation, @NonNull FrameLayout frameLayoutRoot,
      @NonNull CardView linearLayoutCart, @NonNull LinearLayout linearLayoutLocation,
      @NonNull TabLayout tabLayout, @NonNull TextView textViewGoCart,
      @NonNull TextView textViewOrderCnt, @NonNull TextView textViewSelectedLocation,
      @NonNull LanguageTextView textViewServiceLocation, @NonNull ViewPager2 viewPagerRoomService) {
    this.rootView = rootView;
    this.cardViewOrderLocation = cardViewOrderLocation;
    this.frameLayoutRoot = frameLayoutRoot;
    this.linearLayoutCart = linearLayoutCart;
    this.linearLayoutLocation = linearLayoutLocation;
    this.tabLayout = tabLayout;
    this.textViewGoCart = textViewGoCart;
    this.textViewOrderCnt = textViewOrderCnt;
    this.textViewSelectedLocation = textViewSelectedLocation;
    this.textViewServiceLocation = textViewServiceLocation;
    this.viewPagerRoomService = viewPagerRoomService;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomserviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomserviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root for bind; attaching, if
    // requested, is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_roomservice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first absent id, which is the only one reported.
   */
  @NonNull
  public static FragmentRoomserviceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.cardViewOrderLocation;
      CardView cardViewOrderLocation = ViewBindings.findChildViewById(rootView, id);
      if (cardViewOrderLocation == null) {
        break missingId;
      }

      // Placed after the cardViewOrderLocation check, so a missing cardViewOrderLocation is
      // reported before any root-cast failure.
      FrameLayout frameLayoutRoot = (FrameLayout) rootView;

      id = R.id.linearLayoutCart;
      CardView linearLayoutCart = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCart == null) {
        break missingId;
      }

      id = R.id.linearLayoutLocation;
      LinearLayout linearLayoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLocation == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textViewGoCart;
      TextView textViewGoCart = ViewBindings.findChildViewById(rootView, id);
      if (textViewGoCart == null) {
        break missingId;
      }

      id = R.id.textViewOrderCnt;
      TextView textViewOrderCnt = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderCnt == null) {
        break missingId;
      }

      id = R.id.textViewSelectedLocation;
      TextView textViewSelectedLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectedLocation == null) {
        break missingId;
      }

      id = R.id.textViewServiceLocation;
      LanguageTextView textViewServiceLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewServiceLocation == null) {
        break missingId;
      }

      id = R.id.viewPagerRoomService;
      ViewPager2 viewPagerRoomService = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerRoomService == null) {
        break missingId;
      }

      return new FragmentRoomserviceBinding((FrameLayout) rootView, cardViewOrderLocation,
          frameLayoutRoot, linearLayoutCart, linearLayoutLocation, tabLayout, textViewGoCart,
          textViewOrderCnt, textViewSelectedLocation, textViewServiceLocation, viewPagerRoomService);
    }
    // Resolves the failing numeric id to its resource name, for example one ending in
    // id/tabLayout, and raises it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
