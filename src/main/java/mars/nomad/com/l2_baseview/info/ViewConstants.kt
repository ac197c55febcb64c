/*
 * Helpers that resize, set margins and weights on, and animate Android views by changing their
 * layout params and then assigning the params back to the view. Every helper wraps its work in
 * try/catch and passes any exception to ErrorController.showError instead of throwing it. The most
 * common exception is a ClassCastException, raised when the view's parent uses a params type that
 * has no margins or no weight. The screen-size fields are mutable globals that start at zero, and
 * nothing in this object assigns them, so callers of changeWidthSpecificScreen and getScreenHeight
 * depend on them being set elsewhere first. animateFrameLayout keeps its animator in one private
 * field, so each call replaces the previous reference.
 */
package mars.nomad.com.l2_baseview.info

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.DisplayMetrics
import android.util.Property
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.torbezo.mars.nsdefaultprojectsettings.callback.AbstractAnimationListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.util.SizeUtil

object ViewConstants {
    var STATUS_BAR_HEIGHT = 0
    var defaultCellSize = 576
    /**
     * Treated as pixels, because changeWidthSpecificScreen subtracts a dp-to-pixel value from it.
     */
    var SCREEN_WIDTH = 0.0
    var SCREEN_HEIGHT = 0.0


    /**
     * Holds only the animator from the latest animateFrameLayout call; an earlier animator keeps
     * running, but this object no longer refers to it.
     */
    private var openAnim: ValueAnimator? = null



    /**
     * With useDp the value is converted through SizeUtil.getDpToPixel; otherwise it is used as raw
     * pixels. Assigning layoutParams back, instead of only mutating them, makes
     * View.setLayoutParams request a new layout.
     */
    fun addMarginBottom(marginDp:Int, view: View, useDp:Boolean = true){
        try {
            // This cast fails when the parent's params carry no margins; the error is reported and
            // the margin stays as it was.
            view.layoutParams = (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
                bottomMargin = if (useDp) SizeUtil.getDpToPixel(view.context,marginDp) else marginDp
            }
        }catch (e: Exception){ErrorController.showError(e)}
    }

    fun addMarginLeft(marginDp:Int, view: View, useDp:Boolean = true){
        try {
            view.layoutParams = (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
                leftMargin = if (useDp) SizeUtil.getDpToPixel(view.context,marginDp) else marginDp
            }
        }catch (e: Exception){ErrorController.showError(e)}
    }

    fun addMarginRight(marginDp:Int, view: View, useDp:Boolean = true){
        try {
            view.layoutParams = (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
                rightMargin =  if (useDp)  SizeUtil.getDpToPixel(view.context,marginDp) else marginDp
            }
        }catch (e: Exception){ErrorController.showError(e)}
    }

    fun addMarginTop(marginDp:Int, view: View, useDp:Boolean = true){
        try {
            view.layoutParams = (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = if (useDp) SizeUtil.getDpToPixel(view.context,marginDp) else marginDp
            }
        }catch (e: Exception){ErrorController.showError(e)}
    }

    /**
     * This overload has no dp option, so MATCH_PARENT and WRAP_CONTENT pass through unchanged as
     * raw values.
     */
    fun changeHeight(height:Int, view: View){
        try {
            view.layoutParams = view.layoutParams.apply {
                this.height = height
            }
        }catch (e: Exception){ErrorController.showError(e)}
    }

    /**
     * Here useDp defaults to false, while the margin helpers default to true.
     */
    fun changeViewWidthAndHeight(width: Int, height: Int, view: View, useDp: Boolean = false){
        try {
            view.layoutParams = view.layoutParams.apply {
                this.width =if (useDp) SizeUtil.getDpToPixel(view.context,width) else width
                this.height =if (useDp) SizeUtil.getDpToPixel(view.context,height) else height
            }
        }catch (e: Exception){ErrorController.showError(e)}
    }

