/*
 * Only calls DoWhatGpsUtil.closeGps() and ignores both arguments, so it acts the same whether or
 * not a cause is passed.
 */
package com.torbezo.mars.express_checkin

import com.torbezo.mars.express_checkin.util.DoWhatGpsUtil
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback
import kotlinx.coroutines.flow.FlowCollector

class CheckNearByHotelBaseClose {
    suspend operator fun invoke(collector: FlowCollector<BaseCallback<Boolean>>, e: Throwable?) {
        DoWhatGpsUtil.closeGps()
    }
}
