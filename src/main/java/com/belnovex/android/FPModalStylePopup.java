/*
 * Shows a campaign image in a Material bottom sheet that opens fully expanded, and reports the
 * user's choice to an OnCampaignClickListener as JSON built from the fragment arguments. The
 * arguments choose the layout (banner container or linear container) and carry the c_idx and m_idx
 * used for the read, check and history calls. The bitmap passed to setImage is fitted in
 * onViewCreated. In portrait it is fitted at once to the window width; otherwise it is fitted
 * after layout to the height the container leaves free. Buttons, image taps and sheet dismissals
 * all end in dismiss(), after the matching listener callback.
 */
package com.belnovex.android;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnovex.android.interfaces.OnCampaignClickListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.json.JSONObject;

/**
 * @file FPModalStylePopup.java
 * <p>
 * 캠페인 팝업 Modal Style Popup Class <br>
 * Banner Mode, Image Mode 제어
 * <br>
 */
public class FPModalStylePopup extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * isBannerMode makes only one of these two containers visible. Both get the scaled image
     * width, so whichever one shows matches the image.
     */
    private View relativeContainer;
    private View linearContainer;
    private ImageView imageView;

    /**
     * May stay null; every callback site checks it before calling, so the popup still closes
     * without a listener.
     */
    private OnCampaignClickListener listener;
    /**
     * Set through setImage before the view is created. A popup the system recreates (rotation,
     * process restore) has its arguments but no image, and then shows without it. Both resize
     * paths may replace it with a scaled copy.
     */
    private Bitmap image;
    private final String logTag = this.getClass().getSimpleName();

    /**
     * Fits the image to the window height minus the given container height, then sizes the image
     * view and both containers from the result. It runs only from the posted non-portrait path, so
     * the container height is already measured. Example: window 1000 tall, container 200 and image
     * 600x400 give a target of 800 and a ratio of 2.0. The image becomes 1200x800, and the view
     * width is 800*1200/800 = 1200.
     */
    private void resizeImage(int layoutHeight) {
        int portraitModeTargetHeight = FPUtility.getInstance().getWindowHeight(getActivity()) - layoutHeight;
        if (portraitModeTargetHeight != image.getHeight()) {
            float resizeRatio = portraitModeTargetHeight / (float) image.getHeight();
            image = Bitmap.createScaledBitmap(image, (int) (image.getWidth() * resizeRatio), (int) (image.getHeight() * resizeRatio), true);
        }
        int imageViewTargetWidth = portraitModeTargetHeight * image.getWidth() / image.getHeight(); // De-Scaling
        imageView.getLayoutParams().width = imageViewTargetWidth;
        imageView.getLayoutParams().height = image.getHeight();
        // Both containers follow the scaled bitmap width, not the view width computed above.
        relativeContainer.getLayoutParams().width = image.getWidth();
        linearContainer.getLayoutParams().width = image.getWidth();
        imageView.setImageBitmap(image);
    }

    @Override
    public void onClick(View view) {
        // Built once before branching, so every callback gets the same payload of all argument
        // entries.
        JSONObject json = FPUtility.getInstance().bundleToJson(getArguments());
        int viewId = view.getId();
        // "Not today" stores m_idx in the history before onNotToday is reported.
        if (viewId == R.id.txtv_today_close || viewId == R.id.btn_today_close) {
            FPUtility.getInstance().addToHistory(getArguments().getString("m_idx"));
            if (listener != null) listener.onNotToday(json);
        } else if (viewId == R.id.imgv_close || viewId == R.id.btn_close) {
            if (listener != null) listener.onClose(json);
        } else if (viewId == R.id.imgv_image) {
            FPUtility.getInstance().addToHistory(getArguments().getString("m_idx"));
            checkMessage();
            if (listener != null) listener.onClick(json);
        }
        // Reached by every branch, including a view id that matches none of them, so any click
        // closes the popup.
        dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The sheet view is set up on show, because the dialog only has its design_bottom_sheet
        // view by then.
        dialog.setOnShowListener(di -> setupBottomSheet(di));
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fp_modal_style_layout, container, false);
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        View todayClose1 = view.findViewById(R.id.txtv_today_close);
        View close1 = view.findViewById(R.id.imgv_close);
        View todayClose2 = view.findViewById(R.id.btn_today_close);
        View close2 = view.findViewById(R.id.btn_close);

        relativeContainer = view.findViewById(R.id.rl_container);
        linearContainer = view.findViewById(R.id.ll_container);

        imageView = view.findViewById(R.id.imgv_image);

        todayClose1.setOnClickListener(this);
        close1.setOnClickListener(this);
        todayClose2.setOnClickListener(this);
        close2.setOnClickListener(this);
        imageView.setOnClickListener(this);
        // The rounded rectangle extends d below the view, so its bottom corners fall outside and
        // only the top corners show the fp_24dp radius.
        imageView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int d = (int) getContext().getResources().getDimension(R.dimen.fp_24dp);
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight() + d, d);
            }
        });
        imageView.setClipToOutline(true);

        // Without arguments, neither container is made visible, no image is placed and no read
        // request is sent.
        if (getArguments() != null) {
            if (isBannerMode()) relativeContainer.setVisibility(View.VISIBLE);
            else linearContainer.setVisibility(View.VISIBLE);
            // In portrait the window width is enough to fit the image now. The other path needs a
            // container height, so it is posted to run after layout.
            if (image != null && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                // Device Width
                int targetWidth = FPUtility.getInstance().getWindowWidth(getActivity());
                // Widths of 1080 and above are capped. Example: a 1440 window gives 1080; a
                // 720x360 image then has ratio 1.5 and becomes 1080x540, with a height of 540.
                if (targetWidth >= 1080) {
                    FPLogger.e(logTag, "Device Width 최대치를 초과하여 강제 1080로 변경 : " + 1080);
                    targetWidth = 1080;
                }
                if (targetWidth != image.getWidth()) {
                    float resizeRatio = targetWidth / (float) image.getWidth();
                    image = Bitmap.createScaledBitmap(image, (int) (image.getWidth() * resizeRatio), (int) (image.getHeight() * resizeRatio), true);
                }
                int targetHeight = targetWidth * image.getHeight() / image.getWidth(); // De-Scaling
                imageView.getLayoutParams().width = image.getWidth();
                imageView.getLayoutParams().height = targetHeight;
                relativeContainer.getLayoutParams().width = image.getWidth();
                linearContainer.getLayoutParams().width = image.getWidth();
                imageView.setImageBitmap(image);
            } else if (image != null) {
                if (isBannerMode()) {
                    relativeContainer.post(() -> {
                        resizeToRelativeContainer();
                    });
                } else {
                    linearContainer.post(() -> {
                        resizeToLinearContainer();
                    });
                }
            }
            // Sent whenever arguments exist, even with no image. The reply is only logged.
            markMessageRead();
        }
    }

    public void setCampaignListener(OnCampaignClickListener listener) {
        this.listener = listener;
    }

    /**
     * Must be called before the view is created, since onViewCreated is the only reader that
     * places it.
     */
    public void setImage(Bitmap bitmap) {
        image = bitmap;
    }

    private void setupBottomSheet(DialogInterface dialogInterface) {
        BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
        View bottomSheetInternal = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheetInternal != null) {
            // Transparent, so the containers and the clipped image give the sheet its visible
            // shape.
            bottomSheetInternal.setBackgroundResource(android.R.color.transparent);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheetInternal);
            // Expanded with collapsing skipped, so a downward swipe hides the sheet instead of
            // stopping at a peek height.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.setSkipCollapsed(true);
            behavior.setHideable(true);

            // This is set only when the sheet view is found. A dismissal by back, swipe or a touch
            // outside then reports onClose; dismiss() clears this listener before it closes the
            // dialog, so a button's own callback is not followed by onClose.
            dialog.setOnDismissListener(dialog1 -> {
                notifyDismissed(dialog1);
            });
        }
    }

    private void resizeToRelativeContainer() {
        resizeImage(relativeContainer.getHeight());
    }

    private void resizeToLinearContainer() {
        resizeImage(linearContainer.getHeight());
    }

    private void markMessageRead() {
        if (getArguments() != null) {
            BelnoVexManager.getInstance(getContext()).requestReadMessage(getArguments().getString("c_idx"), getArguments().getString("m_idx"), new NetworkUtility.ObjectListener() {
                @Override
                public void onComplete(String serverCode, String message, JSONObject jsonObject) {
                    FPLogger.i("setReadMsg onComplete", "code : " + serverCode + " | message : " + message);
                }

                @Override
                public void onError(String serverCode, String message) {
                    FPLogger.i("setReadMsg onError", "code : " + serverCode + " | message : " + message);
                }
            });
        }
    }

    /**
     * Treats a dismissal by back, swipe or outside touch as a close and reports onClose with the
     * argument JSON.
     */
    private void notifyDismissed(DialogInterface dialogInterface) {
        JSONObject json = FPUtility.getInstance().bundleToJson(getArguments());
        if (listener != null) listener.onClose(json);
        dismiss();
    }

    private boolean isBannerMode() {
        // "ba" in any letter case selects the banner container. Any other or missing vmode selects
        // the linear one.
        return "ba".equalsIgnoreCase(getArguments().getString("vmode"));
    }

    /**
     * Adds m_idx to the history and sends the check request for c_idx and m_idx; either reply is
     * only logged.
     */
    private void checkMessage() {
        if (getArguments() != null) {
            FPUtility.getInstance().addToHistory(getArguments().getString("m_idx"));
            BelnoVexManager.getInstance(getContext()).requestCheckMessage(getArguments().getString("c_idx"), getArguments().getString("m_idx"), new NetworkUtility.ObjectListener() {
                @Override
                public void onComplete(String serverCode, String message, JSONObject jsonObject) {
                    FPLogger.i("checkMsg onComplete", "code : " + serverCode + " | message : " + message);
                }

                @Override
                public void onError(String serverCode, String message) {
                    FPLogger.i("checkMsg onError", "code : " + serverCode + " | message : " + message);
                }
            });
        }
    }
}
