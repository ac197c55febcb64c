/*
 * Emits one BaseCallback saying whether the device is near the hotel. When the check is enabled,
 * it polls DoWhatGpsUtil.compareGps about once per second. It stops on the first success, on error
 * code 999, or once 20 seconds have passed, and then emits the last result it got.
 */
package com.torbezo.mars.express_checkin

import com.torbezo.mars.express_checkin.util.DoWhatGpsUtil
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.dowhatuser_common.db.HotelData2020

internal suspend fun FlowCollector<BaseCallback<Boolean>>.emitNearByHotel(
        isUse: Boolean,
        currentHotelData: HotelData2020,
) {
    // When the check is disabled, a success is emitted at once and no GPS query is made.
    if(!isUse){ emit(BaseCallback.Success(true)); return }

    val startTime = System.currentTimeMillis()
    var result: BaseCallback<Boolean>? = null
    while(true){
        result = DoWhatGpsUtil.compareGps(
            currentHotelData.latAsLong,
            currentHotelData.lonAsLong,
            currentHotelData.self_checkin_distance ?: 10
        )
        if(result is BaseCallback.Success){
            break
        }
        // A result that is neither Success nor Error loops again at once, without the delay or the
        // timeout check.
        if(result !is BaseCallback.Error){
            continue
        }
        ErrorController.showMessage("[GPS] ${result.errorMessage}")
        if(result.errorCode == 999){
            break
        }

        // 20초가 넘었다면 error로 종료
        if(System.currentTimeMillis() - startTime >= 20 * 1000){
            ErrorController.showMessage("[GPS] TOOK TOO LONG -> EXIT WITH ERROR")
            break
        }

        delay(1000)
    }
    // On timeout or on code 999, the emitted value is the last Error, not a new one.
    emit(
    result ?: BaseCallback.return500("위치 정보 획득에 실패했습니다.")

    )
}
