/*
 * Wraps each order and payment call of the user API in a cold Flow. Every method builds a flow
 * that passes a request to userNetworkController.waitAndRun, then chains a success handler and an
 * error handler onto the result. The flow body never emits by itself, so values reach the
 * collector only through success handlers that are given it. Because the flows are cold, no
 * request is sent until a caller collects, and each new collection sends it again.
 */
package mars.nomad.com.a12_order_core.repository

import com.torbezo.mars.nsdefaultprojectsettings.click.isErrorSuspend
import com.torbezo.mars.nsdefaultprojectsettings.click.isSuccessSuspend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mars.nomad.com.a12_order_core.datamodel.OrderHistory
import mars.nomad.com.a12_order_core.datamodel.OrderPayResult
import mars.nomad.com.a12_order_core.entity.CheckOutInfoUser
import mars.nomad.com.dowhatuser_common.entity.DoWhatAccessUtil
import mars.nomad.com.dowhatuser_common.http.UserApi
import mars.nomad.com.dowhatuser_common.http.UserNetworkController
import mars.nomad.com.dowhatuser_common.info.CachedUserInfo
import mars.nomad.com.global.UserLog

/**
 * mApi and myInfo are public so the request and handler helpers, which receive this repository,
 * can reach the API and the cached room, company and customer data.
 */
class OrderRepositoryImpl(
    val mApi : UserApi,
    private val userNetworkController: UserNetworkController,
    val myInfo : CachedUserInfo) : IOrderRepository {
    override suspend fun setOrderMobilePay(): Flow<Int> {
        // flowOn(Dispatchers.IO) moves only the upstream part (the request and its handlers) onto
        // the IO dispatcher, while collection stays in the caller's context.
        return flow {
            val cancelRequest = SetOrderMobilePayReadyRequest(this@OrderRepositoryImpl)
            // This runs before the request, so the phase-2 line records the room, company seq and
            // force-payment flag even when the request then fails.
            UserLog.log(
                "HANWHA_PAY",
                "[PHASE2][${myInfo.roomInfo?.room_name}] requestcompanySeq : ${myInfo.companySeq},forcePayment : ${ DoWhatAccessUtil.useForcePayment()}"
            )
            // Int values are emitted only through SetOrderMobilePayPhaseHandler, which receives
            // both the repository and this flow's collector.
            val cancelOrderCallBack = userNetworkController.waitAndRun(cancelRequest).isSuccessSuspend(SetOrderMobilePayPhaseHandler(this@OrderRepositoryImpl,this)).isErrorSuspend(SetOrderMobilePayErrorHandler(this@OrderRepositoryImpl))

        }.flowOn(Dispatchers.IO)
    }

    override suspend fun cancelOrder(orderSeq:Int):Flow<Unit> {
        return flow {
            val collector = this
            // The collector is captured in a named val because `this` inside the waitAndRun and
            // handler lambdas need not refer to the flow collector.
            val cancelOrderCallBack = userNetworkController.waitAndRun { requestCancelOrder(this@OrderRepositoryImpl,orderSeq) }.isSuccessSuspend { emitCancelResult(collector, it) }.isErrorSuspend { rethrowCancelError(it) }
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun getOrderHistory(targetType : Int,page:Int):Flow<List<OrderHistory>> {
        return flow {
            val collector = this
            // targetType goes to the success handler as well as the request, so the handler sees
            // the same value that was requested.
            val getOrderHistoryCallBack = userNetworkController.waitAndRun { requestOrderHistory(this@OrderRepositoryImpl,targetType,page) }.isSuccessSuspend { emitOrderHistory(collector, it, targetType) }.isErrorSuspend { rethrowOrderHistoryError(it) }
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun getTotalPrice():Flow<CheckOutInfoUser> {
        return flow {
            val collector = this
            // Unlike the other requests, requestTotalPrice receives the lambda's own `this` rather
            // than the repository.
            val getTotalPriceCallBack = userNetworkController.waitAndRun { requestTotalPrice(this) }.isSuccessSuspend { emitTotalPrice(it, collector) }.isErrorSuspend { rethrowTotalPriceError(it) }
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun getOrderMobilePaid(body : OrderPayResult): Flow<Unit> {
        return flow {
            // The user auth code is written as a fixed mask and never reaches the log, while IDs,
            // amounts and the return URL are logged as given.
            UserLog.log(
                "HANWHA_PAY",
                "[PHASE3][${myInfo.roomInfo?.room_name}] requestcompanySeq : ${myInfo.companySeq},poSeq : ${body.poSeq},PayMethod : ${body.payMethod},MID : ${body.MID},userAuthCode : ****,vanCd : ${body.vanCd},TID : ${body.paidTid},AuthCode : ${body.paidAuthCode},AuthDate : ${body.payDate},Amt : ${body.orderPrice},nextAppURL : ${body.nextAppURL},pmsTyps : ${body.pmsTyps}"
            )
            val collector = this
            val getTotalPriceCallBack = userNetworkController.waitAndRun { requestOrderMobilePaid(this@OrderRepositoryImpl,body) }.isSuccessSuspend { logMobilePaidResult(it, collector) }.isErrorSuspend { logMobilePaidError(it) }
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun payAndCheckout(body : OrderPayResult) : Flow<Unit> {
        return flow {
            UserLog.log("HANWHA_PAY", "[PHASE3N][${myInfo.roomInfo?.room_name}] requestcompanySeq : ${myInfo.companySeq},poSeq : ${body.poSeq},PayMethod : ${body.payMethod},MID : ${body.MID},userAuthCode : ****,vanCd : ${body.vanCd},TID : ${body.paidTid},AuthCode : ${body.paidAuthCode},AuthDate : ${body.payDate},Amt : ${body.orderPrice},nextAppURL : ${body.nextAppURL},pmsTyps : ${body.pmsTyps}, hoteSeq : ${myInfo.hotelSeq}, authCode : , roomNo : ${myInfo.roomInfo?.room_name}, customerNo : ${myInfo.loginedCustNo}, milege : ${body.mileage}, saveMilege : ${body.saveMilege}")
            val collector = this
            // Errors go to a PayAndCheckoutErrorHandler object bound to this repository instead of
            // a lambda.
            val payCheckoutCallBack = userNetworkController.waitAndRun { requestPayAndCheckout(body, this) }.isSuccessSuspend { logPayAndCheckoutResult(it, collector) }.isErrorSuspend(PayAndCheckoutErrorHandler(this@OrderRepositoryImpl))
        }.flowOn(Dispatchers.IO)
    }

}
