/*
 * Holds typed references to the views of the fragment_concierge layout, whose root must be a
 * FrameLayout. This layout includes a TabLayout and a ViewPager2. Both inflate overloads create
 * the view tree and pass its root to bind. bind resolves nine child views by id in a fixed order
 * and casts the root into frameLayoutRoot. It stops at the first missing child with a
 * NullPointerException naming that id. Only after all lookups succeed does it call the private
 * constructor, so every public field of an existing instance is set.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.torbezo.al4_languagepack.view.LanguageTextView;
import com.torbezo.mars.dowhat2020.R;

public final class FragmentConciergeBinding implements ViewBinding {

    /**
     * Returned by getRoot and the same object as frameLayoutRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Its type is LanguageTextView, not CardView; the view carrying this id must be a
     * LanguageTextView, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final LanguageTextView cardViewOrderPlace;

    @NonNull
    public final CardView cardViewServiceLocation;

    /**
     * Filled from the root itself rather than by id lookup, so it aliases rootView.
     */
    @NonNull
    public final FrameLayout frameLayoutRoot;

    /**
     * Its type is CardView, so the layout view with this id must be a CardView for bind to
     * succeed.
     */
    @NonNull
    public final CardView linearLayoutOrder;

    @NonNull
    public final LinearLayout linearLayoutServiceLocationSelect;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView textViewGoCart;

    @NonNull
    public final TextView textViewOrderCnt;

    @NonNull
    public final TextView textViewServiceLocationSelected;

    @NonNull
    public final ViewPager2 viewPagerConcierge;

    @NonNull
    public static FragmentConciergeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params are not resolved against any container, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConciergeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        // Inflating with attachToRoot false makes inflate return the layout root, not the parent,
        // which is what bind needs; the parent still supplies layout params.
        View root = inflater.inflate(R.layout.fragment_concierge, parent, false);
        // attachToRoot true requires a non-null parent; otherwise addView throws
        // NullPointerException.
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Private so that bind, after all lookups succeed, is the only way to create an instance.
     */
    private FragmentConciergeBinding(@NonNull FrameLayout rootView,
            @NonNull LanguageTextView cardViewOrderPlace,
            @NonNull CardView cardViewServiceLocation, @NonNull FrameLayout frameLayoutRoot,
            @NonNull CardView linearLayoutOrder,
            @NonNull LinearLayout linearLayoutServiceLocationSelect,
            @NonNull TabLayout tabLayout, @NonNull TextView textViewGoCart,
            @NonNull TextView textViewOrderCnt, @NonNull TextView textViewServiceLocationSelected,
            @NonNull ViewPager2 viewPagerConcierge) {
        this.rootView = rootView;
        this.cardViewOrderPlace = cardViewOrderPlace;
        this.cardViewServiceLocation = cardViewServiceLocation;
        this.frameLayoutRoot = frameLayoutRoot;
        this.linearLayoutOrder = linearLayoutOrder;
        this.linearLayoutServiceLocationSelect = linearLayoutServiceLocationSelect;
        this.tabLayout = tabLayout;
        this.textViewGoCart = textViewGoCart;
        this.textViewOrderCnt = textViewOrderCnt;
        this.textViewServiceLocationSelected = textViewServiceLocationSelected;
        this.viewPagerConcierge = viewPagerConcierge;
    }

    @NonNull
    public static FragmentConciergeBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the view that was
        // missing.
        int id;
        // Any break leaves this block before the return and reaches the throw below.
        missingId: {
            id = R.id.cardViewOrderPlace;
            LanguageTextView cardViewOrderPlace = ViewBindings.findChildViewById(rootView, id);
            if (cardViewOrderPlace == null) {
                break missingId;
            }

            id = R.id.cardViewServiceLocation;
            CardView cardViewServiceLocation = ViewBindings.findChildViewById(rootView, id);
            if (cardViewServiceLocation == null) {
                break missingId;
            }

            // Reached only after the first two lookups succeed; a root that is not a FrameLayout
            // then throws ClassCastException.
            FrameLayout frameLayoutRoot = (FrameLayout) rootView;

            id = R.id.linearLayoutOrder;
            CardView linearLayoutOrder = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutOrder == null) {
                break missingId;
            }

            id = R.id.linearLayoutServiceLocationSelect;
            LinearLayout linearLayoutServiceLocationSelect = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutServiceLocationSelect == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.textViewGoCart;
            TextView textViewGoCart = ViewBindings.findChildViewById(rootView, id);
            if (textViewGoCart == null) {
                break missingId;
            }

            id = R.id.textViewOrderCnt;
            TextView textViewOrderCnt = ViewBindings.findChildViewById(rootView, id);
            if (textViewOrderCnt == null) {
                break missingId;
            }

            id = R.id.textViewServiceLocationSelected;
            TextView textViewServiceLocationSelected = ViewBindings.findChildViewById(rootView, id);
            if (textViewServiceLocationSelected == null) {
                break missingId;
            }

            id = R.id.viewPagerConcierge;
            ViewPager2 viewPagerConcierge = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerConcierge == null) {
                break missingId;
            }

            // rootView is passed again as the root, the same object as frameLayoutRoot.
            return new FragmentConciergeBinding((FrameLayout) rootView, cardViewOrderPlace,
                    cardViewServiceLocation, frameLayoutRoot, linearLayoutOrder,
                    linearLayoutServiceLocationSelect, tabLayout, textViewGoCart, textViewOrderCnt,
                    textViewServiceLocationSelected, viewPagerConcierge);
        }
        // If tabLayout is missing, id was last set to R.id.tabLayout before the break, so the
        // message names that id, and textViewGoCart and every later view are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
