/*
 * Gives the evaluation screen's layout, whose root is a FrameLayoutSwipeDismiss, a typed field per
 * required view. inflate builds the tree and hands it to bind, which looks up ten children in a
 * fixed order. Only if all ten are found does bind call the private constructor; the first missing
 * one aborts with a NullPointerException carrying its resource name. getRoot and frameLayoutRoot
 * return the same root object.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.al4_languagepack.view.LanguageEditView;
import com.torbezo.al4_languagepack.view.LanguageTextView;
import com.torbezo.mars.dowhat2020.R;

import mars.nomad.com.l2_baseview.custom_view.FrameLayoutSwipeDismiss;

public final class FragmentEvaluateBinding implements ViewBinding {
  @NonNull
  private final FrameLayoutSwipeDismiss rootView;

  @NonNull
  public final CardView cardViewResiger;

  @NonNull
  public final LanguageEditView editTextDetails;

  @NonNull
  public final FrameLayoutSwipeDismiss frameLayoutRoot;

  @NonNull
  public final ImageButton imageButtonClose;

  @NonNull
  public final LinearLayout linearLayoutTop;

  @NonNull
  public final RecyclerView recyclerViewList;

  @NonNull
  public final LanguageTextView textViewDesc;

  @NonNull
  public final TextView textViewMemoLength;

  @NonNull
  public final LanguageTextView textViewRegister;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Typed as plain View, so any view class under this ID passes bind; only its presence is
   * checked.
   */
  @NonNull
  public final View viewLiner;

  /**
   * Private and reached only from bind after every lookup succeeded, so each field of a built
   * instance is non-null.
   */
  private FragmentEvaluateBinding(@NonNull FrameLayoutSwipeDismiss rootView,
      @NonNull CardView cardViewResiger, @NonNull LanguageEditView editTextDetails,
      @NonNull FrameLayoutSwipeDismiss frameLayoutRoot,
      @NonNull ImageButton imageButtonClose, @NonNull LinearLayout linearLayoutTop,
      @NonNull RecyclerView recyclerViewList, @NonNull LanguageTextView textViewDesc,
      @NonNull TextView textViewMemoLength, @NonNull LanguageTextView textViewRegister,
      @NonNull TextView textViewTitle, @NonNull View viewLiner) {
    this.rootView = rootView;
    this.cardViewResiger = cardViewResiger;
    this.editTextDetails = editTextDetails;
    this.frameLayoutRoot = frameLayoutRoot;
    this.imageButtonClose = imageButtonClose;
    this.linearLayoutTop = linearLayoutTop;
    this.recyclerViewList = recyclerViewList;
    this.textViewDesc = textViewDesc;
    this.textViewMemoLength = textViewMemoLength;
    this.textViewRegister = textViewRegister;
    this.textViewTitle = textViewTitle;
    this.viewLiner = viewLiner;
  }

  @Override
  @NonNull
  public FrameLayoutSwipeDismiss getRoot() {
    // Returns the view passed to bind; inflate is the only shown path that attaches it to a
    // parent.
    return rootView;
  }

  @NonNull
  public static FragmentEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets matching layout parameters; attachToRoot is false
    // here, and the addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.fragment_evaluate, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEvaluateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so a break leaves id naming the view that was
    // missing, and the error path after the block reports it.
    missingId: {
      id = R.id.cardViewResiger;
      CardView cardViewResiger = ViewBindings.findChildViewById(rootView, id);
      if (cardViewResiger == null) {
        break missingId;
      }

      id = R.id.editTextDetails;
      // The typed assignment casts, so the view under this ID must be a LanguageEditView or
      // ClassCastException is thrown rather than the missing-ID error.
      LanguageEditView editTextDetails = ViewBindings.findChildViewById(rootView, id);
      if (editTextDetails == null) {
        break missingId;
      }

      // This cast runs after the first two lookups: a tree missing cardViewResiger or
      // editTextDetails reports that ID even if its root has the wrong type, while a complete one
      // with a wrong root fails here with ClassCastException.
      FrameLayoutSwipeDismiss frameLayoutRoot = (FrameLayoutSwipeDismiss) rootView;

      id = R.id.imageButtonClose;
      ImageButton imageButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonClose == null) {
        break missingId;
      }

      id = R.id.linearLayoutTop;
      LinearLayout linearLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTop == null) {
        break missingId;
      }

      id = R.id.recyclerViewList;
      // bind only finds the list; it sets no adapter or layout manager, so the caller must add
      // them before items show.
      RecyclerView recyclerViewList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewList == null) {
        break missingId;
      }

      id = R.id.textViewDesc;
      LanguageTextView textViewDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewDesc == null) {
        break missingId;
      }

      id = R.id.textViewMemoLength;
      TextView textViewMemoLength = ViewBindings.findChildViewById(rootView, id);
      if (textViewMemoLength == null) {
        break missingId;
      }

      id = R.id.textViewRegister;
      LanguageTextView textViewRegister = ViewBindings.findChildViewById(rootView, id);
      if (textViewRegister == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.viewLiner;
      View viewLiner = ViewBindings.findChildViewById(rootView, id);
      if (viewLiner == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view; the cast gives the same object already
      // in frameLayoutRoot.
      return new FragmentEvaluateBinding((FrameLayoutSwipeDismiss) rootView, cardViewResiger,
          editTextDetails, frameLayoutRoot, imageButtonClose, linearLayoutTop, recyclerViewList,
          textViewDesc, textViewMemoLength, textViewRegister, textViewTitle, viewLiner);
    }
    // For example, if only viewLiner is absent, nine lookups succeed, id holds R.id.viewLiner, and
    // its full resource name becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
