/*
 * Gives typed access to the views of the fragment_share_mobile_key_hanwha layout, whose root is a
 * LinearLayout. Both inflate overloads create the view tree and pass its root to bind, and callers
 * that already have a root can call bind themselves. bind resolves nine child views by id, in a
 * fixed order, and creates the instance only when every lookup succeeds. Otherwise it throws,
 * naming the first id it could not find.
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

public final class FragmentShareMobileKeyHanwhaBinding implements ViewBinding {
  /**
   * Unlike the other views in this class, the root is taken by a cast to LinearLayout, so a layout
   * with a different root type throws a ClassCastException in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutCancel;

  @NonNull
  public final FrameLayout frameLayoutConfirm;

  @NonNull
  public final FrameLayout frameLayoutExpiration;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final ImageView imageViewQr;

  @NonNull
  public final ImageView imageViewReset;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewNotice;

  @NonNull
  public final TextView textViewTime;

  /**
   * The constructor is private, so every instance comes from bind, which has already rejected any
   * null view.
   */
  private FragmentShareMobileKeyHanwhaBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayoutCancel, @NonNull FrameLayout frameLayoutConfirm,
      @NonNull FrameLayout frameLayoutExpiration, @NonNull ImageView imageViewClose,
      @NonNull ImageView imageViewQr, @NonNull ImageView imageViewReset,
      @NonNull TextView textViewName, @NonNull TextView textViewNotice,
      @NonNull TextView textViewTime) {
    this.rootView = rootView;
    this.frameLayoutCancel = frameLayoutCancel;
    this.frameLayoutConfirm = frameLayoutConfirm;
    this.frameLayoutExpiration = frameLayoutExpiration;
    this.imageViewClose = imageViewClose;
    this.imageViewQr = imageViewQr;
    this.imageViewReset = imageViewReset;
    this.textViewName = textViewName;
    this.textViewNotice = textViewNotice;
    this.textViewTime = textViewTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareMobileKeyHanwhaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params have no container and the root is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareMobileKeyHanwhaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching out of the inflater, so the parent here only produces layout
    // params, and addView attaches the root only on request. With attachToParent true, a null
    // parent throws.
    View root = inflater.inflate(R.layout.fragment_share_mobile_key_hanwha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareMobileKeyHanwhaBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // A failed lookup leaves this labelled block with id still set to the id it just tried. The
    // code after the block uses that id to build the error message, so only the first absent view
    // is reported.
    missingId: {
      id = R.id.frameLayoutCancel;
      FrameLayout frameLayoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutCancel == null) {
        break missingId;
      }

      id = R.id.frameLayoutConfirm;
      FrameLayout frameLayoutConfirm = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutConfirm == null) {
        break missingId;
      }

      id = R.id.frameLayoutExpiration;
      FrameLayout frameLayoutExpiration = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutExpiration == null) {
        break missingId;
      }

      id = R.id.imageViewClose;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.imageViewQr;
      ImageView imageViewQr = ViewBindings.findChildViewById(rootView, id);
      if (imageViewQr == null) {
        break missingId;
      }

      id = R.id.imageViewReset;
      ImageView imageViewReset = ViewBindings.findChildViewById(rootView, id);
      if (imageViewReset == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewNotice;
      TextView textViewNotice = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotice == null) {
        break missingId;
      }

      id = R.id.textViewTime;
      TextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      // This line is reached only when all nine lookups have returned a view.
      return new FragmentShareMobileKeyHanwhaBinding((LinearLayout) rootView, frameLayoutCancel,
          frameLayoutConfirm, frameLayoutExpiration, imageViewClose, imageViewQr, imageViewReset,
          textViewName, textViewNotice, textViewTime);
    }
    // For example, if the three frame layouts and imageViewClose are found but imageViewQr is not,
    // id holds R.id.imageViewQr and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
