/*
 * Links the views of its layout resource to typed fields: the root FrameLayout, two ImageViews,
 * two CardViews and two TextViews. inflate creates the tree and passes the root to bind. bind
 * takes the root by cast, then looks up the six children by id in field order, throwing a
 * NullPointerException with the resource name of the first one it cannot find. Only a fully
 * matched tree yields an instance, so every public field is non-null.
 */
package com.torbezo.mars.dowhat2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbezo.mars.dowhat2020.R;

/** A view binding provides compile-time safety to link between views in your layout files and the variables used in your code.*/
public final class FragmentMobileKeyMainHanwhaBinding implements ViewBinding {
    /**
     * The same instance as frameLayoutRoot, since bind casts the one root for both.
     */
    @NonNull private final FrameLayout rootView;
    @NonNull public final FrameLayout frameLayoutRoot;
    @NonNull public final ImageView imageViewBackKeyManage;
    @NonNull public final ImageView imageViewCard;
    /**
     * Held as a CardView; the view with this id must be a CardView, or the lookup in bind throws a
     * ClassCastException.
     */
    @NonNull public final CardView textViewKeyRoomManage;
    @NonNull public final CardView textViewKeyRoomShare;
    @NonNull public final TextView textViewRoomName;
    @NonNull public final TextView textViewRoomName2;

    /**
     * Private; reached only from bind, after the root cast and all six lookups succeed.
     */
    private FragmentMobileKeyMainHanwhaBinding(@NonNull FrameLayout rootView,
        @NonNull FrameLayout frameLayoutRoot, @NonNull ImageView imageViewBackKeyManage,
        @NonNull ImageView imageViewCard, @NonNull CardView textViewKeyRoomManage,
        @NonNull CardView textViewKeyRoomShare, @NonNull TextView textViewRoomName,
        @NonNull TextView textViewRoomName2) {
      this.rootView = rootView;
      this.frameLayoutRoot = frameLayoutRoot;
      this.imageViewBackKeyManage = imageViewBackKeyManage;
      this.imageViewCard = imageViewCard;
      this.textViewKeyRoomManage = textViewKeyRoomManage;
      this.textViewKeyRoomShare = textViewKeyRoomShare;
      this.textViewRoomName = textViewRoomName;
      this.textViewRoomName2 = textViewRoomName2;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static FragmentMobileKeyMainHanwhaBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates detached: with no parent, the root gets no parent layout params and is not
      // attached.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMobileKeyMainHanwhaBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // parent only shapes the root's layout params here. Attaching is left to the step below,
      // where a null parent with attachToParent true ends in a NullPointerException.
      View root = inflater.inflate(R.layout.fragment_mobile_key_main_hanwha, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static FragmentMobileKeyMainHanwhaBinding bind(@NonNull View rootView) {
      // A missing view breaks out with its id for the error below.
      int id;
      missingId: {
        // The root is cast first, before any lookup, so a root that is not a FrameLayout throws a
        // ClassCastException rather than a missing-view error.
        FrameLayout frameLayoutRoot = (FrameLayout) rootView;

        id = R.id.imageViewBackKeyManage;
        // Searches rootView's children and their subtrees, not rootView itself; null means no view
        // has this id.
        ImageView imageViewBackKeyManage = ViewBindings.findChildViewById(rootView, id);
        if (imageViewBackKeyManage == null) {
          break missingId;
        }

        id = R.id.imageViewCard;
        ImageView imageViewCard = ViewBindings.findChildViewById(rootView, id);
        if (imageViewCard == null) {
          break missingId;
        }

        id = R.id.textViewKeyRoomManage;
        CardView textViewKeyRoomManage = ViewBindings.findChildViewById(rootView, id);
        if (textViewKeyRoomManage == null) {
          break missingId;
        }

        id = R.id.textViewKeyRoomShare;
        CardView textViewKeyRoomShare = ViewBindings.findChildViewById(rootView, id);
        if (textViewKeyRoomShare == null) {
          break missingId;
        }

        // If both room-name TextViews are missing, the break happens here and the error names
        // textViewRoomName, the earlier of the two.
        id = R.id.textViewRoomName;
        TextView textViewRoomName = ViewBindings.findChildViewById(rootView, id);
        if (textViewRoomName == null) {
          break missingId;
        }

        id = R.id.textViewRoomName2;
        TextView textViewRoomName2 = ViewBindings.findChildViewById(rootView, id);
        if (textViewRoomName2 == null) {
          break missingId;
        }

        return new FragmentMobileKeyMainHanwhaBinding((FrameLayout) rootView, frameLayoutRoot,
            imageViewBackKeyManage, imageViewCard, textViewKeyRoomManage, textViewKeyRoomShare,
            textViewRoomName, textViewRoomName2);
      }
      // Turns id into its package-qualified resource name for the message; id is always one of the
      // six set above.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
