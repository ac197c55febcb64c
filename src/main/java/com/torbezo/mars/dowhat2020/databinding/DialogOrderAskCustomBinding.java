/*
 * Holds direct references to the views of the dialog_order_ask_custom layout, so callers can reach
 * them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate overloads, which then hand the root to bind, or passes an already inflated root straight
 * to bind. bind resolves each child by its resource id and throws a NullPointerException naming
 * the first id it cannot find. It calls the private constructor only after every lookup has
 * succeeded, so no public field of a returned instance is null. The instance keeps no other state,
 * and the views it holds are the same objects that live in the inflated hierarchy.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.al4_languagepack.view.LanguageTextView;
import com.torbezo.mars.dowhat2020.R;

/**
 * Implements ViewBinding so generic code can get the root through getRoot; all other access goes
 * through the public final fields.
 */
public final class DialogOrderAskCustomBinding implements ViewBinding {
  /**
   * Root of the hierarchy handed to bind; bind casts the same rootView for frameLayoutRoot, so
   * both fields refer to one object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardViewConfirm;

  @NonNull
  public final EditText editTextInput;

  @NonNull
  public final FrameLayout frameLayoutRoot;

  @NonNull
  public final ImageView imageViewBg;

  /**
   * First of a run of four image views whose first member has no numeric suffix, unlike the
   * linearLayoutCustomOrderItem run below, which starts at 1; code that picks these views by index
   * has to map the names accordingly.
   */
  @NonNull
  public final ImageView imageViewSelect;

  @NonNull
  public final ImageView imageViewSelect2;

  @NonNull
  public final ImageView imageViewSelect3;

  @NonNull
  public final ImageView imageViewSelect4;

  @NonNull
  public final LinearLayout linearLayoutCustomOrderItem1;

  @NonNull
  public final LinearLayout linearLayoutCustomOrderItem2;

  @NonNull
  public final LinearLayout linearLayoutCustomOrderItem3;

  @NonNull
  public final LinearLayout linearLayoutCustomOrderItem4;

  @NonNull
  public final LinearLayout linearLayoutCustomOrderSelect;

  @NonNull
  public final LanguageTextView textViewCancel;

  @NonNull
  public final TextView textViewMemoLength;

  @NonNull
  public final LanguageTextView textViewOk;

  @NonNull
  public final TextView textViewOptionName;

  @NonNull
  public final TextView textViewOptionName2;

  @NonNull
  public final TextView textViewOptionName3;

  @NonNull
  public final TextView textViewOptionName4;

  @NonNull
  public final TextView textViewOrderTitle;

