/*
 * Wraps the room service API in cold Flows, so no request is sent until a Flow is collected. Some
 * methods call mApi directly, turn the reply into a BaseCallback with wrapCallback, then emit the
 * items on Success or throw the error message on Error. The others send the call through
 * networkController.waitAndRun and hand the result to helper objects or functions, which emit on
 * success and handle failure. Each request reads the company, hotel, auth and user ids from
 * myInfo, and the language code from LanguagePack, at collection time. Most Flows switch to
 * Dispatchers.IO; the option and order Flows run in the collector's context.
 */
package mars.nomad.com.a5_roomservice_core.repository

import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.a13_checkout_core.repository.wrapCallback
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback
import com.torbezo.mars.nsdefaultprojectsettings.click.isErrorSuspend
import com.torbezo.mars.nsdefaultprojectsettings.click.isSuccessSuspend
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mars.nomad.com.a12_order_core.datamodel.OptionWrapper
import mars.nomad.com.a5_roomservice_core.api.ReviewListResponse
import mars.nomad.com.a5_roomservice_core.api.RoomServiceApiModel
import mars.nomad.com.a5_roomservice_core.body.OrderRoomServiceBody
import mars.nomad.com.a5_roomservice_core.entity.ReviewParam
import mars.nomad.com.a5_roomservice_core.entity.RoomService
import mars.nomad.com.a5_roomservice_core.entity.RoomServiceCategory
import mars.nomad.com.a5_roomservice_core.entity.RoomServiceReviewCandidate
import mars.nomad.com.dowhatuser_common.datamodel.OrderQueue
import mars.nomad.com.dowhatuser_common.http.UserNetworkController
import mars.nomad.com.dowhatuser_common.info.CachedUserInfo

/**
 * mApi and myInfo are internal, and helpers that receive this repository instance read the API and
 * the cached user ids through them.
 */
