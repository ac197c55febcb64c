/*
 * Loads hotel score items into a state flow and submits them back with a user memo. loadHotelScore
 * should be collected first: each result replaces mHotelScore and emits its header.
 * registerHotelScore then reads that list, averages the stars, serializes the payload with Gson
 * and emits Unit for each register result. Both flows run their bodies on the IO dispatcher.
 */
package com.torbezo.mars.dowhatuser_evaluate.presentation

import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.torbezo.dowhatuser_roomservice.p0_main.presentation.StateFlowFactory
import com.torbezo.mars.a14_evaluate_core.entity.HotelScore
import com.torbezo.mars.a14_evaluate_core.entity.HotelScoreApiWrapper
import com.torbezo.mars.a14_evaluate_core.entity.HotelScoreApiWrapperSub
import com.torbezo.mars.a14_evaluate_core.entity.HotelScoreHeader
import com.torbezo.mars.a14_evaluate_core.usecase.UseCaseGetHotelScoreList
import com.torbezo.mars.a14_evaluate_core.usecase.UseCaseRegisterHotelScore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mars.nomad.com.dowhatuser_common.info.CachedUserInfo

class EvaluteViewModel(
    private val useCaseGetHotelScoreList: UseCaseGetHotelScoreList,
    private val useCaseRegisterHotelScore: UseCaseRegisterHotelScore
,
    val myInfo : CachedUserInfo
) : ViewModel() {

    /**
     * Holds the list from the latest load; registerHotelScore submits whatever it holds at call
     * time.
     */
    private val _mHotelScore: MutableStateFlow<List<HotelScore>> = StateFlowFactory.createListStateFlow<HotelScore>()
    val mHotelScore: StateFlow<List<HotelScore>> = _mHotelScore

    fun loadHotelScore(): Flow<HotelScoreHeader?> =
        flow {
            useCaseGetHotelScoreList.run().catch {
                // Rethrows unchanged, so failures reach the collector.
                throw it
            }.collect {
                // Each emission overwrites the whole list before the header, which may be null, is
                // passed on.
                _mHotelScore.value = it.evaluateList
                emit(it.headerData)
            }
        }.flowOn(Dispatchers.IO)

    fun registerHotelScore(memo: String): Flow<Unit> = flow {
        val hotelScoreList = mHotelScore.value.map {
            HotelScoreApiWrapperSub(it.evaluate_seq, it.score)
        }.toMutableList()

        // Averages the stars, e.g. 4, 5 and 3 give 4.0; an empty list gives NaN.
        val score = hotelScoreList.map {
            it.evaluateStar
        }.average().toFloat()

        val payload = Gson().toJson(HotelScoreApiWrapper(
            revisitation = 1,
            comment = memo,
            averageStar = score,
            evaluateList = hotelScoreList
        ))

        useCaseRegisterHotelScore.run(payload).catch {
            throw it
        }.collect {
            // Emits once per result the register use case produces.
            emit(Unit)
        }
    }.flowOn(Dispatchers.IO)
}
