/*
 * Binds the views of the dialog_term_agree_user layout to typed final fields: agree and show
 * images, row layouts, a top bar, an agree-all card and a confirm text. The view set differs from
 * DialogTermAgreeParasBinding, adding service, teenager and push-agree views and dropping the
 * market area and its two text views, but the flow is the same. Callers either go through an
 * inflate overload, which inflates and then calls bind, or pass an existing root to bind directly.
 * bind looks up each child by id in a fixed order and builds the binding only when all were found;
 * otherwise it throws a NullPointerException naming the first missing id.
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
 * Holds direct references to the dialog's views once they have been bound. Fields are final, so a
 * new layout instance needs a new binding rather than a rebind.
 */
public final class DialogTermAgreeUserBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It is assigned from the same rootView object that frameLayoutRoot
   * holds, so the two fields never differ.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardViewAgreeAll;

  /**
   * Filled by casting the root, not by an id lookup, so it refers to the top-level FrameLayout
   * rather than to some child.
   */
  @NonNull
  public final FrameLayout frameLayoutRoot;

  @NonNull
  public final ImageView imageViewAgreeAll;

  @NonNull
  public final ImageView imageViewAgreeLocationTerm;

  @NonNull
  public final ImageView imageViewAgreeMarketingTerm;

  @NonNull
  public final ImageView imageViewAgreePrivacyTerm;

  @NonNull
  public final ImageView imageViewAgreePushTerm;

  @NonNull
  public final ImageView imageViewAgreeServiceTerm;

  @NonNull
  public final ImageView imageViewAgreeTeenagerTerm;

  @NonNull
  public final ImageView imageViewShowLocationTerm;

  @NonNull
  public final ImageView imageViewShowMarketingTerm;

  @NonNull
  public final ImageView imageViewShowPrivacyTerm;

  @NonNull
  public final ImageView imageViewShowPushTerm;

  @NonNull
  public final ImageView imageViewShowServiceTerm;

  @NonNull
  public final ImageView imageViewShowTeenagerTerm;

  @NonNull
  public final LayoutTopBar layoutTopBar;

  @NonNull
  public final LinearLayout linearLayoutAgreeLocationTerm;

  @NonNull
  public final LinearLayout linearLayoutAgreeMarketingTerm;

  @NonNull
  public final LinearLayout linearLayoutAgreePrivacyTerm;

  @NonNull
  public final LinearLayout linearLayoutAgreePushTerm;

  @NonNull
  public final LinearLayout linearLayoutAgreeServiceTerm;

  @NonNull
  public final LinearLayout linearLayoutAgreeTeenagerTerm;

  @NonNull
  public final LanguageTextView textViewConfirm;

  /**
   * Only bind calls this, after confirming each view is non-null. Keep the parameter order in step
   * with the call at the end of bind: most parameters are ImageView or LinearLayout, so a
   * misordered pair would compile and silently swap views.
   */
  private DialogTermAgreeUserBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardViewAgreeAll, @NonNull FrameLayout frameLayoutRoot,
      @NonNull ImageView imageViewAgreeAll, @NonNull ImageView imageViewAgreeLocationTerm,
      @NonNull ImageView imageViewAgreeMarketingTerm, @NonNull ImageView imageViewAgreePrivacyTerm,
      @NonNull ImageView imageViewAgreePushTerm, @NonNull ImageView imageViewAgreeServiceTerm,
      @NonNull ImageView imageViewAgreeTeenagerTerm, @NonNull ImageView imageViewShowLocationTerm,
      @NonNull ImageView imageViewShowMarketingTerm, @NonNull ImageView imageViewShowPrivacyTerm,
      @NonNull ImageView imageViewShowPushTerm, @NonNull ImageView imageViewShowServiceTerm,
      @NonNull ImageView imageViewShowTeenagerTerm, @NonNull LayoutTopBar layoutTopBar,
      @NonNull LinearLayout linearLayoutAgreeLocationTerm,
      @NonNull LinearLayout linearLayoutAgreeMarketingTerm,
      @NonNull LinearLayout linearLayoutAgreePrivacyTerm,
      @NonNull LinearLayout linearLayoutAgreePushTerm,
      @NonNull LinearLayout linearLayoutAgreeServiceTerm,
      @NonNull LinearLayout linearLayoutAgreeTeenagerTerm,
      @NonNull LanguageTextView textViewConfirm) {
    this.rootView = rootView;
    this.cardViewAgreeAll = cardViewAgreeAll;
    this.frameLayoutRoot = frameLayoutRoot;
    this.imageViewAgreeAll = imageViewAgreeAll;
    this.imageViewAgreeLocationTerm = imageViewAgreeLocationTerm;
    this.imageViewAgreeMarketingTerm = imageViewAgreeMarketingTerm;
    this.imageViewAgreePrivacyTerm = imageViewAgreePrivacyTerm;
    this.imageViewAgreePushTerm = imageViewAgreePushTerm;
    this.imageViewAgreeServiceTerm = imageViewAgreeServiceTerm;
    this.imageViewAgreeTeenagerTerm = imageViewAgreeTeenagerTerm;
    this.imageViewShowLocationTerm = imageViewShowLocationTerm;
    this.imageViewShowMarketingTerm = imageViewShowMarketingTerm;
    this.imageViewShowPrivacyTerm = imageViewShowPrivacyTerm;
    this.imageViewShowPushTerm = imageViewShowPushTerm;
    this.imageViewShowServiceTerm = imageViewShowServiceTerm;
    this.imageViewShowTeenagerTerm = imageViewShowTeenagerTerm;
    this.layoutTopBar = layoutTopBar;
    this.linearLayoutAgreeLocationTerm = linearLayoutAgreeLocationTerm;
    this.linearLayoutAgreeMarketingTerm = linearLayoutAgreeMarketingTerm;
    this.linearLayoutAgreePrivacyTerm = linearLayoutAgreePrivacyTerm;
    this.linearLayoutAgreePushTerm = linearLayoutAgreePushTerm;
    this.linearLayoutAgreeServiceTerm = linearLayoutAgreeServiceTerm;
    this.linearLayoutAgreeTeenagerTerm = linearLayoutAgreeTeenagerTerm;
    this.textViewConfirm = textViewConfirm;
  }

  /**
   * Returns the root given to the constructor, which is the view to show or attach.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with a null parent and no attach. The caller must add getRoot to a
   * container or window, and the root receives no parent-generated layout params.
   */
  @NonNull
  public static DialogTermAgreeUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTermAgreeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, even when attachToParent is true. The parent only shapes the
    // layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_term_agree_user, parent, false);
    // When attachToParent is true, parent must not be null, because addView is invoked on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates the id lookups to bind, so inflated and pre-inflated roots are validated the same
    // way.
    return bind(root);
  }

  /**
   * Expects the root of this layout, and that root must be a FrameLayout. Any other root type
   * reaches the cast after the first lookup and fails with ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public static DialogTermAgreeUserBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // The labeled block lets each failed lookup jump straight to the throw. Because id is set
    // before every lookup, it names the view that was not found. For example, if every view up to
    // imageViewAgreePushTerm resolves but imageViewAgreeServiceTerm does not, the break leaves id
    // equal to R.id.imageViewAgreeServiceTerm. Later views are not checked, so only the first gap
    // is reported.
    missingId: {
      id = R.id.cardViewAgreeAll;
      // The generic lookup result is assigned to the declared type, so a view with this id but a
      // different class throws ClassCastException at this line.
      CardView cardViewAgreeAll = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAgreeAll == null) {
        break missingId;
      }

      // The root is cast into frameLayoutRoot only after the first lookup succeeds, so a root
      // missing cardViewAgreeAll reports that id instead of failing on this cast.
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

      id = R.id.imageViewAgreePushTerm;
      ImageView imageViewAgreePushTerm = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAgreePushTerm == null) {
        break missingId;
      }

      id = R.id.imageViewAgreeServiceTerm;
      ImageView imageViewAgreeServiceTerm = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAgreeServiceTerm == null) {
        break missingId;
      }

      id = R.id.imageViewAgreeTeenagerTerm;
      ImageView imageViewAgreeTeenagerTerm = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAgreeTeenagerTerm == null) {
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

      id = R.id.imageViewShowServiceTerm;
      ImageView imageViewShowServiceTerm = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShowServiceTerm == null) {
        break missingId;
      }

      id = R.id.imageViewShowTeenagerTerm;
      ImageView imageViewShowTeenagerTerm = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShowTeenagerTerm == null) {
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

      id = R.id.linearLayoutAgreeMarketingTerm;
      LinearLayout linearLayoutAgreeMarketingTerm = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAgreeMarketingTerm == null) {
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

      id = R.id.linearLayoutAgreeServiceTerm;
      LinearLayout linearLayoutAgreeServiceTerm = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAgreeServiceTerm == null) {
        break missingId;
      }

      id = R.id.linearLayoutAgreeTeenagerTerm;
      LinearLayout linearLayoutAgreeTeenagerTerm = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAgreeTeenagerTerm == null) {
        break missingId;
      }

      // Last lookup. Once this succeeds, every constructor argument is known to be non-null.
      id = R.id.textViewConfirm;
      LanguageTextView textViewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textViewConfirm == null) {
        break missingId;
      }

      // Built only after all lookups succeed. The root is cast again for rootView, making rootView
      // and frameLayoutRoot the same object.
      return new DialogTermAgreeUserBinding((FrameLayout) rootView, cardViewAgreeAll,
          frameLayoutRoot, imageViewAgreeAll, imageViewAgreeLocationTerm,
          imageViewAgreeMarketingTerm, imageViewAgreePrivacyTerm, imageViewAgreePushTerm,
          imageViewAgreeServiceTerm, imageViewAgreeTeenagerTerm, imageViewShowLocationTerm,
          imageViewShowMarketingTerm, imageViewShowPrivacyTerm, imageViewShowPushTerm,
          imageViewShowServiceTerm, imageViewShowTeenagerTerm, layoutTopBar,
          linearLayoutAgreeLocationTerm, linearLayoutAgreeMarketingTerm,
          linearLayoutAgreePrivacyTerm, linearLayoutAgreePushTerm, linearLayoutAgreeServiceTerm,
          linearLayoutAgreeTeenagerTerm, textViewConfirm);
    }
    // Reached only by a break from the block above. getResourceName converts the saved numeric id
    // into its resource name for the message, which makes the absent view easy to find in the
    // layout.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
