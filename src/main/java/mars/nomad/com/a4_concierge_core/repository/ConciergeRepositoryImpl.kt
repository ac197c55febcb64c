/*
 * Serves concierge, green-card, DND and order data to callers as cold Flows, one new flow per
 * call. Most methods wrap a server request in userNetworkController.waitAndRun and send its result
 * through isSuccessSuspend to a helper that emits into the flow, or through isErrorSuspend to a
 * failure helper. Most also move that upstream work onto Dispatchers.IO with flowOn. orderDND and
 * orderGreenCard instead call mApi through ResponseCallbacks.wrapCallback and branch on the
 * BaseCallback type themselves, taking company, hotel and auth values from the shared myInfo.
 * Order failures are first reworded by orderErrorOf into LanguagePack texts.
 */
package mars.nomad.com.a4_concierge_core.repository

import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.a13_checkout_core.repository.ResponseCallbacks
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback
import com.torbezo.mars.nsdefaultprojectsettings.click.isErrorSuspend
import com.torbezo.mars.nsdefaultprojectsettings.click.isSuccessSuspend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mars.nomad.com.a12_order_core.datamodel.OptionWrapper
import mars.nomad.com.a4_concierge_core.api.ConciergeApiModel
import mars.nomad.com.a4_concierge_core.api.body.OrderConciergeBody
import mars.nomad.com.a4_concierge_core.entity.Concierge2020
import mars.nomad.com.a4_concierge_core.entity.ConciergeCategory2020
import mars.nomad.com.a4_concierge_core.entity.ConciergePrice
import mars.nomad.com.a4_concierge_core.entity.ConciergeUsage
import mars.nomad.com.a4_concierge_core.entity.GreenCard2020
import mars.nomad.com.dowhatuser_common.datamodel.OrderQueue
import mars.nomad.com.dowhatuser_common.http.UserNetworkController
import mars.nomad.com.dowhatuser_common.info.CachedUserInfo

/**
 * Keeps no mutable state of its own; nothing is requested until a caller collects a returned flow,
 * and collecting the same flow twice repeats its request.
 */
