/*
 * End listener for a FullAlert background fade: when the animation ends, it removes every listener
 * from the animator and logs the background's final alpha.
 */
package co.kr.miredex.HanhwaResort.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.orhanobut.logger.Logger;

// 배경 alpha 애니메이션 종료
class FullAlertBackgroundEndListener extends AnimatorListenerAdapter {
    /**
     * Must be set before the animation ends, because the log line reads this alert's background.
     */
    public FullAlert alert;

    @Override
    public void onAnimationEnd(Animator animator) {
        animator.removeAllListeners();
        Logger.d("FullAlert" + "aniBg " + "onAnimationEnd" + FullAlert.getBackground(alert).getAlpha());
    }
}
