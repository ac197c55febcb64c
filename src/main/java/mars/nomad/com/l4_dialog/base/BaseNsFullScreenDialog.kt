/*
 * The base for full-screen dialogs that manage their own view. The style given in the constructor
 * has no window animation, setWindow makes the window transparent and screen-sized, and
 * setWindowAnimationBottom lets a subclass animate its content instead. A null context fails at
 * construction with a NullPointerException.
 */
package mars.nomad.com.l4_dialog.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import com.torbezo.mars.dowhat2020.R
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

/**
 * Dialog that covers the whole screen with a transparent window; subclasses inflate their
 * binding in onCreate, then call setWindow, initView and setEvent.
 */
abstract class BaseNsFullScreenDialog(context: Context?) : Dialog(context!!, R.style.FullScreenDialogNoAnim) {

    abstract fun initView()
    abstract fun setEvent()

    fun setWindow() {
        try {
            // The transparent background removes the default dialog frame, so only the subclass
            // layout shows.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /** Slides view up from the bottom as the dialog opens. */
    fun setWindowAnimationBottom(view: View) {
        try {
            view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_up))
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
}
