/*
 * Wraps the views of dialog_bottom_do_login: three image views, a background image, a LinearLayout
 * frame and two LanguageTextView labels, all under a FrameLayout root. inflate produces the tree
 * and calls bind, and bind may also receive any view already inflated from the same layout. bind
 * resolves the children one at a time, casting each one. It constructs the binding only after all
 * seven are found, so every public field is non-null once an instance exists. getRoot and
 * frameLayoutRoot share the same root reference.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.al4_languagepack.view.LanguageTextView;
import com.torbezo.mars.dowhat2020.R;

public final class DialogBottomDoLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutRoot;

  @NonNull
  public final ImageView imageViewFacebook;

  @NonNull
  public final ImageView imageViewKakao;

  @NonNull
  public final ImageView imageViewLoginBg;

  @NonNull
  public final ImageView imageViewNaver;

  @NonNull
  public final LinearLayout linearLayoutDialogFrame;

  @NonNull
  public final LanguageTextView textViewEmailLogin;

  @NonNull
  public final LanguageTextView textViewLater;

  @NonNull
  public static DialogBottomDoLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomDoLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters because attachment is decided by the flag
    // below. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_bottom_do_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private DialogBottomDoLoginBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayoutRoot, @NonNull ImageView imageViewFacebook,
      @NonNull ImageView imageViewKakao, @NonNull ImageView imageViewLoginBg,
      @NonNull ImageView imageViewNaver, @NonNull LinearLayout linearLayoutDialogFrame,
      @NonNull LanguageTextView textViewEmailLogin, @NonNull LanguageTextView textViewLater) {
    this.rootView = rootView;
    this.frameLayoutRoot = frameLayoutRoot;
    this.imageViewFacebook = imageViewFacebook;
    this.imageViewKakao = imageViewKakao;
    this.imageViewLoginBg = imageViewLoginBg;
    this.imageViewNaver = imageViewNaver;
    this.linearLayoutDialogFrame = linearLayoutDialogFrame;
    this.textViewEmailLogin = textViewEmailLogin;
    this.textViewLater = textViewLater;
  }

  @NonNull
  public static DialogBottomDoLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast before any id is searched. A root of another type therefore fails with
      // ClassCastException before any child lookup, and no missing-id message is produced.
      FrameLayout frameLayoutRoot = (FrameLayout) rootView;

      // Lookups run in the order facebook, kakao, loginBg, naver, dialog frame, email login,
      // later. Each one overwrites id first, so the error path reports the first absent one.
      id = R.id.imageViewFacebook;
      View imageViewFacebook = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFacebook == null) {
        break missingId;
      }
      ImageView _imageViewFacebook = (ImageView) imageViewFacebook;

      id = R.id.imageViewKakao;
      View imageViewKakao = ViewBindings.findChildViewById(rootView, id);
      if (imageViewKakao == null) {
        break missingId;
      }
      ImageView _imageViewKakao = (ImageView) imageViewKakao;

      id = R.id.imageViewLoginBg;
      View imageViewLoginBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLoginBg == null) {
        break missingId;
      }
      ImageView _imageViewLoginBg = (ImageView) imageViewLoginBg;

      id = R.id.imageViewNaver;
      View imageViewNaver = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNaver == null) {
        break missingId;
      }
      ImageView _imageViewNaver = (ImageView) imageViewNaver;

      id = R.id.linearLayoutDialogFrame;
      View linearLayoutDialogFrame = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDialogFrame == null) {
        break missingId;
      }
      // The frame is found like any other child and cast to LinearLayout, so the layout must
      // declare that type under this id.
      LinearLayout _linearLayoutDialogFrame = (LinearLayout) linearLayoutDialogFrame;

      id = R.id.textViewEmailLogin;
      View textViewEmailLogin = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmailLogin == null) {
        break missingId;
      }
      // The found view must be an instance of LanguageTextView; a plain TextView under this id
      // would raise ClassCastException here.
      LanguageTextView _textViewEmailLogin = (LanguageTextView) textViewEmailLogin;

      id = R.id.textViewLater;
      View textViewLater = ViewBindings.findChildViewById(rootView, id);
      if (textViewLater == null) {
        break missingId;
      }
      LanguageTextView _textViewLater = (LanguageTextView) textViewLater;

      return new DialogBottomDoLoginBinding((FrameLayout) rootView, frameLayoutRoot,
          _imageViewFacebook, _imageViewKakao, _imageViewLoginBg, _imageViewNaver,
          _linearLayoutDialogFrame, _textViewEmailLogin, _textViewLater);
    }
    // Only a break reaches this point, and id then holds the lookup that failed; for example, if
    // imageViewNaver is missing, the message names that id and the later children are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
