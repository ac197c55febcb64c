/*
 * Wraps the door-lock screen's inflated layout so callers reach its views through typed final
 * fields instead of repeated lookups. A caller either calls inflate, which builds the view tree
 * and hands it to bind, or calls bind on a tree it already has. bind checks each required child in
 * a fixed order and calls the private constructor only when all of them are present. The root must
 * be a FrameLayoutSwipeDismiss, and it is exposed twice, through getRoot and through
 * frameLayoutRoot, as the same object. A missing child stops binding with a NullPointerException
 * that names the first absent ID.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.torbezo.al4_languagepack.view.LanguageTextView;
import com.torbezo.mars.dowhat2020.R;

import mars.nomad.com.l2_baseview.custom_view.FrameLayoutSwipeDismiss;

public final class FragmentDoorlockBinding implements ViewBinding {
  /**
   * Holds the same object as frameLayoutRoot; getRoot returns it.
   */
  @NonNull
  private final FrameLayoutSwipeDismiss rootView;

  @NonNull
  public final FrameLayoutSwipeDismiss frameLayoutRoot;

  @NonNull
  public final ImageView imageViewBackBottom;

  @NonNull
  public final ImageView imageViewBg;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final ImageView imageViewSetting;

  @NonNull
  public final LinearLayout linearLayoutPassword;

  @NonNull
  public final LanguageTextView linearLayoutReconnect;

  @NonNull
  public final CardView linearLayoutReconnect2;

  @NonNull
  public final LinearLayout linearLayoutRoot;

  @NonNull
  public final LottieAnimationView lottieLayerName;

  @NonNull
  public final LottieAnimationView lottieLayerName2;

  @NonNull
  public final TextView textViewConnectState;

  @NonNull
  public final TextView textViewErrorHint1;

  @NonNull
  public final TextView textViewErrorHint2;

  @NonNull
  public final TextView textViewHint;

  @NonNull
  public final TextView textViewPinNumber;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private, so bind is the only caller, and bind calls it only after every argument was found; a
   * built instance therefore has no null field.
   */
  private FragmentDoorlockBinding(@NonNull FrameLayoutSwipeDismiss rootView,
      @NonNull FrameLayoutSwipeDismiss frameLayoutRoot, @NonNull ImageView imageViewBackBottom,
      @NonNull ImageView imageViewBg, @NonNull ImageView imageViewClose,
      @NonNull ImageView imageViewSetting, @NonNull LinearLayout linearLayoutPassword,
      @NonNull LanguageTextView linearLayoutReconnect,
      @NonNull CardView linearLayoutReconnect2, @NonNull LinearLayout linearLayoutRoot,
      @NonNull LottieAnimationView lottieLayerName, @NonNull LottieAnimationView lottieLayerName2,
      @NonNull TextView textViewConnectState, @NonNull TextView textViewErrorHint1,
      @NonNull TextView textViewErrorHint2, @NonNull TextView textViewHint,
      @NonNull TextView textViewPinNumber, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.frameLayoutRoot = frameLayoutRoot;
    this.imageViewBackBottom = imageViewBackBottom;
    this.imageViewBg = imageViewBg;
    this.imageViewClose = imageViewClose;
    this.imageViewSetting = imageViewSetting;
    this.linearLayoutPassword = linearLayoutPassword;
    this.linearLayoutReconnect = linearLayoutReconnect;
    this.linearLayoutReconnect2 = linearLayoutReconnect2;
    this.linearLayoutRoot = linearLayoutRoot;
    this.lottieLayerName = lottieLayerName;
    this.lottieLayerName2 = lottieLayerName2;
    this.textViewConnectState = textViewConnectState;
    this.textViewErrorHint1 = textViewErrorHint1;
    this.textViewErrorHint2 = textViewErrorHint2;
    this.textViewHint = textViewHint;
    this.textViewPinNumber = textViewPinNumber;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public FrameLayoutSwipeDismiss getRoot() {
    // Returns the view the binding was created from. Putting it into a window or container is the
    // caller's job unless inflate attached it.
    return rootView;
  }

  @NonNull
  public static FragmentDoorlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the inflater has no container to build layout
    // parameters for the XML root; the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoorlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still handed to the inflater so the root gets layout parameters suited to that
    // container, but attachToRoot is false; attaching happens by hand below, so bind sees the same
    // detached-or-attached root either way.
    View root = inflater.inflate(R.layout.fragment_doorlock, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoorlockBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of another type fails at once with
    // ClassCastException rather than with the missing-ID error below.
    FrameLayoutSwipeDismiss frameLayoutRoot = (FrameLayoutSwipeDismiss) rootView;

    // Holds the ID of the lookup in progress; after a break it still names the view that was not
    // found, which the error path turns into a message.
    int id;
    // Each break skips the return and lands on the error path below; the block returns a binding
    // only when all sixteen lookups succeed.
    missingId: {
      id = R.id.imageViewBackBottom;
      // findChildViewById searches the views under rootView and returns null when none has this
      // ID. Assigning to the typed local also casts, so a view of another class under this ID
      // throws ClassCastException instead.
      ImageView imageViewBackBottom = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackBottom == null) {
        break missingId;
      }

      id = R.id.imageViewBg;
      ImageView imageViewBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBg == null) {
        break missingId;
      }

      id = R.id.imageViewClose;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.imageViewSetting;
      ImageView imageViewSetting = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSetting == null) {
        break missingId;
      }

      id = R.id.linearLayoutPassword;
      LinearLayout linearLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPassword == null) {
        break missingId;
      }

      id = R.id.linearLayoutReconnect;
      // The view under this ID must be a LanguageTextView, even though the field name suggests a
      // layout, or the typed assignment throws ClassCastException.
      LanguageTextView linearLayoutReconnect = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutReconnect == null) {
        break missingId;
      }

      id = R.id.linearLayoutReconnect2;
      CardView linearLayoutReconnect2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutReconnect2 == null) {
        break missingId;
      }

      id = R.id.linearLayoutRoot;
      LinearLayout linearLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRoot == null) {
        break missingId;
      }

      id = R.id.lottieLayerName;
      // Both animation views are only found here; bind sets no animation on them, so loading and
      // playing animations is left to the caller.
      LottieAnimationView lottieLayerName = ViewBindings.findChildViewById(rootView, id);
      if (lottieLayerName == null) {
        break missingId;
      }

      id = R.id.lottieLayerName2;
      LottieAnimationView lottieLayerName2 = ViewBindings.findChildViewById(rootView, id);
      if (lottieLayerName2 == null) {
        break missingId;
      }

      id = R.id.textViewConnectState;
      TextView textViewConnectState = ViewBindings.findChildViewById(rootView, id);
      if (textViewConnectState == null) {
        break missingId;
      }

      id = R.id.textViewErrorHint1;
      TextView textViewErrorHint1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewErrorHint1 == null) {
        break missingId;
      }

      id = R.id.textViewErrorHint2;
      TextView textViewErrorHint2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewErrorHint2 == null) {
        break missingId;
      }

      id = R.id.textViewHint;
      TextView textViewHint = ViewBindings.findChildViewById(rootView, id);
      if (textViewHint == null) {
        break missingId;
      }

      id = R.id.textViewPinNumber;
      TextView textViewPinNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewPinNumber == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The second cast of rootView yields the
      // same object already held in frameLayoutRoot.
      return new FragmentDoorlockBinding((FrameLayoutSwipeDismiss) rootView, frameLayoutRoot,
          imageViewBackBottom, imageViewBg, imageViewClose, imageViewSetting,
          linearLayoutPassword, linearLayoutReconnect, linearLayoutReconnect2, linearLayoutRoot,
          lottieLayerName, lottieLayerName2, textViewConnectState, textViewErrorHint1,
          textViewErrorHint2, textViewHint, textViewPinNumber, textViewTitle);
    }
    // For example, if textViewHint is absent, the first twelve lookups succeed, id still holds
    // R.id.textViewHint, and the message ends with the full resource name getResourceName returns
    // for that ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Views found before the failure are dropped with the locals, so no partly filled binding is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
