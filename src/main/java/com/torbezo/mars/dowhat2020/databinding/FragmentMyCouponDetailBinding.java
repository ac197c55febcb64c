/*
 * Binds the fragment_my_coupon_detail layout: the same root, close button, RecyclerView and
 * LanguageTextView as the plain coupon layout, plus a title TextView. inflate builds the view tree
 * without letting the inflater attach it, optionally adds it to the parent, and then passes it to
 * bind. bind resolves the four children in a fixed order and calls the private constructor only
 * once all of them are present. The root also serves as frameLayoutRoot, so those two fields hold
 * one object.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.al4_languagepack.view.LanguageTextView;
import com.torbezo.mars.dowhat2020.R;

import mars.nomad.com.l2_baseview.custom_view.FrameLayoutSwipeDismiss;

public final class FragmentMyCouponDetailBinding implements ViewBinding {

    @NonNull
    private final FrameLayoutSwipeDismiss rootView;

    @NonNull
    public final FrameLayoutSwipeDismiss frameLayoutRoot;

    @NonNull
    public final ImageButton imageButtonClose;

    @NonNull
    public final RecyclerView recyclerViewMyCoupon;

    @NonNull
    public final LanguageTextView textViewNoContents;

    /**
     * Looked up last in bind, so it is only checked once the other three children have been found.
     */
    @NonNull
    public final TextView textViewTitle;

    @NonNull
    public static FragmentMyCouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_my_coupon_detail, parent, false);
        // When attachToParent is true, a null parent would make addView fail, so callers must
        // supply one.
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

    private FragmentMyCouponDetailBinding(@NonNull FrameLayoutSwipeDismiss rootView,
            @NonNull FrameLayoutSwipeDismiss frameLayoutRoot,
            @NonNull ImageButton imageButtonClose, @NonNull RecyclerView recyclerViewMyCoupon,
            @NonNull LanguageTextView textViewNoContents, @NonNull TextView textViewTitle) {
        this.rootView = rootView;
        this.frameLayoutRoot = frameLayoutRoot;
        this.imageButtonClose = imageButtonClose;
        this.recyclerViewMyCoupon = recyclerViewMyCoupon;
        this.textViewNoContents = textViewNoContents;
        this.textViewTitle = textViewTitle;
    }

    @NonNull
    public static FragmentMyCouponDetailBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            // The root is cast before any lookup; a root of another type throws ClassCastException
            // rather than the missing-view error.
            FrameLayoutSwipeDismiss frameLayoutRoot = (FrameLayoutSwipeDismiss) rootView;
            id = R.id.imageButtonClose;
            ImageButton imageButtonClose = ViewBindings.findChildViewById(rootView, id);
            if (imageButtonClose == null) {
                break missingId;
            }

            id = R.id.recyclerViewMyCoupon;
            RecyclerView recyclerViewMyCoupon = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewMyCoupon == null) {
                break missingId;
            }

            id = R.id.textViewNoContents;
            LanguageTextView textViewNoContents = ViewBindings.findChildViewById(rootView, id);
            if (textViewNoContents == null) {
                break missingId;
            }

            // Example: if both textViewNoContents and textViewTitle are absent, the break above
            // leaves id at textViewNoContents, and only that view is reported.
            id = R.id.textViewTitle;
            TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            return new FragmentMyCouponDetailBinding((FrameLayoutSwipeDismiss) rootView,
                    frameLayoutRoot, imageButtonClose, recyclerViewMyCoupon, textViewNoContents,
                    textViewTitle);
        }
        // getResourceName gives a package:type/entry string for the id; the error is raised as a
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
