/*
 * Wraps the repository's hotel score list fetch as a use case that takes no arguments.
 */
package com.torbezo.mars.a14_evaluate_core.usecase

import com.torbezo.mars.a14_evaluate_core.api.HotelScoreListResponse
import com.torbezo.mars.a14_evaluate_core.repository.IEvaluateRepository
import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlow
import kotlinx.coroutines.flow.Flow

class UseCaseGetHotelScoreList(private val repository: IEvaluateRepository):BaseUseCaseFlow<HotelScoreListResponse>() {
    /**
     * Returns the repository's Flow unchanged; no mapping or error handling happens here.
     */
    override suspend fun run(): Flow<HotelScoreListResponse> = repository.getHotelScoreList()
}
