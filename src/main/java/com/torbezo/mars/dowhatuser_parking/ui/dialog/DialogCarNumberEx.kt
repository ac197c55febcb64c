/*
 * Shows a full-screen dialog whose binding lives from onCreate until the dialog leaves the window.
 * onCreate first inflates the binding and then calls setContentView, setWindow, initView and
 * setEvent, so every step after inflation can use it. Tapping the background image closes the
 * dialog.
 */
package com.torbezo.mars.dowhatuser_parking.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.torbezo.mars.dowhat2020.databinding.DialogCarNumberExBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.l4_dialog.base.BaseNsFullScreenDialog

class DialogCarNumberEx(context: Context) : BaseNsFullScreenDialog(context){


    private var _binding: DialogCarNumberExBinding? = null
    /**
     * The getter throws if it is read before onCreate or after onDetachedFromWindow.
     */
    private val binding get() = _binding!!

    override fun initView() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DialogCarNumberExBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setWindow()

        initView()
        setEvent()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // After this line the binding is released, so the getter must not be read again.
        _binding = null
    }

    override fun setEvent() {
        try {

            binding.imageViewBg.setSafeOnClickListener {
                this.dismiss()
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
}
