/*
 * Base for dialogs that share one ExpressCheckinViewModel, obtained through Koin's
 * sharedViewModel.
 */
package com.torbezo.mars.express_checkin.base

import androidx.lifecycle.lifecycleScope

import com.torbezo.mars.express_checkin.presentation.ExpressCheckinViewModel

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch

import mars.nomad.com.l4_dialog.base.BaseDialogFragment

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

abstract class BaseExpressCheckinDialogFragment: BaseDialogFragment() {
    val mViewModel: ExpressCheckinViewModel by sharedViewModel()

    /**
     * Once the dialog is started, this collects the resetData flow and dismisses on each emitted
     * value, while errors go to catchFlow.
     */
    fun resetDataAndDismiss(): Job = lifecycleScope.launchWhenStarted {
        mViewModel.resetData()
            .catch ( catchFlow() )
            .collect {
                dismiss()
            }
    }
}
