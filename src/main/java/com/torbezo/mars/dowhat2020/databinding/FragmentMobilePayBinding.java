/*
 * Links the fragment_mobile_pay layout to a binding that holds its FrameLayout root and the single
 * WebView found under it. inflate creates the tree, and bind looks up the WebView and throws if it
 * is absent.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

/** A view binding provides compile-time safety to link between views in your layout files and the variables used in your code.*/
public final class FragmentMobilePayBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;
    @NonNull public final WebView webView;

    /**
     * Private; bind calls it only after the WebView was found.
     */
    private FragmentMobilePayBinding(@NonNull FrameLayout rootView, @NonNull WebView webView) {
      this.rootView = rootView;
      this.webView = webView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static FragmentMobilePayBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent, the root is neither attached nor given parent layout params.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMobilePayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Attachment happens below only when asked for, and then parent must be non-null.
      View root = inflater.inflate(R.layout.fragment_mobile_pay, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static FragmentMobilePayBinding bind(@NonNull View rootView) {
      // A missing view breaks out with its id for the error below.
      int id;
      missingId: {
        id = R.id.webView;
        // Searches rootView's children and their subtrees; null means no view under the root has
        // R.id.webView, which leads to the error below.
        WebView webView = ViewBindings.findChildViewById(rootView, id);
        if (webView == null) {
          break missingId;
        }

        // The FrameLayout cast runs only after the WebView was found, so a root of another type
        // throws a ClassCastException here.
        return new FragmentMobilePayBinding((FrameLayout) rootView, webView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
