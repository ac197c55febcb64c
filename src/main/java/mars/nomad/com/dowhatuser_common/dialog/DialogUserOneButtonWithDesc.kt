package mars.nomad.com.dowhatuser_common.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.torbezo.mars.dowhat2020.databinding.DialogUserOneButtonWithDescBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.l4_dialog.base.BaseNsFullScreenDialog

/**
 * Message with a description line under it and one confirm button that dismisses.
 */
class DialogUserOneButtonWithDesc(
    context: Context,
    private val message: String?,
    private val desc: String?,
    private val confirmText: String?
) : BaseNsFullScreenDialog(context) {

    private var _binding: DialogUserOneButtonWithDescBinding? = null
    private val binding: DialogUserOneButtonWithDescBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DialogUserOneButtonWithDescBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setWindow()
        initView()
        setEvent()
    }

    override fun initView() {
        try {
            binding.textViewMsg.text = message ?: ""
            binding.textViewDesc.text = desc ?: ""
            binding.textViewConfirmTxt.text = confirmText ?: ""
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun setEvent() {
        try {
            binding.cardViewConfirm.setSafeOnClickListener { dismiss() }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        _binding = null
    }
}
