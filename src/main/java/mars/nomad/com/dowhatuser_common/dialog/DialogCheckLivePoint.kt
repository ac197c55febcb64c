/*
 * Full-screen dialog that offers two mutually exclusive text options and reports the choice
 * through onPaid when Ok is pressed. onCreate inflates the binding, sets it as content, then calls
 * initView to preselect the UnStore option and setEvent to wire the clicks. The binding is
 * released when the window detaches. Pressing Ok does not dismiss the dialog here.
 */
package mars.nomad.com.dowhatuser_common.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.torbezo.mars.dowhat2020.databinding.DialogCheckLivePointBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.l4_dialog.base.BaseNsFullScreenDialog

class DialogCheckLivePoint(context: Context, val onPaid : (Int) -> Unit = {}) :
    BaseNsFullScreenDialog(context) {

    private var _binding: DialogCheckLivePointBinding? = null
    // Throws if read before onCreate or after onDetachedFromWindow.
    private val binding get() = _binding!!


    override fun initView() {
        try {
            binding.textViewPointUnStore.isSelected = true
            binding.textViewPointStore.isSelected = false
        } catch (e: Exception) {
            ErrorController.showError(e)
        }

    }

    //기본세팅
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before setContentView, initView and setEvent, which all read binding.
        _binding = DialogCheckLivePointBinding.inflate(LayoutInflater.from(context))

        setContentView(binding.root)
        setWindow()//화면 끝까지 사용
        initView()
        setEvent()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        _binding = null
    }


    //이벤트
    override fun setEvent() {
        try {

            // The two options act as a radio pair: each click selects one and deselects the other,
            // so exactly one is selected at any time.
            binding.textViewPointUnStore.setSafeOnClickListener {
                binding.textViewPointUnStore.isSelected = true
                binding.textViewPointStore.isSelected = false
            }
            binding.textViewPointStore.setSafeOnClickListener {
                binding.textViewPointStore.isSelected = true
                binding.textViewPointUnStore.isSelected = false
            }

            binding.textViewOk.setSafeOnClickListener {
                // Sends 0 when UnStore is selected and 1 otherwise, so with the default selection
                // Ok reports 0.
                onPaid( if(binding.textViewPointUnStore.isSelected) 0 else 1)
            }
        } catch (e: java.lang.Exception) {
            ErrorController.showError(e)
        }

    }
}
