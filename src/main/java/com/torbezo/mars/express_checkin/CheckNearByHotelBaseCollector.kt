/*
 * Collects BaseCallback<Boolean> values and sends each one to one of the two callbacks the caller
 * passes in.
 */
package com.torbezo.mars.express_checkin

import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback
import kotlinx.coroutines.flow.FlowCollector

class CheckNearByHotelBaseCollector(
    private val onSuccess: (Unit) -> Unit,
    private val fragment: BaseExpressCheckInFragment,
    private val onFailed: (String) -> Unit
) : FlowCollector<BaseCallback<Boolean>> {
    override suspend fun emit(callback: BaseCallback<Boolean>) {
        when (callback) {
            is BaseCallback.Success -> {
                // onSuccess gets Unit for any Success, whatever its Boolean holds. Unlike the
                // error branch, this branch does not stop loading.
                onSuccess(Unit)
            }
            is BaseCallback.Error -> {
                // Loading is stopped here before onFailed receives the error message.
                fragment.stopLoading()
                onFailed(callback.errorMessage)
            }
        }
    }
}
