/*
 * Holds the state of a room-service review screen: the review list, star-rating groups, total
 * count and average rating, each exposed as a read-only StateFlow. loadReviewList pages through
 * reviews using the filter fields isOnlyImage and mOrderType. The first page replaces the list and
 * later pages append to it. Both methods return cold flows that run on Dispatchers.IO only when
 * collected and rethrow use-case errors to the collector.
 */
package com.torbezo.dowhatuser_roomservice.p3_review.presentation

import androidx.lifecycle.ViewModel
import com.torbezo.dowhatuser_roomservice.p0_main.presentation.createListStateFlow
import com.torbezo.mars.nsdefaultprojectsettings.click.cpy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mars.nomad.com.a5_roomservice_core.entity.RatingCount
import mars.nomad.com.a5_roomservice_core.entity.RoomServiceReview
import mars.nomad.com.a5_roomservice_core.usecase.UseCaseDeleteRoomServiceReview
import mars.nomad.com.a5_roomservice_core.usecase.UseCaseLoadCanReviewList
import mars.nomad.com.a5_roomservice_core.usecase.UseCaseReviewList
import mars.nomad.com.a5_roomservice_core.usecase.UseCaseWriteRoomServiceReview

class RoomServiceReviewViewModel(
    private val useCaseReviewList: UseCaseReviewList,
    private val useCaseDeleteRoomServiceReview : UseCaseDeleteRoomServiceReview,
    private val useCaseWriteRoomServiceReview: UseCaseWriteRoomServiceReview,
    private val useCaseLoadCanReviewList: UseCaseLoadCanReviewList,
) : ViewModel() {

    companion object {
        const val TYPE_DATE = 1
        const val TYPE_RATE = 2
    }

    //필터정보
    var isOnlyImage = false //사진리뷰만 보기

    private val _mReviewList = createListStateFlow<RoomServiceReview>()
    val mReviewList: StateFlow<List<RoomServiceReview>> = _mReviewList

    /**
     * Page counter shared across loadReviewList calls; it is reset only when isFirst is true.
     */
    private var mPage = 1

    /**
     * Sort order sent with each request, either TYPE_DATE or TYPE_RATE.
     */
    var mOrderType = TYPE_DATE

    //별점 통계정보
    private val _mRatingCount = createListStateFlow<RatingCount>()
    val mRatingCount: StateFlow<List<RatingCount>> = _mRatingCount

    private val _mTotalCount = MutableStateFlow<Int>(0)
    val mTotalCount: StateFlow<Int> = _mTotalCount

    private val _mAvgRating = MutableStateFlow<Float>(0f)
    val mAvgRating: StateFlow<Float> = _mAvgRating

    /**
     * Emits one Unit for each value the delete use case emits, passing the sequence as a string.
     */
    fun deleteReview(reviewSeq: Int) = flow<Unit> {
        useCaseDeleteRoomServiceReview.run(reviewSeq.toString()).run {
            catch {
                throw it
            }.collect {
                emit(Unit)
            }
        }
    }.flowOn(Dispatchers.IO)

    fun loadReviewList(isFirst: Boolean, roomServiceSeq: Int, isMyReview: Boolean = false) = flow<Unit> {
        // The page is advanced before the request, so calls with isFirst true, false, false
        // request pages 1, 2, 3.
        if (isFirst) mPage = 1 else mPage += 1

        // The image-only filter is sent as 1 when set and 0 otherwise.
        useCaseReviewList.run(roomServiceSeq, mOrderType, if (isOnlyImage) 1 else 0, isMyReview, mPage).run {
            catch {
                throw it
            }.collect {

                if (isFirst) {
                    _mReviewList.emit(it.items)
                } else {
                    // copies each current item before appending the next page
                    val list = mReviewList.value.cpy { review -> review.copy() }.toMutableList()
                    list.addAll(it.items)

                    _mReviewList.emit(list)
                }
                // Statistics are overwritten by every response, and a null rating or count becomes
                // 0.
                _mRatingCount.value = it.starRatingGroup
                _mAvgRating.value = it.starRating ?: 0f
                _mTotalCount.value = it.count ?: 0

                emit(Unit)

            }
        }
    }.flowOn(Dispatchers.IO)

}
