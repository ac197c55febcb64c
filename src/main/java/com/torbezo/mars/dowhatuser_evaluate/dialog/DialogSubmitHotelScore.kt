/*
 * A full-screen dialog that inflates its binding when created, sets up the window, and closes
 * itself when the confirm card or the background image is tapped.
 */
package com.torbezo.mars.dowhatuser_evaluate.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.torbezo.mars.dowhat2020.databinding.DialogSubmitHotelScoreBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.l4_dialog.base.BaseNsFullScreenDialog

@Deprecated("todo delete")
class DialogSubmitHotelScore(context: Context) : BaseNsFullScreenDialog(context) {
    private var _binding: DialogSubmitHotelScoreBinding? = null
    /**
     * Throws NullPointerException if read before onCreate or after onDetachedFromWindow.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DialogSubmitHotelScoreBinding.inflate(LayoutInflater.from(context))
        // Content must be set before setWindow, initView and setEvent, because setEvent reads
        // views through binding.
        setContentView(binding.root)
        setWindow()
        initView()
        setEvent()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops the binding when the dialog leaves the window, so any later binding access throws.
        _binding = null
    }

    override fun initView() {
    }

    override fun setEvent() {
        try {
            binding.cardViewConfirm.setSafeOnClickListener {
                dismiss()
            }
            binding.imageViewBg.setSafeOnClickListener {
                dismiss()
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
}
