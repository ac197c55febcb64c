/*
 * Shows a full-screen alert by inflating a layout into a parent view group and sliding its content
 * panel in and out with an animated margin, while fading a background view in step. A factory
 * inflates the layout, finds the content, the background and two buttons, and records the screen
 * height. setUseBackKey must come before setHandler, which connects the buttons and the optional
 * back key to an OnListener. show() animates the margin to 0; closing animates it to minus the
 * screen height and then removes the parent's last child.
 */
package co.kr.miredex.HanhwaResort.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;

import co.kr.miredex.HanhwaResort.R;
import co.kr.miredex.HanhwaResort.util.SizeUtils;
import co.kr.miredex.HanhwaResort.util.ViewUtils;

import com.orhanobut.logger.Logger;

public class FullAlert {
    public interface OnListener {
        public void onClick();

        public void onClose();

        public void onBackKey();
    }

    public Activity activity;
    public ViewGroup parentGroup;
    public View alertView = null;
    public boolean useBackKey = false;
    public Button goButton;
    public Button closeButton;
    /**
     * Pixel height read once in create; it is both the slide-out distance and the divisor for the
     * background alpha.
     */
    public int screenHeight = -1;
    public int extraOffset = -1;
    public ImageView exitImage = null;

    public ViewGroup contentGroup;
    public View background;
    /**
     * Set by the first slideOut and never cleared, so later close clicks neither restart the
     * animation nor remove a second child from the parent.
     */
    private boolean slidingOut = false;


    public static FullAlert create(Activity activity, ViewGroup parent, int resId, int contentId, int bgId, int btnGo, int btnClose) {
        FullAlert fullAlert = new FullAlert();
        fullAlert.activity = activity;
        fullAlert.parentGroup = parent;
        // inflate에 parent를 넘기므로 parent 자체가 반환됨
        fullAlert.alertView = activity.getLayoutInflater().inflate(resId, parent);

        // These lookups search the whole parent, because alertView is the parent itself.
        fullAlert.contentGroup = fullAlert.alertView.findViewById(contentId);
        fullAlert.background = fullAlert.alertView.findViewById(bgId);
        fullAlert.goButton = fullAlert.alertView.findViewById(btnGo);
        fullAlert.closeButton = fullAlert.alertView.findViewById(btnClose);

        fullAlert.screenHeight = SizeUtils.getScreenHeight(activity);

        return fullAlert;
    }


    public static FullAlert createExit(Activity activity, ViewGroup parent) {
        // Same wiring as create, using the exit layout's ids, plus the image view that callers can
        // fill.
        FullAlert fullAlert = FullAlert.create(activity, parent, R.layout.layout_alert_exit, R.id.exitAlert, R.id.exitAlertBg, R.id.btn_go, R.id.btn_close);

        fullAlert.exitImage = fullAlert.alertView.findViewById(R.id.exitImageView);

        return fullAlert;
    }


    // version update alert
    public static FullAlert createUpdate(Activity activity, ViewGroup parent) {
        return FullAlert.create(activity, parent, R.layout.layout_alert_update, R.id.updateAlert, R.id.updateAlertBg, R.id.btn_update, R.id.btn_exit);
    }

    public FullAlert() {
    }


    public FullAlert setUseBackKey(boolean b) {
        useBackKey = b;
        return this;
    }


    public FullAlert setHandler(final OnListener listener) {
        // The back-key listener is installed only if setUseBackKey(true) was called earlier; the
        // flag is read once, here.
        if (useBackKey) {
            alertView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    Logger.d("FullAlert. onKey. keyCode == KeyEvent.KEYCODE_BACK>" + (keyCode == KeyEvent.KEYCODE_BACK));
                    Logger.d("FullAlert. onKey. event.getAction() == KeyEvent.ACTION_UP>" + (event.getAction() == KeyEvent.ACTION_UP));
                    Logger.d("FullAlert. onKey. event.isCanceled() =" + event.isCanceled());
                    // Only a non-cancelled key-up of Back is consumed; the key-down and every
                    // other key return false, so other handlers still receive them.
                    if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP) && !event.isCanceled()) {
                        if (listener != null)
                            listener.onBackKey();
                        return true;
                    } else
                        return false;
                }
            });
        }
        goButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The go button only notifies the listener and leaves the alert on screen.
                if (listener != null)
                    listener.onClick();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The slide-out starts before onClose runs, so the callback runs while the alert
                // is still attached and animating away.
                slideOutAlert(FullAlert.this);
                if (listener != null)
                    listener.onClose();
            }
        });
        return this;
    }


    public void show() {
        // Slides in over 500 ms, from the content's current margin to 0.
        animateMargin(500, true);
    }


    public static void slideOutAlert(final FullAlert self) {
        self.slideOut();
    }

    public static View getBackground(FullAlert self) {
        return self.background;
    }

    public static ViewGroup getContentGroup(FullAlert self) {
        return self.contentGroup;
    }

    public static ViewGroup getParentGroup(FullAlert self) {
        return self.parentGroup;
    }

    public final void slideOut() {
        if (slidingOut)
            return;
        slidingOut = true;
        animateMargin(500, false);
    }

    // 보일 때는 margin을 0으로, 숨길 때는 화면 높이만큼 내린 뒤 parent에서 제거
    public final void animateMargin(int durationMillis, final boolean visible) {
        activity.getResources();

        // Index 3 is the margin slot that setMargin below writes as its last argument, so the
        // animation starts from the panel's current position.
        final int from = ViewUtils.getMargin(contentGroup, 3);
        final int toX = visible ? 0 : 0;
        // Showing targets 0. Hiding targets -screenHeight, for example -2000 on a 2000 px screen,
        // which moves the panel a full screen height away.
        final int toY = visible ? 0 : -screenHeight;

        ValueAnimator aniMargin = ValueAnimator.ofInt(from, visible ? toX : toY);
        aniMargin.setDuration(durationMillis);
        aniMargin.setInterpolator(new AccelerateDecelerateInterpolator());

        aniMargin.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                final int animatedValue = (int) animation.getAnimatedValue();
                // Alpha falls in a straight line with distance: with screenHeight 2000, a value of
                // -500 gives 1 - 0.25 = 0.75 and -2000 gives 0; a value of 0 is fixed at fully
                // opaque.
                float per = animatedValue == 0 ? 1.0f : 1 - Math.abs((float) animatedValue / screenHeight);

                getBackground(FullAlert.this).setAlpha(per);

                // contentView Y축 위치 조절
                ViewUtils.setMargin(getContentGroup(FullAlert.this), 0, 0, 0, animatedValue);

                Logger.d("FullAlert onAnimationUpdate. per=" + per + ", animatedValue=" + animatedValue);
            }
        });

        aniMargin.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // The listeners are removed so this animator keeps no references to the alert
                // after it ends.
                animator.removeAllListeners();
                Logger.d("FullAlert onAnimationEnd" + ViewUtils.getMargin(getContentGroup(FullAlert.this), 3));

                // Removal depends on the inflated alert root being the parent's last child; a view
                // added to the parent after create would be the one removed.
                if (!visible) {
                    // layout_inflate로 추가된 FullAlert을 동적으로 삭제
                    getParentGroup(FullAlert.this).removeViewAt(getParentGroup(FullAlert.this).getChildCount() - 1);
                }
            }
        });

        aniMargin.start();
    }
}
