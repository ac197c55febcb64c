package mars.nomad.com.dowhatuser_common.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.dowhat2020.databinding.DialogAlertBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.l4_dialog.base.BaseNsFullScreenDialog

/**
 * One-button alert. The confirm card runs onConfirm and then dismisses; a back press cancels the
 * dialog and runs onCancel instead.
 */
class DialogAlert(
    context: Context,
    private val message: String?,
    private val onCancel: ((Unit) -> Unit)? = null,
    private val onConfirm: (Unit) -> Unit = {}
) : BaseNsFullScreenDialog(context) {

    private var _binding: DialogAlertBinding? = null
    private val binding: DialogAlertBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DialogAlertBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setWindow()
        initView()
        setEvent()
    }

    override fun initView() {
        try {
            binding.textViewMsg.text = message ?: ""
            binding.textViewOk.text = LanguagePack.getText("dialog_msg_ok_01", "확인")
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun setEvent() {
        try {
            binding.cardViewConfirm.setSafeOnClickListener {
                try {
                    onConfirm.invoke(Unit)
                } catch (e: Exception) {
                    ErrorController.showError(e)
                }
                dismiss()
            }
            setOnCancelListener { onCancel?.invoke(Unit) }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        _binding = null
    }
}
