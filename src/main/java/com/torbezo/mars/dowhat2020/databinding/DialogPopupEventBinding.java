/*
 * Inflates the dialog_popup_event layout, whose root is a LinearLayout, and holds it together with
 * an ImageView, a LinearLayout, a CardView and a ViewPager2 as final fields. Each inflate overload
 * hands the new view to bind, which casts the root, finds the four children by ID and then calls
 * the constructor. The first child that is not found ends binding with a NullPointerException
 * carrying its resource name.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.torbezo.mars.dowhat2020.R;

public final class DialogPopupEventBinding implements ViewBinding {
  /**
   * The root LinearLayout returned by getRoot, and the same object as frameLayoutRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout frameLayoutRoot;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final LinearLayout linearLayoutDot;

  /**
   * Typed as CardView to match the view bind finds under this ID.
   */
  @NonNull
  public final CardView linearLayoutNever;

  @NonNull
  public final ViewPager2 viewPagerEvent;

  private DialogPopupEventBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout frameLayoutRoot, @NonNull ImageView imageViewClose,
      @NonNull LinearLayout linearLayoutDot, @NonNull CardView linearLayoutNever,
      @NonNull ViewPager2 viewPagerEvent) {
    this.rootView = rootView;
    this.frameLayoutRoot = frameLayoutRoot;
    this.imageViewClose = imageViewClose;
    this.linearLayoutDot = linearLayoutDot;
    this.linearLayoutNever = linearLayoutNever;
    this.viewPagerEvent = viewPagerEvent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopupEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopupEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and parent only provides layout parameters, so attaching is
    // left to the check below.
    View root = inflater.inflate(R.layout.dialog_popup_event, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopupEventBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a failed lookup can be reported by name.
    int id;
    missingId: {
      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException without the missing-view message.
      LinearLayout frameLayoutRoot = (LinearLayout) rootView;

      // id is set before each lookup, so when a lookup returns null the break leaves id on that
      // view. For example, a missing viewPagerEvent leaves id at R.id.viewPagerEvent.
      id = R.id.imageViewClose;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.linearLayoutDot;
      LinearLayout linearLayoutDot = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDot == null) {
        break missingId;
      }

      id = R.id.linearLayoutNever;
      CardView linearLayoutNever = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNever == null) {
        break missingId;
      }

      id = R.id.viewPagerEvent;
      ViewPager2 viewPagerEvent = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerEvent == null) {
        break missingId;
      }

      return new DialogPopupEventBinding((LinearLayout) rootView, frameLayoutRoot, imageViewClose,
          linearLayoutDot, linearLayoutNever, viewPagerEvent);
    }
    // getResourceName turns the stored id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
