/*
 * Gives typed, non-null references to the views of the fragment_home_user layout so callers need
 * no findViewById calls or casts. A caller either calls inflate, which inflates the layout,
 * optionally adds it to a parent and passes the new root to bind, or calls bind directly on a root
 * it already has. bind looks up each required child by resource ID in a fixed order and stops at
 * the first one it cannot find. It then throws a NullPointerException naming that ID, so no
 * binding is ever built with a null field. All references are set once through the private
 * constructor and never change afterwards.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.torbezo.al4_languagepack.view.LanguageTextView;
import com.torbezo.mars.dowhat2020.R;

import de.hdodenhof.circleimageview.CircleImageView;

import mars.nomad.com.l2_baseview.custom_view.VerticalOnlyNestedScrollView;

        /**
         * Holds one final field per required view and the root FrameLayout, and is built only
         * through bind. The class keeps no other state, so a new instance is needed for each
         * inflated or bound view tree.
         */
        public final class FragmentHomeUserBinding implements ViewBinding {
        /**
         * Backs getRoot. It refers to the same object as frameLayoutRoot, because bind passes
         * rootView for both after casting it.
         */
        @NonNull private final FrameLayout rootView;

        /**
         * Each public field is non-null once bind returns. bind refuses to build the object if any
         * lookup fails, so callers can use these fields without checks.
         */
        @NonNull public final AppBarLayout appBar;
        @NonNull public final CollapsingToolbarLayout collapsingToolbar1;
        @NonNull public final FrameLayout frameLayoutElevatorPopup;
        @NonNull public final FrameLayout frameLayoutMainContents;
        @NonNull public final FrameLayout frameLayoutOrderList;
        @NonNull public final FrameLayout frameLayoutRoot;
        @NonNull public final ImageButton imageButtonClose;
        @NonNull public final ImageButton imageButtonDoWhat;
        @NonNull public final CircleImageView imageViewCheckout;
        @NonNull public final ImageView imageViewLogo;
        @NonNull public final LinearLayout linearLayoutBottomBar;
        @NonNull public final LinearLayout linearLayoutCheckout;
        @NonNull public final LinearLayout linearLayoutElevator;
        @NonNull public final LinearLayout linearLayoutFacility;
        /**
         * The declared type here is FrameLayout, and bind assigns the lookup result to that type.
         * If the layout declares a different view class for this ID, the assignment in bind throws
         * ClassCastException, not the missing-view error.
         */
        @NonNull public final FrameLayout linearLayoutFloating;
        @NonNull public final LinearLayout linearLayoutHome;
        @NonNull public final LinearLayout linearLayoutNotice;
        @NonNull public final LinearLayout linearLayoutOpenDoor;
        @NonNull public final LinearLayout linearLayoutShareKey;
        @NonNull public final LinearLayout linearLayoutTopBar;
        @NonNull public final LinearLayout linearLayoutVoucher;
        @NonNull public final VerticalOnlyNestedScrollView nestedScrollViewMain;
        @NonNull public final RecyclerView recyclerFacilities;
        @NonNull public final RecyclerView recyclerViewCoupon;
        @NonNull public final RecyclerView recyclerViewMenuSet;
        @NonNull public final RecyclerView recyclerViewNotice;
        /**
         * Declared as FrameLayout even though other fields with this prefix are TextView. A change
         * to the view class in the layout must be matched here and in bind, or the cast at lookup
         * fails.
         */
        @NonNull public final FrameLayout textViewCheckOutPopup;
        @NonNull public final TextView textViewCount;
        @NonNull public final TextView textViewGreetings;
        @NonNull public final LanguageTextView textViewNoContentsCoupon;
        @NonNull public final LanguageTextView textViewNoContentsFacilities;
        @NonNull public final LanguageTextView textViewNoContentsNotice;
        /**
         * Declared as CardView. As with the field above, this type must match the element in the
         * layout, because the generic lookup result is cast to it.
         */
        @NonNull public final CardView textViewNotice;
        @NonNull public final TextView textViewOrderList;
        @NonNull public final TextView textViewPage;
        @NonNull public final TextView textViewRoomNumber;
        @NonNull public final TextView textViewTitle;
        @NonNull public final Toolbar toolBar;
        @NonNull public final View viewCheckout;
        @NonNull public final View viewElevator;
        @NonNull public final View viewOpenDoor;
        @NonNull public final ViewPager2 viewPagerMainContents;
        @NonNull public final View viewShareKey;

        /**
         * Private, so the only way to get an instance is through bind, which has already checked
         * every argument against null. The constructor itself stores the references without any
         * checks.
         */
        private FragmentHomeUserBinding(
        @NonNull FrameLayout rootView,
        @NonNull AppBarLayout appBar,
        @NonNull CollapsingToolbarLayout collapsingToolbar1,
        @NonNull FrameLayout frameLayoutElevatorPopup,
        @NonNull FrameLayout frameLayoutMainContents,
        @NonNull FrameLayout frameLayoutOrderList,
        @NonNull FrameLayout frameLayoutRoot,
        @NonNull ImageButton imageButtonClose,
        @NonNull ImageButton imageButtonDoWhat,
        @NonNull CircleImageView imageViewCheckout,
        @NonNull ImageView imageViewLogo,
        @NonNull LinearLayout linearLayoutBottomBar,
        @NonNull LinearLayout linearLayoutCheckout,
        @NonNull LinearLayout linearLayoutElevator,
        @NonNull LinearLayout linearLayoutFacility,
        @NonNull FrameLayout linearLayoutFloating,
        @NonNull LinearLayout linearLayoutHome,
        @NonNull LinearLayout linearLayoutNotice,
        @NonNull LinearLayout linearLayoutOpenDoor,
        @NonNull LinearLayout linearLayoutShareKey,
        @NonNull LinearLayout linearLayoutTopBar,
        @NonNull LinearLayout linearLayoutVoucher,
        @NonNull VerticalOnlyNestedScrollView nestedScrollViewMain,
        @NonNull RecyclerView recyclerFacilities,
        @NonNull RecyclerView recyclerViewCoupon,
        @NonNull RecyclerView recyclerViewMenuSet,
        @NonNull RecyclerView recyclerViewNotice,
        @NonNull FrameLayout textViewCheckOutPopup,
        @NonNull TextView textViewCount,
        @NonNull TextView textViewGreetings,
        @NonNull LanguageTextView textViewNoContentsCoupon,
        @NonNull LanguageTextView textViewNoContentsFacilities,
        @NonNull LanguageTextView textViewNoContentsNotice,
        @NonNull CardView textViewNotice,
        @NonNull TextView textViewOrderList,
        @NonNull TextView textViewPage,
        @NonNull TextView textViewRoomNumber,
        @NonNull TextView textViewTitle,
        @NonNull Toolbar toolBar,
        @NonNull View viewCheckout,
        @NonNull View viewElevator,
        @NonNull View viewOpenDoor,
        @NonNull ViewPager2 viewPagerMainContents,
        @NonNull View viewShareKey) {
        // rootView and frameLayoutRoot receive the same reference from bind, so changes made
        // through either field affect the same view.
        this.rootView = rootView;
        this.appBar = appBar;
        this.collapsingToolbar1 = collapsingToolbar1;
        this.frameLayoutElevatorPopup = frameLayoutElevatorPopup;
        this.frameLayoutMainContents = frameLayoutMainContents;
        this.frameLayoutOrderList = frameLayoutOrderList;
        this.frameLayoutRoot = frameLayoutRoot;
        this.imageButtonClose = imageButtonClose;
        this.imageButtonDoWhat = imageButtonDoWhat;
        this.imageViewCheckout = imageViewCheckout;
        this.imageViewLogo = imageViewLogo;
        this.linearLayoutBottomBar = linearLayoutBottomBar;
        this.linearLayoutCheckout = linearLayoutCheckout;
        this.linearLayoutElevator = linearLayoutElevator;
        this.linearLayoutFacility = linearLayoutFacility;
        this.linearLayoutFloating = linearLayoutFloating;
        this.linearLayoutHome = linearLayoutHome;
        this.linearLayoutNotice = linearLayoutNotice;
        this.linearLayoutOpenDoor = linearLayoutOpenDoor;
        this.linearLayoutShareKey = linearLayoutShareKey;
        this.linearLayoutTopBar = linearLayoutTopBar;
        this.linearLayoutVoucher = linearLayoutVoucher;
        this.nestedScrollViewMain = nestedScrollViewMain;
        this.recyclerFacilities = recyclerFacilities;
        this.recyclerViewCoupon = recyclerViewCoupon;
        this.recyclerViewMenuSet = recyclerViewMenuSet;
        this.recyclerViewNotice = recyclerViewNotice;
        this.textViewCheckOutPopup = textViewCheckOutPopup;
        this.textViewCount = textViewCount;
        this.textViewGreetings = textViewGreetings;
        this.textViewNoContentsCoupon = textViewNoContentsCoupon;
        this.textViewNoContentsFacilities = textViewNoContentsFacilities;
        this.textViewNoContentsNotice = textViewNoContentsNotice;
        this.textViewNotice = textViewNotice;
        this.textViewOrderList = textViewOrderList;
        this.textViewPage = textViewPage;
        this.textViewRoomNumber = textViewRoomNumber;
        this.textViewTitle = textViewTitle;
        this.toolBar = toolBar;
        this.viewCheckout = viewCheckout;
        this.viewElevator = viewElevator;
        this.viewOpenDoor = viewOpenDoor;
        this.viewPagerMainContents = viewPagerMainContents;
        this.viewShareKey = viewShareKey;
        }

        /**
         * Narrows the View return type of ViewBinding.getRoot to FrameLayout. Callers can use
         * FrameLayout methods on the root without a cast.
         */
        @Override
        @NonNull
        public FrameLayout getRoot() {
        return rootView;
        }

        /**
         * Passes a null parent and no attachment. The root is inflated without a parent to resolve
         * its layout parameters against, and the caller must add it to a hierarchy itself, for
         * example by returning it from a fragment's view callback.
         */
        @NonNull
        public static FragmentHomeUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
        }

        @NonNull
        public static FragmentHomeUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always asked not to attach, even when attachToParent is true. With
        // attachment, LayoutInflater.inflate returns the parent rather than the layout's root, and
        // bind needs the layout's root. When attachToParent is true, parent must be non-null
        // because addView is called on it directly.
        View root = inflater.inflate(R.layout.fragment_home_user, parent, false);
        if (attachToParent) {
        parent.addView(root);
        }
        // Inflation and lookup are separate steps, so the same checks run whether the view came
        // from this method or was supplied to bind by the caller.
        return bind(root);
        }

        @NonNull
        public static FragmentHomeUserBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so it still holds the ID of the failed lookup after a
        // break. The error code after the block reads it to build its message.
        int id;
