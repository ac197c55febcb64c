/*
 * Shows a campaign as a notification-style card that drops from the top of the screen over the
 * running activity and leaves on its own after a delay. The dialog's decor view is first placed
 * just above the screen. slideIn then brings it down once the optional image has loaded or failed,
 * marks the message read and starts the auto-dismiss timer on a main-thread handler. Touches, the
 * back key and onPause cancel that timer through the same handler. A short drag or tap reports
 * onClick, while a long upward drag, back or the timer slide the card out through
 * slideOutAndDismiss.
 */
package com.belnovex.android;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import com.belnovex.android.interfaces.OnCampaignClickListener;

import org.json.JSONObject;

/**
 * @file FPPushStylePopup.java
 * <p>
 * 캠페인 팝업 Push Style Popup Class
 * <br>
 */
public class FPPushStylePopup extends DialogFragment {

    private final String logTag = this.getClass().getSimpleName();
    /**
     * Animation lengths in milliseconds for entering, leaving and returning after a short drag.
     */
    private final int slideInDuration = 300;
    private final int slideOutDuration = 300;
    private final int snapBackDuration = 200;
    /**
     * The message code the handler acts on, and the delay in milliseconds counted from the end of
     * slideIn.
     */
    private final int autoDismissMessage = 1000;
    private final long autoDismissDelay = 4000;
    private OnCampaignClickListener listener;
    private CardView card;
    /**
     * The gap between the card's top and the finger at press, so the card keeps its grip point
     * instead of jumping to the finger.
     */
    private float dragOffset;
    /**
     * The fraction of the card height dragged upward, not pixels. ACTION_UP compares it with 0.3.
     */
    private float translationY;

