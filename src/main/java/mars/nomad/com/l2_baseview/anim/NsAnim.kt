/*
 * Runs one-shot animations that drive a View's rotation, height, width, alpha, margins or layout
 * weight from a start value to an end value. Each method builds one ObjectAnimator or
 * ValueAnimator, adds an update listener that writes each animated value back to the view,
 * sometimes adds an end listener that hides the view or runs a callback, and then starts the
 * animator. The isReverse flag swaps the direction, and in several methods it also decides whether
 * the view ends up GONE. No state is kept between calls, so two calls on the same view run side by
 * side and each writes its own values. The outer try/catch only covers setup, because listeners
 * run later on animation frames; the listeners that need protection have their own try/catch that
 * reports to ErrorController.showError.
 */
package mars.nomad.com.l2_baseview.anim

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.torbezo.mars.nsdefaultprojectsettings.crypto.Nks
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.util.SizeUtil
import mars.nomad.com.l2_baseview.info.ViewConstants

/**
 * The object holds no state, and no method returns or stores its animator, so a caller can only
 * react to an animation through the callbacks that some methods accept.
 */
object NsAnim {

    /**
     * Animates the float property whose name Nks.decrypt returns, from 0 to angle or, when
     * isReverse is true, from angle back to 0; the start value is fixed and is not read from the
     * view's current state.
     */
    fun rotate(
        view: View,
        duration: Long,
        angle: Float = 180f,
        isReverse: Boolean = false
    ) {
        try {
            val rotate: ObjectAnimator

            if (isReverse) {
                rotate = ObjectAnimator.ofFloat(view, Nks.decrypt("TVXSZYA3ljUDVDmltTBW1w=="), angle, 0f)

            } else {
                rotate =
                    ObjectAnimator.ofFloat(view, Nks.decrypt("TVXSZYA3ljUDVDmltTBW1w=="), 0f, angle)

            }
            rotate.setDuration(duration)
            rotate.start()

        } catch (e: Exception) {
            ErrorController.showError(e)

        }
    }

    // 높이가 점점 줄어드는건
    fun fold(
        view: View,
        maxHeight: Int,
        isReverse: Boolean = false
    ) {
        // The height is scaled as a fraction of maxHeight over a fixed 300 ms: collapsing runs 1
        // to 0 and expanding runs 0 to 1. This method never sets VISIBLE, so a view hidden by an
        // earlier collapse must be shown by the caller before it is expanded.
        try {

            // ValueAnimator를 생성하고 애니메이션 범위를 설정합니다.
            val animator: ValueAnimator =
                if (isReverse)
                    ValueAnimator.ofFloat(0f, 1f)
                else
                    ValueAnimator.ofFloat(1f, 0f)

            // 애니메이션 업데이트 리스너를 설정합니다.
            animator.addUpdateListener { animation ->
                try {
                    val value = animation.animatedValue as Float
                    val layoutParams = view.layoutParams
                    // The product is truncated toward zero, e.g. maxHeight 250 at value 0.5 gives
                    // 125 and at 0.333 gives 83.
                    layoutParams.height = (maxHeight * (value)).toInt()
                    // Assigning layoutParams back through the setter, rather than only changing
                    // the object, makes the view request a new layout with the new height.
                    view.layoutParams = layoutParams
                } catch (e: Exception) {
                    ErrorController.showError(e)
                }
            }

            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {

                }

                override fun onAnimationEnd(p0: Animator) {

                    try {
                        // Only the collapsing direction hides the view, so it stops taking part in
                        // layout once its height reaches 0.
                        if(!isReverse)
                            view.visibility = View.GONE

                    } catch (e: Exception) {
                        ErrorController.showError(e)
                    }

                }

                override fun onAnimationCancel(p0: Animator) {
                }

                override fun onAnimationRepeat(p0: Animator) {
                }

            })

            // 애니메이션 지속 시간을 설정합니다.
            animator.duration = 300

