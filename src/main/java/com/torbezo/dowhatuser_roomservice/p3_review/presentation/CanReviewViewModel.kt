/*
 * Loads the room-service orders that can still be reviewed and submits reviews for them. The list
 * is held in a state flow for observers. Both actions return cold flows: nothing runs until the
 * caller collects. Upstream work runs on the IO dispatcher, and errors reach the collector.
 */
package com.torbezo.dowhatuser_roomservice.p3_review.presentation

import androidx.lifecycle.ViewModel
import com.torbezo.dowhatuser_roomservice.p0_main.presentation.StateFlowFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mars.nomad.com.a5_roomservice_core.entity.ReviewParam
import mars.nomad.com.a5_roomservice_core.entity.RoomServiceReviewCandidate
import mars.nomad.com.a5_roomservice_core.usecase.UseCaseLoadCanReviewList
import mars.nomad.com.a5_roomservice_core.usecase.UseCaseWriteRoomServiceReview

class CanReviewViewModel(
    private val useCaseLoadCanReviewList: UseCaseLoadCanReviewList,
    private val useCaseWriteRoomServiceReview: UseCaseWriteRoomServiceReview
) : ViewModel() {

    /**
     * Only loadCanReviewList replaces this list; its starting value comes from StateFlowFactory.
     */
    private val _mCanReviewList: MutableStateFlow<List<RoomServiceReviewCandidate>> = StateFlowFactory.createListStateFlow()
    val mCanReviewList: StateFlow<List<RoomServiceReviewCandidate>> = _mCanReviewList

    /**
     * 리뷰 작성이 가능한 목록 조회
     * */
    fun loadCanReviewList(): Flow<Unit> {
        // Collecting the returned flow again runs the use case again.
        return flow {
            useCaseLoadCanReviewList.run()
                .catch {
                    throw it
                }
                .collect {
                    // The list is stored before Unit is emitted, so observers already see it when
                    // the caller is signalled.
                    _mCanReviewList.emit(it)
                    emit(Unit)
                }
        }.flowOn(Dispatchers.IO)
    }

    fun writeRoomServiceReview(
        item: RoomServiceReviewCandidate,
        message: String = "",
        starRating: String = "",
        filePath: String = "",
        fileName: String = "",
        hasPhoto: Boolean = false
    ): Flow<Unit> {
        return flow {
            // For example, hasPhoto true is sent as "1". The order and room-service numbers are
            // sent as strings.
            val param = ReviewParam(
                orderSeq = item.order_seq.toString(),
                roomserviceSeq = item.roomservice_seq.toString(),
                message = message,
                filePath = filePath,
                fileName = fileName,
                starRating = starRating,
                hasPhoto = if(hasPhoto) "1" else "0"
            )
            useCaseWriteRoomServiceReview.run(param)
                .catch {
                    throw it
                }
                .collect {
                    // One Unit is emitted for each value from the use case; the value itself is
                    // dropped.
                    emit(Unit)
                }
        }.flowOn(Dispatchers.IO)
    }
}
