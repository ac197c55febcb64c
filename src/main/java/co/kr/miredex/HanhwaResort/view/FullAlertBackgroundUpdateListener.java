/*
 * Per-frame listener that copies a float animator's current value into the alpha of the given
 * FullAlert's background view.
 */
package co.kr.miredex.HanhwaResort.view;

import android.animation.ValueAnimator;

import com.orhanobut.logger.Logger;

// 배경 alpha 애니메이션
class FullAlertBackgroundUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public FullAlert alert;

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs a float-valued animator such as ValueAnimator.ofFloat; an int-valued
        // animator throws ClassCastException here.
        final float animatedValue = (float) animation.getAnimatedValue();
        FullAlert.getBackground(alert).setAlpha(animatedValue);
        Logger.d("FullAlert aniBg  onAnimationUpdate = " + ", animatedValue=" + animatedValue);
    }
}
