/*
 * Binds the fragment_my_coupon layout to typed fields: a root that must be a
 * FrameLayoutSwipeDismiss, a close ImageButton, a RecyclerView and a LanguageTextView. Both
 * inflate overloads inflate the layout and hand the resulting root to bind. bind resolves each
 * child by id and builds the instance through the private constructor. All fields are final and
 * set once, so a binding reflects the view tree as it was found at bind time. A missing child
 * makes bind throw rather than return a partly filled binding.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.al4_languagepack.view.LanguageTextView;
import com.torbezo.mars.dowhat2020.R;

import mars.nomad.com.l2_baseview.custom_view.FrameLayoutSwipeDismiss;

public final class FragmentMyCouponBinding implements ViewBinding {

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

    @NonNull
    public static FragmentMyCouponBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyCouponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; when attachToParent is true the view is added
        // afterwards, and parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_my_coupon, parent, false);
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

    private FragmentMyCouponBinding(@NonNull FrameLayoutSwipeDismiss rootView,
            @NonNull FrameLayoutSwipeDismiss frameLayoutRoot,
            @NonNull ImageButton imageButtonClose, @NonNull RecyclerView recyclerViewMyCoupon,
            @NonNull LanguageTextView textViewNoContents) {
        this.rootView = rootView;
        this.frameLayoutRoot = frameLayoutRoot;
        this.imageButtonClose = imageButtonClose;
        this.recyclerViewMyCoupon = recyclerViewMyCoupon;
        this.textViewNoContents = textViewNoContents;
    }

    @NonNull
    public static FragmentMyCouponBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            // The root itself is cast before any lookup, so a root of any other type fails here
            // with ClassCastException before any child is checked.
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

            return new FragmentMyCouponBinding((FrameLayoutSwipeDismiss) rootView, frameLayoutRoot,
                    imageButtonClose, recyclerViewMyCoupon, textViewNoContents);
        }
        // id still holds the value set just before the failed lookup, so the resource name
        // identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
