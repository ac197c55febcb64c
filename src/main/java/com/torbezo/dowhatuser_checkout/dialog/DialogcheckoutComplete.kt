/*
 * Full-screen, non-cancelable dialog showing a check-out message; its confirm card closes the
 * dialog and then calls onConfirm. onCreate inflates the binding before initView and setEvent read
 * it, and onDetachedFromWindow drops it.
 */
package com.torbezo.dowhatuser_checkout.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.torbezo.mars.dowhat2020.databinding.DialogCheckoutCompleteBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.click.visible
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.l4_dialog.base.BaseNsFullScreenDialog

/**
 * Check-out complete popup: shows the message and, unless noBtn is set, a confirm card that runs
 * onConfirm after the dialog is dismissed.
 */
class DialogcheckoutComplete(
    context: Context,
    private val message: String,
    private val noBtn: Boolean,
    private val onConfirm: (Unit) -> Unit
) : BaseNsFullScreenDialog(context) {

    private var _binding: DialogCheckoutCompleteBinding? = null
    /**
     * Valid only between onCreate and onDetachedFromWindow; reading it outside that span throws.
     */
    private val binding get() = _binding!!

    override fun initView() {
        try {
            binding.textViewMsg.text = message
            binding.cardViewConfirm.visible(!noBtn)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with the dialog's context so that setContentView, initView and setEvent have
        // views to work on.
        _binding = DialogCheckoutCompleteBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setWindow()
        initView()
        setEvent()
        // Back presses and outside taps do not close the dialog; only dismiss does.
        setCancelable(false)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        _binding = null
    }

    override fun setEvent() {
        try {
            binding.cardViewConfirm.setSafeOnClickListener {
                // Because dismiss comes first, onConfirm runs with the dialog already closing.
                this.dismiss()
                onConfirm(Unit)
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
}
