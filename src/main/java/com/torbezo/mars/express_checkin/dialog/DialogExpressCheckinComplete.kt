/*
 * Full-screen popup shown after check-in that displays the room number and offers three exits. The
 * binding is made in onCreate and dropped when the dialog leaves the window. Each card dismisses
 * the dialog before calling its own callback. Because the dialog cannot be cancelled, those cards
 * are the only way out.
 */
package com.torbezo.mars.express_checkin.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.torbezo.mars.dowhat2020.databinding.DialogExpressCheckinCompleteBinding
import com.torbezo.mars.express_checkin.presentation.ExpressCheckinViewModel
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.l4_dialog.base.BaseNsFullScreenDialog

/**
 * Express check-in complete popup: shows the checked-in room; confirm closes, cancel goes back to
 * check in another room, and the concierge card connects to the DoWhat app.
 */
class DialogExpressCheckinComplete(
    context: Context,
    private val viewModel: ExpressCheckinViewModel,
    private val onClickClose: (Unit) -> Unit = {},
    private val onClickBack: (Unit) -> Unit = {},
    private val onClickConnete: (Unit) -> Unit = {}
) : BaseNsFullScreenDialog(context) {

    private var _binding: DialogExpressCheckinCompleteBinding? = null
    // Valid only from onCreate until the dialog is detached from the window.
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DialogExpressCheckinCompleteBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setWindow()
        initView()
        setEvent()
        // Back presses and outside taps no longer dismiss the dialog, so one of the cards must be
        // used.
        setCancelable(false)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        _binding = null
    }

    override fun initView() {
        try {
            // The auto-selected room wins over the selected one; if neither gives a room number,
            // mSelectedRoom's number is tried, then "".
            val room = viewModel.mAutoSelectedRoom ?: viewModel.getSelectedRoom()
            binding.textViewRoomName.text = room?.roomNo ?: viewModel.mSelectedRoom?.roomNo ?: ""
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun setEvent() {
        try {
            binding.cardViewConfirm.setSafeOnClickListener {
                dismiss()
                onClickClose(Unit)
            }
            binding.cardViewCancel.setSafeOnClickListener {
                dismiss()
                onClickBack(Unit)
            }
            binding.cardViewConcierge.setSafeOnClickListener {
                dismiss()
                onClickConnete(Unit)
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
}
