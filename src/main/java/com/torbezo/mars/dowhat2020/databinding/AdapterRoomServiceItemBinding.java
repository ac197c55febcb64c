/*
 * Holds typed references to the views of the adapter_room_service_item layout, so callers read
 * them as fields instead of looking each one up by id. The two inflate overloads inflate that
 * layout and pass its root to bind, which finds every required view below the root and hands them
 * all to the private constructor, or throws if any is absent. The root has to be a FrameLayout and
 * is kept twice, as the private rootView that getRoot returns and as the public frameLayoutRoot.
 * Every reference is final, so one binding stays tied to one inflated view tree.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.al4_languagepack.view.LanguageTextView;
import com.torbezo.mars.dowhat2020.R;

public final class AdapterRoomServiceItemBinding implements ViewBinding {
  /**
   * Returned by getRoot with the narrower FrameLayout type, so callers can use FrameLayout methods
   * on it without a cast even though ViewBinding only promises a View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardViewRoomImageRoot;

  @NonNull
  public final FrameLayout frameLayoutBreakTimeWithImage;

  /**
   * Despite its frameLayout prefix this is a LinearLayout; bind assigns the lookup to that type,
   * so the layout must declare a LinearLayout under this id.
   */
  @NonNull
  public final LinearLayout frameLayoutCard;

  @NonNull
  public final FrameLayout frameLayoutDisable;

  /**
   * Typed as ImageView although named like a layout; if a view of another class carried this id,
   * bind would stop with a ClassCastException at the assignment rather than with the missing-view
   * exception.
   */
  @NonNull
  public final ImageView frameLayoutDisableOrderBg;

  @NonNull
  public final FrameLayout frameLayoutExclude;

  @NonNull
  public final FrameLayout frameLayoutMinus;

  @NonNull
  public final FrameLayout frameLayoutOrder;

  @NonNull
  public final FrameLayout frameLayoutPlus;

  /**
   * Points at the same object as rootView: bind fills it by casting the root instead of searching
   * by id, so it can never be the view named in the missing-view message.
   */
  @NonNull
  public final FrameLayout frameLayoutRoot;

  @NonNull
  public final ImageView imageViewImageMore;

  @NonNull
  public final ImageView imageViewRoomService;

  @NonNull
  public final LinearLayout linearLayoutOrderCart;

  @NonNull
  public final TextView textViewBreakTimeWithImage;

  @NonNull
  public final TextView textViewCount;

  /**
   * The only field in this binding typed with LanguageTextView from the al4_languagepack library;
   * bind succeeds only when the view with this id is of that class or a subclass of it.
   */
  @NonNull
  public final LanguageTextView textViewEndSales;

  @NonNull
  public final TextView textViewKRW;

  @NonNull
  public final TextView textViewNotice;

  @NonNull
  public final TextView textViewOrderDisable;

  @NonNull
  public final TextView textViewOrderTime;

  @NonNull
  public final TextView textViewOrderTime2;

  @NonNull
  public final TextView textViewOriginalPrice;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewRating;

  @NonNull
  public final TextView textViewRating2;

  @NonNull
  public final TextView textViewRoomService;

  @NonNull
  public final TextView textViewRoomService2;

  @NonNull
  public final TextView textViewRoomServiceIntro;

  @NonNull
  public final TextView textViewRoomServiceIntro2;

  /**
   * Private, so instances come only from bind; it copies each argument into the field of the same
   * name and checks nothing itself, relying on bind to have rejected any null beforehand.
   */
  private AdapterRoomServiceItemBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardViewRoomImageRoot, @NonNull FrameLayout frameLayoutBreakTimeWithImage,
      @NonNull LinearLayout frameLayoutCard, @NonNull FrameLayout frameLayoutDisable,
      @NonNull ImageView frameLayoutDisableOrderBg, @NonNull FrameLayout frameLayoutExclude,
      @NonNull FrameLayout frameLayoutMinus, @NonNull FrameLayout frameLayoutOrder,
      @NonNull FrameLayout frameLayoutPlus, @NonNull FrameLayout frameLayoutRoot,
      @NonNull ImageView imageViewImageMore, @NonNull ImageView imageViewRoomService,
      @NonNull LinearLayout linearLayoutOrderCart, @NonNull TextView textViewBreakTimeWithImage,
      @NonNull TextView textViewCount, @NonNull LanguageTextView textViewEndSales,
      @NonNull TextView textViewKRW, @NonNull TextView textViewNotice,
      @NonNull TextView textViewOrderDisable, @NonNull TextView textViewOrderTime,
      @NonNull TextView textViewOrderTime2, @NonNull TextView textViewOriginalPrice,
      @NonNull TextView textViewPrice, @NonNull TextView textViewRating,
      @NonNull TextView textViewRating2, @NonNull TextView textViewRoomService,
      @NonNull TextView textViewRoomService2, @NonNull TextView textViewRoomServiceIntro,
      @NonNull TextView textViewRoomServiceIntro2) {
    this.rootView = rootView;
    this.cardViewRoomImageRoot = cardViewRoomImageRoot;
    this.frameLayoutBreakTimeWithImage = frameLayoutBreakTimeWithImage;
    this.frameLayoutCard = frameLayoutCard;
    this.frameLayoutDisable = frameLayoutDisable;
    this.frameLayoutDisableOrderBg = frameLayoutDisableOrderBg;
    this.frameLayoutExclude = frameLayoutExclude;
    this.frameLayoutMinus = frameLayoutMinus;
    this.frameLayoutOrder = frameLayoutOrder;
    this.frameLayoutPlus = frameLayoutPlus;
    this.frameLayoutRoot = frameLayoutRoot;
    this.imageViewImageMore = imageViewImageMore;
    this.imageViewRoomService = imageViewRoomService;
    this.linearLayoutOrderCart = linearLayoutOrderCart;
    this.textViewBreakTimeWithImage = textViewBreakTimeWithImage;
    this.textViewCount = textViewCount;
    this.textViewEndSales = textViewEndSales;
    this.textViewKRW = textViewKRW;
    this.textViewNotice = textViewNotice;
    this.textViewOrderDisable = textViewOrderDisable;
    this.textViewOrderTime = textViewOrderTime;
    this.textViewOrderTime2 = textViewOrderTime2;
    this.textViewOriginalPrice = textViewOriginalPrice;
    this.textViewPrice = textViewPrice;
    this.textViewRating = textViewRating;
    this.textViewRating2 = textViewRating2;
    this.textViewRoomService = textViewRoomService;
    this.textViewRoomService2 = textViewRoomService2;
    this.textViewRoomServiceIntro = textViewRoomServiceIntro;
    this.textViewRoomServiceIntro2 = textViewRoomServiceIntro2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_ attributes in XML are not
   * applied; a container that adds the view later gives it default layout parameters instead.
   */
  @NonNull
  public static AdapterRoomServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRoomServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true: with true, inflate would return parent rather
    // than the item's root, and bind needs the root. A non-null parent still supplies layout
    // parameters built from the root's layout_ attributes.
    View root = inflater.inflate(R.layout.adapter_room_service_item, parent, false);
    if (attachToParent) {
      // With attachToParent true the caller must pass a non-null parent, or this addView call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Tries the required ids one by one in a fixed order, storing each in id before its lookup, so a
   * null result lets the break leave id holding exactly the absent id. Only the first absent view
   * is reported: if textViewCount and textViewPrice were both missing, the message would name
   * textViewCount, which is checked earlier.
   */
  @NonNull
  public static AdapterRoomServiceItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The normal path returns from inside this labeled block, so the statements after it run only
    // when some break fired.
    missingId: {
      id = R.id.cardViewRoomImageRoot;
      // findChildViewById looks only among the descendants of rootView, never at rootView itself,
      // returning null when nothing matches; its generic result is cast to the declared type right
      // at this assignment.
      CardView cardViewRoomImageRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRoomImageRoot == null) {
        break missingId;
      }

      id = R.id.frameLayoutBreakTimeWithImage;
      FrameLayout frameLayoutBreakTimeWithImage = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutBreakTimeWithImage == null) {
        break missingId;
      }

      id = R.id.frameLayoutCard;
      LinearLayout frameLayoutCard = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutCard == null) {
        break missingId;
      }

      id = R.id.frameLayoutDisable;
      FrameLayout frameLayoutDisable = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutDisable == null) {
        break missingId;
      }

      id = R.id.frameLayoutDisableOrderBg;
      ImageView frameLayoutDisableOrderBg = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutDisableOrderBg == null) {
        break missingId;
      }

      id = R.id.frameLayoutExclude;
      FrameLayout frameLayoutExclude = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutExclude == null) {
        break missingId;
      }

      id = R.id.frameLayoutMinus;
      FrameLayout frameLayoutMinus = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutMinus == null) {
        break missingId;
      }

      id = R.id.frameLayoutOrder;
      FrameLayout frameLayoutOrder = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutOrder == null) {
        break missingId;
      }

      id = R.id.frameLayoutPlus;
      FrameLayout frameLayoutPlus = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutPlus == null) {
        break missingId;
      }

      // Taken by cast instead of lookup; a root that is not a FrameLayout throws
      // ClassCastException here, but only after the nine earlier ids have been found.
      FrameLayout frameLayoutRoot = (FrameLayout) rootView;

      id = R.id.imageViewImageMore;
      ImageView imageViewImageMore = ViewBindings.findChildViewById(rootView, id);
      if (imageViewImageMore == null) {
        break missingId;
      }

      id = R.id.imageViewRoomService;
      ImageView imageViewRoomService = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRoomService == null) {
        break missingId;
      }

      id = R.id.linearLayoutOrderCart;
      LinearLayout linearLayoutOrderCart = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutOrderCart == null) {
        break missingId;
      }

      id = R.id.textViewBreakTimeWithImage;
      TextView textViewBreakTimeWithImage = ViewBindings.findChildViewById(rootView, id);
      if (textViewBreakTimeWithImage == null) {
        break missingId;
      }

      id = R.id.textViewCount;
      TextView textViewCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCount == null) {
        break missingId;
      }

      id = R.id.textViewEndSales;
      LanguageTextView textViewEndSales = ViewBindings.findChildViewById(rootView, id);
      if (textViewEndSales == null) {
        break missingId;
      }

      id = R.id.textViewKRW;
      TextView textViewKRW = ViewBindings.findChildViewById(rootView, id);
      if (textViewKRW == null) {
        break missingId;
      }

      id = R.id.textViewNotice;
      TextView textViewNotice = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotice == null) {
        break missingId;
      }

      id = R.id.textViewOrderDisable;
      TextView textViewOrderDisable = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderDisable == null) {
        break missingId;
      }

      id = R.id.textViewOrderTime;
      TextView textViewOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderTime == null) {
        break missingId;
      }

      id = R.id.textViewOrderTime2;
      TextView textViewOrderTime2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderTime2 == null) {
        break missingId;
      }

      id = R.id.textViewOriginalPrice;
      TextView textViewOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewOriginalPrice == null) {
        break missingId;
      }

      id = R.id.textViewPrice;
      TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = R.id.textViewRating;
      TextView textViewRating = ViewBindings.findChildViewById(rootView, id);
      if (textViewRating == null) {
        break missingId;
      }

      id = R.id.textViewRating2;
      TextView textViewRating2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewRating2 == null) {
        break missingId;
      }

      id = R.id.textViewRoomService;
      TextView textViewRoomService = ViewBindings.findChildViewById(rootView, id);
      if (textViewRoomService == null) {
        break missingId;
      }

      id = R.id.textViewRoomService2;
      TextView textViewRoomService2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewRoomService2 == null) {
        break missingId;
      }

      id = R.id.textViewRoomServiceIntro;
      TextView textViewRoomServiceIntro = ViewBindings.findChildViewById(rootView, id);
      if (textViewRoomServiceIntro == null) {
        break missingId;
      }

      // Last of the lookups; only when this one also succeeds does control reach the constructor
      // call below.
      id = R.id.textViewRoomServiceIntro2;
      TextView textViewRoomServiceIntro2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewRoomServiceIntro2 == null) {
        break missingId;
      }

      // rootView is cast a second time for the rootView argument, so rootView and frameLayoutRoot
      // end up as one and the same object; the argument order must match the constructor's
      // parameter list exactly, since many neighbours share a type and a swap would still compile.
      return new AdapterRoomServiceItemBinding((FrameLayout) rootView, cardViewRoomImageRoot,
          frameLayoutBreakTimeWithImage, frameLayoutCard, frameLayoutDisable,
          frameLayoutDisableOrderBg, frameLayoutExclude, frameLayoutMinus, frameLayoutOrder,
          frameLayoutPlus, frameLayoutRoot, imageViewImageMore, imageViewRoomService,
          linearLayoutOrderCart, textViewBreakTimeWithImage, textViewCount, textViewEndSales,
          textViewKRW, textViewNotice, textViewOrderDisable, textViewOrderTime, textViewOrderTime2,
          textViewOriginalPrice, textViewPrice, textViewRating, textViewRating2, textViewRoomService,
          textViewRoomService2, textViewRoomServiceIntro, textViewRoomServiceIntro2);
    }
    // Turns the numeric id into its full resource name, of the form package:type/entry, so the
    // message names something like id/textViewNotice instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, in keeping with the @NonNull on bind, so a layout lacking
    // a required view fails at bind or inflate time rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
