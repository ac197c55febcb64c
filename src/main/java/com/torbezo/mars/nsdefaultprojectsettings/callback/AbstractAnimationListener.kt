/*
 * Gives empty bodies to three Animator listener callbacks, so subclasses must implement only
 * onAnimationEnd.
 */
package com.torbezo.mars.nsdefaultprojectsettings.callback

import android.animation.Animator

abstract class AbstractAnimationListener : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationStart(animation: Animator) {}
}
