/*
 * Binds the fragment_new_checkout layout to twenty-one children found by id, plus frameLayoutRoot,
 * which is the root view itself and must be a FrameLayoutSwipeDismiss. Callers either inflate,
 * which creates the tree and optionally adds it to a parent, or call bind directly on an existing
 * root. bind checks each child in the same order the constructor declares its parameters and stops
 * at the first one that is absent. Only a complete set reaches the private constructor, which
 * stores plain references in final fields. Each field therefore holds a view from the bound tree
 * for as long as the binding lives.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

import eightbitlab.com.blurview.BlurView;

import mars.nomad.com.l2_baseview.custom_view.FrameLayoutSwipeDismiss;

public final class FragmentNewCheckoutBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind fills it with the same object as frameLayoutRoot.
     */
    @NonNull
    private final FrameLayoutSwipeDismiss rootView;

    @NonNull
    public final CardView cardViewCheckout;

    @NonNull
    public final CardView cardViewFront;

    @NonNull
    public final FrameLayoutSwipeDismiss frameLayoutRoot;

    @NonNull
    public final ImageButton imageButtonClose;

    @NonNull
    public final ImageView imageViewBack;

    @NonNull
    public final LinearLayout linearLayoutContainer;

    @NonNull
    public final LinearLayout linearLayoutRecycle;

    @NonNull
    public final LinearLayout linearLayoutShowTerm;

    @NonNull
    public final LinearLayout linearLayoutTop;

    /**
     * Typed as the BlurView library's view even though its name says LinearLayout; code using it
     * must treat it as a BlurView.
     */
    @NonNull
    public final BlurView linearLayoutTopBarWrapper;

    @NonNull
    public final TextView textViewClean;

    /**
     * Like textViewName, typed as LanguageTextView rather than TextView, so the views under these
     * two ids must be of that class.
     */
    @NonNull
    public final LanguageTextView textViewContents;

    @NonNull
    public final TextView textViewKey;

    @NonNull
    public final LanguageTextView textViewName;

    @NonNull
    public final TextView textViewNotPoint;

    @NonNull
    public final TextView textViewOpenDoor;

    @NonNull
    public final TextView textViewPoint;

    @NonNull
    public final TextView textViewPrice;

    @NonNull
    public final TextView textViewRecycle;

    @NonNull
    public final TextView textViewRecycleDesc;

    @NonNull
    public final TextView textViewSelect;

    @NonNull
    public final TextView textViewTerm;

    @NonNull
    public static FragmentNewCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewCheckoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the returned root is the layout's own top view, which bind then
        // requires to be a FrameLayoutSwipeDismiss.
        View root = inflater.inflate(R.layout.fragment_new_checkout, parent, false);
        if (attachToParent) {
            // Only reached when attachToParent is true; parent must be non-null then.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayoutSwipeDismiss getRoot() {
        // Returns the root typed as FrameLayoutSwipeDismiss, which the covariant override of
        // ViewBinding.getRoot allows.
        return rootView;
    }

    /**
     * Only bind calls this, and it passes references it has already checked for null. The
     * parameter order must match the argument order in bind's return, since many parameters share
     * the TextView type and a swap would still compile.
     */
    private FragmentNewCheckoutBinding(@NonNull FrameLayoutSwipeDismiss rootView,
            @NonNull CardView cardViewCheckout, @NonNull CardView cardViewFront,
            @NonNull FrameLayoutSwipeDismiss frameLayoutRoot,
            @NonNull ImageButton imageButtonClose, @NonNull ImageView imageViewBack,
            @NonNull LinearLayout linearLayoutContainer, @NonNull LinearLayout linearLayoutRecycle,
            @NonNull LinearLayout linearLayoutShowTerm, @NonNull LinearLayout linearLayoutTop,
            @NonNull BlurView linearLayoutTopBarWrapper, @NonNull TextView textViewClean,
            @NonNull LanguageTextView textViewContents, @NonNull TextView textViewKey,
            @NonNull LanguageTextView textViewName, @NonNull TextView textViewNotPoint,
            @NonNull TextView textViewOpenDoor, @NonNull TextView textViewPoint,
            @NonNull TextView textViewPrice, @NonNull TextView textViewRecycle,
            @NonNull TextView textViewRecycleDesc, @NonNull TextView textViewSelect,
            @NonNull TextView textViewTerm) {
        // Plain reference assignments: the binding holds the views but does not configure them.
        this.rootView = rootView;
        this.cardViewCheckout = cardViewCheckout;
        this.cardViewFront = cardViewFront;
        this.frameLayoutRoot = frameLayoutRoot;
        this.imageButtonClose = imageButtonClose;
        this.imageViewBack = imageViewBack;
        this.linearLayoutContainer = linearLayoutContainer;
        this.linearLayoutRecycle = linearLayoutRecycle;
        this.linearLayoutShowTerm = linearLayoutShowTerm;
        this.linearLayoutTop = linearLayoutTop;
        this.linearLayoutTopBarWrapper = linearLayoutTopBarWrapper;
        this.textViewClean = textViewClean;
        this.textViewContents = textViewContents;
        this.textViewKey = textViewKey;
        this.textViewName = textViewName;
        this.textViewNotPoint = textViewNotPoint;
        this.textViewOpenDoor = textViewOpenDoor;
        this.textViewPoint = textViewPoint;
        this.textViewPrice = textViewPrice;
        this.textViewRecycle = textViewRecycle;
        this.textViewRecycleDesc = textViewRecycleDesc;
        this.textViewSelect = textViewSelect;
        this.textViewTerm = textViewTerm;
    }

    @NonNull
    public static FragmentNewCheckoutBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            // Lookup order follows the constructor's parameter order, and this order decides which
            // id is reported when several are missing.
            id = R.id.cardViewCheckout;
            CardView cardViewCheckout = ViewBindings.findChildViewById(rootView, id);
            if (cardViewCheckout == null) {
                break missingId;
            }

            id = R.id.cardViewFront;
            CardView cardViewFront = ViewBindings.findChildViewById(rootView, id);
            if (cardViewFront == null) {
                break missingId;
            }

            // Unlike the coupon bindings, the root cast comes after the two card lookups, so a
            // missing card view is reported before a wrong root type could surface as
            // ClassCastException.
            FrameLayoutSwipeDismiss frameLayoutRoot = (FrameLayoutSwipeDismiss) rootView;
            id = R.id.imageButtonClose;
            ImageButton imageButtonClose = ViewBindings.findChildViewById(rootView, id);
            if (imageButtonClose == null) {
                break missingId;
            }

            id = R.id.imageViewBack;
            ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
            if (imageViewBack == null) {
                break missingId;
            }

            id = R.id.linearLayoutContainer;
            LinearLayout linearLayoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutContainer == null) {
                break missingId;
            }

            id = R.id.linearLayoutRecycle;
            LinearLayout linearLayoutRecycle = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutRecycle == null) {
                break missingId;
            }

            id = R.id.linearLayoutShowTerm;
            LinearLayout linearLayoutShowTerm = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutShowTerm == null) {
                break missingId;
            }

            id = R.id.linearLayoutTop;
            LinearLayout linearLayoutTop = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutTop == null) {
                break missingId;
            }

            id = R.id.linearLayoutTopBarWrapper;
            // The found view is assigned to a BlurView variable, so a view of another type under
            // this id fails with ClassCastException rather than the missing-view error.
            BlurView linearLayoutTopBarWrapper = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutTopBarWrapper == null) {
                break missingId;
            }

            id = R.id.textViewClean;
            TextView textViewClean = ViewBindings.findChildViewById(rootView, id);
            if (textViewClean == null) {
                break missingId;
            }

            id = R.id.textViewContents;
            LanguageTextView textViewContents = ViewBindings.findChildViewById(rootView, id);
            if (textViewContents == null) {
                break missingId;
            }

            id = R.id.textViewKey;
            TextView textViewKey = ViewBindings.findChildViewById(rootView, id);
            if (textViewKey == null) {
                break missingId;
            }

            id = R.id.textViewName;
            LanguageTextView textViewName = ViewBindings.findChildViewById(rootView, id);
            if (textViewName == null) {
                break missingId;
            }

            id = R.id.textViewNotPoint;
            TextView textViewNotPoint = ViewBindings.findChildViewById(rootView, id);
            if (textViewNotPoint == null) {
                break missingId;
            }

            id = R.id.textViewOpenDoor;
            TextView textViewOpenDoor = ViewBindings.findChildViewById(rootView, id);
            if (textViewOpenDoor == null) {
                break missingId;
            }

            id = R.id.textViewPoint;
            TextView textViewPoint = ViewBindings.findChildViewById(rootView, id);
            if (textViewPoint == null) {
                break missingId;
            }

            id = R.id.textViewPrice;
            TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
            if (textViewPrice == null) {
                break missingId;
            }

            id = R.id.textViewRecycle;
            TextView textViewRecycle = ViewBindings.findChildViewById(rootView, id);
            if (textViewRecycle == null) {
                break missingId;
            }

            id = R.id.textViewRecycleDesc;
            TextView textViewRecycleDesc = ViewBindings.findChildViewById(rootView, id);
            if (textViewRecycleDesc == null) {
                break missingId;
            }

            id = R.id.textViewSelect;
            TextView textViewSelect = ViewBindings.findChildViewById(rootView, id);
            if (textViewSelect == null) {
                break missingId;
            }

            // Last lookup; getting past it means all twenty-one children were found.
            id = R.id.textViewTerm;
            TextView textViewTerm = ViewBindings.findChildViewById(rootView, id);
            if (textViewTerm == null) {
                break missingId;
            }

            // rootView is cast a second time here and is the same object as frameLayoutRoot, so
            // getRoot and frameLayoutRoot return one view.
            return new FragmentNewCheckoutBinding((FrameLayoutSwipeDismiss) rootView, cardViewCheckout,
                    cardViewFront, frameLayoutRoot, imageButtonClose, imageViewBack,
                    linearLayoutContainer, linearLayoutRecycle, linearLayoutShowTerm,
                    linearLayoutTop, linearLayoutTopBarWrapper, textViewClean, textViewContents,
                    textViewKey, textViewName, textViewNotPoint, textViewOpenDoor, textViewPoint,
                    textViewPrice, textViewRecycle, textViewRecycleDesc, textViewSelect,
                    textViewTerm);
        }
        // Example: if imageViewBack and textViewPrice are both absent, the block exits at
        // imageViewBack with id still set to it, so the message names only that view;
        // textViewPrice is reported only on a later bind once imageViewBack exists.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
