/*
 * Binds the item list screen's layout to typed fields: a LinearLayout root with a RecyclerView, a
 * TextView and a LanguageTextView beneath it. Both inflate overloads finish in bind. bind checks
 * the three ids in order and throws a NullPointerException naming the first one not found, so a
 * returned binding holds all three. The root is not stored in a separate public field; it is
 * reached only through getRoot.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.al4_languagepack.view.LanguageTextView;
import com.torbezo.mars.dowhat2020.R;

public final class FragmentRoomserviceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewItemList;

  @NonNull
  public final TextView textViewMinPrice;

  @NonNull
  public final LanguageTextView textViewNoContents;

  @NonNull
  public static FragmentRoomserviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomserviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, which bind needs, rather than
    // parent.
    View root = inflater.inflate(R.layout.fragment_roomservice_item, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so a bind failure leaves the unbound view inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomserviceItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Check order decides which id is reported: with both textViewMinPrice and textViewNoContents
    // absent, id is R.id.textViewMinPrice when the throw runs.
    missingId: {
      id = R.id.recyclerViewItemList;
      RecyclerView recyclerViewItemList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewItemList == null) {
        break missingId;
      }

      id = R.id.textViewMinPrice;
      TextView textViewMinPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewMinPrice == null) {
        break missingId;
      }

      id = R.id.textViewNoContents;
      LanguageTextView textViewNoContents = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoContents == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all three lookups pass, so a missing child is
      // reported before a wrong root type.
      return new FragmentRoomserviceItemBinding((LinearLayout) rootView, recyclerViewItemList,
          textViewMinPrice, textViewNoContents);
    }
    // The resource name replaces the bare integer so the message shows which layout entry is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private FragmentRoomserviceItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewItemList, @NonNull TextView textViewMinPrice,
      @NonNull LanguageTextView textViewNoContents) {
    this.rootView = rootView;
    this.recyclerViewItemList = recyclerViewItemList;
    this.textViewMinPrice = textViewMinPrice;
    this.textViewNoContents = textViewNoContents;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
