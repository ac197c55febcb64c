/*
 * Shows a full-screen waiting dialog with no content logic that slides in from the bottom and
 * ignores the back key, so the code that opens it must also dismiss it.
 */
package com.torbezo.dowhatuser_checkout.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater

import com.torbezo.mars.dowhat2020.databinding.DialogCheckoutPayWaitBinding

import mars.nomad.com.l4_dialog.base.BaseNsFullScreenDialog

class DialogCheckoutPayWait(context: Context) : BaseNsFullScreenDialog(context) {

    private var _binding : DialogCheckoutPayWaitBinding? = null
    private val binding get() = _binding!!

    override fun initView() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DialogCheckoutPayWaitBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setWindowAnimationBottom(binding.frameLayoutRoot)
        setWindow()

        initView()
        setEvent()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        _binding = null
    }

    /**
     * Left empty so the back key cannot close the dialog while waiting.
     */
    override fun onBackPressed() {
        // 아무처리 안함
    }

    override fun setEvent() {
    }

}
