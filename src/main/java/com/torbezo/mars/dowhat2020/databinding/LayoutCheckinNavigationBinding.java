/*
 * Gives callers typed, ready-found references to the views of the check-in navigation layout, so
 * no code has to look them up again. Both inflate overloads build the view tree from that layout
 * resource and pass its root to bind. bind looks up 37 child views by id in a fixed order and
 * passes them, with the root, to the private constructor. If any id is absent, bind throws instead
 * of returning a partly filled binding, so every public field of a built instance holds a view.
 * Each field is final and set once, and getRoot returns the FrameLayout that the lookups started
 * from.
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

import com.torbezo.mars.dowhat2020.R;

/**
 * Implements ViewBinding, whose one contract is getRoot, so generic code can treat this like any
 * other binding and reach the root of the inflated tree.
 */
public final class LayoutCheckinNavigationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed FrameLayout because bind casts the
   * root view to that class before constructing.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageViewConfirmReservation;

  @NonNull
  public final ImageView imageViewFinish;

  @NonNull
  public final ImageView imageViewSelectBuilding;

  @NonNull
  public final ImageView imageViewSelectMusicRoom;

  @NonNull
  public final ImageView imageViewSelectParking;

  @NonNull
  public final ImageView imageViewSelectRoom;

  @NonNull
  public final ImageView imageViewSelectRoomType;

  @NonNull
  public final ImageView imageViewSelectView;

  /**
   * Seven LinearLayout fields follow, each filled by a lookup that relies on the layout declaring
   * that id on a LinearLayout.
   */
  @NonNull
  public final LinearLayout linearLayoutConfirmReservation;

  @NonNull
  public final LinearLayout linearLayoutMusicRoom;

  @NonNull
  public final LinearLayout linearLayoutParking;

  @NonNull
  public final LinearLayout linearLayoutRoomSelect;

  @NonNull
  public final LinearLayout linearLayoutSelectBuilding;

  @NonNull
  public final LinearLayout linearLayoutSelectRoomType;

  @NonNull
  public final LinearLayout linearLayoutSelectView;

  /**
   * Eight TextView fields follow; callers that change their text act on the live views inside the
   * inflated tree.
   */
  @NonNull
  public final TextView textViewFinish;

  @NonNull
  public final TextView textViewSelectBuilding;

  @NonNull
  public final TextView textViewSelectMusicRoom;

  @NonNull
  public final TextView textViewSelectParking;

  @NonNull
  public final TextView textViewSelectRoom;

  @NonNull
  public final TextView textViewSelectRoomType;

  @NonNull
  public final TextView textViewSelectView;

  @NonNull
  public final TextView textViewconfirmReservation;

  /**
   * The fourteen fields from here on are typed only as View, so callers get just the base View
   * methods, such as visibility or background, unless they cast.
   */
  @NonNull
  public final View viewAfterSelectMusicRoom;

  @NonNull
  public final View viewAfterSelectParking;

  @NonNull
  public final View viewAfterSelectView;

  @NonNull
  public final View viewBeforeSelectMusicRoom;

  @NonNull
  public final View viewBeforeSelectParking;

  @NonNull
  public final View viewBeforeSelectView;

  @NonNull
  public final View viewConfirmResrvation1;

  @NonNull
  public final View viewConfirmResrvation2;

  @NonNull
  public final View viewSelectBuilding1;

  @NonNull
  public final View viewSelectBuilding2;

  @NonNull
  public final View viewSelectRoom1;

  @NonNull
  public final View viewSelectRoom2;

  @NonNull
  public final View viewSelectRoomType1;

  @NonNull
  public final View viewSelectRoomType2;

  /**
   * Private, so instances come only from bind; parameters are positional, and their order must
   * stay in step with the single call in bind, where swapping two views of the same type would
   * compile without error and bind the wrong views.
   */
  private LayoutCheckinNavigationBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageViewConfirmReservation, @NonNull ImageView imageViewFinish,
      @NonNull ImageView imageViewSelectBuilding, @NonNull ImageView imageViewSelectMusicRoom,
      @NonNull ImageView imageViewSelectParking, @NonNull ImageView imageViewSelectRoom,
      @NonNull ImageView imageViewSelectRoomType, @NonNull ImageView imageViewSelectView,
      @NonNull LinearLayout linearLayoutConfirmReservation,
      @NonNull LinearLayout linearLayoutMusicRoom, @NonNull LinearLayout linearLayoutParking,
      @NonNull LinearLayout linearLayoutRoomSelect,
      @NonNull LinearLayout linearLayoutSelectBuilding,
      @NonNull LinearLayout linearLayoutSelectRoomType,
      @NonNull LinearLayout linearLayoutSelectView, @NonNull TextView textViewFinish,
      @NonNull TextView textViewSelectBuilding, @NonNull TextView textViewSelectMusicRoom,
      @NonNull TextView textViewSelectParking, @NonNull TextView textViewSelectRoom,
      @NonNull TextView textViewSelectRoomType, @NonNull TextView textViewSelectView,
      @NonNull TextView textViewconfirmReservation, @NonNull View viewAfterSelectMusicRoom,
      @NonNull View viewAfterSelectParking, @NonNull View viewAfterSelectView,
      @NonNull View viewBeforeSelectMusicRoom, @NonNull View viewBeforeSelectParking,
      @NonNull View viewBeforeSelectView, @NonNull View viewConfirmResrvation1,
      @NonNull View viewConfirmResrvation2, @NonNull View viewSelectBuilding1,
      @NonNull View viewSelectBuilding2, @NonNull View viewSelectRoom1,
      @NonNull View viewSelectRoom2, @NonNull View viewSelectRoomType1,
      @NonNull View viewSelectRoomType2) {
    this.rootView = rootView;
    this.imageViewConfirmReservation = imageViewConfirmReservation;
    this.imageViewFinish = imageViewFinish;
    this.imageViewSelectBuilding = imageViewSelectBuilding;
    this.imageViewSelectMusicRoom = imageViewSelectMusicRoom;
    this.imageViewSelectParking = imageViewSelectParking;
    this.imageViewSelectRoom = imageViewSelectRoom;
    this.imageViewSelectRoomType = imageViewSelectRoomType;
    this.imageViewSelectView = imageViewSelectView;
    this.linearLayoutConfirmReservation = linearLayoutConfirmReservation;
    this.linearLayoutMusicRoom = linearLayoutMusicRoom;
    this.linearLayoutParking = linearLayoutParking;
    this.linearLayoutRoomSelect = linearLayoutRoomSelect;
    this.linearLayoutSelectBuilding = linearLayoutSelectBuilding;
    this.linearLayoutSelectRoomType = linearLayoutSelectRoomType;
    this.linearLayoutSelectView = linearLayoutSelectView;
    this.textViewFinish = textViewFinish;
    this.textViewSelectBuilding = textViewSelectBuilding;
    this.textViewSelectMusicRoom = textViewSelectMusicRoom;
    this.textViewSelectParking = textViewSelectParking;
    this.textViewSelectRoom = textViewSelectRoom;
    this.textViewSelectRoomType = textViewSelectRoomType;
    this.textViewSelectView = textViewSelectView;
    this.textViewconfirmReservation = textViewconfirmReservation;
    this.viewAfterSelectMusicRoom = viewAfterSelectMusicRoom;
    this.viewAfterSelectParking = viewAfterSelectParking;
    this.viewAfterSelectView = viewAfterSelectView;
    this.viewBeforeSelectMusicRoom = viewBeforeSelectMusicRoom;
    this.viewBeforeSelectParking = viewBeforeSelectParking;
    this.viewBeforeSelectView = viewBeforeSelectView;
    this.viewConfirmResrvation1 = viewConfirmResrvation1;
    this.viewConfirmResrvation2 = viewConfirmResrvation2;
    this.viewSelectBuilding1 = viewSelectBuilding1;
    this.viewSelectBuilding2 = viewSelectBuilding2;
    this.viewSelectRoom1 = viewSelectRoom1;
    this.viewSelectRoom2 = viewSelectRoom2;
    this.viewSelectRoomType1 = viewSelectRoomType1;
    this.viewSelectRoomType2 = viewSelectRoomType2;
  }

  /**
   * Passes no parent and no attach, so the inflater ignores the layout root's layout_ attributes;
   * the caller must give the root layout params when adding it anywhere.
   */
  @NonNull
  public static LayoutCheckinNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckinNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent is passed so the root gets layout params generated from it, but attachToParent is
    // always false here: with true, LayoutInflater would return the parent instead of the inflated
    // root, and bind needs the root.
    View root = inflater.inflate(R.layout.layout_checkin_navigation, parent, false);
    // Attaching is done by hand after inflating; a true attachToParent requires a non-null parent,
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The tree is already built, so from here this path is the same as binding a view inflated
    // elsewhere.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids, not only one made by inflate; rootView
   * must be a FrameLayout, or the cast before construction throws ClassCastException.
   */
  @NonNull
  public static LayoutCheckinNavigationBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves the id of the first missing view in `id`.
    int id;
    // Lookups run in field order; the first null stops all later lookups, so only one missing id
    // is ever reported, even when several are absent.
    missingId: {
      // ViewBindings.findChildViewById searches the children of rootView and their subtrees, so a
      // match on rootView's own id would not count.
      id = R.id.imageViewConfirmReservation;
      // The result type is inferred from the variable and cast without a check, so a view of
      // another class under this id throws ClassCastException here rather than the missing-view
      // exception.
      ImageView imageViewConfirmReservation = ViewBindings.findChildViewById(rootView, id);
      if (imageViewConfirmReservation == null) {
        break missingId;
      }

      id = R.id.imageViewFinish;
      ImageView imageViewFinish = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFinish == null) {
        break missingId;
      }

      id = R.id.imageViewSelectBuilding;
      ImageView imageViewSelectBuilding = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSelectBuilding == null) {
        break missingId;
      }

      id = R.id.imageViewSelectMusicRoom;
      ImageView imageViewSelectMusicRoom = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSelectMusicRoom == null) {
        break missingId;
      }

      id = R.id.imageViewSelectParking;
      ImageView imageViewSelectParking = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSelectParking == null) {
        break missingId;
      }

      id = R.id.imageViewSelectRoom;
      ImageView imageViewSelectRoom = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSelectRoom == null) {
        break missingId;
      }

      id = R.id.imageViewSelectRoomType;
      ImageView imageViewSelectRoomType = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSelectRoomType == null) {
        break missingId;
      }

      id = R.id.imageViewSelectView;
      ImageView imageViewSelectView = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSelectView == null) {
        break missingId;
      }

      // Same pattern with LinearLayout; the layout must declare this id on a LinearLayout or a
      // subclass of it.
      id = R.id.linearLayoutConfirmReservation;
      LinearLayout linearLayoutConfirmReservation = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutConfirmReservation == null) {
        break missingId;
      }

      id = R.id.linearLayoutMusicRoom;
      LinearLayout linearLayoutMusicRoom = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMusicRoom == null) {
        break missingId;
      }

      id = R.id.linearLayoutParking;
      LinearLayout linearLayoutParking = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutParking == null) {
        break missingId;
      }

      id = R.id.linearLayoutRoomSelect;
      LinearLayout linearLayoutRoomSelect = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRoomSelect == null) {
        break missingId;
      }

      id = R.id.linearLayoutSelectBuilding;
      LinearLayout linearLayoutSelectBuilding = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSelectBuilding == null) {
        break missingId;
      }

      id = R.id.linearLayoutSelectRoomType;
      LinearLayout linearLayoutSelectRoomType = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSelectRoomType == null) {
        break missingId;
      }

      id = R.id.linearLayoutSelectView;
      LinearLayout linearLayoutSelectView = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSelectView == null) {
        break missingId;
      }

      // TextView lookups start here; an id that the layout puts on a TextView subclass such as
      // Button still passes the cast.
      id = R.id.textViewFinish;
      TextView textViewFinish = ViewBindings.findChildViewById(rootView, id);
      if (textViewFinish == null) {
        break missingId;
      }

      id = R.id.textViewSelectBuilding;
      TextView textViewSelectBuilding = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectBuilding == null) {
        break missingId;
      }

      id = R.id.textViewSelectMusicRoom;
      TextView textViewSelectMusicRoom = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectMusicRoom == null) {
        break missingId;
      }

      id = R.id.textViewSelectParking;
      TextView textViewSelectParking = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectParking == null) {
        break missingId;
      }

      id = R.id.textViewSelectRoom;
      TextView textViewSelectRoom = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectRoom == null) {
        break missingId;
      }

      id = R.id.textViewSelectRoomType;
      TextView textViewSelectRoomType = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectRoomType == null) {
        break missingId;
      }

      id = R.id.textViewSelectView;
      TextView textViewSelectView = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectView == null) {
        break missingId;
      }

      id = R.id.textViewconfirmReservation;
      TextView textViewconfirmReservation = ViewBindings.findChildViewById(rootView, id);
      if (textViewconfirmReservation == null) {
        break missingId;
      }

      // These lookups ask only for View, so any widget class under these ids is accepted; only
      // absence can fail them.
      id = R.id.viewAfterSelectMusicRoom;
      View viewAfterSelectMusicRoom = ViewBindings.findChildViewById(rootView, id);
      if (viewAfterSelectMusicRoom == null) {
        break missingId;
      }

      id = R.id.viewAfterSelectParking;
      View viewAfterSelectParking = ViewBindings.findChildViewById(rootView, id);
      if (viewAfterSelectParking == null) {
        break missingId;
      }

      id = R.id.viewAfterSelectView;
      View viewAfterSelectView = ViewBindings.findChildViewById(rootView, id);
      if (viewAfterSelectView == null) {
        break missingId;
      }

      id = R.id.viewBeforeSelectMusicRoom;
      View viewBeforeSelectMusicRoom = ViewBindings.findChildViewById(rootView, id);
      if (viewBeforeSelectMusicRoom == null) {
        break missingId;
      }

      id = R.id.viewBeforeSelectParking;
      View viewBeforeSelectParking = ViewBindings.findChildViewById(rootView, id);
      if (viewBeforeSelectParking == null) {
        break missingId;
      }

      id = R.id.viewBeforeSelectView;
      View viewBeforeSelectView = ViewBindings.findChildViewById(rootView, id);
      if (viewBeforeSelectView == null) {
        break missingId;
      }

      id = R.id.viewConfirmResrvation1;
      View viewConfirmResrvation1 = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirmResrvation1 == null) {
        break missingId;
      }

      id = R.id.viewConfirmResrvation2;
      View viewConfirmResrvation2 = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirmResrvation2 == null) {
        break missingId;
      }

      id = R.id.viewSelectBuilding1;
      View viewSelectBuilding1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectBuilding1 == null) {
        break missingId;
      }

      id = R.id.viewSelectBuilding2;
      View viewSelectBuilding2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectBuilding2 == null) {
        break missingId;
      }

      id = R.id.viewSelectRoom1;
      View viewSelectRoom1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectRoom1 == null) {
        break missingId;
      }

      id = R.id.viewSelectRoom2;
      View viewSelectRoom2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectRoom2 == null) {
        break missingId;
      }

      id = R.id.viewSelectRoomType1;
      View viewSelectRoomType1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectRoomType1 == null) {
        break missingId;
      }

      // Last lookup: getting past it means all 37 ids were found, and only then is the binding
      // built.
      id = R.id.viewSelectRoomType2;
      View viewSelectRoomType2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectRoomType2 == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a root of the wrong class with a
      // missing child reports the missing id, not a ClassCastException.
      return new LayoutCheckinNavigationBinding((FrameLayout) rootView, imageViewConfirmReservation,
          imageViewFinish, imageViewSelectBuilding, imageViewSelectMusicRoom,
          imageViewSelectParking, imageViewSelectRoom, imageViewSelectRoomType,
          imageViewSelectView, linearLayoutConfirmReservation, linearLayoutMusicRoom,
          linearLayoutParking, linearLayoutRoomSelect, linearLayoutSelectBuilding,
          linearLayoutSelectRoomType, linearLayoutSelectView, textViewFinish,
          textViewSelectBuilding, textViewSelectMusicRoom, textViewSelectParking,
          textViewSelectRoom, textViewSelectRoomType, textViewSelectView,
          textViewconfirmReservation, viewAfterSelectMusicRoom, viewAfterSelectParking,
          viewAfterSelectView, viewBeforeSelectMusicRoom, viewBeforeSelectParking,
          viewBeforeSelectView, viewConfirmResrvation1, viewConfirmResrvation2,
          viewSelectBuilding1, viewSelectBuilding2, viewSelectRoom1, viewSelectRoom2,
          viewSelectRoomType1, viewSelectRoomType2);
    }
    // Reached only by breaking out of the block; getResourceName turns the int id into its full
    // "package:type/entry" name, so if viewSelectRoom1 is the first view absent, the message names
    // that entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException here means a required view was not in the tree, not that a null
    // argument was passed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the same object given to bind, with FrameLayout as a covariant narrowing of the View
   * return type that ViewBinding declares, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
