/*
 * Base for common-part dialogs that own a view binding. Subclasses supply setWindow, initView and
 * setEvent, and may touch binding only between onCreate and detachment from the window.
 */
package mars.nomad.com.dowhatuser_common.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.l4_dialog.base.BaseNsFullScreenDialog

/**
 * Full-screen dialog of the common part shown from a view binding: onCreate shows the binding's
 * root, then runs setWindow, initView and setEvent; the binding is dropped when detached.
 */
abstract class UserBindingDialog<B : ViewBinding>(
    context: Context,
    private val inflate: (LayoutInflater) -> B
) : BaseNsFullScreenDialog(context) {

    private var _binding: B? = null
    /**
     * Throws a NullPointerException if read before onCreate has inflated the binding or after
     * onDetachedFromWindow has cleared it.
     */
    protected val binding: B
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent; setContentView then attaches the root to the dialog's window.
        _binding = inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setWindow()
        initView()
        setEvent()
    }

    /** A tap runs action (an error in it is reported) and then dismisses. */
    protected fun View.runAndDismiss(action: ((Unit) -> Unit)?) = setSafeOnClickListener {
        try {
            action?.invoke(Unit)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
        // Reached even when the action throws, so a failing action never leaves the dialog open.
        dismiss()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops the reference once the window is detached, so the dialog no longer holds the view
        // tree.
        _binding = null
    }
}