  /**
   * Private, so instances come only from bind, which checks each argument for null first; the
   * constructor itself only stores the references.
   */
  private DialogOrderAskCustomBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardViewConfirm, @NonNull EditText editTextInput,
      @NonNull FrameLayout frameLayoutRoot, @NonNull ImageView imageViewBg,
      @NonNull ImageView imageViewSelect, @NonNull ImageView imageViewSelect2,
      @NonNull ImageView imageViewSelect3, @NonNull ImageView imageViewSelect4,
      @NonNull LinearLayout linearLayoutCustomOrderItem1,
      @NonNull LinearLayout linearLayoutCustomOrderItem2,
      @NonNull LinearLayout linearLayoutCustomOrderItem3,
      @NonNull LinearLayout linearLayoutCustomOrderItem4,
      @NonNull LinearLayout linearLayoutCustomOrderSelect,
      @NonNull LanguageTextView textViewCancel, @NonNull TextView textViewMemoLength,
      @NonNull LanguageTextView textViewOk, @NonNull TextView textViewOptionName,
      @NonNull TextView textViewOptionName2, @NonNull TextView textViewOptionName3,
      @NonNull TextView textViewOptionName4, @NonNull TextView textViewOrderTitle) {
    this.rootView = rootView;
    this.cardViewConfirm = cardViewConfirm;
    this.editTextInput = editTextInput;
    this.frameLayoutRoot = frameLayoutRoot;
    this.imageViewBg = imageViewBg;
    this.imageViewSelect = imageViewSelect;
    this.imageViewSelect2 = imageViewSelect2;
    this.imageViewSelect3 = imageViewSelect3;
    this.imageViewSelect4 = imageViewSelect4;
    this.linearLayoutCustomOrderItem1 = linearLayoutCustomOrderItem1;
    this.linearLayoutCustomOrderItem2 = linearLayoutCustomOrderItem2;
    this.linearLayoutCustomOrderItem3 = linearLayoutCustomOrderItem3;
    this.linearLayoutCustomOrderItem4 = linearLayoutCustomOrderItem4;
    this.linearLayoutCustomOrderSelect = linearLayoutCustomOrderSelect;
    this.textViewCancel = textViewCancel;
    this.textViewMemoLength = textViewMemoLength;
    this.textViewOk = textViewOk;
    this.textViewOptionName = textViewOptionName;
    this.textViewOptionName2 = textViewOptionName2;
    this.textViewOptionName3 = textViewOptionName3;
    this.textViewOptionName4 = textViewOptionName4;
    this.textViewOrderTitle = textViewOrderTitle;
  }

  /**
   * With no parent, the inflated root gets no layout params from a parent and is not attached
   * anywhere, so the caller must add getRoot() to a window or view itself.
   */
  @NonNull
  public static DialogOrderAskCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderAskCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it is used only to build suitable layout
    // params for the root; attachment happens below, and only when attachToParent is true, and
    // bind runs on the root either way.
    View root = inflater.inflate(R.layout.dialog_order_ask_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns the stored root with its concrete FrameLayout type, narrowing the View type declared
   * by ViewBinding.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderAskCustomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block used as the single exit for every failed lookup; breaking out of it skips the
    // constructor call and lands on the error path.
    missingId: {
      id = R.id.cardViewConfirm;
      // findChildViewById returns null rather than throwing when no view under rootView carries
      // the id, which is what lets each step test for null and break.
      CardView cardViewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cardViewConfirm == null) {
        break missingId;
      }

      id = R.id.editTextInput;
      EditText editTextInput = ViewBindings.findChildViewById(rootView, id);
      if (editTextInput == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as frameLayoutRoot. If rootView is not a
      // FrameLayout, this cast throws ClassCastException instead of the NullPointerException
      // below, but only once cardViewConfirm and editTextInput have been found.
      FrameLayout frameLayoutRoot = (FrameLayout) rootView;

      id = R.id.imageViewBg;
      ImageView imageViewBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBg == null) {
        break missingId;
      }

      id = R.id.imageViewSelect;
      ImageView imageViewSelect = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSelect == null) {
        break missingId;
      }

      id = R.id.imageViewSelect2;
      ImageView imageViewSelect2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSelect2 == null) {
        break missingId;
      }

      id = R.id.imageViewSelect3;
      ImageView imageViewSelect3 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSelect3 == null) {
        break missingId;
      }

      id = R.id.imageViewSelect4;
      ImageView imageViewSelect4 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSelect4 == null) {
        break missingId;
      }

      id = R.id.linearLayoutCustomOrderItem1;
      LinearLayout linearLayoutCustomOrderItem1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCustomOrderItem1 == null) {
        break missingId;
      }

      id = R.id.linearLayoutCustomOrderItem2;
      LinearLayout linearLayoutCustomOrderItem2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCustomOrderItem2 == null) {
        break missingId;
      }

      id = R.id.linearLayoutCustomOrderItem3;
      LinearLayout linearLayoutCustomOrderItem3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCustomOrderItem3 == null) {
        break missingId;
      }

      id = R.id.linearLayoutCustomOrderItem4;
      LinearLayout linearLayoutCustomOrderItem4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCustomOrderItem4 == null) {
        break missingId;
      }

      id = R.id.linearLayoutCustomOrderSelect;
      LinearLayout linearLayoutCustomOrderSelect = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCustomOrderSelect == null) {
        break missingId;
      }

      id = R.id.textViewCancel;
      LanguageTextView textViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancel == null) {
        break missingId;
      }

      id = R.id.textViewMemoLength;
      TextView textViewMemoLength = ViewBindings.findChildViewById(rootView, id);
      if (textViewMemoLength == null) {
        break missingId;
      }

      id = R.id.textViewOk;
      LanguageTextView textViewOk = ViewBindings.findChildViewById(rootView, id);
      if (textViewOk == null) {
        break missingId;
      }

      id = R.id.textViewOptionName;
      TextView textViewOptionName = ViewBindings.findChildViewById(rootView, id);
      if (textViewOptionName == null) {
        break missingId;
      }

      id = R.id.textViewOptionName2;
      TextView textViewOptionName2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewOptionName2 == null) {
        break missingId;
      }

      id = R.id.textViewOptionName3;
      TextView textViewOptionName3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewOptionName3 == null) {
        break missingId;
      }

      id = R.id.textViewOptionName4;
      TextView textViewOptionName4 = ViewBindings.findChildViewById(rootView, id);
      if (textViewOptionName4 == null) {
        break missingId;
      }

      id = R.id.textViewOrderTitle;
      TextView textViewOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderTitle == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The arguments must follow the
      // constructor's parameter order exactly, because many neighbours share a type and a swap
      // would still compile.
      return new DialogOrderAskCustomBinding((FrameLayout) rootView, cardViewConfirm, editTextInput,
          frameLayoutRoot, imageViewBg, imageViewSelect, imageViewSelect2, imageViewSelect3,
          imageViewSelect4, linearLayoutCustomOrderItem1, linearLayoutCustomOrderItem2,
          linearLayoutCustomOrderItem3, linearLayoutCustomOrderItem4, linearLayoutCustomOrderSelect,
          textViewCancel, textViewMemoLength, textViewOk, textViewOptionName, textViewOptionName2,
          textViewOptionName3, textViewOptionName4, textViewOrderTitle);
    }
    // id still holds the id of the lookup that broke out. For example, if editTextInput were
    // absent, id would be R.id.editTextInput, and getResourceName would return it in
    // package:type/entry form, giving Missing required view with ID: <package>:id/editTextInput.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
