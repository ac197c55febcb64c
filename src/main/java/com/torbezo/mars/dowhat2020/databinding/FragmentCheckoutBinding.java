/*
 * Gives typed access to the views of the fragment_checkout layout, using the same flow as the
 * reservation binding: either inflate method calls bind, and bind builds an instance only once all
 * 18 required children are found. The root must be a FrameLayoutSwipeDismiss. bind casts the root
 * to that type before any lookup, so a root of the wrong type fails with a ClassCastException
 * before any missing id is checked. That cast result is also stored as frameLayoutRoot, so two
 * fields refer to the same root object. A missing child leads to a NullPointerException naming its
 * resource.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import eightbitlab.com.blurview.BlurView;

import mars.nomad.com.l2_baseview.custom_view.FrameLayoutSwipeDismiss;

public final class FragmentCheckoutBinding implements ViewBinding {
  /**
   * This holds the same object as frameLayoutRoot; getRoot returns this field.
   */
  @NonNull
  private final FrameLayoutSwipeDismiss rootView;

  /**
   * Not a child lookup: bind fills this with the root itself after casting it.
   */
  @NonNull
  public final FrameLayoutSwipeDismiss frameLayoutRoot;

  @NonNull
  public final ImageButton imageButtonClose;

  @NonNull
  public final ImageView imageViewAgree;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final LinearLayout linearLayoutAgreeTerm;

  @NonNull
  public final LinearLayout linearLayoutCheckList;

  @NonNull
  public final LinearLayout linearLayoutCheckoutTerm;

  @NonNull
  public final LinearLayout linearLayoutContainer;

  @NonNull
  public final LinearLayout linearLayoutTop;

  /**
   * The field type decides what the lookup accepts, so the view with this id must be a BlurView or
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final BlurView linearLayoutTopBarWrapper;

  @NonNull
  public final RecyclerView recyclerViewList;

  @NonNull
  public final LanguageTextView textViewCheckoutBasicString;

  @NonNull
  public final LanguageTextView textViewContents;

  @NonNull
  public final LanguageTextView textViewGoCheckoutNotice;

  @NonNull
  public final LanguageTextView textViewHint;

  @NonNull
  public final LanguageTextView textViewName;

  /**
   * This is typed as CardView, so the layout's view with this id must be a CardView for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final CardView textViewRegister;

  @NonNull
  public final TextView textViewTryCheckOut;

  /**
   * This is typed as a plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewLiner;

  /**
   * The constructor is private and only bind calls it, after all 18 child lookups have returned
   * non-null views.
   */
  private FragmentCheckoutBinding(@NonNull FrameLayoutSwipeDismiss rootView,
      @NonNull FrameLayoutSwipeDismiss frameLayoutRoot, @NonNull ImageButton imageButtonClose,
      @NonNull ImageView imageViewAgree, @NonNull ImageView imageViewBack,
      @NonNull LinearLayout linearLayoutAgreeTerm, @NonNull LinearLayout linearLayoutCheckList,
      @NonNull LinearLayout linearLayoutCheckoutTerm, @NonNull LinearLayout linearLayoutContainer,
      @NonNull LinearLayout linearLayoutTop, @NonNull BlurView linearLayoutTopBarWrapper,
      @NonNull RecyclerView recyclerViewList, @NonNull LanguageTextView textViewCheckoutBasicString,
      @NonNull LanguageTextView textViewContents, @NonNull LanguageTextView textViewGoCheckoutNotice,
      @NonNull LanguageTextView textViewHint, @NonNull LanguageTextView textViewName,
      @NonNull CardView textViewRegister, @NonNull TextView textViewTryCheckOut,
      @NonNull View viewLiner) {
    this.rootView = rootView;
    this.frameLayoutRoot = frameLayoutRoot;
    this.imageButtonClose = imageButtonClose;
    this.imageViewAgree = imageViewAgree;
    this.imageViewBack = imageViewBack;
    this.linearLayoutAgreeTerm = linearLayoutAgreeTerm;
    this.linearLayoutCheckList = linearLayoutCheckList;
    this.linearLayoutCheckoutTerm = linearLayoutCheckoutTerm;
    this.linearLayoutContainer = linearLayoutContainer;
    this.linearLayoutTop = linearLayoutTop;
    this.linearLayoutTopBarWrapper = linearLayoutTopBarWrapper;
    this.recyclerViewList = recyclerViewList;
    this.textViewCheckoutBasicString = textViewCheckoutBasicString;
    this.textViewContents = textViewContents;
    this.textViewGoCheckoutNotice = textViewGoCheckoutNotice;
    this.textViewHint = textViewHint;
    this.textViewName = textViewName;
    this.textViewRegister = textViewRegister;
    this.textViewTryCheckOut = textViewTryCheckOut;
    this.viewLiner = viewLiner;
  }

  @Override
  @NonNull
  public FrameLayoutSwipeDismiss getRoot() {
    // Narrows ViewBinding's View return type to FrameLayoutSwipeDismiss, so callers can use that
    // class's API without casting.
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's XML layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root. A true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing child leaves the root in the parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // of the block so its id can be reported.
    FrameLayoutSwipeDismiss frameLayoutRoot = (FrameLayoutSwipeDismiss) rootView;
    int id;
    // By this point the root has already been cast for frameLayoutRoot, so only the children below
    // it can still be missing.
    missingId: {
      id = R.id.imageButtonClose;
      ImageButton imageButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonClose == null) {
        break missingId;
      }

      id = R.id.imageViewAgree;
      ImageView imageViewAgree = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAgree == null) {
        break missingId;
      }

      id = R.id.imageViewBack;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.linearLayoutAgreeTerm;
      LinearLayout linearLayoutAgreeTerm = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAgreeTerm == null) {
        break missingId;
      }

      id = R.id.linearLayoutCheckList;
      LinearLayout linearLayoutCheckList = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCheckList == null) {
        break missingId;
      }

      id = R.id.linearLayoutCheckoutTerm;
      LinearLayout linearLayoutCheckoutTerm = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCheckoutTerm == null) {
        break missingId;
      }

      id = R.id.linearLayoutContainer;
      LinearLayout linearLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutContainer == null) {
        break missingId;
      }

      id = R.id.linearLayoutTop;
      LinearLayout linearLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTop == null) {
        break missingId;
      }

      id = R.id.linearLayoutTopBarWrapper;
      BlurView linearLayoutTopBarWrapper = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTopBarWrapper == null) {
        break missingId;
      }

      id = R.id.recyclerViewList;
      RecyclerView recyclerViewList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewList == null) {
        break missingId;
      }

      id = R.id.textViewCheckoutBasicString;
      LanguageTextView textViewCheckoutBasicString = ViewBindings.findChildViewById(rootView, id);
      if (textViewCheckoutBasicString == null) {
        break missingId;
      }

      id = R.id.textViewContents;
      LanguageTextView textViewContents = ViewBindings.findChildViewById(rootView, id);
      if (textViewContents == null) {
        break missingId;
      }

      id = R.id.textViewGoCheckoutNotice;
      LanguageTextView textViewGoCheckoutNotice = ViewBindings.findChildViewById(rootView, id);
      if (textViewGoCheckoutNotice == null) {
        break missingId;
      }

      id = R.id.textViewHint;
      LanguageTextView textViewHint = ViewBindings.findChildViewById(rootView, id);
      if (textViewHint == null) {
        break missingId;
      }

      // Unlike the reservation layout, where textViewName is a plain TextView, here that id must
      // be a LanguageTextView.
      id = R.id.textViewName;
      LanguageTextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewRegister;
      CardView textViewRegister = ViewBindings.findChildViewById(rootView, id);
      if (textViewRegister == null) {
        break missingId;
      }

      id = R.id.textViewTryCheckOut;
      TextView textViewTryCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (textViewTryCheckOut == null) {
        break missingId;
      }

      id = R.id.viewLiner;
      View viewLiner = ViewBindings.findChildViewById(rootView, id);
      if (viewLiner == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root and frameLayoutRoot are both passed,
      // and both arguments are the same object.
      return new FragmentCheckoutBinding((FrameLayoutSwipeDismiss) rootView, frameLayoutRoot,
          imageButtonClose, imageViewAgree, imageViewBack, linearLayoutAgreeTerm,
          linearLayoutCheckList, linearLayoutCheckoutTerm, linearLayoutContainer, linearLayoutTop,
          linearLayoutTopBarWrapper, recyclerViewList, textViewCheckoutBasicString, textViewContents,
          textViewGoCheckoutNotice, textViewHint, textViewName, textViewRegister,
          textViewTryCheckOut, viewLiner);
    }
    // id still holds the id of the first lookup that returned null, and it is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here guarantees that every public field of a returned binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