            // 애니메이션을 시작합니다.
            animator.start()

        } catch (e: Exception) {
            ErrorController.showError(e)

        }
    }

    // 높이가 점점 줄어드는건
    fun foldWithWrapContentHeight(
        activity : Activity,
        view: View,
        isReverse: Boolean = false
    ) {
        try {
            // Shown before the animator starts so the growing height is visible, which fold leaves
            // to its caller.
            if (isReverse && view.visibility != View.VISIBLE)
                view.visibility = View.VISIBLE

            // ValueAnimator를 생성하고 애니메이션 범위를 설정합니다.
            val animator: ValueAnimator =
                if (isReverse)
                    ValueAnimator.ofFloat(0f, 1f)
                else
                    ValueAnimator.ofFloat(1f, 0f)

            // Collapsing starts from the view's current height; only the expanding direction
            // measures the wrap-content height to grow towards.
            val maxHeight: Int = if(isReverse)
                // When collapsing, view.height is 0 if the view has not been laid out yet, and the
                // animation then only sets height 0 before hiding it.
                SizeUtil.getHeightForWrapContent(activity,view)
            else
                view.height

            // 애니메이션 업데이트 리스너를 설정합니다.
            animator.addUpdateListener { animation ->
                try {
                    val value = animation.animatedValue as Float
                    val layoutParams = view.layoutParams
                    // Each frame writes a fixed pixel height, so after expanding the view keeps
                    // the measured size as an exact height instead of wrap content.
                    layoutParams.height = (maxHeight * (value)).toInt()
                    view.layoutParams = layoutParams
                } catch (e: Exception) {
                    ErrorController.showError(e)
                }
            }

            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {

                }

                override fun onAnimationEnd(p0: Animator) {

                    try {
                        if(!isReverse)
                            view.visibility = View.GONE

                    } catch (e: Exception) {
                        ErrorController.showError(e)
                    }

                }

                override fun onAnimationCancel(p0: Animator) {
                }

                override fun onAnimationRepeat(p0: Animator) {
                }

            })

            // 애니메이션 지속 시간을 설정합니다.
            animator.duration = 300

            // 애니메이션을 시작합니다.
            animator.start()

        } catch (e: Exception) {
            ErrorController.showError(e)

        }
    }

    /**
     * Fading in makes the view VISIBLE first and runs alpha from 0 to max; fading out runs from
     * max to 0 and makes the view GONE at the end. endAction runs after both directions.
     */
    fun fadeIn(
        view: View,
        duration : Long,
        isReverse: Boolean = false,
        max :Float = 1f,
        endAction : (Unit) -> Unit = {}
    ) {
        try {

            if(!isReverse) {
                view.visibility = View.VISIBLE

            }

            // ValueAnimator를 생성하고 애니메이션 범위를 설정합니다.
            val animator: ValueAnimator =
                if (isReverse)
                    // max lets the fade stop at partial opacity, e.g. max 0.5 fades from 0 to 0.5,
                    // and a fade out starts from 0.5 whatever alpha the view had before.
                    ValueAnimator.ofFloat(max, 0f)
                else
                    ValueAnimator.ofFloat(0f, max)


            // 애니메이션 업데이트 리스너를 설정합니다.
            animator.addUpdateListener { animation ->
                view.alpha = animation.animatedValue as Float

            }

            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {

                }

                override fun onAnimationEnd(p0: Animator) {

                    try {
                        if(isReverse) {
                            view.visibility = View.GONE
                        }

                        // endAction takes Unit because its type is (Unit) -> Unit. It runs after
                        // the visibility change, and anything it throws is caught and reported
                        // here.
                        endAction(Unit)

                    } catch (e: Exception) {
                        ErrorController.showError(e)
                    }


                }

                override fun onAnimationCancel(p0: Animator) {
                }

                override fun onAnimationRepeat(p0: Animator) {
                }

            })

            // 애니메이션 지속 시간을 설정합니다.
            animator.duration = duration

            // 애니메이션을 시작합니다.
            animator.start()

        }catch (e : Exception){
            ErrorController.showError(e)

        }
    }


    /*
      Width 를 min/max 사이로 줄이거나 키우는 애니메이션... 줄어드는 경우 끝나면 GONE 처리함..
    */
    fun decreaseWidth(
        view: View,
        duration: Long,
        minWidth: Int,
        maxWidth: Int,
        isReverse: Boolean = false
    ) {
        // Start and end widths come from the parameters rather than from the view, so the first
        // frame jumps if the view's current width differs from the start value, e.g. a view that
        // is 300 wide, shrunk with maxWidth 200, jumps to 200 first.
        try {

            if(isReverse)
                view.visibility = View.VISIBLE

            // Logs the direction and bounds through ErrorController.showMessage on every call,
            // before the animation starts.
            ErrorController.showMessage("[NsAnim] decreaseWidth [$isReverse] min : $minWidth, max : $maxWidth")
            // ValueAnimator를 생성하고 애니메이션 범위를 설정합니다.
            val animator: ValueAnimator = if (isReverse) {
                ValueAnimator.ofInt(minWidth, maxWidth)
            } else {
                ValueAnimator.ofInt(maxWidth, minWidth)
            }
            // 애니메이션 업데이트 리스너를 설정합니다.
            animator.addUpdateListener { updatedAnimation ->

                val newValue = updatedAnimation.animatedValue as Int
                // How the width is applied is up to ViewConstants.changeWidth. This listener has
                // no try/catch of its own, and the outer catch does not cover frames.
                ViewConstants.changeWidth(newValue,view)

            }

            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {

                }

                override fun onAnimationEnd(p0: Animator) {

                    // The view is hidden even when minWidth is not 0, so shrinking to a nonzero
                    // width still ends with the view GONE.
                    if(!isReverse)
                        view.visibility = View.GONE


                }

                override fun onAnimationCancel(p0: Animator) {
                }

                override fun onAnimationRepeat(p0: Animator) {
                }

            })

            // 애니메이션 지속 시간을 설정합니다.
            animator.duration = duration

            // 애니메이션을 시작합니다.
            animator.start()

        }catch (e : Exception){
            ErrorController.showError(e)

        }
    }

    /*
      Height 를 min/max 사이로 줄이거나 키우는 애니메이션...
    */
    fun decreaseHeight(
        view: View,
        duration: Long,
        minHeight: Int,
        maxHeight: Int,
        isReverse: Boolean = false
    ) {
        // The interpolation matches decreaseWidth but goes through ViewConstants.changeHeight.
        // There is no end listener and visibility is never changed, so shrinking to 0 leaves the
        // view VISIBLE.
        try {

            ErrorController.showMessage("[NsAnim] decreaseHeight [$isReverse] min : $minHeight, max : $maxHeight")
            // ValueAnimator를 생성하고 애니메이션 범위를 설정합니다.
            val animator: ValueAnimator = if (isReverse) {
                ValueAnimator.ofInt(minHeight, maxHeight)
            } else {
                ValueAnimator.ofInt(maxHeight, minHeight)
            }
            // 애니메이션 업데이트 리스너를 설정합니다.
            animator.addUpdateListener { updatedAnimation ->

                val newValue = updatedAnimation.animatedValue as Int
                ViewConstants.changeHeight(newValue,view)

            }

            // 애니메이션 지속 시간을 설정합니다.
            animator.duration = duration

            // 애니메이션을 시작합니다.
            animator.start()

        }catch (e : Exception){
            ErrorController.showError(e)

        }
    }

    /**
     * Width and height are scaled together by one fraction between 0 and maxWidth × maxHeight over
     * 300 ms, and visibility is not changed.
     */
    fun resizeUntil0(
        view: View,
        maxWidth: Int,
        maxHeight: Int,
        isReverse: Boolean = false
    ) {
        try {

            // ValueAnimator를 생성하고 애니메이션 범위를 설정합니다.
            val animator: ValueAnimator =
                if (isReverse)
                    ValueAnimator.ofFloat(0f, 1f)
                else
                    ValueAnimator.ofFloat(1f, 0f)

            // Only the width is compared, so a view whose width already equals the target is
            // skipped even if its height differs. The animator built above is dropped unstarted on
            // these returns.
            if(view.width == 0 && !isReverse){
                // return 하는건 사이즈가 이미 0이면...
                return
            } else if(view.width == maxWidth && isReverse){
                // return 하는건 사이즈가 이미 최대이면...
                return
            }

            // 애니메이션 업데이트 리스너를 설정합니다.
            animator.addUpdateListener { animation ->
                try {
                    val value = animation.animatedValue as Float
                    val layoutParams = view.layoutParams
                    // Both dimensions share one fraction, e.g. 200×100 at value 0.25 gives 50×25.
                    // The start is always full size or 0, never the current size.
                    layoutParams.width = (maxWidth * (value)).toInt()
                    layoutParams.height = (maxHeight * (value)).toInt()
                    view.layoutParams = layoutParams
                } catch (e: Exception) {
                    ErrorController.showError(e)
                }
            }

            // 애니메이션 지속 시간을 설정합니다.
            animator.duration = 300

            // 애니메이션을 시작합니다.
            animator.start()

        }catch (e : Exception){
            ErrorController.showError(e)

        }
    }

    /**
     * Animates the top margin in whole pixels from startOffset to endOffSet over duration, then
     * calls animationFinished.
     */
    fun topMarginAnimation(
        view: View,
        startOffset: Int,
        endOffSet: Int,
        duration: Long,
        animationFinished: (Unit) -> Unit = {}
    ) {
        try {
            val anim = ValueAnimator.ofInt(startOffset, endOffSet)
            anim.addUpdateListener { valueAnimator ->
                try {
                    val value = valueAnimator.animatedValue as Int
                    // The cast needs the parent to give the view MarginLayoutParams. Otherwise
                    // every frame throws ClassCastException, which is caught and reported, the
                    // margin never changes, and animationFinished is still called at the end.
                    val marginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
                    marginLayoutParams.topMargin = value
                    view.layoutParams = marginLayoutParams
                } catch (e: Exception) {
                    ErrorController.showError(e)
                }
            }
            anim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Not reached if setup throws, because the outer catch only reports the error.
                    animationFinished(Unit)
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
            anim.duration = duration
            anim.start()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /**
     * Same as topMarginAnimation but writes bottomMargin, with the same MarginLayoutParams
     * requirement. Offsets may be negative or run in either direction, since ofInt interpolates
     * any pair.
     */
    fun bottomMarginAnimation(
        view: View,
        startOffset: Int,
        endOffSet: Int,
        duration: Long,
        animationFinished: (Unit) -> Unit = {}
    ) {
        try {
            val anim = ValueAnimator.ofInt(startOffset, endOffSet)
            anim.addUpdateListener { valueAnimator ->
                try {
                    val value = valueAnimator.animatedValue as Int
                    val marginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
                    marginLayoutParams.bottomMargin = value
                    view.layoutParams = marginLayoutParams
                } catch (e: Exception) {
                    ErrorController.showError(e)
                }
            }
            anim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    animationFinished(Unit)
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
            anim.duration = duration
            anim.start()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /**
     * Interpolates a float from startWeight to endWeight and passes each value to
     * ViewConstants.changeWeight, using 300 ms by default with no end callback.
     */
    fun weightAnim(view: View, startWeight: Float, endWeight: Float, duration: Long = 300L){
        try {
            val anim = ValueAnimator.ofFloat(startWeight, endWeight)
            anim.addUpdateListener { animation ->
                val currentValue = animation.animatedValue as Float
                ViewConstants.changeWeight(currentValue,view)
            }
            anim.duration = duration
            anim.start()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /**
     * Unlike fadeIn, only alpha changes: visibility is left as it is, so animating a GONE view to
     * 1 shows nothing, and nothing runs when the animation ends.
     */
    fun alphaAnim(view: View, startAlpha: Float, endAlpha: Float, duration: Long = 300L){
        try {
            val anim = ValueAnimator.ofFloat(startAlpha, endAlpha)
            anim.addUpdateListener { animation ->
                view.alpha = animation.animatedValue as Float
            }
            anim.duration = duration
            anim.start()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

}
