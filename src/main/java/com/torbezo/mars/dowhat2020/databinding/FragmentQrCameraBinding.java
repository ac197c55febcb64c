/*
 * Binds the views of the QR camera layout, a camera PreviewView and two text overlays, to typed
 * fields. inflate builds the tree and passes it to bind. bind checks four child ids in order and
 * stops at the first missing one with an exception naming it. The root FrameLayout is not looked
 * up but taken from the tree itself, and it is stored twice, as rootView and as frameLayoutRoot.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.al4_languagepack.view.LanguageTextView;
import com.torbezo.mars.dowhat2020.R;

public final class FragmentQrCameraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutClose;

  @NonNull
  public final FrameLayout frameLayoutRoot;

  @NonNull
  public final LanguageTextView textViewOverlay1;

  @NonNull
  public final LanguageTextView textViewOverlay2;

  @NonNull
  public final PreviewView viewFinder;

  private FragmentQrCameraBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayoutClose, @NonNull FrameLayout frameLayoutRoot,
      @NonNull LanguageTextView textViewOverlay1, @NonNull LanguageTextView textViewOverlay2,
      @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.frameLayoutClose = frameLayoutClose;
    this.frameLayoutRoot = frameLayoutRoot;
    this.textViewOverlay1 = textViewOverlay1;
    this.textViewOverlay2 = textViewOverlay2;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters. Attaching is
    // done separately, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_qr_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrCameraBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.frameLayoutClose;
      FrameLayout frameLayoutClose = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutClose == null) {
        break missingId;
      }

      // No lookup is needed here, because rootView is itself the frameLayoutRoot view. The cast
      // alone supplies it, so it can never be the id named in the error.
      FrameLayout frameLayoutRoot = (FrameLayout) rootView;

      id = R.id.textViewOverlay1;
      LanguageTextView textViewOverlay1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewOverlay1 == null) {
        break missingId;
      }

      id = R.id.textViewOverlay2;
      LanguageTextView textViewOverlay2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewOverlay2 == null) {
        break missingId;
      }

      // viewFinder is looked up last. If it is the only missing view, id still holds
      // R.id.viewFinder at the break, and the error names it after the three earlier lookups have
      // succeeded.
      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      return new FragmentQrCameraBinding((FrameLayout) rootView, frameLayoutClose, frameLayoutRoot,
          textViewOverlay1, textViewOverlay2, viewFinder);
    }
    // id holds whichever lookup ran last, which is the one that failed. It is resolved to its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
