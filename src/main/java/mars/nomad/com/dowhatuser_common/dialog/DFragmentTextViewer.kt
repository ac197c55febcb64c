/*
 * Read-only full-screen viewer. The constructor arguments fill the title and the body text, and
 * the close control is the only action. A null title or null contents shows as blank text.
 */
package mars.nomad.com.dowhatuser_common.dialog

import android.os.Bundle
import android.view.View
import com.torbezo.mars.dowhat2020.databinding.FragmentTextViewerBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.l4_dialog.base.BindingDialogFragment

/**
 * Shows a titled plain text (terms and the like) full screen; close dismisses it.
 */
class DFragmentTextViewer(val title: String? = null, val contents: String? = "") : BindingDialogFragment<FragmentTextViewerBinding>(FragmentTextViewerBinding::inflate) {


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // initView fills the texts before setEvent wires the close control. A failure in
            // either is reported instead of crashing the view.
            initView()
            setEvent()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun initView() {
        try {
            binding.textViewTitle.text = title ?: ""
            binding.textViewContents.text = contents ?: ""
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun setEvent() {
        try {
            // Close is the only way out that this code provides. It dismisses without returning
            // any result to the opener.
            binding.frameLayoutClose.setSafeOnClickListener { dismiss() }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
}
