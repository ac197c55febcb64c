/*
 * Holds typed references to the views of the fragment_checkout_pay layout, so callers reach each
 * view without repeated id lookups. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up every required child by id, stops at the first one that is absent, and
 * only then calls the private constructor. Because instances come only from bind, every public
 * view field is set once an instance exists. The root must be a FrameLayoutSwipeDismiss and is
 * stored twice, as the private root and as frameLayoutRoot.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class FragmentCheckoutPayBinding implements ViewBinding {

    /**
     * The view passed to bind and returned by getRoot; it is the same object as frameLayoutRoot.
     */
    @NonNull
    private final FrameLayoutSwipeDismiss rootView;

    @NonNull
    public final EditText editTextUsePoint;

    /**
     * Not looked up by id: bind casts the root itself into this field, so it refers to the same
     * view as rootView.
     */
    @NonNull
    public final FrameLayoutSwipeDismiss frameLayoutRoot;

    @NonNull
    public final ImageButton imageButtonClose;

    @NonNull
    public final ImageView imageViewBack;

    @NonNull
    public final LinearLayout linearLayoutCheckoutValance;

    @NonNull
    public final LinearLayout linearLayoutContainer;

    @NonNull
    public final LinearLayout linearLayoutTop;

    /**
     * The view carrying this id in the layout must be a BlurView, otherwise the typed lookup in
     * bind throws ClassCastException when it is assigned.
     */
    @NonNull
    public final BlurView linearLayoutTopBarWrapper;

    @NonNull
    public final LinearLayout linearLayoutUsePoint;

    @NonNull
    public final TextView textViewKRW;

    /**
     * Its type is CardView, not TextView, so TextView methods are not available through this
     * field.
     */
    @NonNull
    public final CardView textViewOnPay;

    @NonNull
    public final LanguageTextView textViewPoint;

    @NonNull
    public final LanguageTextView textViewPointStore;

    @NonNull
    public final LanguageTextView textViewPointUnStore;

    @NonNull
    public final TextView textViewTotalPrice;

    @NonNull
    public final TextView textViewUsePointWarning;

    @NonNull
    public final TextView textViewUserAllPoint;

    @NonNull
    public final View viewLiner;

    /**
     * Inflates with no parent and no attaching, so the root's layout params are not resolved
     * against any container; the caller adds the returned root to a hierarchy itself.
     */
    @NonNull
    public static FragmentCheckoutPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCheckoutPayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        // attachToRoot is forced to false so that the parent only supplies layout params and
        // inflate returns the inflated root rather than the parent; the explicit addView below
        // does the attaching, and bind receives the layout's own root.
        View root = inflater.inflate(R.layout.fragment_checkout_pay, parent, false);
        // Passing attachToRoot true with a null parent throws NullPointerException at the addView
        // call.
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Narrows the View return type declared by ViewBinding to the root's concrete type.
     */
    @Override
    @NonNull
    public FrameLayoutSwipeDismiss getRoot() {
        return rootView;
    }

    /**
     * Private so that only bind creates instances, after every lookup has succeeded; it just
     * stores the references and checks nothing.
     */
    private FragmentCheckoutPayBinding(@NonNull FrameLayoutSwipeDismiss rootView,
            @NonNull EditText editTextUsePoint, @NonNull FrameLayoutSwipeDismiss frameLayoutRoot,
            @NonNull ImageButton imageButtonClose, @NonNull ImageView imageViewBack,
            @NonNull LinearLayout linearLayoutCheckoutValance,
            @NonNull LinearLayout linearLayoutContainer, @NonNull LinearLayout linearLayoutTop,
            @NonNull BlurView linearLayoutTopBarWrapper, @NonNull LinearLayout linearLayoutUsePoint,
            @NonNull TextView textViewKRW, @NonNull CardView textViewOnPay,
            @NonNull LanguageTextView textViewPoint, @NonNull LanguageTextView textViewPointStore,
            @NonNull LanguageTextView textViewPointUnStore, @NonNull TextView textViewTotalPrice,
            @NonNull TextView textViewUsePointWarning, @NonNull TextView textViewUserAllPoint,
            @NonNull View viewLiner) {
        this.rootView = rootView;
        this.editTextUsePoint = editTextUsePoint;
        this.frameLayoutRoot = frameLayoutRoot;
        this.imageButtonClose = imageButtonClose;
        this.imageViewBack = imageViewBack;
        this.linearLayoutCheckoutValance = linearLayoutCheckoutValance;
        this.linearLayoutContainer = linearLayoutContainer;
        this.linearLayoutTop = linearLayoutTop;
        this.linearLayoutTopBarWrapper = linearLayoutTopBarWrapper;
        this.linearLayoutUsePoint = linearLayoutUsePoint;
        this.textViewKRW = textViewKRW;
        this.textViewOnPay = textViewOnPay;
        this.textViewPoint = textViewPoint;
        this.textViewPointStore = textViewPointStore;
        this.textViewPointUnStore = textViewPointUnStore;
        this.textViewTotalPrice = textViewTotalPrice;
        this.textViewUsePointWarning = textViewUsePointWarning;
        this.textViewUserAllPoint = textViewUserAllPoint;
        this.viewLiner = viewLiner;
    }

    @NonNull
    public static FragmentCheckoutPayBinding bind(@NonNull View rootView) {
        // Assigned before each lookup, so that on any break it still holds the id whose view was
        // missing.
        int id;
        // Any break jumps past the return to the error path below, so reaching the return means
        // all lookups succeeded.
        missingId: {
            id = R.id.editTextUsePoint;
            // findChildViewById searches the root's descendants and returns null when none has
            // this id; a view of another type is not null but throws ClassCastException on this
            // assignment.
            EditText editTextUsePoint = ViewBindings.findChildViewById(rootView, id);
            if (editTextUsePoint == null) {
                break missingId;
            }

            // The root is cast rather than looked up; a root that is not a FrameLayoutSwipeDismiss
            // throws ClassCastException here, which is reached only after editTextUsePoint was
            // found.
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

            id = R.id.linearLayoutCheckoutValance;
            LinearLayout linearLayoutCheckoutValance = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutCheckoutValance == null) {
                break missingId;
            }

            id = R.id.linearLayoutContainer;
            LinearLayout linearLayoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutContainer == null) {
                break missingId;
            }

            id = R.id.linearLayoutTop;
            LinearLayout linearLayoutTop = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutTop == null) {
                break missingId;
            }

            id = R.id.linearLayoutTopBarWrapper;
            BlurView linearLayoutTopBarWrapper = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutTopBarWrapper == null) {
                break missingId;
            }

            id = R.id.linearLayoutUsePoint;
            LinearLayout linearLayoutUsePoint = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutUsePoint == null) {
                break missingId;
            }

            id = R.id.textViewKRW;
            TextView textViewKRW = ViewBindings.findChildViewById(rootView, id);
            if (textViewKRW == null) {
                break missingId;
            }

            id = R.id.textViewOnPay;
            CardView textViewOnPay = ViewBindings.findChildViewById(rootView, id);
            if (textViewOnPay == null) {
                break missingId;
            }

            id = R.id.textViewPoint;
            LanguageTextView textViewPoint = ViewBindings.findChildViewById(rootView, id);
            if (textViewPoint == null) {
                break missingId;
            }

            id = R.id.textViewPointStore;
            LanguageTextView textViewPointStore = ViewBindings.findChildViewById(rootView, id);
            if (textViewPointStore == null) {
                break missingId;
            }

            id = R.id.textViewPointUnStore;
            LanguageTextView textViewPointUnStore = ViewBindings.findChildViewById(rootView, id);
            if (textViewPointUnStore == null) {
                break missingId;
            }

            id = R.id.textViewTotalPrice;
            TextView textViewTotalPrice = ViewBindings.findChildViewById(rootView, id);
            if (textViewTotalPrice == null) {
                break missingId;
            }

            id = R.id.textViewUsePointWarning;
            TextView textViewUsePointWarning = ViewBindings.findChildViewById(rootView, id);
            if (textViewUsePointWarning == null) {
                break missingId;
            }

            id = R.id.textViewUserAllPoint;
            TextView textViewUserAllPoint = ViewBindings.findChildViewById(rootView, id);
            if (textViewUserAllPoint == null) {
                break missingId;
            }

            id = R.id.viewLiner;
            View viewLiner = ViewBindings.findChildViewById(rootView, id);
            if (viewLiner == null) {
                break missingId;
            }

            // rootView goes in twice, once as the private root and once, through the cast above,
            // as frameLayoutRoot.
            return new FragmentCheckoutPayBinding((FrameLayoutSwipeDismiss) rootView,
                    editTextUsePoint, frameLayoutRoot, imageButtonClose, imageViewBack,
                    linearLayoutCheckoutValance, linearLayoutContainer, linearLayoutTop,
                    linearLayoutTopBarWrapper, linearLayoutUsePoint, textViewKRW, textViewOnPay,
                    textViewPoint, textViewPointStore, textViewPointUnStore, textViewTotalPrice,
                    textViewUsePointWarning, textViewUserAllPoint, viewLiner);
        }
        // Only the first missing view in lookup order is reported. If editTextUsePoint and
        // imageButtonClose were found but imageViewBack was not, id still holds
        // R.id.imageViewBack, its resource name goes into the message, and later ids are never
        // checked.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view fails the whole bind; no partial binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
