/*
 * Gives typed access to the views of the fragment_check_reservation layout through public final
 * fields, so fragment code never looks children up by id itself. Both inflate methods inflate the
 * layout and then hand the result to bind, and a caller can also call bind directly on a view it
 * already inflated. bind finds all 23 required children under the root before it calls the private
 * constructor, so an instance only exists when every field is set. If any child is absent, no
 * object is built and a NullPointerException naming that resource is thrown. The root must be a
 * FrameLayout, because bind casts it to one after all the lookups succeed.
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

import com.torbezo.al4_languagepack.view.LanguageTextView;
import com.torbezo.mars.dowhat2020.R;
import com.torbezo.mars.express_checkin.LayoutCheckinNavigation;

public final class FragmentCheckReservationBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, which getRoot returns. It is a different object from
   * linearLayoutRoot, which is a child found by id.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardViewConfirm;

  @NonNull
  public final CardView cardViewSelectRecheckin;

  @NonNull
  public final FrameLayout frameLayoutTopBar;

  @NonNull
  public final ImageButton imageButtonClose;

  @NonNull
  public final ImageView imageViewCheckNumber;

  /**
   * The field type is a custom view class, so the view with this id must be an instance of it.
   * Otherwise the assignment in bind fails with a ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final LayoutCheckinNavigation layoutCheckInNavigation;

  @NonNull
  public final LinearLayout linearLayoutAddReservation;

  @NonNull
  public final LinearLayout linearLayoutCheckNum;

  @NonNull
  public final LinearLayout linearLayoutNotSelectAddReservation;

  @NonNull
  public final LinearLayout linearLayoutRoomType;

  @NonNull
  public final LinearLayout linearLayoutRoot;

  @NonNull
  public final LinearLayout linearLayoutSelectAddReservation;

  @NonNull
  public final RecyclerView recyclerViewReCheckin;

  @NonNull
  public final TextView textViewCheckInDate;

  @NonNull
  public final TextView textViewCheckinNum;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewRecheckinCount;

  @NonNull
  public final TextView textViewRoomType;

  @NonNull
  public final TextView textViewSelect;

  @NonNull
  public final TextView textViewSelectCount;

  @NonNull
  public final TextView textViewSelectItem;

  @NonNull
  public final TextView textViewSelectRecheckin;

  /**
   * This is a LanguageTextView, not a plain TextView, so the layout's view with this id must be of
   * that class for bind's assignment to succeed.
   */
  @NonNull
  public final LanguageTextView textViewTitle;

  private FragmentCheckReservationBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardViewConfirm, @NonNull CardView cardViewSelectRecheckin,
      @NonNull FrameLayout frameLayoutTopBar, @NonNull ImageButton imageButtonClose,
      @NonNull ImageView imageViewCheckNumber,
      @NonNull LayoutCheckinNavigation layoutCheckInNavigation,
      @NonNull LinearLayout linearLayoutAddReservation,
      @NonNull LinearLayout linearLayoutCheckNum,
      @NonNull LinearLayout linearLayoutNotSelectAddReservation,
      @NonNull LinearLayout linearLayoutRoomType, @NonNull LinearLayout linearLayoutRoot,
      @NonNull LinearLayout linearLayoutSelectAddReservation,
      @NonNull RecyclerView recyclerViewReCheckin, @NonNull TextView textViewCheckInDate,
      @NonNull TextView textViewCheckinNum, @NonNull TextView textViewName,
      @NonNull TextView textViewRecheckinCount, @NonNull TextView textViewRoomType,
      @NonNull TextView textViewSelect, @NonNull TextView textViewSelectCount,
      @NonNull TextView textViewSelectItem, @NonNull TextView textViewSelectRecheckin,
      @NonNull LanguageTextView textViewTitle) {
    this.rootView = rootView;
    this.cardViewConfirm = cardViewConfirm;
    this.cardViewSelectRecheckin = cardViewSelectRecheckin;
    this.frameLayoutTopBar = frameLayoutTopBar;
    this.imageButtonClose = imageButtonClose;
    this.imageViewCheckNumber = imageViewCheckNumber;
    this.layoutCheckInNavigation = layoutCheckInNavigation;
    this.linearLayoutAddReservation = linearLayoutAddReservation;
    this.linearLayoutCheckNum = linearLayoutCheckNum;
    this.linearLayoutNotSelectAddReservation = linearLayoutNotSelectAddReservation;
    this.linearLayoutRoomType = linearLayoutRoomType;
    this.linearLayoutRoot = linearLayoutRoot;
    this.linearLayoutSelectAddReservation = linearLayoutSelectAddReservation;
    this.recyclerViewReCheckin = recyclerViewReCheckin;
    this.textViewCheckInDate = textViewCheckInDate;
    this.textViewCheckinNum = textViewCheckinNum;
    this.textViewName = textViewName;
    this.textViewRecheckinCount = textViewRecheckinCount;
    this.textViewRoomType = textViewRoomType;
    this.textViewSelect = textViewSelect;
    this.textViewSelectCount = textViewSelectCount;
    this.textViewSelectItem = textViewSelectItem;
    this.textViewSelectRecheckin = textViewSelectRecheckin;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the stored root on every call without doing any lookup.
    return rootView;
  }

  @NonNull
  public static FragmentCheckReservationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout parameters
    // against, so the root's layout attributes in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false, so inflate returns the layout's
    // own root rather than the parent. Attaching is done separately below, and a true flag with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_check_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the root stays added to the parent when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentCheckReservationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // of the block so its id can be reported.
    int id;
    // id always holds the id of the lookup that failed. For example, if cardViewConfirm is found
    // but cardViewSelectRecheckin is not, id equals R.id.cardViewSelectRecheckin when control
    // jumps past the block, and the message names that view.
    missingId: {
      id = R.id.cardViewConfirm;
      // findChildViewById returns null when no view under the root has this id, and each lookup
      // below relies on that null result to detect a missing view.
      CardView cardViewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cardViewConfirm == null) {
        break missingId;
      }

      id = R.id.cardViewSelectRecheckin;
      CardView cardViewSelectRecheckin = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSelectRecheckin == null) {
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

      id = R.id.imageViewCheckNumber;
      ImageView imageViewCheckNumber = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCheckNumber == null) {
        break missingId;
      }

      id = R.id.layoutCheckInNavigation;
      LayoutCheckinNavigation layoutCheckInNavigation = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckInNavigation == null) {
        break missingId;
      }

      id = R.id.linearLayoutAddReservation;
      LinearLayout linearLayoutAddReservation = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAddReservation == null) {
        break missingId;
      }

      id = R.id.linearLayoutCheckNum;
      LinearLayout linearLayoutCheckNum = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCheckNum == null) {
        break missingId;
      }

      id = R.id.linearLayoutNotSelectAddReservation;
      LinearLayout linearLayoutNotSelectAddReservation = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNotSelectAddReservation == null) {
        break missingId;
      }

      id = R.id.linearLayoutRoomType;
      LinearLayout linearLayoutRoomType = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRoomType == null) {
        break missingId;
      }

      // This is looked up by id like the others and is not the root; the root is the FrameLayout
      // passed in.
      id = R.id.linearLayoutRoot;
      LinearLayout linearLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRoot == null) {
        break missingId;
      }

      id = R.id.linearLayoutSelectAddReservation;
      LinearLayout linearLayoutSelectAddReservation = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSelectAddReservation == null) {
        break missingId;
      }

      id = R.id.recyclerViewReCheckin;
      RecyclerView recyclerViewReCheckin = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewReCheckin == null) {
        break missingId;
      }

      id = R.id.textViewCheckInDate;
      TextView textViewCheckInDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewCheckInDate == null) {
        break missingId;
      }

      id = R.id.textViewCheckinNum;
      TextView textViewCheckinNum = ViewBindings.findChildViewById(rootView, id);
      if (textViewCheckinNum == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewRecheckinCount;
      TextView textViewRecheckinCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewRecheckinCount == null) {
        break missingId;
      }

      id = R.id.textViewRoomType;
      TextView textViewRoomType = ViewBindings.findChildViewById(rootView, id);
      if (textViewRoomType == null) {
        break missingId;
      }

      id = R.id.textViewSelect;
      TextView textViewSelect = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelect == null) {
        break missingId;
      }

      id = R.id.textViewSelectCount;
      TextView textViewSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectCount == null) {
        break missingId;
      }

      id = R.id.textViewSelectItem;
      TextView textViewSelectItem = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectItem == null) {
        break missingId;
      }

      id = R.id.textViewSelectRecheckin;
      TextView textViewSelectRecheckin = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectRecheckin == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      LanguageTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned non-null views. The root is cast to FrameLayout
      // only here, so a root of another type is detected only after every child has been found.
      return new FragmentCheckReservationBinding((FrameLayout) rootView, cardViewConfirm,
          cardViewSelectRecheckin, frameLayoutTopBar, imageButtonClose, imageViewCheckNumber,
          layoutCheckInNavigation, linearLayoutAddReservation, linearLayoutCheckNum,
          linearLayoutNotSelectAddReservation, linearLayoutRoomType, linearLayoutRoot,
          linearLayoutSelectAddReservation, recyclerViewReCheckin, textViewCheckInDate,
          textViewCheckinNum, textViewName, textViewRecheckinCount, textViewRoomType,
          textViewSelect, textViewSelectCount, textViewSelectItem, textViewSelectRecheckin,
          textViewTitle);
    }
    // Converts the numeric id into its resource name so the message can be read. The local
    // variable reuses the label's name, which Java allows because labels and variables live in
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws here instead of returning null, so a caller never receives a binding that is
    // missing some of its views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
