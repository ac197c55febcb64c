/*
 * Wraps the views of the fragment_text_viewer layout so callers can reach them as typed fields.
 * The inflate methods build the view tree and pass its root to bind. bind finds the close frame,
 * the two web-view frames and the two text views by id, then passes them to the private
 * constructor. Every public field is therefore set once and is never null. If any child is
 * missing, binding stops with a NullPointerException naming that id, and the root must be a
 * LinearLayout.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

public final class FragmentTextViewerBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutClose;

  @NonNull
  public final FrameLayout imageViewWebViewBack;

  @NonNull
  public final FrameLayout imageViewWebViewFront;

  @NonNull
  public final TextView textViewContents;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentTextViewerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayoutClose, @NonNull FrameLayout imageViewWebViewBack,
      @NonNull FrameLayout imageViewWebViewFront, @NonNull TextView textViewContents,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.frameLayoutClose = frameLayoutClose;
    this.imageViewWebViewBack = imageViewWebViewBack;
    this.imageViewWebViewFront = imageViewWebViewFront;
    this.textViewContents = textViewContents;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTextViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the layout root itself rather than the parent.
    // Attaching is done by hand below, so bind still gets the right view.
    View root = inflater.inflate(R.layout.fragment_text_viewer, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTextViewerBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, and the first null breaks out with id still holding that
    // view's id. Example: if frameLayoutClose is found but imageViewWebViewBack is not, id is
    // R.id.imageViewWebViewBack when the block exits and the later lookups never run.
    missingId: {
      id = R.id.frameLayoutClose;
      // findChildViewById searches only below the root, not the root itself. A view with this id
      // but another class fails the assignment with ClassCastException, not the missing-view
      // error.
      FrameLayout frameLayoutClose = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutClose == null) {
        break missingId;
      }

      id = R.id.imageViewWebViewBack;
      FrameLayout imageViewWebViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWebViewBack == null) {
        break missingId;
      }

      id = R.id.imageViewWebViewFront;
      FrameLayout imageViewWebViewFront = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWebViewFront == null) {
        break missingId;
      }

      id = R.id.textViewContents;
      TextView textViewContents = ViewBindings.findChildViewById(rootView, id);
      if (textViewContents == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a LinearLayout.
      return new FragmentTextViewerBinding((LinearLayout) rootView, frameLayoutClose,
          imageViewWebViewBack, imageViewWebViewFront, textViewContents, textViewTitle);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