class RoomServiceRepositoryImpl(
    internal val mApi: RoomServiceApiModel,
    private val networkController: UserNetworkController,
    internal val myInfo: CachedUserInfo
): IRoomServiceRepository {

    /**
     * Each option in roomserviceData.optionList can expand into several wrappers, which are joined
     * into one flat list. If roomserviceData or optionList is null, an empty list is emitted.
     */
    override suspend fun getRoomServiceOptionFromServer(roomServiceSeq: Int): Flow<List<OptionWrapper>> {
        return flow {
            val callback = mApi.getRoomServiceDetail(
                roomServiceSeq.toString(),
                myInfo.companySeq,
                myInfo.authCode,
                LanguagePack.currentCodeForApi
            ).wrapCallback()

            // A callback that is neither Success nor Error ends the Flow without emitting
            // anything.
            if (callback is BaseCallback.Success) {
                val optionList = ArrayList<OptionWrapper>()
                callback.items.roomserviceData?.optionList?.forEach {
                    optionList.addAll(OptionWrapper.getOptionWrapper(it))
                }

                emit(optionList)
            } else if (callback is BaseCallback.Error) {
                // The thrown Exception carries only the server's error message and ends the Flow
                // with an error for the collector.
                throw Exception(callback.errorMessage)
            }
        }
    }

    override suspend fun getRoomServiceDeliveryFee(categorySeq: Int): Flow<List<RoomService>> {
        return flow {
            // The language code is read once, when the Flow is collected, so a language change
            // after that does not affect this request.
            val langCode = LanguagePack.currentCodeForApi
            // The FlowCollector is saved under its own name so the chained success callback can
            // emit into this Flow.
            val collector = this
            networkController.waitAndRun { fetchRoomServiceDeliveryFee(langCode, categorySeq) }
                .isSuccessSuspend { collector.emitRoomServiceDeliveryFee(it) }
                .isErrorSuspend { RoomServiceDeliveryFeeErrorHandler()(it) }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Groups the items by order state and joins them in the order: open, break, closed, out of stock.
     */
    internal fun getSortedRoomServiceItemList(rawList: List<RoomService>): MutableList<RoomService> {
        // groupBy keeps the input order inside each state. For example, [A closed, B open, C out
        // of stock, D open] becomes [B, D, A, C] once each group is sorted. Any state other than
        // the four read below is left out of the result.
        val groupByOrder = rawList.groupBy { it.isValidOrder() }

        // A missing group becomes an empty mutable list, so the addAll calls below never get null.
        val mOpenOrdres = groupByOrder[RoomService.OrderState.OrderOpen]?.sortedWith(RoomServiceOrderComparator<RoomService>())?.toMutableList()?: mutableListOf()
        val mBreakOrdres = groupByOrder[RoomService.OrderState.OrderBreak]?.sortedWith(RoomServiceOrderComparator<RoomService>())?.toMutableList()?: mutableListOf()
        val mCloseOrdres = groupByOrder[RoomService.OrderState.OrderClose]?.sortedWith(RoomServiceOrderComparator<RoomService>())?.toMutableList()?: mutableListOf()
        val mNoInventoryOrdres = groupByOrder[RoomService.OrderState.OrderNoInventory]?.sortedWith(RoomServiceOrderComparator<RoomService>())?.toMutableList()?: mutableListOf()

        // The open list is reused as the result, so open items come first, each group sorted by
        // order_num ascending.
        return (mOpenOrdres.apply {
            addAll(mBreakOrdres)
            addAll(mCloseOrdres)
            addAll(mNoInventoryOrdres)
        })
    }

    /**
     * The response handler is given the language code, this collector and the repository. The
     * request is given the repository, the language code and the category, and waitAndRun runs it.
     */
    override suspend fun getRoomServiceFromServer(categorySeq: Int): Flow<List<RoomService>> {
        return flow {
            val langCode = LanguagePack.currentCodeForApi
            val handler = RoomServiceResponseHandler(langCode, this, this@RoomServiceRepositoryImpl)
            val request = RoomServiceListRequest(this@RoomServiceRepositoryImpl, langCode, categorySeq)
            networkController.waitAndRun { request(this) }
                .isSuccessSuspend { handler(it) }
                .isErrorSuspend { RoomServiceListErrorHandler()(it) }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Cached items for the category are emitted without any network call.
     */
    override suspend fun getRoomServiceFromDb(categorySeq: Int): Flow<List<RoomService>> {
        return flow {
            RoomServiceCacheEmitter(this@RoomServiceRepositoryImpl, categorySeq)(this)
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun getRoomServiceCategoryFromServer(groupSeq: Int): Flow<List<RoomServiceCategory>> {
        return flow {
            val langCode = LanguagePack.currentCodeForApi
            val collector = this
            // The success handler is also given the language code that was sent with the request.
            networkController.waitAndRun { fetchRoomServiceCategory(langCode, groupSeq) }
                .isSuccessSuspend { collector.emitRoomServiceCategoryResponse(it, langCode) }
                .isErrorSuspend { logRoomServiceCategoryError(it) }
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun getRoomServiceCategoryFromDb(groupSeq: Int): Flow<List<RoomServiceCategory>> {
        return flow {
            emitCachedRoomServiceCategories(groupSeq)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Unlike the other methods, this Flow has no flowOn, so waitAndRun and the handlers run in the
     * collector's context.
     */
    override suspend fun orderRoomService(param: OrderRoomServiceBody): Flow<List<OrderQueue>> {
        return flow {
            try {
                val collector = this
                val request = RoomServiceOrderRequest(this@RoomServiceRepositoryImpl, param)
                networkController.waitAndRun { request(this) }
                    .isSuccessSuspend { collector.handleOrderRoomServiceResponse(it) }
                    .isErrorSuspend { handleOrderRoomServiceError(it) }
            } catch (e: Exception) {
                // Any exception thrown in the block is passed to ErrorController.showError, so a
                // failed order ends the Flow normally and no exception reaches the collector.
                ErrorController.showError(e)
            }
        }
    }

    /**
     * The room and customer sequence numbers come from customerInfo. When customerInfo is null,
     * the safe call gives null and toString turns it into the text "null", which is sent as is.
     */
    override suspend fun writeRoomServiceReview(param: ReviewParam): Flow<Unit> {
        return flow {
            val callback = mApi.writeRoomServiceReview(
                myInfo.companySeq,
                myInfo.hotelSeq,
                param.orderSeq,
                param.roomserviceSeq,
                myInfo.customerInfo?.room_seq.toString(),
                myInfo.serviceUserId,
                param.message,
                param.filePath,
                param.fileName,
                myInfo.customerInfo?.customer_seq.toString(),
                param.starRating,
                param.hasPhoto
            ).wrapCallback()

            // Success emits Unit once, and the collector sees only that the write finished.
            if (callback is BaseCallback.Success) {
                emit(Unit)
            } else if (callback is BaseCallback.Error) {
                throw Exception(callback.errorMessage)
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The review to delete is identified by orderReviewSeq, together with the user id and customer
     * sequence taken from myInfo.
     */
    override suspend fun deleteRoomServiceReview(orderReviewSeq: String): Flow<Unit> {
        return flow {
            val callback = mApi.deleteRoomServiceReview(
                myInfo.companySeq,
                myInfo.hotelSeq,
                myInfo.serviceUserId,
                orderReviewSeq,
                myInfo.customerInfo?.customer_seq.toString()
            ).wrapCallback()

            if (callback is BaseCallback.Success) {
                emit(Unit)
            } else if (callback is BaseCallback.Error) {
                throw Exception(callback.errorMessage)
            }
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun loadCanReviewList(): Flow<List<RoomServiceReviewCandidate>> {
        return flow {
            val callback = mApi.getCanReviewList(
                myInfo.companySeq,
                myInfo.hotelSeq,
                myInfo.authCode,
                LanguagePack.currentCodeForApi
            ).wrapCallback()

            if (callback is BaseCallback.Success) {
                // Only roomserviceList is emitted from the response; any other fields in it are
                // dropped.
                emit(callback.items.roomserviceList)
            } else if (callback is BaseCallback.Error) {
                throw Exception(callback.errorMessage)
            }

        }.flowOn(Dispatchers.IO)
    }

    /**
     * orderType, imgOnly and page go to the API unchanged. When sMyReview is true the user id is
     * sent to limit the list to this user's reviews; otherwise an empty string is sent in its
     * place.
     */
    override suspend fun loadReviewList(
        roomserviceSeq: Int,
        orderType: Int,
        imgOnly: Int,
        sMyReview: Boolean,
        page: Int
    ): Flow<ReviewListResponse> {
        return flow {
            val callback = mApi.loadReviewList(
                myInfo.companySeq,
                myInfo.hotelSeq,
                LanguagePack.currentCodeForApi,
                roomserviceSeq.toString(),
                orderType,
                imgOnly,
                if (sMyReview) myInfo.serviceUserId else "",
                page
            ).wrapCallback()

            if (callback is BaseCallback.Success) {
                // The whole response is emitted, so paging details stay available to the caller.
                emit(callback.items)
            } else if (callback is BaseCallback.Error) {
                throw Exception(callback.errorMessage)
            }

        }.flowOn(Dispatchers.IO)
    }
}