    fun changeWeight(weight: Float, view: View){
        try {
            view.layoutParams = view.layoutParams.apply {
                // Smart-casts the receiver so that weight can be set; outside a LinearLayout
                // parent this throws, and the weight stays untouched.
                this as LinearLayout.LayoutParams
                this.weight = weight
            }
        }catch (e: Exception){ErrorController.showError(e)}
    }

    /**
     * Returns the requested width even when the assignment failed.
     */
    fun changeWidth(width: Int, view: View): Int {
        try {
            view.layoutParams = view.layoutParams.apply {
                this.width = width
            }
        }catch (e: Exception){ErrorController.showError(e)}
        return width
    }



    //ViewGroup
    fun addMarginBottom(marginDp:Int, view: ViewGroup, useDp:Boolean = true){
        // The ViewGroup overloads mirror the View versions, and Kotlin picks them whenever the
        // argument's static type is ViewGroup, so a change to one set must also be made to the
        // other.
        try {
            view.layoutParams = (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
                bottomMargin = if (useDp) SizeUtil.getDpToPixel(view.context,marginDp) else marginDp
            }
        }catch (e: Exception){ErrorController.showError(e)}
    }

    fun addMarginLeft(marginDp:Int, view: ViewGroup, useDp:Boolean = true){
        try {
            view.layoutParams = (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
                leftMargin = if (useDp) SizeUtil.getDpToPixel(view.context,marginDp) else marginDp
            }
        }catch (e: Exception){ErrorController.showError(e)}
    }

    fun addMarginRight(marginDp:Int, view: ViewGroup, useDp:Boolean = true){
        try {
            view.layoutParams = (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
                rightMargin =  if (useDp)  SizeUtil.getDpToPixel(view.context,marginDp) else marginDp
            }
        }catch (e: Exception){ErrorController.showError(e)}
    }

    fun addMarginTop(marginDp:Int, view: ViewGroup, useDp:Boolean = true){
        try {
            view.layoutParams = (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = if (useDp) SizeUtil.getDpToPixel(view.context,marginDp) else marginDp
            }
        }catch (e: Exception){ErrorController.showError(e)}
    }

    /**
     * Unlike the View overload, this one can convert from dp.
     */
    fun changeHeight(height:Int, view: ViewGroup, useDp:Boolean = false){
        try {
            view.layoutParams = view.layoutParams.apply {
                this.height = if (useDp) SizeUtil.getDpToPixel(view.context,height) else height
            }
        }catch (e: Exception){ErrorController.showError(e)}
    }

    fun changeViewWidthAndHeight(width: Int, height: Int, view: ViewGroup, useDp: Boolean = false){
        try {
            view.layoutParams = view.layoutParams.apply {
                this.width = if (useDp) SizeUtil.getDpToPixel(view.context,width) else width
                this.height = if (useDp) SizeUtil.getDpToPixel(view.context,height) else height
            }
        }catch (e: Exception){ErrorController.showError(e)}
    }

    fun changeWeight(weight: Float, view: ViewGroup){
        try {
            view.layoutParams = view.layoutParams.apply {
                this as LinearLayout.LayoutParams
                this.weight = weight
            }
        }catch (e: Exception){ErrorController.showError(e)}
    }

    /**
     * Unlike the View overload, this one returns nothing.
     */
    fun changeWidth(size: Int, view: ViewGroup){
        try {
            view.layoutParams = view.layoutParams.apply {
                this.width = size
            }
        }catch (e: Exception){ErrorController.showError(e)}
    }

    fun addAnimationView(
        view: View, property: Property<View, Float>, startValue: Float? = 0f, endValue: Float? = 1f, duration :Long, isReverse:Boolean? = false
    ){
        // Passing null explicitly for startValue or endValue makes !! throw; the error is
        // reported, and no animation starts.
        try {
            val from = startValue!!
            val to = endValue!!
            // With isReverse the animation goes from "to" back to "from"; otherwise it goes from
            // "from" to "to".
            ObjectAnimator.ofFloat(view, property, if (isReverse == true) to else from, if (isReverse == true) from else to).apply {
                // The animator is not stored, so this object cannot cancel it later. With the
                // defaults and isReverse true, the property runs from 1f to 0f, speeding up over
                // the given duration.
                interpolator = AccelerateInterpolator()
                this.duration = duration
            }.start()
        }catch (e: Exception){ErrorController.showError(e)}
    }




