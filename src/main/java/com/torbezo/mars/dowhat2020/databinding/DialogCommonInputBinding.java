/*
 * Binds the dialog_common_input layout: a LinearLayout root holding one EditText and a subtitle
 * TextView. inflate creates the layout and passes it to bind. bind requires both children and
 * throws, naming the first one not found. The private constructor only stores the views bind
 * found.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

public final class DialogCommonInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edTxtImportCertPasswd;

  @NonNull
  public final TextView textViewSubTitle;

  @NonNull
  public static DialogCommonInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; with attachToParent true the parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_common_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonInputBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, which reports its id.
    int id;
    missingId: {
      // Checked before the subtitle, so if both are absent the error names edTxtImportCertPasswd.
      id = R.id.edTxtImportCertPasswd;
      EditText edTxtImportCertPasswd = ViewBindings.findChildViewById(rootView, id);
      if (edTxtImportCertPasswd == null) {
        break missingId;
      }

      id = R.id.textViewSubTitle;
      TextView textViewSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubTitle == null) {
        break missingId;
      }

      return new DialogCommonInputBinding((LinearLayout) rootView, edTxtImportCertPasswd,
          textViewSubTitle);
    }
    // id still holds the failed lookup's id here, since each check sets it right before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private DialogCommonInputBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edTxtImportCertPasswd, @NonNull TextView textViewSubTitle) {
    this.rootView = rootView;
    this.edTxtImportCertPasswd = edTxtImportCertPasswd;
    this.textViewSubTitle = textViewSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
