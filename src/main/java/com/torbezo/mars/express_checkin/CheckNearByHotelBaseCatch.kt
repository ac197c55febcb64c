/*
 * Handles an error thrown in a BaseCallback<Boolean> flow by stopping the fragment's loading
 * indicator and showing the error message as a toast.
 */
package com.torbezo.mars.express_checkin

import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.flow.FlowCollector

class CheckNearByHotelBaseCatch(private val fragment: BaseExpressCheckInFragment) {
    suspend operator fun invoke(collector: FlowCollector<BaseCallback<Boolean>>, e: Throwable) {
        fragment.stopLoading()
        ErrorController.showToast(fragment.requireContext(), e.message)
    }
}
