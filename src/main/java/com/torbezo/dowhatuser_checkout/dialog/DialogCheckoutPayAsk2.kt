/*
 * Shows a full-screen payment prompt with an amount and a title, and reports the user's choice
 * through onPay or onBack. onCreate inflates the binding and sets it as content before initView
 * fills the texts and setEvent wires the clicks, because both read the binding.
 */
package com.torbezo.dowhatuser_checkout.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater

import com.torbezo.mars.dowhat2020.databinding.DialogCheckoutPayAskBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.gone
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.string.StringChecker

import mars.nomad.com.dowhatuser_common.info.DoWhatUserConstants
import mars.nomad.com.l4_dialog.base.BaseNsFullScreenDialog

class DialogCheckoutPayAsk2(context: Context, private val payAccount: Int,
                            private val showPay: Boolean = true,
                            private val title: String = "",
                            private val cancelText: String = "",
                            private val onPay: (Int) -> Unit, private val onBack: (Unit) -> Unit) : BaseNsFullScreenDialog(context) {

    private var _binding : DialogCheckoutPayAskBinding? = null
    /**
     * Non-null only between onCreate and onDetachedFromWindow; outside that span the !! throws.
     */
    private val binding get() = _binding!!

    @SuppressLint("SetTextI18n")
    override fun initView() {
        try {
            // The amount is suffixed with "KRW" when DoWhatUserConstants.isMatie is true,
            // otherwise with "원".
            binding.textrViewPayAccount.text = "${StringChecker.getFormattedNumber(payAccount)} ${if (DoWhatUserConstants.isMatie) "KRW" else "원"}"
            binding.textViewTitle.text = title
            binding.textrViewPayAccount
            binding.textViewCancel.text = cancelText

            // The cancel text is set, but the view is then hidden, so the confirm card is the
            // visible action.
            binding.textViewCancel.gone()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DialogCheckoutPayAskBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setWindow()

        initView()
        setEvent()
        // Back key and outside touches do not close the dialog.
        setCancelable(false)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        _binding = null
    }

    override fun setEvent() {
        try {
            binding.cardViewConfirm.setSafeOnClickListener {
                // Dismisses first, then hands onPay the same payAccount that was displayed.
                dismiss()
                onPay(payAccount)
            }

            binding.textViewCancel.setSafeOnClickListener {
                dismiss()
                onBack(Unit)
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
}
