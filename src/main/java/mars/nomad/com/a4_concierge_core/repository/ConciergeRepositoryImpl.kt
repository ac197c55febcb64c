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

class ConciergeRepositoryImpl(
    private val mApi: ConciergeApiModel,
    private val userNetworkController: UserNetworkController,
    private val myInfo: CachedUserInfo
) : IConciergeRepository {

    /**
     * Every server call in this class uses companySeq, hotelSeq and authCode from the cached user
     * info at the moment the flow is collected, not when the flow is created.
     */
    override suspend fun checkConciergeUsage(items: String): Flow<List<ConciergeUsage>> = flow {
        // waitAndRun wraps each request, and the wrapped result is then dispatched to exactly one
        // of the success or error branches.
        userNetworkController.waitAndRun {
            ResponseCallbacks.wrapCallback(
                mApi.checkConciergeUsage(
                    CompanySeq = myInfo.companySeq,
                    HotelSeq = myInfo.hotelSeq,
                    roomType = myInfo.topicKey,
                    items = items,
                    authCode = myInfo.authCode
                )
            )
        }.isSuccessSuspend {
            // This emits the parsed form of the `items` argument that was sent, not the server's
            // response body. The request only acts as a gate: if it fails, nothing is emitted.
            emit(items.let { json ->
                handlingGson.fromJson(
                    json,
                    ConciergeUsageContent::class.java
                ).ConciergeUsage
            })
        }.isErrorSuspend {
            // Failures surface as exceptions thrown inside the flow, so collectors must catch
            // them, for example with catch{} before collect.
            throw Exception("checkConciergeUsage error")
        }
    }.flowOn(Dispatchers.IO)

    override suspend fun deleteCleaning(conciergeSeq: Int): Flow<Unit?> = flow {
        userNetworkController.waitAndRun {
            ResponseCallbacks.wrapCallback(
                mApi.deleteCleaning(
                    CompanySeq = myInfo.companySeq,
                    conciergeSeq = conciergeSeq,
                    authCode = myInfo.authCode
                )
            )
        }.isSuccessSuspend {
            // This emits whatever the success payload is. The declared type is Unit?, so callers
            // should only use it as a completion signal.
            emit(it)
        }.isErrorSuspend {
            throw Exception("deleteCleaning error")
        }
    }.flowOn(Dispatchers.IO)

    override suspend fun getConciergeCategoryFormDB(groupSeq: Int): Flow<List<ConciergeCategory2020>?> =
        flow {
            // This reads only the local cache for the current company and hotel. It can emit null
            // or an empty list when nothing has been cached yet.
            emit(ConciergeCategory2020.getCachedData(myInfo.companySeq, myInfo.hotelSeq, groupSeq))
        }.flowOn(Dispatchers.IO)

    override suspend fun getConciergeCategoryFormSv(groupSeq: Int): Flow<List<ConciergeCategory2020>?> =
        flow {
            userNetworkController.waitAndRun {
                ResponseCallbacks.wrapCallback(
                    mApi.getConciergeCategory(
                        CompanySeq = myInfo.companySeq,
                        HotelSeq = myInfo.hotelSeq,
                        sGroupSeq = groupSeq,
                        authCode = myInfo.authCode
                    )
                )
            }.isSuccessSuspend {
                // The category list may be null, and it is emitted as is. Callers must handle null
                // separately from an empty list.
                emit(it.output.ConciergeCategory)
            }.isErrorSuspend {
                throw Exception("getConciergeCategory error")
            }
        }.flowOn(Dispatchers.IO)

    /**
     * 컨시어지 상세 조회 API
     */
    override suspend fun getConciergeDetail(conciergeSeq: Int): Flow<List<OptionWrapper>> = flow {

        userNetworkController.waitAndRun {
            ResponseCallbacks.wrapCallback(
                mApi.getConciergeOption(
                    CompanySeq = myInfo.companySeq,
                    HotelSeq = myInfo.hotelSeq,
                    locType = myInfo.locType ?: "S",
                    conciergeSeq = conciergeSeq,
                    authCode = myInfo.authCode
                )
            )
        }.isSuccessSuspend {
            emit(it.output.options)
        }.isErrorSuspend {
            throw Exception("getConciergeOption")
        }

    }.flowOn(Dispatchers.IO)


    override suspend fun getConciergeItemFromDb(categorySeq: Int): Flow<List<Concierge2020>?> =
        flow {
            // This is the local-cache counterpart of getConciergeItemFromSv. It may emit null when
            // the category has no stored items.
            emit(Concierge2020.loadItem(categorySeq))
        }.flowOn(Dispatchers.IO)

    /**
     * 컨시어지 아이템 API
     */
    override suspend fun getConciergeItemFromSv(categorySeq: Int): Flow<List<Concierge2020>?> =
        flow {
            userNetworkController.waitAndRun {
                ResponseCallbacks.wrapCallback(
                    mApi.getConciergeItem(
                        CompanySeq = myInfo.companySeq,
                        HotelSeq = myInfo.hotelSeq,
                        sCategorySeq = categorySeq,
                        authCode = myInfo.authCode,
                        machineCode = myInfo.machineCodeNomad
                    )
                )
            }.isSuccessSuspend {
                emit(it.output.Concierges)
            }.isErrorSuspend {
                // The server's own error message is passed through unchanged here. Most other
                // calls throw a fixed text instead.
                throw Exception(errorMessage)
            }
        }.flowOn(Dispatchers.IO)

    /**
     * 컨시어지 유저 주문 리밋 조회
     */
    override suspend fun getConciergeOrderLimit(concierge: Concierge2020): Flow<Concierge2020?> =
        flow {
            userNetworkController.waitAndRun {
                ResponseCallbacks.wrapCallback(
                    mApi.getConciergeOrderLimitation(
                        CompanySeq = myInfo.companySeq,
                        HotelSeq = myInfo.hotelSeq,
                        conciergeSeq = concierge.conciergeSeq,
                        locType = myInfo.locType ?: "S",
                        authCode = myInfo.authCode
                    )
                )
            }.isSuccessSuspend {
                // The success payload is parsed here with handlingGson into
                // ConciergeOrderUsageCheckResponse, and only its concierge is emitted. That value
                // may be null.
                emit(
                    handlingGson.fromJson(
                        it,
                        ConciergeOrderUsageCheckResponse::class.java
                    ).output.concierge
                )
            }.isErrorSuspend {
                throw Exception("getConciergeOrderLimit error")
            }
        }.flowOn(Dispatchers.IO)

    /**
     * 현재 방의 유저컨시어지 요금 조회
     */
    override suspend fun getConciergeRoomTypePrice(): Flow<List<ConciergePrice>?> = flow {
        userNetworkController.waitAndRun {
            ResponseCallbacks.wrapCallback(
                mApi.getConciergeRoomTypePrice(
                    CompanySeq = myInfo.companySeq,
                    HotelSeq = myInfo.hotelSeq,
                    roomType = myInfo.topicKey,
                    authCode = myInfo.authCode,
                    locType = myInfo.locType ?: "S"
                )
            )
        }.isSuccessSuspend {
            emit(it.output.price)
        }.isErrorSuspend {
            throw Exception("getConciergeRoomTypePrice error")
        }

    }.flowOn(Dispatchers.IO)


    /**
     * The list is emitted as the server returned it, with no caching.
     */
    override suspend fun getGreenCardList(): Flow<List<GreenCard2020>> = flow {
        userNetworkController.waitAndRun {
            ResponseCallbacks.wrapCallback(
                mApi.getGreenCardInfo(
                    companySeq = myInfo.companySeq,
                    hotelSeq = myInfo.hotelSeq,
                    authCode = myInfo.authCode
                )
            )
        }.isSuccessSuspend {
            emit(it.output.greenCard)
        }.isErrorSuspend {
            throw Exception("getGreenCardInfo error")
        }
    }.flowOn(Dispatchers.IO)


    /**
     * 컨시어지 주문
     */
    override suspend fun orderConcierge(orderConciergeBody: OrderConciergeBody): Flow<List<OrderQueue>?> =
        flow {
            // orderName comes from the cached user's name, and roomType is filled from topicKey,
            // not from a separate room-type field.
            userNetworkController.waitAndRun {
                ResponseCallbacks.wrapCallback(
                    mApi.orderConcierge(
                        CompanySeq = myInfo.companySeq,
                        HotelSeq = myInfo.hotelSeq,
                        orderName = myInfo.name,
                        roomType = myInfo.topicKey,
                        authCode = myInfo.authCode,
                        orderConciergeBody = orderConciergeBody
                    )
                )
            }.isSuccessSuspend {
                // The success toast is shown before the orders are emitted, so it appears even if
                // the collector later cancels or fails while handling the list.
                var helper = LanguagePackManager.LanguagePackHelper()
                helper.ui = "concierge"
                helper.mod = "flow"
                helper.command = "0"
                helper.name = "order_success"
                LanguagePackManager.showToast(helper)
                emit(it.output.orders)
            }.isErrorSuspend {
                // A server error containing "NON_EXPOSE" maps to the localized "service not
                // supported" text. Every other failure maps to the generic "order not possible,
                // ask the counter" text. Either way the collector gets an exception, never an
                // emission.
                if (errorMessage.contains("NON_EXPOSE")) {
                    throw Exception(
                        LanguagePack.getText(
                            "non_expose_service",
                            "현재 지원하지 않는 서비스입니다."
                        )
                    )
                } else
                    throw Exception(
                        LanguagePack.getText(
                            "api_order_err",
                            "주문이 불가능합니다. 카운터 문의 바랍니다."
                        )
                    )
            }
        }.flowOn(Dispatchers.IO)


    /**
     * DND 주문 (성공 시 DND 상태 반전)
     */
    override suspend fun orderDND(topicKey: String, payload: String): Flow<Unit> = flow {
        // This call is made directly, without waitAndRun, and the callback is matched by type. A
        // result that is neither Success nor Error completes the flow with no emission and no
        // exception.
        ResponseCallbacks.wrapCallback(
            mApi.orderDND(myInfo.companySeq, myInfo.hotelSeq, topicKey, payload, myInfo.authCode)
        ).run {

            // The stored DND state is flipped only after the server confirms success. On an Error
            // nothing changes locally, so a failed request leaves the cached state as it was.
            if (this is BaseCallback.Success) {
                // This flips the state rather than setting it, so each successful call toggles it
                // once. Two successful calls bring it back to where it started.
                myInfo.reverseDND()
                emit(Unit)
            } else if (this is BaseCallback.Error) {
                // The server's raw error text is replaced here, so the exception thrown below
                // carries the localized message rather than the server's.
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
        ResponseCallbacks.wrapCallback(
            mApi.orderGreenCard(
                myInfo.companySeq,
                myInfo.hotelSeq,
                myInfo.topicKey,
                payload,
                myInfo.authCode
            )
        ).run {
            // As with DND, a result that is neither Success nor Error ends the flow empty.
            if (this is BaseCallback.Success) {
                emit(Unit)
            } else if (this is BaseCallback.Error) {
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
    override suspend fun orderImmediate(orderConciergeBody: OrderConciergeBody): Flow<List<OrderQueue>?> =
        flow {
            // Unlike the other server calls, this flow and the reservation flow are not moved to
            // Dispatchers.IO here. They run on the collector's dispatcher.
            userNetworkController.waitAndRun {
                ResponseCallbacks.wrapCallback(
                    mApi.orderImmediate(
                        CompanySeq = myInfo.companySeq,
                        HotelSeq = myInfo.hotelSeq,
                        orderName = myInfo.name,
                        topicKey = myInfo.topicKey,
                        authCode = myInfo.authCode,
                        orderImmediateBody = orderConciergeBody
                    )
                )
            }.isSuccessSuspend {
                // This uses the same language-pack key as the regular concierge order, so
                // immediate orders show the same success toast.
                var helper = LanguagePackManager.LanguagePackHelper()
                helper.ui = "concierge"
                helper.mod = "flow"
                helper.command = "0"
                helper.name = "order_success"
                LanguagePackManager.showToast(helper)
                emit(it.output.orders)
            }.isErrorSuspend {
                if (errorMessage.contains("NON_EXPOSE")) {
                    throw Exception(
                        LanguagePack.getText(
                            "non_expose_service",
                            "현재 지원하지 않는 서비스입니다."
                        )
                    )
                } else
                    throw Exception(
                        LanguagePack.getText(
                            "api_order_err",
                            "주문이 불가능합니다. 카운터 문의 바랍니다."
                        )
                    )
            }
        }

    /**
     * 컨시어지 예약 주문
     */
    override suspend fun orderReservation(orderConciergeBody: OrderConciergeBody): Flow<Unit?> =
        flow {
            userNetworkController.waitAndRun {
                ResponseCallbacks.wrapCallback(
                    mApi.orderReservation(
                        CompanySeq = myInfo.companySeq,
                        HotelSeq = myInfo.hotelSeq,
                        orderName = myInfo.name,
                        roomType = myInfo.topicKey,
                        authCode = myInfo.authCode,
                        orderReservationBody = orderConciergeBody
                    )
                )
            }.isSuccessSuspend {
                // Reservations reuse the same order_success toast. This method emits the raw
                // success payload rather than an order list.
                var helper = LanguagePackManager.LanguagePackHelper()
                helper.ui = "concierge"
                helper.mod = "flow"
                helper.command = "0"
                helper.name = "order_success"
                LanguagePackManager.showToast(helper)
                emit(it)
            }.isErrorSuspend {
                if (errorMessage.contains("NON_EXPOSE")) {

                    throw Exception(
                        LanguagePack.getText(
                            "non_expose_service",
                            "현재 지원하지 않는 서비스입니다."
                        )
                    )
                } else
                    throw Exception(
                        LanguagePack.getText(
                            "api_order_err",
                            "주문이 불가능합니다. 카운터 문의 바랍니다."
                        )
                    )
            }
        }
}
