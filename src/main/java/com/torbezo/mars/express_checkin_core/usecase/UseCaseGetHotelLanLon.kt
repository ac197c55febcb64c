/*
 * Fetches the HotelLanLonResponse for a company and hotel pair via
 * IExpressCheckinRepository.getHotelLanLon and returns its Flow untouched.
 */
package com.torbezo.mars.express_checkin_core.usecase

import com.torbezo.mars.express_checkin_core.api.HotelLanLonResponse
import com.torbezo.mars.express_checkin_core.repository.IExpressCheckinRepository
import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithTwo
import kotlinx.coroutines.flow.Flow

class UseCaseGetHotelLanLon(private val repository: IExpressCheckinRepository): BaseUseCaseFlowWithTwo<String, String, HotelLanLonResponse>() {
    /**
     * param1 maps to companySeq and param2 maps to hotelSeq; both are String, so the compiler
     * cannot catch them being swapped.
     */
    override suspend fun run(param1: String, param2: String): Flow<HotelLanLonResponse> {
        return repository.getHotelLanLon(param1, param2)
    }
}