    /**
     * By default the layout's left margin slides from the display width to 40dp. For example, on a
     * 1080px-wide display at density 2.75, 40dp is 110px, so the margin goes from 1080 to 110 over
     * 1000ms after a 300ms delay. The frameLayout's params must be FrameLayout.LayoutParams.
     */
    fun animateFrameLayout(
        context: Context,
        frameLayout: FrameLayout,
        onAnimationStart: (Unit) -> Unit = {},
        onAnimationEnd: (Unit) -> Unit,
        startValue: Int = getLayoutWidth(context),
        endValue: Int = SizeUtil.getDpToPixel(context, 40),
        duration: Long? = 1000L,
        startDelay: Long? = 300L
    ) {
        try {
            // Runs synchronously, before the animator is built and before any start delay, not
            // when the first frame plays.
            onAnimationStart(Unit)
            openAnim = ValueAnimator.ofInt(startValue, endValue).apply {
                interpolator =  AccelerateInterpolator()
            }
            // Only the end event is forwarded to the caller.
            openAnim?.addListener(object : AbstractAnimationListener() {
                override fun onAnimationEnd(animation: Animator) {
                    onAnimationEnd.invoke(Unit)
                }
            })
            // the animated value slides the layout by its left margin
            openAnim?.addUpdateListener { animator->
                val marginLeft = animator.animatedValue as Int
                // The animated Int becomes the left margin on every frame, which moves the layout
                // horizontally.
                frameLayout.layoutParams = (frameLayout.layoutParams as FrameLayout.LayoutParams).apply {
                    leftMargin  = marginLeft
                }
                frameLayout.requestLayout()
            }
            // An explicit null duration or startDelay throws at this point, after onAnimationStart
            // has run and the listeners are attached, so the animator is stored but never started.
            openAnim?.duration = duration!!
            openAnim?.startDelay = startDelay!!
            openAnim?.start()
        }catch (e: Exception){ErrorController.showError(e)}
    }


     /**
      * Has the same effect as changeWidth for a ViewGroup.
      */
     fun changeViewWidth(width: Int,view: ViewGroup){
        try {
            view.layoutParams = view.layoutParams.apply {
                this.width = width
            }
        }catch (e: Exception){ErrorController.showError(e)}
    }
    /**
     * The width is (SCREEN_WIDTH minus marginDb in pixels) divided by widthSpecific, truncated to
     * an Int. For example, with SCREEN_WIDTH 1080, marginDb 20 at density 3 (60px) and
     * widthSpecific 2.0, the width is (1080 - 60) / 2 = 510. A widthSpecific of 0.0 gives
     * Infinity, which toInt turns into Int.MAX_VALUE without throwing. The method returns the
     * width read back from the params, or 0 on error.
     */
    fun changeWidthSpecificScreen(context: Context, view: View, marginDb: Int,widthSpecific: Double) : Int =
        try {
            view.layoutParams = view.layoutParams.apply {
                this.width = ((SCREEN_WIDTH-SizeUtil.getDpToPixel(context, marginDb))/widthSpecific).toInt()
            }
            view.layoutParams.width
        }catch (e: Exception){ErrorController.showError(e); 0}

    /**
     * Returns 0.0 until some caller assigns SCREEN_HEIGHT.
     */
    fun getScreenHeight(): Double = SCREEN_HEIGHT


    /**
     * Gives the default display's width in pixels for its current orientation and serves as
     * animateFrameLayout's default start value. If this fails it returns 0, so the slide would
     * start from a zero margin.
     */
    private fun getLayoutWidth(context: Context): Int {
        return try {
        val displayMetrics = DisplayMetrics()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(displayMetrics)
        displayMetrics.widthPixels
        }catch (e: Exception){ErrorController.showError(e);0}
    }



}
