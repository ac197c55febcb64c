/*
 * Binds the views of the dialog_term_agree_paras layout to typed final fields, so callers can
 * reach the agree images, show images, row layouts, top bar and text views without doing their own
 * lookups. Callers either go through an inflate overload, which builds the view tree and then
 * delegates to bind, or hand an already inflated root straight to bind. bind resolves every child
 * by id in a fixed order and passes all of them to the private constructor, so an instance exists
 * only when every listed view was found. A missing view ends binding with a NullPointerException
 * naming the first absent id.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.al4_languagepack.view.LanguageTextView;
import com.torbezo.mars.dowhat2020.R;

import mars.nomad.com.dowhatuser_common.view.LayoutTopBar;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every field is final
 * and set once by the constructor, so a binding never changes which views it points at.
 */
public final class DialogTermAgreeParasBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It stays private and is exposed only through getRoot, and it is
   * the very same object held in frameLayoutRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardViewAgreeAll;

  /**
   * Not looked up by id like the other fields: bind casts the root itself into this field, so this
   * field and getRoot return one FrameLayout.
   */
  @NonNull
  public final FrameLayout frameLayoutRoot;

  @NonNull
  public final ImageView imageViewAgreeAll;

  @NonNull
  public final ImageView imageViewAgreeLocationTerm;

  @NonNull
  public final ImageView imageViewAgreeMarketingPrivacy;

  @NonNull
  public final ImageView imageViewAgreeMarketingTerm;

  @NonNull
  public final ImageView imageViewAgreePrivacyTerm;

  @NonNull
  public final ImageView imageViewShowLocationTerm;

  @NonNull
  public final ImageView imageViewShowMarketingTerm;

  @NonNull
  public final ImageView imageViewShowPrivacyTerm;

  @NonNull
  public final ImageView imageViewShowPushTerm;

  @NonNull
  public final LayoutTopBar layoutTopBar;

  @NonNull
  public final LinearLayout linearLayoutAgreeLocationTerm;

  @NonNull
  public final LinearLayout linearLayoutAgreeMarketingPrivacy;

  @NonNull
  public final LinearLayout linearLayoutAgreePrivacyTerm;

  @NonNull
  public final LinearLayout linearLayoutAgreePushTerm;

  @NonNull
  public final LinearLayout linearLayoutMarketArea;

  @NonNull
  public final LanguageTextView textViewConfirm;

  @NonNull
  public final LanguageTextView textviewMarketEmail;

  @NonNull
  public final LanguageTextView textviewMarketSns;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null. The argument order in bind's call must match this parameter list exactly, because
   * many parameters share a type and a swapped pair would still compile.
   */
  private DialogTermAgreeParasBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardViewAgreeAll, @NonNull FrameLayout frameLayoutRoot,
      @NonNull ImageView imageViewAgreeAll, @NonNull ImageView imageViewAgreeLocationTerm,
      @NonNull ImageView imageViewAgreeMarketingPrivacy,
      @NonNull ImageView imageViewAgreeMarketingTerm, @NonNull ImageView imageViewAgreePrivacyTerm,
      @NonNull ImageView imageViewShowLocationTerm, @NonNull ImageView imageViewShowMarketingTerm,
      @NonNull ImageView imageViewShowPrivacyTerm, @NonNull ImageView imageViewShowPushTerm,
      @NonNull LayoutTopBar layoutTopBar, @NonNull LinearLayout linearLayoutAgreeLocationTerm,
      @NonNull LinearLayout linearLayoutAgreeMarketingPrivacy,
      @NonNull LinearLayout linearLayoutAgreePrivacyTerm,
      @NonNull LinearLayout linearLayoutAgreePushTerm,
      @NonNull LinearLayout linearLayoutMarketArea, @NonNull LanguageTextView textViewConfirm,
      @NonNull LanguageTextView textviewMarketEmail, @NonNull LanguageTextView textviewMarketSns) {
    this.rootView = rootView;
    this.cardViewAgreeAll = cardViewAgreeAll;
    this.frameLayoutRoot = frameLayoutRoot;
    this.imageViewAgreeAll = imageViewAgreeAll;
    this.imageViewAgreeLocationTerm = imageViewAgreeLocationTerm;
    this.imageViewAgreeMarketingPrivacy = imageViewAgreeMarketingPrivacy;
    this.imageViewAgreeMarketingTerm = imageViewAgreeMarketingTerm;
    this.imageViewAgreePrivacyTerm = imageViewAgreePrivacyTerm;
    this.imageViewShowLocationTerm = imageViewShowLocationTerm;
    this.imageViewShowMarketingTerm = imageViewShowMarketingTerm;
    this.imageViewShowPrivacyTerm = imageViewShowPrivacyTerm;
    this.imageViewShowPushTerm = imageViewShowPushTerm;
    this.layoutTopBar = layoutTopBar;
    this.linearLayoutAgreeLocationTerm = linearLayoutAgreeLocationTerm;
    this.linearLayoutAgreeMarketingPrivacy = linearLayoutAgreeMarketingPrivacy;
    this.linearLayoutAgreePrivacyTerm = linearLayoutAgreePrivacyTerm;
    this.linearLayoutAgreePushTerm = linearLayoutAgreePushTerm;
    this.linearLayoutMarketArea = linearLayoutMarketArea;
    this.textViewConfirm = textViewConfirm;
    this.textviewMarketEmail = textviewMarketEmail;
    this.textviewMarketSns = textviewMarketSns;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a parent, and
   * the caller must place getRoot into a container or window itself.
   */
  @NonNull
  public static DialogTermAgreeParasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTermAgreeParasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, so the parent only supplies
    // layout params here. Attaching happens below through addView.
    View root = inflater.inflate(R.layout.dialog_term_agree_paras, parent, false);
    // Passing attachToParent as true needs a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root already inflated from this layout. The root must be a FrameLayout, otherwise
   * the cast after the first lookup throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static DialogTermAgreeParasBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and breaks out of
    // this block, id still holds that view's id for the message below. Lookups run in field order,
    // so only the first missing view is reported. For example, if cardViewAgreeAll is found but
    // imageViewAgreeAll is not, the break leaves id at R.id.imageViewAgreeAll.
    missingId: {
      id = R.id.cardViewAgreeAll;
      // The result is assigned to the declared type, so a view that has this id but a different
      // class fails with ClassCastException here rather than with the missing-view message.
      CardView cardViewAgreeAll = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAgreeAll == null) {
        break missingId;
      }

      // Done after the first lookup, so a root that lacks cardViewAgreeAll fails with the
      // missing-view error before this cast is ever tried.
      FrameLayout frameLayoutRoot = (FrameLayout) rootView;

      id = R.id.imageViewAgreeAll;
      ImageView imageViewAgreeAll = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAgreeAll == null) {
        break missingId;
      }

      id = R.id.imageViewAgreeLocationTerm;
      ImageView imageViewAgreeLocationTerm = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAgreeLocationTerm == null) {
        break missingId;
      }

      id = R.id.imageViewAgreeMarketingPrivacy;
      ImageView imageViewAgreeMarketingPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAgreeMarketingPrivacy == null) {
        break missingId;
      }

      id = R.id.imageViewAgreeMarketingTerm;
      ImageView imageViewAgreeMarketingTerm = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAgreeMarketingTerm == null) {
        break missingId;
      }

      id = R.id.imageViewAgreePrivacyTerm;
      ImageView imageViewAgreePrivacyTerm = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAgreePrivacyTerm == null) {
        break missingId;
      }

      id = R.id.imageViewShowLocationTerm;
      ImageView imageViewShowLocationTerm = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShowLocationTerm == null) {
        break missingId;
      }

      id = R.id.imageViewShowMarketingTerm;
      ImageView imageViewShowMarketingTerm = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShowMarketingTerm == null) {
        break missingId;
      }

      id = R.id.imageViewShowPrivacyTerm;
      ImageView imageViewShowPrivacyTerm = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShowPrivacyTerm == null) {
        break missingId;
      }

      id = R.id.imageViewShowPushTerm;
      ImageView imageViewShowPushTerm = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShowPushTerm == null) {
        break missingId;
      }

      id = R.id.layoutTopBar;
      LayoutTopBar layoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBar == null) {
        break missingId;
      }

      id = R.id.linearLayoutAgreeLocationTerm;
      LinearLayout linearLayoutAgreeLocationTerm = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAgreeLocationTerm == null) {
        break missingId;
      }

      id = R.id.linearLayoutAgreeMarketingPrivacy;
      LinearLayout linearLayoutAgreeMarketingPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAgreeMarketingPrivacy == null) {
        break missingId;
      }

      id = R.id.linearLayoutAgreePrivacyTerm;
      LinearLayout linearLayoutAgreePrivacyTerm = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAgreePrivacyTerm == null) {
        break missingId;
      }

      id = R.id.linearLayoutAgreePushTerm;
      LinearLayout linearLayoutAgreePushTerm = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAgreePushTerm == null) {
        break missingId;
      }

      id = R.id.linearLayoutMarketArea;
      LinearLayout linearLayoutMarketArea = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMarketArea == null) {
        break missingId;
      }

      id = R.id.textViewConfirm;
      LanguageTextView textViewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textViewConfirm == null) {
        break missingId;
      }

      id = R.id.textviewMarketEmail;
      LanguageTextView textviewMarketEmail = ViewBindings.findChildViewById(rootView, id);
      if (textviewMarketEmail == null) {
        break missingId;
      }

      id = R.id.textviewMarketSns;
      LanguageTextView textviewMarketSns = ViewBindings.findChildViewById(rootView, id);
      if (textviewMarketSns == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The root is cast again for the private
      // rootView field, which leaves rootView and frameLayoutRoot sharing one object.
      return new DialogTermAgreeParasBinding((FrameLayout) rootView, cardViewAgreeAll,
          frameLayoutRoot, imageViewAgreeAll, imageViewAgreeLocationTerm,
          imageViewAgreeMarketingPrivacy, imageViewAgreeMarketingTerm, imageViewAgreePrivacyTerm,
          imageViewShowLocationTerm, imageViewShowMarketingTerm, imageViewShowPrivacyTerm,
          imageViewShowPushTerm, layoutTopBar, linearLayoutAgreeLocationTerm,
          linearLayoutAgreeMarketingPrivacy, linearLayoutAgreePrivacyTerm,
          linearLayoutAgreePushTerm, linearLayoutMarketArea, textViewConfirm, textviewMarketEmail,
          textviewMarketSns);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message points at the view the layout is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
