/*
 * Binds the views of the fragment_express_checkin_phase3 layout to typed fields: a FrameLayout
 * root holding a CardView, an EditText, a LinearLayout and an ImageButton. Callers either inflate
 * the layout through one of the two inflate methods or pass an already inflated root to bind. Both
 * paths end in bind, which looks up every required child and throws if any is absent. An instance
 * therefore exists only after all four lookups succeed, so every public field is non-null for the
 * object's whole lifetime.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

public final class FragmentExpressCheckinPhase3Binding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardViewConfirm;

  @NonNull
  public final EditText editTextCarNumber;

  /**
   * Declared as a LinearLayout even though the field of the same name in
   * FragmentExpressCheckinRootBinding is a FrameLayout, so code shared by both screens cannot
   * treat these top bars as one type without going through View.
   */
  @NonNull
  public final LinearLayout frameLayoutTopBar;

  @NonNull
  public final ImageButton imageButtonClose;

  private FragmentExpressCheckinPhase3Binding(@NonNull FrameLayout rootView,
      @NonNull CardView cardViewConfirm, @NonNull EditText editTextCarNumber,
      @NonNull LinearLayout frameLayoutTopBar, @NonNull ImageButton imageButtonClose) {
    this.rootView = rootView;
    this.cardViewConfirm = cardViewConfirm;
    this.editTextCarNumber = editTextCarNumber;
    this.frameLayoutTopBar = frameLayoutTopBar;
    this.imageButtonClose = imageButtonClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpressCheckinPhase3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpressCheckinPhase3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach set to false, even when the caller asks to attach, so that
    // the inflater returns the layout's own root rather than the parent. That root is what bind
    // needs and what the cast to FrameLayout expects. The parent is still passed so its
    // LayoutParams apply, and the root is added by hand afterwards; when attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_express_checkin_phase3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpressCheckinPhase3Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cardViewConfirm;
      CardView cardViewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cardViewConfirm == null) {
        break missingId;
      }

      id = R.id.editTextCarNumber;
      EditText editTextCarNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextCarNumber == null) {
        break missingId;
      }

      id = R.id.frameLayoutTopBar;
      LinearLayout frameLayoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutTopBar == null) {
        break missingId;
      }

      id = R.id.imageButtonClose;
      ImageButton imageButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonClose == null) {
        break missingId;
      }

      return new FragmentExpressCheckinPhase3Binding((FrameLayout) rootView, cardViewConfirm,
          editTextCarNumber, frameLayoutTopBar, imageButtonClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
