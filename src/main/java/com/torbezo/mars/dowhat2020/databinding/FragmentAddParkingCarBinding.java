/*
 * Binds the add-parking-car screen: three EditTexts for input, a request CardView, a top-bar
 * FrameLayout, a city TextView, two LanguageTextViews, and a FrameLayoutSwipeDismiss root. The
 * root is exposed both by getRoot() and as frameLayoutRoot. inflate builds the view tree and
 * passes its root to bind. bind finds seven children by id in a fixed order and casts the root. A
 * missing child ends bind with NullPointerException, and a root of the wrong type ends it with
 * ClassCastException.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.al4_languagepack.view.LanguageTextView;
import com.torbezo.mars.dowhat2020.R;

import mars.nomad.com.l2_baseview.custom_view.FrameLayoutSwipeDismiss;

public final class FragmentAddParkingCarBinding implements ViewBinding {
  /**
   * Typed as FrameLayoutSwipeDismiss, not FrameLayout, so bind's cast demands that exact root type
   * from the layout.
   */
  @NonNull
  private final FrameLayoutSwipeDismiss rootView;

  @NonNull
  public final CardView cardViewReqeust;

  @NonNull
  public final EditText editTextInputFirst;

  @NonNull
  public final EditText editTextInputSecond;

  @NonNull
  public final EditText editTextInputThird;

  @NonNull
  public final FrameLayoutSwipeDismiss frameLayoutRoot;

  @NonNull
  public final FrameLayout frameLayoutTopBar;

  @NonNull
  public final LanguageTextView textViewCheckOld;

  @NonNull
  public final TextView textViewCity;

  @NonNull
  public final LanguageTextView textViewExCarNumber;

  private FragmentAddParkingCarBinding(@NonNull FrameLayoutSwipeDismiss rootView,
      @NonNull CardView cardViewReqeust, @NonNull EditText editTextInputFirst,
      @NonNull EditText editTextInputSecond, @NonNull EditText editTextInputThird,
      @NonNull FrameLayoutSwipeDismiss frameLayoutRoot, @NonNull FrameLayout frameLayoutTopBar,
      @NonNull LanguageTextView textViewCheckOld, @NonNull TextView textViewCity,
      @NonNull LanguageTextView textViewExCarNumber) {
    this.rootView = rootView;
    this.cardViewReqeust = cardViewReqeust;
    this.editTextInputFirst = editTextInputFirst;
    this.editTextInputSecond = editTextInputSecond;
    this.editTextInputThird = editTextInputThird;
    this.frameLayoutRoot = frameLayoutRoot;
    this.frameLayoutTopBar = frameLayoutTopBar;
    this.textViewCheckOld = textViewCheckOld;
    this.textViewCity = textViewCity;
    this.textViewExCarNumber = textViewExCarNumber;
  }

  @Override
  @NonNull
  public FrameLayoutSwipeDismiss getRoot() {
    // The covariant return type lets callers use the root as a FrameLayoutSwipeDismiss without
    // casting.
    return rootView;
  }

  @NonNull
  public static FragmentAddParkingCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached and no parent is given, so the caller must place getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddParkingCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the returned view is this layout's root, which bind needs for its cast.
    // If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_add_parking_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddParkingCarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookup order is card, the three inputs, top bar, the check-old text, city, and the
    // example-number text. The first null breaks out, so with editTextInputSecond and textViewCity
    // both missing, the message names editTextInputSecond.
    missingId: {
      id = R.id.cardViewReqeust;
      CardView cardViewReqeust = ViewBindings.findChildViewById(rootView, id);
      if (cardViewReqeust == null) {
        break missingId;
      }

      id = R.id.editTextInputFirst;
      EditText editTextInputFirst = ViewBindings.findChildViewById(rootView, id);
      if (editTextInputFirst == null) {
        break missingId;
      }

      id = R.id.editTextInputSecond;
      EditText editTextInputSecond = ViewBindings.findChildViewById(rootView, id);
      if (editTextInputSecond == null) {
        break missingId;
      }

      id = R.id.editTextInputThird;
      EditText editTextInputThird = ViewBindings.findChildViewById(rootView, id);
      if (editTextInputThird == null) {
        break missingId;
      }

      // The cast sits between the lookups. If the root has the wrong type and the card and inputs
      // are present, ClassCastException is raised here before the remaining children are checked.
      // If an earlier child is missing, NullPointerException wins instead.
      FrameLayoutSwipeDismiss frameLayoutRoot = (FrameLayoutSwipeDismiss) rootView;

      id = R.id.frameLayoutTopBar;
      FrameLayout frameLayoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutTopBar == null) {
        break missingId;
      }

      id = R.id.textViewCheckOld;
      LanguageTextView textViewCheckOld = ViewBindings.findChildViewById(rootView, id);
      if (textViewCheckOld == null) {
        break missingId;
      }

      id = R.id.textViewCity;
      TextView textViewCity = ViewBindings.findChildViewById(rootView, id);
      if (textViewCity == null) {
        break missingId;
      }

      id = R.id.textViewExCarNumber;
      LanguageTextView textViewExCarNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewExCarNumber == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as frameLayoutRoot, so
      // both fields hold the same view.
      return new FragmentAddParkingCarBinding((FrameLayoutSwipeDismiss) rootView, cardViewReqeust,
          editTextInputFirst, editTextInputSecond, editTextInputThird,
          (FrameLayoutSwipeDismiss) rootView, frameLayoutTopBar, textViewCheckOld, textViewCity,
          textViewExCarNumber);
    }
    // Reached only via a break. id names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
