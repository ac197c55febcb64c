/*
 * Wraps the inflated restaurant info layout and holds direct references to its views, so callers
 * need not look them up again. Callers either inflate the layout through one of the inflate
 * methods or pass an already inflated view to bind. Both paths end in bind, which resolves every
 * required child by id and stops with a NullPointerException naming the first missing id.
 * Otherwise it hands all views to the private constructor. The resulting object does not change:
 * every field is final and set once, and getRoot returns the top-level swipe-dismiss frame.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.al4_languagepack.view.LanguageTextView;
import com.torbezo.mars.dowhat2020.R;

import mars.nomad.com.l2_baseview.custom_view.FrameLayoutSwipeDismiss;

public final class FragmentRestaurantInfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind fills it with the same object it also
   * stores in frameLayoutRoot.
   */
  @NonNull
  private final FrameLayoutSwipeDismiss rootView;

  @NonNull
  public final FrameLayout frameLayoutContainer;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it is identical to the
   * object getRoot returns.
   */
  @NonNull
  public final FrameLayoutSwipeDismiss frameLayoutRoot;

  @NonNull
  public final LinearLayout frameLayoutTopBar;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final LinearLayout linearLayoutResAddInfo;

  @NonNull
  public final LinearLayout linearLayoutResClosedDate;

  @NonNull
  public final LinearLayout linearLayoutResIncludeInfo;

  @NonNull
  public final LinearLayout linearLayoutResNumber;

  @NonNull
  public final LinearLayout linearLayoutResOperationHour;

  @NonNull
  public final LinearLayout linearLayoutResPrice;

  @NonNull
  public final LinearLayout linearLayoutResType;

  @NonNull
  public final LinearLayout linearLayoutResWarningInfo;

  @NonNull
  public final TextView textViewResAddInfo;

  @NonNull
  public final TextView textViewResClosedDate;

  @NonNull
  public final TextView textViewResIncludeInfo;

  @NonNull
  public final TextView textViewResNumber;

  @NonNull
  public final TextView textViewResOperationHour;

  @NonNull
  public final TextView textViewResPrice;

  @NonNull
  public final TextView textViewResType;

  @NonNull
  public final TextView textViewResWarningInfo;

  /**
   * Typed as LanguageTextView rather than TextView, so the view the layout declares under this id
   * must be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LanguageTextView textViewTitle;

  /**
   * Form with no parent: the view is created unattached and without layout params from a
   * container, so the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static FragmentRestaurantInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestaurantInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true, so the returned
    // view is the layout root and not the parent; the parent is still passed so the root's layout
    // parameters are built for that container.
    View root = inflater.inflate(R.layout.fragment_restaurant_info, parent, false);
    // Attaching is done by hand after inflation; parent must be non-null whenever attachToParent
    // is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so if a view is missing the exception is thrown even
    // though the root has already been added to parent.
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayoutSwipeDismiss getRoot() {
    // Returns the same root that bind cast from its argument, narrowed to FrameLayoutSwipeDismiss
    // instead of the plain View that ViewBinding declares.
    return rootView;
  }

  /**
   * Private so that bind is the only way to build an instance, which means every field has passed
   * its null check before it is stored.
   */
  private FragmentRestaurantInfoBinding(@NonNull FrameLayoutSwipeDismiss rootView,
      @NonNull FrameLayout frameLayoutContainer, @NonNull FrameLayoutSwipeDismiss frameLayoutRoot,
      @NonNull LinearLayout frameLayoutTopBar, @NonNull ImageView imageViewClose,
      @NonNull LinearLayout linearLayoutResAddInfo,
      @NonNull LinearLayout linearLayoutResClosedDate,
      @NonNull LinearLayout linearLayoutResIncludeInfo,
      @NonNull LinearLayout linearLayoutResNumber,
      @NonNull LinearLayout linearLayoutResOperationHour,
      @NonNull LinearLayout linearLayoutResPrice, @NonNull LinearLayout linearLayoutResType,
      @NonNull LinearLayout linearLayoutResWarningInfo,
      @NonNull TextView textViewResAddInfo, @NonNull TextView textViewResClosedDate,
      @NonNull TextView textViewResIncludeInfo, @NonNull TextView textViewResNumber,
      @NonNull TextView textViewResOperationHour, @NonNull TextView textViewResPrice,
      @NonNull TextView textViewResType, @NonNull TextView textViewResWarningInfo,
      @NonNull LanguageTextView textViewTitle) {
    this.rootView = rootView;
    this.frameLayoutContainer = frameLayoutContainer;
    this.frameLayoutRoot = frameLayoutRoot;
    this.frameLayoutTopBar = frameLayoutTopBar;
    this.imageViewClose = imageViewClose;
    this.linearLayoutResAddInfo = linearLayoutResAddInfo;
    this.linearLayoutResClosedDate = linearLayoutResClosedDate;
    this.linearLayoutResIncludeInfo = linearLayoutResIncludeInfo;
    this.linearLayoutResNumber = linearLayoutResNumber;
    this.linearLayoutResOperationHour = linearLayoutResOperationHour;
    this.linearLayoutResPrice = linearLayoutResPrice;
    this.linearLayoutResType = linearLayoutResType;
    this.linearLayoutResWarningInfo = linearLayoutResWarningInfo;
    this.textViewResAddInfo = textViewResAddInfo;
    this.textViewResClosedDate = textViewResClosedDate;
    this.textViewResIncludeInfo = textViewResIncludeInfo;
    this.textViewResNumber = textViewResNumber;
    this.textViewResOperationHour = textViewResOperationHour;
    this.textViewResPrice = textViewResPrice;
    this.textViewResType = textViewResType;
    this.textViewResWarningInfo = textViewResWarningInfo;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static FragmentRestaurantInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with break; the
    // block ends in a return, so code after it runs only after a break.
    missingId: {
      // Each lookup first stores its resource id in id, so after a break id still holds the id of
      // the view that was not found.
      id = R.id.frameLayoutContainer;
      // findChildViewById searches beneath rootView rather than matching rootView itself, which is
      // why the root is obtained by a cast below instead of by id.
      FrameLayout frameLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutContainer == null) {
        break missingId;
      }

      // A cast, not a lookup: if the layout's root is not a FrameLayoutSwipeDismiss, this throws
      // ClassCastException instead of the missing-id exception.
      FrameLayoutSwipeDismiss frameLayoutRoot = (FrameLayoutSwipeDismiss) rootView;

      id = R.id.frameLayoutTopBar;
      // The declared type follows the layout, not the field name: this id must resolve to a
      // LinearLayout.
      LinearLayout frameLayoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutTopBar == null) {
        break missingId;
      }

      id = R.id.imageViewClose;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.linearLayoutResAddInfo;
      LinearLayout linearLayoutResAddInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutResAddInfo == null) {
        break missingId;
      }

      id = R.id.linearLayoutResClosedDate;
      LinearLayout linearLayoutResClosedDate = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutResClosedDate == null) {
        break missingId;
      }

      id = R.id.linearLayoutResIncludeInfo;
      LinearLayout linearLayoutResIncludeInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutResIncludeInfo == null) {
        break missingId;
      }

      id = R.id.linearLayoutResNumber;
      LinearLayout linearLayoutResNumber = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutResNumber == null) {
        break missingId;
      }

      id = R.id.linearLayoutResOperationHour;
      LinearLayout linearLayoutResOperationHour = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutResOperationHour == null) {
        break missingId;
      }

      id = R.id.linearLayoutResPrice;
      LinearLayout linearLayoutResPrice = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutResPrice == null) {
        break missingId;
      }

      id = R.id.linearLayoutResType;
      LinearLayout linearLayoutResType = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutResType == null) {
        break missingId;
      }

      id = R.id.linearLayoutResWarningInfo;
      LinearLayout linearLayoutResWarningInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutResWarningInfo == null) {
        break missingId;
      }

      id = R.id.textViewResAddInfo;
      TextView textViewResAddInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewResAddInfo == null) {
        break missingId;
      }

      id = R.id.textViewResClosedDate;
      TextView textViewResClosedDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewResClosedDate == null) {
        break missingId;
      }

      id = R.id.textViewResIncludeInfo;
      TextView textViewResIncludeInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewResIncludeInfo == null) {
        break missingId;
      }

      id = R.id.textViewResNumber;
      TextView textViewResNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewResNumber == null) {
        break missingId;
      }

      id = R.id.textViewResOperationHour;
      TextView textViewResOperationHour = ViewBindings.findChildViewById(rootView, id);
      if (textViewResOperationHour == null) {
        break missingId;
      }

      id = R.id.textViewResPrice;
      TextView textViewResPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewResPrice == null) {
        break missingId;
      }

      id = R.id.textViewResType;
      TextView textViewResType = ViewBindings.findChildViewById(rootView, id);
      if (textViewResType == null) {
        break missingId;
      }

      id = R.id.textViewResWarningInfo;
      TextView textViewResWarningInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewResWarningInfo == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      LanguageTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; rootView is cast again for the root field,
      // giving the same object as frameLayoutRoot.
      return new FragmentRestaurantInfoBinding((FrameLayoutSwipeDismiss) rootView,
          frameLayoutContainer, frameLayoutRoot, frameLayoutTopBar, imageViewClose,
          linearLayoutResAddInfo, linearLayoutResClosedDate, linearLayoutResIncludeInfo,
          linearLayoutResNumber, linearLayoutResOperationHour, linearLayoutResPrice,
          linearLayoutResType, linearLayoutResWarningInfo, textViewResAddInfo,
          textViewResClosedDate, textViewResIncludeInfo, textViewResNumber,
          textViewResOperationHour, textViewResPrice, textViewResType, textViewResWarningInfo,
          textViewTitle);
    }
    // Only reached through break; getResourceName turns the stored id into a "package:type/name"
    // string, so a missing price text gives a message ending in "id/textViewResPrice".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes the failure surface at bind time, rather than later when a field would
    // otherwise be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
