/*
 * Gives typed access to the views of the fragment_select_lang_code layout. inflate builds the tree
 * and hands its root to bind. bind finds five child views by id and uses the root itself as
 * frameLayoutRoot, then creates the instance. The first child it cannot find stops the process
 * with an exception that names that child's id.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.al4_languagepack.view.LanguageTextView;
import com.torbezo.mars.dowhat2020.R;

import mars.nomad.com.dowhatuser_common.view.LayoutTopBar;

public final class FragmentSelectLangCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText editTextCode;

  /**
   * This is the same object as rootView. bind takes it by casting the root rather than by an id
   * lookup, so it can never be the missing view that gets reported.
   */
  @NonNull
  public final FrameLayout frameLayoutRoot;

  @NonNull
  public final LayoutTopBar layoutTopBar;

  @NonNull
  public final LinearLayout linearLayoutTopLayer;

  @NonNull
  public final RecyclerView recyclerViewLangList;

  @NonNull
  public final LanguageTextView textViewConfirm;

  private FragmentSelectLangCodeBinding(@NonNull FrameLayout rootView,
      @NonNull EditText editTextCode, @NonNull FrameLayout frameLayoutRoot,
      @NonNull LayoutTopBar layoutTopBar, @NonNull LinearLayout linearLayoutTopLayer,
      @NonNull RecyclerView recyclerViewLangList, @NonNull LanguageTextView textViewConfirm) {
    this.rootView = rootView;
    this.editTextCode = editTextCode;
    this.frameLayoutRoot = frameLayoutRoot;
    this.layoutTopBar = layoutTopBar;
    this.linearLayoutTopLayer = linearLayoutTopLayer;
    this.recyclerViewLangList = recyclerViewLangList;
    this.textViewConfirm = textViewConfirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectLangCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without a parent to build its layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectLangCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's role to building layout params, and attaching happens
    // below. Calling with attachToParent true and a null parent throws from addView.
    View root = inflater.inflate(R.layout.fragment_select_lang_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectLangCodeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still set to the id that was not found. The lookup order
    // therefore decides which missing view is reported.
    missingId: {
      id = R.id.editTextCode;
      EditText editTextCode = ViewBindings.findChildViewById(rootView, id);
      if (editTextCode == null) {
        break missingId;
      }

      // This cast is unchecked and does not change id. A root that is not a FrameLayout throws a
      // ClassCastException here instead of the missing-view exception.
      FrameLayout frameLayoutRoot = (FrameLayout) rootView;

      id = R.id.layoutTopBar;
      LayoutTopBar layoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBar == null) {
        break missingId;
      }

      id = R.id.linearLayoutTopLayer;
      LinearLayout linearLayoutTopLayer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTopLayer == null) {
        break missingId;
      }

      id = R.id.recyclerViewLangList;
      RecyclerView recyclerViewLangList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLangList == null) {
        break missingId;
      }

      id = R.id.textViewConfirm;
      LanguageTextView textViewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textViewConfirm == null) {
        break missingId;
      }

      // The root reaches the instance twice, as rootView and again through frameLayoutRoot.
      return new FragmentSelectLangCodeBinding((FrameLayout) rootView, editTextCode,
          frameLayoutRoot, layoutTopBar, linearLayoutTopLayer, recyclerViewLangList,
          textViewConfirm);
    }
    // For example, if editTextCode and layoutTopBar are found but linearLayoutTopLayer is not, id
    // holds R.id.linearLayoutTopLayer and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
