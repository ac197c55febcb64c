/*
 * Declares evaluation dialogs: a DialogFragment built with an onFinished callback, and a
 * full-screen dialog built from a Context.
 */
package mars.nomad.com.dowhatuser_navigation

import android.content.Context
import androidx.fragment.app.DialogFragment
import mars.nomad.com.l4_dialog.base.BaseNsFullScreenDialog

interface INavigationEvaluate {
    fun getEvaluateDialogFragment(onFinished: () -> Unit): DialogFragment
    fun getEvaluateSubmitDialog(context: Context): BaseNsFullScreenDialog
}
