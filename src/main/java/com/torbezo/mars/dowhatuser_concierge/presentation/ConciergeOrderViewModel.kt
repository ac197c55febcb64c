/*
 * Wraps concierge actions (immediate order, reservation, do-not-disturb toggle, clean-request
 * deletion and option-detail lookup) as cold Flows that run their use case on Dispatchers.IO only
 * when collected. Each flow rethrows use-case failures so the collector receives them, and emits
 * one result per use-case emission. After a successful delete or reservation, the cached user info
 * is updated for MAKEUP or TURNDOWN items. Immediate orders emit a response message together with
 * a waiting figure.
 */
package com.torbezo.mars.dowhatuser_concierge.presentation

import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.string.StringChecker

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import mars.nomad.com.a12_order_core.datamodel.OptionWrapper
import mars.nomad.com.a4_concierge_core.api.body.OrderConciergeBody
import mars.nomad.com.a4_concierge_core.entity.Concierge2020
import mars.nomad.com.a4_concierge_core.usecase.UseCaseDeleteClean
import mars.nomad.com.a4_concierge_core.usecase.UseCaseGetConciergeDetail
import mars.nomad.com.a4_concierge_core.usecase.UseCaseOrderDND
import mars.nomad.com.a4_concierge_core.usecase.UseCaseOrderImmediate
import mars.nomad.com.a4_concierge_core.usecase.UseCaseOrderReserevation
import mars.nomad.com.dowhatuser_common.datamodel.OrderQueue
import mars.nomad.com.dowhatuser_common.entity.DoWhatAccessUtil
import mars.nomad.com.dowhatuser_common.info.CachedUserInfo
import mars.nomad.com.dowhatuser_order.p1_option.presentation.OrderOptionViewModel

class ConciergeOrderViewModel(
    private val useCaseOrderImmediate: UseCaseOrderImmediate
    ,private val useCaseOrderDND: UseCaseOrderDND
    ,private val useCaseOrderReservation: UseCaseOrderReserevation
    ,private val useCaseDeleteClean:UseCaseDeleteClean
    ,private val useCaseGetConciergeDetail:UseCaseGetConciergeDetail
    ,private val myInfo: CachedUserInfo
): OrderOptionViewModel() {

    var mPaymentType = "NONE"


    /**
     * Adds up order_count across all queue entries, so counts 2 and 3 give 5 and an empty list
     * gives 0; any exception is reported through ErrorController and 0 is returned.
     */
    private fun getOrderWaitingCount(response:List<OrderQueue>):Int{
        var countWating = 0
        try {
            response.forEach{
                countWating+=it.order_count
            }
            return countWating
        }catch(e:Exception){
            ErrorController.showError(e)
        }
        return 0
    }

    // region * clean_payment
    fun deleteClean(item: Concierge2020): Flow<Unit> =flow{
        // Rethrowing inside catch lets the failure reach whoever collects this flow, and skips the
        // cached-info update.
        useCaseDeleteClean.run(item.concierge_seq).catch { throw it }.collect{
            // Only MAKEUP and TURNDOWN types change cached user info; any other type just emits
            // Unit.
            when(item.concierge_type) {
                "MAKEUP" -> myInfo.reverseMAKEUP(item.concierge_seq)
                "TURNDOWN" -> myInfo.reverseTURNDOWN(item.concierge_seq)
            }
            emit(Unit)
        }
    }.flowOn(Dispatchers.IO)

    // endregion

    //region * detail
    fun getConciergeDetail(item: Concierge2020): Flow<List<OptionWrapper>> =flow {
        useCaseGetConciergeDetail.run(item.concierge_seq).catch { throw it }.collect {
            emit(it)
        }
    }.flowOn(Dispatchers.IO)
    //endregion

    // region * dnd
    fun getDndMsg(item: Concierge2020):String {

        try {
            // The prompt depends on the current cached DND state: when set it asks to release,
            // otherwise it asks to request.
            val msg_set = when (myInfo.isOrderDNDSet) {
                true -> LanguagePack.getText("myhotel_03_smart_order_04_reservation_06"
                     , "!@을 해제하시겠습니까?")
                false -> LanguagePack.getText("myhotel_03_smart_order_04_reservation_05"
                    , "!@을 요청하시겠습니까?")
            }
            // The "!@" placeholder is replaced with the concierge name.
            return msg_set.replace("!@", item.concierge_name)

        }catch (e:Exception){
            ErrorController.showError(e)
        }
        // Reached only after an exception, giving an empty prompt.
        return ""
    }


    fun orderDND(item: Concierge2020): Flow<Unit> =flow {
        // The request goes out under the cached user's topicKey with the item's DND payload.
        useCaseOrderDND.run(myInfo.topicKey, item.getOrderPayloadDND()).catch { throw it }.collect {
            emit(Unit)
        }
    }.flowOn(Dispatchers.IO)
    //endregion

    fun orderImmediate(item: Concierge2020, memo: String, payType:String?="", paySeq: Int?=0,custNo:String, milege:Int?=0):Flow<Pair<String,Int>> =flow {

        // payType defaults to an empty string and paySeq and milege to 0 when the caller omits
        // them.
        val orderBodyImme = OrderConciergeBody(item.getOrderPayloadImmediate(),
            memo
            ,payType = payType,
            paySeq = paySeq,
            custNo = custNo,
            milege = milege)

        useCaseOrderImmediate.run(orderBodyImme).catch { throw it }.collect {
            // Falls back to the language-pack confirmation text when the item has no automatic
            // response or StringChecker rejects it.
            var responseMsg = item.automatic_response ?: ""
            if(!StringChecker.isStringNotNull(responseMsg))
                responseMsg =LanguagePack.getText("myhotel_03_smart_order_04_reservation_03", "요청되었습니다.")

            // With waiting-time mode on, the item's own waiting time is emitted; otherwise the
            // total order_count of the returned queue is used.
            var orderWaitingCnt = if(DoWhatAccessUtil.checkUseOrderWaitingTime()){
                                    item.getOrderWaitingTime()
                                }else {
                                    getOrderWaitingCount(it)
                                }
            emit(Pair(responseMsg, orderWaitingCnt))
        }
    }.flowOn(Dispatchers.IO)

    fun orderReserve(item: Concierge2020, memo: String, paySeq: Int?=0, custNo:String, milege:Int?=0):Flow<String> =flow {

        // Unlike orderImmediate, no payType is passed to this body.
        val orderBodyImme = OrderConciergeBody(item.getOrderPayloadReservation(),
            memo,
            paySeq = paySeq,
            custNo = custNo,
            milege = milege)

        useCaseOrderReservation.run(orderBodyImme).catch {
            throw it
        }.collect {
            when(item.concierge_type) {
                "MAKEUP" -> myInfo.reverseMAKEUP(item.concierge_seq)
                "TURNDOWN" -> myInfo.reverseTURNDOWN(item.concierge_seq)
            }
            // Emits the automatic response, or an empty string when it is null, with no
            // language-pack fallback.
            emit(item.automatic_response ?: "")
        }
    }.flowOn(Dispatchers.IO)

}
