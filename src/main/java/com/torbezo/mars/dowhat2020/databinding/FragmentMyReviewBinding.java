/*
 * Binds the fragment_my_review layout, whose root is a plain FrameLayout, to a RecyclerView and a
 * LanguageTextView. The inflate overloads inflate the layout and delegate to bind. bind looks both
 * children up by id under the root and builds the binding through the private constructor. Unlike
 * the coupon bindings, no field here aliases the root itself.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.al4_languagepack.view.LanguageTextView;
import com.torbezo.mars.dowhat2020.R;

public final class FragmentMyReviewBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerViewMyReview;

    @NonNull
    public final LanguageTextView textViewNoContents;

    @NonNull
    public static FragmentMyReviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyReviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; attachToParent alone decides whether parent.addView runs,
        // and a true value needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_my_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    private FragmentMyReviewBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView recyclerViewMyReview,
            @NonNull LanguageTextView textViewNoContents) {
        this.rootView = rootView;
        this.recyclerViewMyReview = recyclerViewMyReview;
        this.textViewNoContents = textViewNoContents;
    }

    @NonNull
    public static FragmentMyReviewBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            // recyclerViewMyReview is checked first, so if both children are absent the error
            // names it.
            id = R.id.recyclerViewMyReview;
            RecyclerView recyclerViewMyReview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewMyReview == null) {
                break missingId;
            }

            id = R.id.textViewNoContents;
            LanguageTextView textViewNoContents = ViewBindings.findChildViewById(rootView, id);
            if (textViewNoContents == null) {
                break missingId;
            }

            // The cast comes only after both lookups succeed; a root that is not a FrameLayout
            // throws ClassCastException here.
            return new FragmentMyReviewBinding((FrameLayout) rootView, recyclerViewMyReview,
                    textViewNoContents);
        }
        // id is the last one assigned, which is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