// Each break leaves this block and skips the return, so control reaches the code that throws. The
// return is reached only when all 42 lookups find a view.
missingId: {
        // Lookups run in declaration order, and the first absent view ends the search. For
        // example, if both app_bar and toolBar are missing, the exception names only app_bar, and
        // toolBar's absence shows up only after app_bar is restored.
        id = R.id.app_bar;
        // ViewBindings.findChildViewById searches the children of rootView rather than rootView
        // itself. It returns null when rootView is not a ViewGroup or no descendant has the ID.
        // Its result is cast to the declared local type.
        AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
        if (appBar == null) {
        break missingId;
        }

        id = R.id.collapsingToolbar1;
        CollapsingToolbarLayout collapsingToolbar1 = ViewBindings.findChildViewById(rootView, id);
        if (collapsingToolbar1 == null) {
        break missingId;
        }

        id = R.id.frameLayoutElevatorPopup;
        FrameLayout frameLayoutElevatorPopup = ViewBindings.findChildViewById(rootView, id);
        if (frameLayoutElevatorPopup == null) {
        break missingId;
        }

        id = R.id.frameLayoutMainContents;
        FrameLayout frameLayoutMainContents = ViewBindings.findChildViewById(rootView, id);
        if (frameLayoutMainContents == null) {
        break missingId;
        }

        id = R.id.frameLayoutOrderList;
        FrameLayout frameLayoutOrderList = ViewBindings.findChildViewById(rootView, id);
        if (frameLayoutOrderList == null) {
        break missingId;
        }

        // Not looked up, because findChildViewById never returns the root itself. The root is cast
        // directly instead, so bind requires a FrameLayout root and throws ClassCastException for
        // any other view class.
        FrameLayout frameLayoutRoot = (FrameLayout) rootView;

        id = R.id.imageButtonClose;
        ImageButton imageButtonClose = ViewBindings.findChildViewById(rootView, id);
        if (imageButtonClose == null) {
        break missingId;
        }

        id = R.id.imageButtonDoWhat;
        ImageButton imageButtonDoWhat = ViewBindings.findChildViewById(rootView, id);
        if (imageButtonDoWhat == null) {
        break missingId;
        }

        id = R.id.imageViewCheckout;
        CircleImageView imageViewCheckout = ViewBindings.findChildViewById(rootView, id);
        if (imageViewCheckout == null) {
        break missingId;
        }

        id = R.id.imageViewLogo;
        ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
        if (imageViewLogo == null) {
        break missingId;
        }

        id = R.id.linearLayoutBottomBar;
        LinearLayout linearLayoutBottomBar = ViewBindings.findChildViewById(rootView, id);
        if (linearLayoutBottomBar == null) {
        break missingId;
        }

        id = R.id.linearLayoutCheckout;
        LinearLayout linearLayoutCheckout = ViewBindings.findChildViewById(rootView, id);
        if (linearLayoutCheckout == null) {
        break missingId;
        }

        id = R.id.linearLayoutElevator;
        LinearLayout linearLayoutElevator = ViewBindings.findChildViewById(rootView, id);
        if (linearLayoutElevator == null) {
        break missingId;
        }

        id = R.id.linearLayoutFacility;
        LinearLayout linearLayoutFacility = ViewBindings.findChildViewById(rootView, id);
        if (linearLayoutFacility == null) {
        break missingId;
        }

        id = R.id.linearLayoutFloating;
        FrameLayout linearLayoutFloating = ViewBindings.findChildViewById(rootView, id);
        if (linearLayoutFloating == null) {
        break missingId;
        }

        id = R.id.linearLayoutHome;
        LinearLayout linearLayoutHome = ViewBindings.findChildViewById(rootView, id);
        if (linearLayoutHome == null) {
        break missingId;
        }

        id = R.id.linearLayoutNotice;
        LinearLayout linearLayoutNotice = ViewBindings.findChildViewById(rootView, id);
        if (linearLayoutNotice == null) {
        break missingId;
        }

        id = R.id.linearLayoutOpenDoor;
        LinearLayout linearLayoutOpenDoor = ViewBindings.findChildViewById(rootView, id);
        if (linearLayoutOpenDoor == null) {
        break missingId;
        }

        id = R.id.linearLayoutShareKey;
        LinearLayout linearLayoutShareKey = ViewBindings.findChildViewById(rootView, id);
        if (linearLayoutShareKey == null) {
        break missingId;
        }

        id = R.id.linearLayoutTopBar;
        LinearLayout linearLayoutTopBar = ViewBindings.findChildViewById(rootView, id);
        if (linearLayoutTopBar == null) {
        break missingId;
        }

        id = R.id.linearLayoutVoucher;
        LinearLayout linearLayoutVoucher = ViewBindings.findChildViewById(rootView, id);
        if (linearLayoutVoucher == null) {
        break missingId;
        }

        // Uses VerticalOnlyNestedScrollView from the imported base view package. The layout must
        // declare that exact class or a subclass for this assignment to succeed.
        id = R.id.nestedScrollViewMain;
        VerticalOnlyNestedScrollView nestedScrollViewMain = ViewBindings.findChildViewById(rootView, id);
        if (nestedScrollViewMain == null) {
        break missingId;
        }

        id = R.id.recyclerFacilities;
        RecyclerView recyclerFacilities = ViewBindings.findChildViewById(rootView, id);
        if (recyclerFacilities == null) {
        break missingId;
        }

        id = R.id.recyclerViewCoupon;
        RecyclerView recyclerViewCoupon = ViewBindings.findChildViewById(rootView, id);
        if (recyclerViewCoupon == null) {
        break missingId;
        }

        id = R.id.recyclerViewMenuSet;
        RecyclerView recyclerViewMenuSet = ViewBindings.findChildViewById(rootView, id);
        if (recyclerViewMenuSet == null) {
        break missingId;
        }

        id = R.id.recyclerViewNotice;
        RecyclerView recyclerViewNotice = ViewBindings.findChildViewById(rootView, id);
        if (recyclerViewNotice == null) {
        break missingId;
        }

        // Same pattern as the other lookups. The only difference is the FrameLayout target type,
        // which must agree with the field declared for this ID.
        id = R.id.textViewCheckOutPopup;
        FrameLayout textViewCheckOutPopup = ViewBindings.findChildViewById(rootView, id);
        if (textViewCheckOutPopup == null) {
        break missingId;
        }

        id = R.id.textViewCount;
        TextView textViewCount = ViewBindings.findChildViewById(rootView, id);
        if (textViewCount == null) {
        break missingId;
        }

        id = R.id.textViewGreetings;
        TextView textViewGreetings = ViewBindings.findChildViewById(rootView, id);
        if (textViewGreetings == null) {
        break missingId;
        }

        // Three LanguageTextView lookups run in sequence here. Each needs the layout element to be
        // a LanguageTextView or a subclass of it, not just a TextView.
        id = R.id.textViewNoContentsCoupon;
        LanguageTextView textViewNoContentsCoupon = ViewBindings.findChildViewById(rootView, id);
        if (textViewNoContentsCoupon == null) {
        break missingId;
        }

        id = R.id.textViewNoContentsFacilities;
        LanguageTextView textViewNoContentsFacilities = ViewBindings.findChildViewById(rootView, id);
        if (textViewNoContentsFacilities == null) {
        break missingId;
        }

        id = R.id.textViewNoContentsNotice;
        LanguageTextView textViewNoContentsNotice = ViewBindings.findChildViewById(rootView, id);
        if (textViewNoContentsNotice == null) {
        break missingId;
        }

        id = R.id.textViewNotice;
        CardView textViewNotice = ViewBindings.findChildViewById(rootView, id);
        if (textViewNotice == null) {
        break missingId;
        }

        id = R.id.textViewOrderList;
        TextView textViewOrderList = ViewBindings.findChildViewById(rootView, id);
        if (textViewOrderList == null) {
        break missingId;
        }

        id = R.id.textViewPage;
        TextView textViewPage = ViewBindings.findChildViewById(rootView, id);
        if (textViewPage == null) {
        break missingId;
        }

        id = R.id.textViewRoomNumber;
        TextView textViewRoomNumber = ViewBindings.findChildViewById(rootView, id);
        if (textViewRoomNumber == null) {
        break missingId;
        }

        id = R.id.textViewTitle;
        TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
        if (textViewTitle == null) {
        break missingId;
        }

        id = R.id.toolBar;
        Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
        if (toolBar == null) {
        break missingId;
        }

        id = R.id.viewCheckout;
        View viewCheckout = ViewBindings.findChildViewById(rootView, id);
        if (viewCheckout == null) {
        break missingId;
        }

        id = R.id.viewElevator;
        View viewElevator = ViewBindings.findChildViewById(rootView, id);
        if (viewElevator == null) {
        break missingId;
        }

        id = R.id.viewOpenDoor;
        View viewOpenDoor = ViewBindings.findChildViewById(rootView, id);
        if (viewOpenDoor == null) {
        break missingId;
        }

        id = R.id.viewPagerMainContents;
        ViewPager2 viewPagerMainContents = ViewBindings.findChildViewById(rootView, id);
        if (viewPagerMainContents == null) {
        break missingId;
        }

        // Last lookup. Reaching the return below means every one of the 42 child views was found
        // with a compatible type.
        id = R.id.viewShareKey;
        View viewShareKey = ViewBindings.findChildViewById(rootView, id);
        if (viewShareKey == null) {
        break missingId;
        }

        // rootView is cast to FrameLayout a second time here. It is the same object already cast
        // into frameLayoutRoot, so both the first constructor argument and the frameLayoutRoot
        // argument refer to one view.
        return new FragmentHomeUserBinding((FrameLayout) rootView, appBar, collapsingToolbar1,
        frameLayoutElevatorPopup, frameLayoutMainContents, frameLayoutOrderList,
        frameLayoutRoot, imageButtonClose, imageButtonDoWhat, imageViewCheckout,
        imageViewLogo, linearLayoutBottomBar, linearLayoutCheckout, linearLayoutElevator,
        linearLayoutFacility, linearLayoutFloating, linearLayoutHome, linearLayoutNotice,
        linearLayoutOpenDoor, linearLayoutShareKey, linearLayoutTopBar, linearLayoutVoucher,
        nestedScrollViewMain, recyclerFacilities, recyclerViewCoupon, recyclerViewMenuSet,
        recyclerViewNotice, textViewCheckOutPopup, textViewCount, textViewGreetings,
        textViewNoContentsCoupon, textViewNoContentsFacilities, textViewNoContentsNotice,
        textViewNotice, textViewOrderList, textViewPage, textViewRoomNumber, textViewTitle,
        toolBar, viewCheckout, viewElevator, viewOpenDoor, viewPagerMainContents,
        viewShareKey);
        }
        // Reached only through a break, with id still set to the lookup that failed.
        // getResourceName turns the integer ID into its readable resource name for the message. It
        // throws Resources.NotFoundException if the ID is unknown to the root's resources.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException instead of returning null, so
        // callers of bind or inflate never receive a partly filled binding. The message holds the
        // resource name, not the raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        }
