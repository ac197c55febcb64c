/*
 * Suspending contract to fetch a hotel score list and register a score, each returned as a Flow.
 */
package com.torbezo.mars.a14_evaluate_core.repository

import com.torbezo.mars.a14_evaluate_core.api.HotelScoreListResponse
import kotlinx.coroutines.flow.Flow

interface IEvaluateRepository {
    suspend fun getHotelScoreList():Flow<HotelScoreListResponse>
    suspend fun registerHotelScore(payload:String): Flow<Unit>
}
