/*
 * Builds a review request from a review candidate and the entered text, rating and optional photo,
 * and sends it through the write-review use case, returning a cold flow that emits one Unit for
 * each value the use case emits.
 */
package com.torbezo.dowhatuser_roomservice.p3_review.presentation

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import mars.nomad.com.a5_roomservice_core.entity.ReviewParam
import mars.nomad.com.a5_roomservice_core.entity.RoomServiceReviewCandidate
import mars.nomad.com.a5_roomservice_core.usecase.UseCaseWriteRoomServiceReview
import mars.nomad.com.dowhatuser_common.usecase.UseCaseUploadProfilePicture
import mars.nomad.com.l3_imageloader_m.presentation.ImageSelectionPresenterNav

class WriteDetailReviewViewModel(
    val mImageSelectionPresenterNav: ImageSelectionPresenterNav,
    val useCaseUploadProfilePicture: UseCaseUploadProfilePicture,
    private val useCaseWriteRoomServiceReview: UseCaseWriteRoomServiceReview,
) : ViewModel() {
    var rating:Float=0f
    var originFile:String?=null
    var thumbnailFile:String?=null

    /**
     * Nothing is sent until the returned flow is collected, and each new collection sends the
     * request again.
     */
    fun writeRoomServiceReview(
        item: RoomServiceReviewCandidate,
        message:String="",
        starRating:String="",
        filePath:String="",
        fileName:String="",
        hasPhoto:Boolean=false,
    ): Flow<Unit> = flow {
        // IDs become strings and hasPhoto becomes "1" or "0".
        val p=ReviewParam(
            item.order_seq.toString(),
            item.roomservice_seq.toString(),
            message,
            filePath,
            fileName,
            starRating,
            if(hasPhoto) "1" else "0"
        )
        // The catch rethrows, so upstream errors still reach the collector.
        useCaseWriteRoomServiceReview.run(p)
            .catch { throw it }
            .collect {
                emit(Unit)
            }
    }
}