    @Override
    public void onPause() {
        super.onPause();
        // Drops a pending auto-dismiss, so no slide-out starts while the fragment is paused.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Widens the dialog window to the full window width on each resume; the height wraps the
        // card.
        getDialog().getWindow().setLayout(FPUtility.getInstance().getWindowWidth(getActivity()), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Pressing stops the auto-dismiss countdown for the rest of this gesture.
                    dragOffset = v.getY() - event.getRawY();
                    handler.removeCallbacksAndMessages(null);
                    break;
                case MotionEvent.ACTION_MOVE:
                    float newY = event.getRawY() + dragOffset;
                    // Upward moves give a negative newY. Downward moves are clamped to 0 with no
                    // translation, so the card cannot be pulled below its resting spot.
                    translationY = Math.abs(newY / v.getHeight());
                    if (newY > 0) {
                        newY = translationY = 0;
                    }
                    // A duration of 0 makes the window follow the finger directly.
                    getDecorView().animate().y(newY).setDuration(0).start();
                    break;
                case MotionEvent.ACTION_UP:
                    // Example with a card 200 tall: dragging up 80 gives 0.4, so the card slides
                    // out with no click. Dragging up 40 gives 0.2 and counts as a tap.
                    if (Math.abs(translationY) > 0.3) {
                        handler.removeCallbacksAndMessages(null);
                        slideOutAndDismiss();
                    } else {
                        // The window moves up by the status bar height over the snap-back
                        // duration. The click is reported only when a listener is set, but the
                        // card slides out either way.
                        getDecorView().animate().y(-FPUtility.getInstance().getStatusBarHeight(getContext())).setDuration(snapBackDuration).start();
                        if (listener != null) {
                            checkMessage();
                            JSONObject json = FPUtility.getInstance().bundleToJson(getArguments());
                            listener.onClick(json);
                        }
                        slideOutAndDismiss();
                    }
            }
            // Returning false leaves the events to the card's own clickable handling as well.
            return false;
        }
    };
    /**
     * Bound to the main looper, so the timed slide-out runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == autoDismissMessage) {
                handler.removeCallbacksAndMessages(null);
                slideOutAndDismiss();
            }
        }
    };

    /**
     * Back is consumed on key-up and animates out instead of closing at once. Other keys and
     * key-down events fall through to the default handling.
     */
    private boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            handler.removeCallbacksAndMessages(null);
            slideOutAndDismiss();
            return true;
        }
        return false;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With NOT_TOUCH_MODAL, touches outside the window reach the windows behind it, so the app
        // stays usable while the card shows undimmed on a transparent background.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Alignment Top ( From the Position Top Left Screen )
        dialog.getWindow().setGravity(Gravity.TOP);
        return dialog;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fp_push_style_layout, container, false);
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setOnKeyListener((dialog, keyCode, event) -> onKey(dialog, keyCode, event));
        card = (CardView) view.findViewById(R.id.container);
        TextView txtvTitle = (TextView) view.findViewById(R.id.txtv_title);
        TextView txtvMessage = (TextView) view.findViewById(R.id.txtv_message);
        ImageView imgvImage = (ImageView) view.findViewById(R.id.imgv_image);

        card.setClickable(true);
        card.setOnTouchListener(touchListener);

        if (getArguments() != null) {
            // Device Width
            int targetWidth = FPUtility.getInstance().getWindowWidth(getActivity());
            // Widths above 1080 are capped, and the card uses this width.
            if (targetWidth > 1080) {
                FPLogger.e(logTag, "Device Width 최대치를 초과하여 강제 1080로 변경 : " + 1080);
                targetWidth = 1080;
            }
            card.getLayoutParams().width = targetWidth;

            String fontColor = getArguments().getString("m_fontcolor");
            String bgColor = getArguments().getString("m_bgcolor");
            String imageURL = getArguments().getString("m_img_link");
            // Title and message are HTML-unescaped before display. The colours below apply to both
            // text views.
            String titleStr = FPUtility.getInstance(getContext()).unescapeHtml(getArguments().getString("m_title"));
            String contentStr = FPUtility.getInstance(getContext()).unescapeHtml(getArguments().getString("m_msg"));

            txtvTitle.setText(titleStr);
            txtvMessage.setText(contentStr);
            if (!TextUtils.isEmpty(fontColor)) {
                // Color.parseColor throws on a malformed string. Empty, missing or malformed values
                // are skipped.
                try {
                    txtvTitle.setTextColor(Color.parseColor(fontColor));
                    txtvMessage.setTextColor(Color.parseColor(fontColor));
                } catch (IllegalArgumentException e) {
                    FPLogger.e(logTag, "Invalid font color : " + fontColor);
                }
            }

            if (!TextUtils.isEmpty(bgColor)) {
                try {
                    card.setCardBackgroundColor(Color.parseColor(bgColor));
                } catch (IllegalArgumentException e) {
                    FPLogger.e(logTag, "Invalid background color : " + bgColor);
                }
            }

            // 화면 바깥 위쪽 상태바 높이만큼 이동
            card.post(new Runnable() {
                @Override
                public void run() {
                    // The card height is known only after layout, hence the post. The decor view
                    // moves above the top by the card height plus the status bar height, the same
                    // target slideOutAndDismiss uses.
                    getDecorView().animate().y(-(card.getHeight() + FPUtility.getInstance().getStatusBarHeight(getContext()))).setDuration(0).start();
                }
            });

            if (!TextUtils.isEmpty(imageURL)) {
                // slideIn waits for the image result, so the card enters with its final height.
                BelnoVexManager.getInstance(getContext()).getAttachedImageURL(imageURL, new NetworkUtility.NetworkBitmapListener() {
                    @Override
                    public void onComplete(String serverCode, String str, Bitmap bitmap) {
                        int bWidth = bitmap.getWidth();
                        int bHeight = bitmap.getHeight();
                        Bitmap image;

                        // Bitmaps 160 wide or wider are scaled to width 160, keeping proportions;
                        // for example 320x240 becomes 160x120. Narrower bitmaps are used as they
                        // are.
                        if (bWidth >= 160) {
                            float widthRatio = 160 / (float) bWidth;

                            int w = 160;
                            int h = (int) (bHeight * widthRatio);

                            image = Bitmap.createScaledBitmap(bitmap, w, h, true);
                        } else {
                            image = bitmap;
                        }

                        imgvImage.setImageBitmap(image);
                        slideIn();
                    }

                    @Override
                    public void onError(String serverCode, String str) {
                        // On failure the image is hidden and the card still slides in without it.
                        imgvImage.setVisibility(View.GONE);
                        slideIn();
                    }
                });
            } else {
                imgvImage.setVisibility(View.GONE);
                // Posted after the off-screen jump so it runs once the card is positioned.
                card.post(() -> slideIn());
            }
        }
    }

    public void setCampaignListener(OnCampaignClickListener listener) {
        this.listener = listener;
    }

    private void slideOutAndDismiss() {
        // Animates back to the off-screen position and dismisses when the animation ends. The
        // listener set here replaces the one slideIn cleared.
        getDecorView().animate().y(-(card.getHeight() + FPUtility.getInstance().getStatusBarHeight(getContext())))
                .setDuration(slideOutDuration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        dismiss();
                    }
                }).start();
    }

    private View getDecorView() {
        // Every animation moves the dialog window's decor view, so the whole window slides, not
        // just the card.
        return getDialog().getWindow().getDecorView();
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

    private void slideIn() {
        // Brings the window down to y 0. Only when the animation ends does the auto-dismiss
        // countdown begin.
        getDecorView().animate().y(0).setDuration(slideInDuration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // A view's ViewPropertyAnimator keeps its listener for later animate() calls.
                // Clearing it stops the drag and snap-back animations from scheduling the
                // auto-dismiss again.
                getDecorView().animate().setListener(null);
                // 4초 내에 초기 위치 원복 없을 시, 자동 dismiss
                handler.sendEmptyMessageDelayed(autoDismissMessage, autoDismissDelay);
            }
        }).start();
        // The read request and history entry are sent when the slide-in starts, not when it ends.
        markMessageRead();
        FPUtility.getInstance().addToHistory(getArguments().getString("m_idx"));
    }

    /**
     * Called only from the tap path of the touch listener. It stores m_idx in the history and
     * sends the check request; replies are only logged.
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
