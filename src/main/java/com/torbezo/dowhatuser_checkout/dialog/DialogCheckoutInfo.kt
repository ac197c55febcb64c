/*
 * Shows a full-screen notice that cannot be cancelled and has one confirm card, which closes the
 * dialog and then runs onConfirm. onCreate inflates the binding before the setup steps that read
 * it, and onDetachedFromWindow clears it.
 */
package com.torbezo.dowhatuser_checkout.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.torbezo.mars.dowhat2020.databinding.DialogCheckoutInfoBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.l4_dialog.base.BaseNsFullScreenDialog

class DialogCheckoutInfo(context: Context, private val onConfirm: (Unit)->Unit) : BaseNsFullScreenDialog(context) {

    private var _binding: DialogCheckoutInfoBinding?=null
    /**
     * This throws if read before onCreate or after onDetachedFromWindow, because _binding is null
     * outside that span.
     */
    private val binding get() = _binding!!

    override fun initView() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding= DialogCheckoutInfoBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setWindow()
        initView()
        setEvent()
        // Since the dialog cannot be cancelled, the back key does not close it, which leaves the
        // confirm card as the exit.
        setCancelable(false)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        _binding=null
    }

    override fun setEvent() {
       try {
           binding.cardViewConfirm.setSafeOnClickListener {
               DialogCheckoutInfo@this.dismiss()
               onConfirm(Unit)
           }
       } catch (e: Exception) {
           ErrorController.showError(e)
       }
    }
}
