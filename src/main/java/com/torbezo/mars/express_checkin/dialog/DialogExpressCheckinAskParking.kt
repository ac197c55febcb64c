/*
 * Shows a full-screen yes/no prompt that back press and outside touches cannot close, so it ends
 * only through one of its two cards. onCreate inflates the layout, applies the base window setup
 * and wires the clicks. Each card dismisses the dialog first and then passes Unit to its own
 * callback. The binding exists only between onCreate and onDetachedFromWindow.
 */
package com.torbezo.mars.express_checkin.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.torbezo.mars.dowhat2020.databinding.DialogExpressCheckinAskBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.l4_dialog.base.BaseNsFullScreenDialog

class DialogExpressCheckinAskParking(
    context: Context,
    private val onClickConfirm: (Unit) -> Unit,
    private val onClickCancel: (Unit) -> Unit
) : BaseNsFullScreenDialog(context) {

    //바인딩
    private var _binding: DialogExpressCheckinAskBinding? = null
    /**
     * Throws if read before onCreate or after detach, so the click handlers depend on firing only
     * while the dialog is attached.
     */
    private val binding get() = _binding!!

    //초기화
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DialogExpressCheckinAskBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setWindow()
        initView()
        setEvent()
        setCancelable(false)
    }

    //메모리 제거
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        _binding = null
    }

    //초기 세팅
    override fun initView() {}

    //이벤트 설정
    override fun setEvent() {
        try {
            binding.cardViewCancel.setSafeOnClickListener {
                dismiss()
                onClickCancel.invoke(Unit)
            }
            binding.cardViewConfirm.setSafeOnClickListener {
                dismiss()
                onClickConfirm.invoke(Unit)
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

}
