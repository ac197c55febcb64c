/*
 * Turns the fragment_check_music_room layout into an object whose fields hold its views, among
 * them a LayoutCheckinNavigation and three RecyclerViews. inflate creates the tree and passes the
 * root to bind. bind resolves each child by id in declaration order, then builds the instance, or
 * throws naming the first id it could not find. Unlike the other bindings here, the root is not a
 * public field; it is cast to FrameLayout only when the constructor is called and is reached
 * through getRoot.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;
import com.torbezo.mars.express_checkin.LayoutCheckinNavigation;

public final class FragmentCheckMusicRoomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardViewConfirm;

  /**
   * Found by id among the root's descendants, so it is a separate FrameLayout from rootView.
   */
  @NonNull
  public final FrameLayout frameLayoutTopBar;

  @NonNull
  public final ImageButton imageButtonClose;

  @NonNull
  public final ImageView imageViewMusicRoom;

  /**
   * bind assigns this from the generic lookup, so a view of another class under this id throws
   * ClassCastException there.
   */
  @NonNull
  public final LayoutCheckinNavigation layoutCheckInNavigation;

  @NonNull
  public final LinearLayout linearLayoutRoot;

  @NonNull
  public final RecyclerView recyclerViewFeel;

  @NonNull
  public final RecyclerView recyclerViewNation;

  @NonNull
  public final RecyclerView recyclerViewTime;

  @NonNull
  public final TextView textViewMusicRoom;

  @NonNull
  public final TextView textViewSkip;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private FragmentCheckMusicRoomBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardViewConfirm, @NonNull FrameLayout frameLayoutTopBar,
      @NonNull ImageButton imageButtonClose, @NonNull ImageView imageViewMusicRoom,
      @NonNull LayoutCheckinNavigation layoutCheckInNavigation,
      @NonNull LinearLayout linearLayoutRoot, @NonNull RecyclerView recyclerViewFeel,
      @NonNull RecyclerView recyclerViewNation, @NonNull RecyclerView recyclerViewTime,
      @NonNull TextView textViewMusicRoom, @NonNull TextView textViewSkip) {
    this.rootView = rootView;
    this.cardViewConfirm = cardViewConfirm;
    this.frameLayoutTopBar = frameLayoutTopBar;
    this.imageButtonClose = imageButtonClose;
    this.imageViewMusicRoom = imageViewMusicRoom;
    this.layoutCheckInNavigation = layoutCheckInNavigation;
    this.linearLayoutRoot = linearLayoutRoot;
    this.recyclerViewFeel = recyclerViewFeel;
    this.recyclerViewNation = recyclerViewNation;
    this.recyclerViewTime = recyclerViewTime;
    this.textViewMusicRoom = textViewMusicRoom;
    this.textViewSkip = textViewSkip;
  }

  /**
   * Returns the root as a FrameLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckMusicRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; addView does, so parent must be non-null when attachToParent is
   * true.
   */
  @NonNull
  public static FragmentCheckMusicRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_check_music_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckMusicRoomBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so it still holds the failing id after a break. For
    // example, if recyclerViewNation is missing, the lookups from cardViewConfirm through
    // recyclerViewFeel succeed, id becomes R.id.recyclerViewNation, that lookup returns null, and
    // the exception names it.
    int id;
    missingId: {
      id = R.id.cardViewConfirm;
      CardView cardViewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cardViewConfirm == null) {
        break missingId;
      }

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

      id = R.id.imageViewMusicRoom;
      ImageView imageViewMusicRoom = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMusicRoom == null) {
        break missingId;
      }

      id = R.id.layoutCheckInNavigation;
      // The generic lookup casts to LayoutCheckinNavigation at this assignment.
      LayoutCheckinNavigation layoutCheckInNavigation = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckInNavigation == null) {
        break missingId;
      }

      id = R.id.linearLayoutRoot;
      LinearLayout linearLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRoot == null) {
        break missingId;
      }

      id = R.id.recyclerViewFeel;
      RecyclerView recyclerViewFeel = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFeel == null) {
        break missingId;
      }

      id = R.id.recyclerViewNation;
      RecyclerView recyclerViewNation = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNation == null) {
        break missingId;
      }

      id = R.id.recyclerViewTime;
      RecyclerView recyclerViewTime = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTime == null) {
        break missingId;
      }

      id = R.id.textViewMusicRoom;
      TextView textViewMusicRoom = ViewBindings.findChildViewById(rootView, id);
      if (textViewMusicRoom == null) {
        break missingId;
      }

      id = R.id.textViewSkip;
      TextView textViewSkip = ViewBindings.findChildViewById(rootView, id);
      if (textViewSkip == null) {
        break missingId;
      }

      // The root cast happens only here, after all the lookups, so a root that is not a
      // FrameLayout passes every lookup and then fails with ClassCastException.
      return new FragmentCheckMusicRoomBinding((FrameLayout) rootView, cardViewConfirm,
          frameLayoutTopBar, imageButtonClose, imageViewMusicRoom, layoutCheckInNavigation,
          linearLayoutRoot, recyclerViewFeel, recyclerViewNation, recyclerViewTime,
          textViewMusicRoom, textViewSkip);
    }
    // Single exit for every failed lookup; the resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
