/*
 * Binds the fragment_notice_detail layout: a FrameLayoutSwipeDismiss root, a close ImageButton, a
 * title TextView and a WebView. The inflate overloads build the view tree, optionally attach it,
 * and pass it to bind. bind casts the root, finds the three children in order, and only then
 * builds the binding. frameLayoutRoot and rootView end up as the same object.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

import mars.nomad.com.l2_baseview.custom_view.FrameLayoutSwipeDismiss;

public final class FragmentNoticeDetailBinding implements ViewBinding {

    @NonNull
    private final FrameLayoutSwipeDismiss rootView;

    @NonNull
    public final FrameLayoutSwipeDismiss frameLayoutRoot;

    @NonNull
    public final ImageButton imageButtonClose;

    @NonNull
    public final TextView textViewTitle;

    /**
     * Found under the root; the binding only holds the reference and does not load anything into
     * it.
     */
    @NonNull
    public final WebView webViewInFrame;

    @NonNull
    public static FragmentNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView runs only for attachToParent true, which then needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.fragment_notice_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayoutSwipeDismiss getRoot() {
        return rootView;
    }

    private FragmentNoticeDetailBinding(@NonNull FrameLayoutSwipeDismiss rootView,
            @NonNull FrameLayoutSwipeDismiss frameLayoutRoot,
            @NonNull ImageButton imageButtonClose, @NonNull TextView textViewTitle,
            @NonNull WebView webViewInFrame) {
        this.rootView = rootView;
        this.frameLayoutRoot = frameLayoutRoot;
        this.imageButtonClose = imageButtonClose;
        this.textViewTitle = textViewTitle;
        this.webViewInFrame = webViewInFrame;
    }

    @NonNull
    public static FragmentNoticeDetailBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            // The root is cast first, so a root of another type throws ClassCastException before
            // any child is looked up.
            FrameLayoutSwipeDismiss frameLayoutRoot = (FrameLayoutSwipeDismiss) rootView;
            id = R.id.imageButtonClose;
            ImageButton imageButtonClose = ViewBindings.findChildViewById(rootView, id);
            if (imageButtonClose == null) {
                break missingId;
            }

            id = R.id.textViewTitle;
            TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            // Checked last, so a missing webViewInFrame is reported only if the close button and
            // the title were both found.
            id = R.id.webViewInFrame;
            WebView webViewInFrame = ViewBindings.findChildViewById(rootView, id);
            if (webViewInFrame == null) {
                break missingId;
            }

            return new FragmentNoticeDetailBinding((FrameLayoutSwipeDismiss) rootView,
                    frameLayoutRoot, imageButtonClose, textViewTitle, webViewInFrame);
        }
        // The name comes from the resource table for id; the error is thrown as a
        // NullPointerException even though nothing was dereferenced.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
