/*
 * Asks the user to confirm a payment amount in a full-screen dialog that cannot be cancelled.
 * initView writes the amount, title and cancel label once. The confirm card dismisses the dialog
 * and passes that same amount to onPay, while the cancel text dismisses it and calls onBack.
 * Exceptions thrown during setup go to ErrorController.showError instead of propagating.
 */
package com.torbezo.dowhatuser_checkout.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.torbezo.mars.dowhat2020.databinding.DialogCheckoutPayAskBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.click.visible
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.string.StringChecker
import mars.nomad.com.dowhatuser_common.info.DoWhatUserConstants
import mars.nomad.com.l4_dialog.base.BaseNsFullScreenDialog

class DialogCheckoutPayAsk(
    context: Context,
    private val payAccount: Int,
    private val showPay: Boolean = true,
    private val title: String = "",
    private val cancelText: String = "",
    private val onPay: (Int)->Unit, private val onBack: (Unit)->Unit
) : BaseNsFullScreenDialog(context) {

    private var _binding: DialogCheckoutPayAskBinding?=null
    private val binding get() = _binding!!

    @SuppressLint("SetTextI18n")
    override fun initView() {
        try {
            // The suffix depends on DoWhatUserConstants.isMatie: true appends "KRW" and false
            // appends "원", each after a space following the formatted payAccount.
            binding.textrViewPayAccount.text= StringChecker.getFormattedNumber(payAccount) + " " + (if (DoWhatUserConstants.isMatie) "KRW" else "원")
            // When showPay is false, the confirm card is hidden. Because the dialog cannot be
            // cancelled, the cancel text is then its only control that closes it.
            binding.cardViewConfirm.visible(showPay)
            binding.textViewTitle.text=title
            binding.textViewCancel.text=cancelText
        } catch (e: Exception) {
            ErrorController.showError(e)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding= DialogCheckoutPayAskBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setWindow()
        initView()
        setEvent()
        setCancelable(false)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        _binding=null
    }

    override fun setEvent() {
        try {
            binding.cardViewConfirm.setSafeOnClickListener {
                DialogCheckoutPayAsk@this.dismiss()
                onPay(payAccount)
            }
            binding.textViewCancel.setSafeOnClickListener {
                DialogCheckoutPayAsk@this.dismiss()
                onBack(Unit)
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }

    }
}
