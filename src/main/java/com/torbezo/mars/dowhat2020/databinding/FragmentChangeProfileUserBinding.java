/*
 * Turns the fragment_change_profile_user layout into an object whose final fields hold its views,
 * so callers reach them without repeated lookups. Either inflate overload creates the view tree
 * and hands the root to bind. bind looks up each child by resource id in a fixed order and passes
 * them all to the private constructor. bind either returns a fully populated instance or throws,
 * naming the first id it could not find, so no field is left null. The root must be a
 * FrameLayoutSwipeDismiss, because bind casts it.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.al4_languagepack.view.LanguageTextView;
import com.torbezo.mars.dowhat2020.R;

import de.hdodenhof.circleimageview.CircleImageView;

import mars.nomad.com.l2_baseview.custom_view.FrameLayoutSwipeDismiss;

/**
 * Instances hold view references that are set once in the constructor, and the only way to obtain
 * one is through inflate or bind.
 */
public final class FragmentChangeProfileUserBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind stores this same object in frameLayoutRoot as
   * well.
   */
  @NonNull
  private final FrameLayoutSwipeDismiss rootView;

  /**
   * Declared as a TextView despite its name, so only TextView methods are available through this
   * field.
   */
  @NonNull
  public final TextView editTextCountryNumber;

  @NonNull
  public final EditText editTextNickName;

  @NonNull
  public final EditText editTextPhoneNumber;

  @NonNull
  public final EditText editTextUserName;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final FrameLayoutSwipeDismiss frameLayoutRoot;

  @NonNull
  public final ImageButton imageButtonClose;

  @NonNull
  public final LanguageTextView imageViewCamera;

  @NonNull
  public final CircleImageView imageViewProfile;

  @NonNull
  public final LinearLayout linearLayoutProfile;

  @NonNull
  public final LanguageTextView textViewChangePwd;

  @NonNull
  public final LanguageTextView textViewChangeUserInfo;

  @NonNull
  public final TextView textViewCheck;

  @NonNull
  public final TextView textViewCheckPhone;

  @NonNull
  public final TextView textViewUserEmail;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so every instance passes through bind's checks first; it only stores its arguments.
   */
  private FragmentChangeProfileUserBinding(@NonNull FrameLayoutSwipeDismiss rootView,
      @NonNull TextView editTextCountryNumber, @NonNull EditText editTextNickName,
      @NonNull EditText editTextPhoneNumber, @NonNull EditText editTextUserName,
      @NonNull FrameLayoutSwipeDismiss frameLayoutRoot, @NonNull ImageButton imageButtonClose,
      @NonNull LanguageTextView imageViewCamera, @NonNull CircleImageView imageViewProfile,
      @NonNull LinearLayout linearLayoutProfile, @NonNull LanguageTextView textViewChangePwd,
      @NonNull LanguageTextView textViewChangeUserInfo, @NonNull TextView textViewCheck,
      @NonNull TextView textViewCheckPhone, @NonNull TextView textViewUserEmail,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.editTextCountryNumber = editTextCountryNumber;
    this.editTextNickName = editTextNickName;
    this.editTextPhoneNumber = editTextPhoneNumber;
    this.editTextUserName = editTextUserName;
    this.frameLayoutRoot = frameLayoutRoot;
    this.imageButtonClose = imageButtonClose;
    this.imageViewCamera = imageViewCamera;
    this.imageViewProfile = imageViewProfile;
    this.linearLayoutProfile = linearLayoutProfile;
    this.textViewChangePwd = textViewChangePwd;
    this.textViewChangeUserInfo = textViewChangeUserInfo;
    this.textViewCheck = textViewCheck;
    this.textViewCheckPhone = textViewCheckPhone;
    this.textViewUserEmail = textViewUserEmail;
    this.viewDivider = viewDivider;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayoutSwipeDismiss, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayoutSwipeDismiss getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static FragmentChangeProfileUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches afterwards through addView, so parent
   * only supplies layout params during inflation; parent must be non-null whenever attachToParent
   * is true, since addView is called on it.
   */
  @NonNull
  public static FragmentChangeProfileUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_change_profile_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws after the root is already in parent.
    return bind(root);
  }

  /**
   * Each step assigns id before its lookup, so when a lookup returns null and breaks out of the
   * labeled block, id still names the absent view. For example, if editTextNickName is missing,
   * the first lookup succeeds, id becomes R.id.editTextNickName, the second lookup returns null,
   * and the exception names that id.
   */
  @NonNull
  public static FragmentChangeProfileUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.editTextCountryNumber;
      // findChildViewById is generic, so this assignment casts its result; a view of another type
      // under this id throws ClassCastException here instead of the missing-view error.
      TextView editTextCountryNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextCountryNumber == null) {
        break missingId;
      }

      id = R.id.editTextNickName;
      EditText editTextNickName = ViewBindings.findChildViewById(rootView, id);
      if (editTextNickName == null) {
        break missingId;
      }

      id = R.id.editTextPhoneNumber;
      EditText editTextPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextPhoneNumber == null) {
        break missingId;
      }

      id = R.id.editTextUserName;
      EditText editTextUserName = ViewBindings.findChildViewById(rootView, id);
      if (editTextUserName == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast, so a root of another type throws
      // ClassCastException at this point, after the four lookups above have already run.
      FrameLayoutSwipeDismiss frameLayoutRoot = (FrameLayoutSwipeDismiss) rootView;

      id = R.id.imageButtonClose;
      ImageButton imageButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonClose == null) {
        break missingId;
      }

      id = R.id.imageViewCamera;
      LanguageTextView imageViewCamera = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCamera == null) {
        break missingId;
      }

      id = R.id.imageViewProfile;
      CircleImageView imageViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfile == null) {
        break missingId;
      }

      id = R.id.linearLayoutProfile;
      LinearLayout linearLayoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutProfile == null) {
        break missingId;
      }

      id = R.id.textViewChangePwd;
      LanguageTextView textViewChangePwd = ViewBindings.findChildViewById(rootView, id);
      if (textViewChangePwd == null) {
        break missingId;
      }

      id = R.id.textViewChangeUserInfo;
      LanguageTextView textViewChangeUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewChangeUserInfo == null) {
        break missingId;
      }

      id = R.id.textViewCheck;
      TextView textViewCheck = ViewBindings.findChildViewById(rootView, id);
      if (textViewCheck == null) {
        break missingId;
      }

      id = R.id.textViewCheckPhone;
      TextView textViewCheckPhone = ViewBindings.findChildViewById(rootView, id);
      if (textViewCheckPhone == null) {
        break missingId;
      }

      id = R.id.textViewUserEmail;
      TextView textViewUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserEmail == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new FragmentChangeProfileUserBinding((FrameLayoutSwipeDismiss) rootView,
          editTextCountryNumber, editTextNickName, editTextPhoneNumber, editTextUserName,
          frameLayoutRoot, imageButtonClose, imageViewCamera, imageViewProfile, linearLayoutProfile,
          textViewChangePwd, textViewChangeUserInfo, textViewCheck, textViewCheckPhone,
          textViewUserEmail, viewDivider);
    }
    // Single exit for every failed lookup; getResourceName turns the int id into its
    // package:type/entry name, for example ending in id/editTextNickName, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
