/*
 * A full-screen, transparent loading dialog whose message and cancel button can change while it is
 * shown. msg and showCancelButton keep the latest values so that onCreate can apply them once the
 * binding exists. Before onCreate, updateMsg and showCancelButton only store the value, because
 * binding is still null.
 */
package mars.nomad.com.l2_baseview.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.torbezo.mars.dowhat2020.databinding.DialogLoadingWithTextBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.click.visible
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

/**
 * Loading dialog with a message and an optional cancel button; the button dismisses the dialog
 * and then calls onClickCancel.
 */
class DialogDefaultLoadingWithText(
    context: Context,
    private var msg: String,
    private var showCancelButton: Boolean,
    private val onClickCancel: (Unit) -> Unit
) : Dialog(context) {

    private var binding: DialogLoadingWithTextBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogLoadingWithTextBinding.inflate(LayoutInflater.from(context)).also { setContentView(it.root) }
        // Back presses and outside taps are ignored, so only the cancel button or code can close
        // it.
        setCancelable(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Applies the constructor values, or those set before the dialog was created.
        updateMsg(msg)
        showCancelButton(showCancelButton)
        binding?.frameLayoutDelete?.setSafeOnClickListener {
            try {
                // The dialog is dismissed first, so it closes even if onClickCancel throws; in
                // that case the exception is only reported.
                dismiss()
                onClickCancel(Unit)
            } catch (e: Exception) {
                ErrorController.showError(e)
            }
        }
    }

    fun updateMsg(msg: String) {
        this.msg = msg
        binding?.textViewMsg?.text = msg
    }

    fun showCancelButton(show: Boolean) {
        showCancelButton = show
        binding?.frameLayoutDelete.visible(show)
    }
}