class ConciergeRepositoryImpl(
    internal val mApi: ConciergeApiModel,
    private val userNetworkController: UserNetworkController,
    internal val myInfo: CachedUserInfo
) : IConciergeRepository {

    override suspend fun checkConciergeUsage(items: String): Flow<List<ConciergeUsage>> = flow {
        // The flow's collector is kept in a local so the chained success lambda emits into this
        // flow explicitly, whatever `this` means inside those lambdas.
        val collector = this
        userNetworkController.waitAndRun { fetchConciergeUsage(items) }
            .isSuccessSuspend { collector.emitConciergeUsageList(it, items) }
            .isErrorSuspend { collector.handleConciergeUsageError(it) }
    }.flowOn(Dispatchers.IO)

    override suspend fun deleteCleaning(conciergeSeq: Int): Flow<Unit> = flow {
        val collector = this
        // Success and failure each go to their own helper, so any emitted value or thrown error
        // comes only from those helpers.
        userNetworkController.waitAndRun { deleteCleaningCall(conciergeSeq) }
            .isSuccessSuspend { collector.emitCleaningDeleted(it) }
            .isErrorSuspend { collector.handleDeleteCleaningError(it) }
    }.flowOn(Dispatchers.IO)

    override suspend fun getConciergeCategoryFormDB(groupSeq: Int): Flow<List<ConciergeCategory2020>> =
        flow {
            // This reads only the local cache for the current company and hotel.
            emit(ConciergeCategory2020.getCachedData(myInfo.companySeq, myInfo.hotelSeq, groupSeq))
        }.flowOn(Dispatchers.IO)

    override suspend fun getConciergeCategoryFormSv(groupSeq: Int): Flow<List<ConciergeCategory2020>> =
        flow {
            // This is the server counterpart of getConciergeCategoryFormDB; the saver is bound to
            // this flow's collector before the request starts.
            val saver = ConciergeCategorySaver(this)
            userNetworkController.waitAndRun { fetchConciergeCategoryForm(groupSeq) }
                .isSuccessSuspend { saver.save(it) }
                .isErrorSuspend { ConciergeCategoryError().handle(it) }
        }.flowOn(Dispatchers.IO)

    /**
     * 컨시어지 상세 조회 API
     */
    override suspend fun getConciergeDetail(conciergeSeq: Int): Flow<List<OptionWrapper>> = flow<MutableList<OptionWrapper>> {
        val optionsCollector = ConciergeDetailOptionsCollector(this)
        // The fetcher receives the repository instance and the sequence number, and its result
        // reaches the caller only through optionsCollector.
        userNetworkController.waitAndRun { ConciergeDetailFetcher(this@ConciergeRepositoryImpl, conciergeSeq).fetch() }
            .isSuccessSuspend { optionsCollector.collect(it) }
            .isErrorSuspend { ConciergeDetailError().handle(it) }
    }.flowOn(Dispatchers.IO)


    override suspend fun getConciergeItemFromDb(categorySeq: Int): Flow<List<Concierge2020>> =
        flow<MutableList<Concierge2020>> {
            // This is the local-cache counterpart of getConciergeItemFromSv.
            ConciergeItemDbCollector(categorySeq).collect(this)
        }.flowOn(Dispatchers.IO)

    /**
     * 컨시어지 아이템 API
     */
    override suspend fun getConciergeItemFromSv(categorySeq: Int): Flow<List<Concierge2020>> =
        flow {
            val itemCollector = ConciergeItemListCollector(this)
            // ConciergeItemListCollector and ConciergeItemListErrorHandler are invoked as
            // functions, so each must provide an invoke operator.
            userNetworkController.waitAndRun { ConciergeItemFetcher(this@ConciergeRepositoryImpl, categorySeq).fetch() }
                .isSuccessSuspend { itemCollector(it) }
                .isErrorSuspend { ConciergeItemListErrorHandler()(it) }
        }.flowOn(Dispatchers.IO)

    /**
     * 컨시어지 유저 주문 리밋 조회
     */
    override suspend fun getConciergeOrderLimit(concierge: Concierge2020): Flow<Concierge2020> =
        flow {
            val limitCollector = ConciergeOrderLimitCollector(concierge, this)
            // Both the collector and the request object are built once per collection, before
            // waitAndRun runs, and the request is then invoked with the lambda's receiver.
            val request = ConciergeOrderLimitRequest(this@ConciergeRepositoryImpl, concierge)
            userNetworkController.waitAndRun { request(this) }
                .isSuccessSuspend { limitCollector(it) }
                .isErrorSuspend { ConciergeOrderLimitErrorHandler()(it) }
        }.flowOn(Dispatchers.IO)

    /**
     * 현재 방의 유저컨시어지 요금 조회
     */
    override suspend fun getConciergeRoomTypePrice(): Flow<List<ConciergePrice>> = flow {
        val priceCollector = ConciergeRoomTypePriceCollector(this)
        val request = ConciergeRoomTypePriceRequest(this@ConciergeRepositoryImpl)
        // Failures here go straight to conciergeRoomTypePriceFailure, without passing through
        // orderErrorOf.
        userNetworkController.waitAndRun { request(this) }
            .isSuccessSuspend { priceCollector(it) }
            .isErrorSuspend { conciergeRoomTypePriceFailure(it) }
    }.flowOn(Dispatchers.IO)


    override suspend fun getGreenCardList(): Flow<List<GreenCard2020>> = flow {
        val collector = this
        userNetworkController.waitAndRun { fetchGreenCardList(this) }
            .isSuccessSuspend { emitGreenCards(it, collector) }
            .isErrorSuspend { greenCardListFailure(it) }
    }.flowOn(Dispatchers.IO)


    /**
     * 컨시어지 주문
     */
    override suspend fun orderConcierge(orderConciergeBody: OrderConciergeBody): Flow<List<OrderQueue>> =
        flow {
            val collector = this
            // The exception from the request is first reworded by orderErrorOf, so
            // placeConciergeOrderFailure sees only the localized text.
            userNetworkController.waitAndRun { placeConciergeOrder(orderConciergeBody, this) }
                .isSuccessSuspend { emitOrderQueues(it, collector) }
                .isErrorSuspend { placeConciergeOrderFailure(orderErrorOf(it)) }
        }.flowOn(Dispatchers.IO)

    /**
     * NON_EXPOSE errors read as an unsupported service; every other failure as an order refusal.
     */
    private fun orderErrorOf(e: Exception): Exception =
        if (e.message?.contains("NON_EXPOSE") == true) {
            // A null message fails the `== true` test, so it gets the order-refusal text. For
            // example, a message containing "code NON_EXPOSE" yields the non_expose_service text.
            // In both cases the original message is not carried into the new Exception.
            Exception(LanguagePack.getText("non_expose_service", "현재 지원하지 않는 서비스입니다."))
        } else {
            Exception(LanguagePack.getText("api_order_err", "주문이 불가능합니다. 카운터 문의 바랍니다."))
        }


    /**
     * DND 주문 (성공 시 DND 상태 반전)
     */
    override suspend fun orderDND(topicKey: String, payload: String): Flow<Unit> = flow {
        // Unlike the waitAndRun methods, this calls mApi directly and has no flowOn, so the
        // request runs in the collector's context. The topic key comes from the argument, not from
        // myInfo.
        ResponseCallbacks.wrapCallback(
            mApi.orderDND(myInfo.companySeq, myInfo.hotelSeq, topicKey, payload, myInfo.authCode)
        ).run {

            if (this is BaseCallback.Success) {
                // The DND state is reversed before Unit is emitted, so a collector reacting to the
                // emission already sees the new state.
                myInfo.reverseDND()
                emit(Unit)
            } else if (this is BaseCallback.Error) {
                // The message is overwritten on the callback itself, and the thrown Exception then
                // carries only the localized text. A callback that is neither Success nor Error
                // ends the flow without emitting or throwing.
                this.errorMessage = if (this.errorMessage.contains("NON_EXPOSE")) {
                    LanguagePack.getText("non_expose_service", "현재 지원하지 않는 서비스입니다.")
                } else {
                    LanguagePack.getText(
                        "api_order_err",
                        "주문이 불가능합니다. 카운터 문의 바랍니다."
                    )
                }
                throw Exception(errorMessage)
            }
        }
    }

    /**
     * 그린카드 등록
     */
    override suspend fun orderGreenCard(payload: String): Flow<Unit> = flow {
        // Same direct mApi path as orderDND, but the topic key is read from myInfo and a success
        // changes no local state.
        ResponseCallbacks.wrapCallback(
            mApi.orderGreenCard(
                myInfo.companySeq,
                myInfo.hotelSeq,
                myInfo.topicKey,
                payload,
                myInfo.authCode
            )
        ).run {
            if (this is BaseCallback.Success) {
                emit(Unit)
            } else if (this is BaseCallback.Error) {
                // This is the same NON_EXPOSE mapping as orderErrorOf, applied here to the
                // callback's errorMessage string.
                this.errorMessage = if (this.errorMessage.contains("NON_EXPOSE")) {
                    LanguagePack.getText("non_expose_service", "현재 지원하지 않는 서비스입니다.")
                } else {
                    LanguagePack.getText(
                        "api_order_err",
                        "주문이 불가능합니다. 카운터 문의 바랍니다."
                    )
                }
                throw Exception(errorMessage)
            }
        }
    }

    /**
     * 컨시어지 즉시 주문
     */
    override suspend fun orderImmediate(orderConciergeBody: OrderConciergeBody): Flow<List<OrderQueue>> =
        flow {
            val collector = this
            // Without flowOn, the request and the success helper run on whatever dispatcher
            // collects this flow.
            userNetworkController.waitAndRun { placeImmediateOrder(orderConciergeBody, this) }
                .isSuccessSuspend { emitDepartmentOrderCounts(it, collector) }
                .isErrorSuspend { rethrowOrderImmediateError(orderErrorOf(it)) }
        }

    /**
     * 컨시어지 예약 주문
     */
    override suspend fun orderReservation(orderConciergeBody: OrderConciergeBody): Flow<Unit> =
        flow {
            val collector = this
            // The builder receives the repository instance and the order body. Failures are
            // reworded by orderErrorOf before rethrowReservationError, and this flow also has no
            // flowOn.
            userNetworkController.waitAndRun { buildOrderReservationCallback(this@ConciergeRepositoryImpl, orderConciergeBody) }
                .isSuccessSuspend { emitReservationDone(collector, it) }
                .isErrorSuspend { rethrowReservationError(orderErrorOf(it)) }
        }
}
