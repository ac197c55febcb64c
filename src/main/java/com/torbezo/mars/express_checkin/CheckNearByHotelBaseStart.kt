/*
 * Only calls fragment.startLoading(). The collector is unused, and stopLoading is called by
 * CheckNearByHotelBaseCatch or by the collector's error branch.
 */
package com.torbezo.mars.express_checkin

import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback
import kotlinx.coroutines.flow.FlowCollector

class CheckNearByHotelBaseStart(private val fragment: BaseExpressCheckInFragment) {
    suspend operator fun invoke(collector: FlowCollector<BaseCallback<Boolean>>) {
        fragment.startLoading()
    }
}
