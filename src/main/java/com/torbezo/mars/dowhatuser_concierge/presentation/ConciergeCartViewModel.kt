/*
 * Keeps a concierge cart as a state flow and derives its summary texts, total price, coupon
 * discount and order request from it. updateCartList fills the cart from per-category flows, and
 * every price, coupon and order method reads mCartList.value at call time, so each one sees the
 * latest update. Coupon checks run through useOrderCoupon, which picks the targeted item with the
 * largest discount and writes that choice back into the coupon. Before an order, checkLimitUsage
 * compares the cart with server usage limits and may replace the cart with reduced counts.
 * tryOrder then sends the whole cart and emits a waiting figure together with a success message.
 */
package com.torbezo.mars.dowhatuser_concierge.presentation

import android.app.Dialog
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.dowhatuser_roomservice.p0_main.presentation.StateFlowFactory
import com.torbezo.mars.dowhatuser_coupon.p0_room.presentation.CouponViewModel
import com.torbezo.mars.dowhatuser_coupon_core.usecase.UseCaseGetCouponListFromServer
import com.torbezo.mars.dowhatuser_coupon_core.usecase.UseCaseUseCoupon
import com.torbezo.mars.nsdefaultprojectsettings.click.notNullOrEmpty
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.string.StringChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import mars.nomad.com.a12_order_core.datamodel.OrderCoupon
import mars.nomad.com.a4_concierge_core.api.body.OrderConciergeBody
import mars.nomad.com.a4_concierge_core.entity.Concierge2020
import mars.nomad.com.a4_concierge_core.entity.ConciergeUsage
import mars.nomad.com.a4_concierge_core.usecase.UseCaseCheckConciergeUsage
import mars.nomad.com.a4_concierge_core.usecase.UseCaseOrderConcierge
import mars.nomad.com.dowhatuser_common.datamodel.OrderQueue
import mars.nomad.com.dowhatuser_common.db.Coupon
import mars.nomad.com.dowhatuser_common.dialog.DialogAlert
import mars.nomad.com.dowhatuser_common.entity.DoWhatAccessUtil
import mars.nomad.com.dowhatuser_common.info.CachedUserInfo
import mars.nomad.com.dowhatuser_common.info.DoWhatUserConstants
import mars.nomad.com.dowhatuser_common.usecase.UseCaseGetUserPoint
import mars.nomad.com.dowhatuser_order.p2_payment.presentation.MobilePayViewModel
import mars.nomad.com.global.PushUtil

/**
 * Extends CouponViewModel, which supplies the myInfo, mSelectCoupon and postCoupon members used
 * below.
 */
class ConciergeCartViewModel(
    myInfo: CachedUserInfo,
    private val useCaseOrderConcierge: UseCaseOrderConcierge,
    private val useCaseCheckConciergeUsage: UseCaseCheckConciergeUsage,
    val useCaseGetUserPoint: UseCaseGetUserPoint,
    useCaseGetCouponListFromServer: UseCaseGetCouponListFromServer,
    useCaseUseCoupon: UseCaseUseCoupon,
    val pushUtil: PushUtil<Any>
) : CouponViewModel(useCaseGetCouponListFromServer, useCaseUseCoupon, myInfo) {

    /**
     * Only this class writes the cart: updateCartList, clearData and checkLimitUsage replace the
     * whole list rather than changing it in place.
     */
    private val _mCartList: MutableStateFlow<List<Concierge2020>> =
        StateFlowFactory.createListStateFlow()
    val mCartList: StateFlow<List<Concierge2020>> = _mCartList

    /**
     * Total units across cart items with a positive count. It is reset and recounted on each
     * updateCartList, and count changes made by checkLimitUsage do not touch it.
     */
    var mCount = 0

    /**
     * Returns a list of three strings: the comma-joined names, the total count and the total
     * price, counting only items whose order price is above zero. For example, A at 3000 with
     * count 1 plus a free item B gives ["A", "1", "3000"]. With no priced items it gives ["", "0",
     * "0"], and it gives an empty list only when an exception is thrown.
     */
    val orderPay: List<String>
        get() {
            try {
                val orderList: List<Concierge2020> = mCartList.value.filter { it.getOrderPrice() > 0 }
                var concierge_name = ""
                var orderCnt = 0
                var orderPrice = 0
                for (item in orderList) {
                    concierge_name += "${item.concierge_name},"
                    orderCnt += item.getOrderCount()
                    orderPrice += item.getOrderPrice()
                    if (item == orderList.last()) {
                        // drop the trailing separator
                        concierge_name = concierge_name.substring(0, concierge_name.length - 1)
                    }
                }
                return mutableListOf(concierge_name, orderCnt.toString(), orderPrice.toString())
            } catch (e: Exception) {
                ErrorController.showError(e)
            }
            return arrayListOf()
        }

    /**
     * A one-item cart shows that item's own description when it is non-empty. Otherwise the prompt
     * is a fixed text when isHanwharesorts is set, or the LanguagePack text with its fallback.
     */
    val description: String
        get() {
            var order_description = if (DoWhatUserConstants.isHanwharesorts) {
                "요청하시겠습니까?"
            } else {
                LanguagePack.getText("smart_order_memo_03", "주문하시겠습니까?")
            }
            val user_description =
                if (mCartList.value.size == 1) mCartList.value.first().description else null
            order_description =
                if (user_description.isNullOrEmpty()) order_description else user_description
            if (order_description.notNullOrEmpty()) {
                order_description = order_description
            }
            return order_description
        }

    /**
     * Only a one-item cart has a hint; any larger or empty cart gets an empty string.
     */
    val orderHint: String
        get() {
            return if (mCartList.value.size == 1) mCartList.value[0].order_hint.toString() else ""
        }

    /**
     * Maps the server's pay type code to the matching MobilePayViewModel constant; any other code
     * gives an empty string.
     */
    fun parsePayType(payType: String): String {
        return when (payType) {
            "PG" -> MobilePayViewModel.PG_PAYMENT_CARD
            "ON-SITE-CARD" -> MobilePayViewModel.PG_PAYMENT_PAID_BY_CARD
            "ON-SITE-CASH" -> MobilePayViewModel.PG_PAYMENT_PAID_BY_CASH
            "DEFERRED" -> MobilePayViewModel.PG_PAYMENT_CHECKOUT
            "KAKAOPAY" -> MobilePayViewModel.PG_PAYMENT_KAKAO
            else -> ""
        }
    }

    /**
     * Flattens the current list of every category flow in map iteration order and keeps the items
     * whose count is above zero. The cart holds the same instances as the source flows, not
     * copies. Items left at zero have their applied options cleared.
     */
    fun updateCartList(map: Map<Int, StateFlow<List<Concierge2020>>>) {
        try {
            mCount = 0
            val orderList: MutableList<Concierge2020> = arrayListOf()
            for (items in map) {
                for (concierge in items.value.value) {
                    if (concierge.count > 0) {
                        mCount += concierge.count
                        orderList.add(concierge)
                    } else {
                        concierge.clearApplyOptionList()
                    }
                }
            }
            // Assigns a new list, so the StateFlow sees a changed value and emits it.
            _mCartList.value = orderList
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /**
     * Emits the empty cart in viewModelScope; the returned Job lets a caller wait until the cart
     * is cleared.
     */
    fun clearData(): Job = viewModelScope.launch {
        _mCartList.emit(arrayListOf())
    }

    /**
     * An item matches only when both category seq and concierge seq are equal; the last match
     * wins, and null means the item is not in the cart.
     */
    fun getCartItem(con: Concierge2020): Concierge2020? {
        return try {
            mCartList.value.lastOrNull { it.concierge_category_seq == con.concierge_category_seq && it.concierge_seq == con.concierge_seq }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Calls onAction only if the room's permissions allow one more unit of the item, and otherwise
     * shows the alert dialog. When roomInfo is null, both permissions count as granted.
     */
    fun checkRoomPermission(context: Context, item: Concierge2020, onAction: (Unit) -> Unit) {
        try {
            // check the room's permission against the item as it would be after adding one more
            val concierge = item.copy()
            concierge.count = concierge.count + 1
            val orderPrice = concierge.getOrderPrice()
            val permSoFree = myInfo.roomInfo?.getPermSoFree() ?: true
            val permSo = myInfo.roomInfo?.getPermSo() ?: true
            val dialog: Dialog = DialogAlert(context, LanguagePack.getText("botlang_1672889486991"))
            // && binds tighter than ||. The dialog shows when a priced item is barred by permSo,
            // or when a free item's new count exceeds its remaining free count and permSoFree is
            // false. Example: a free item going from 2 to 3 units with 2 free remaining and
            // permSoFree false shows the dialog.
            if (orderPrice > 0 && !permSo || orderPrice == 0 && concierge.getRemainFreeOrderCount() < concierge.count && !permSoFree) {
                dialog.show()
            } else {
                onAction.invoke(Unit)
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /**
     * Only coupons that are selected and have is_use == 0 become OrderCoupon entries of target
     * item and coupon seq; any exception yields an empty list.
     */
    fun getOrderCoupon(coupon: List<Coupon>): List<OrderCoupon> {
        val orderCouponList = arrayListOf<OrderCoupon>()
        return try {
            for (c in coupon.filter { it.isSelected && it.is_use == 0 }) {
                orderCouponList.add(OrderCoupon(c.targetItem, c.coupon_seq))
            }
            orderCouponList
        } catch (e: Exception) {
            ErrorController.showError(e)
            emptyList()
        }
    }

    /**
     * Re-applies the selected coupon to the current cart, so its target item follows the cart.
     */
    fun touchCouponData() {
        mSelectCoupon.value?.let { useOrderCoupon(it) }
    }

    /**
     * Discount of the selected coupon, or 0 when none is selected. As a side effect,
     * useOrderCoupon may reassign the coupon's targetItem.
     */
    fun getCartTotalDiscount(): Int {
        return try {
            mSelectCoupon.value?.let { useOrderCoupon(it) } ?: 0
        } catch (e: Exception) {
            ErrorController.showError(e)
            0
        }
    }

    /**
     * If an exception is thrown, the sum gathered up to that point is returned.
     */
    fun getCartTotalPrice(): Int {
        var totalPrice = 0
        try {
            for (item in mCartList.value) {
                totalPrice += item.getOrderPrice()
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
        return totalPrice
    }

    /**
     * Sums order_count over the whole queue; an exception leaves the result as an empty string.
     */
    private fun getOrderWaitingCount(queue: List<OrderQueue>): String {
        var waitingCount = ""
        try {
            waitingCount = queue.sumOf { it.order_count }.toString()
        } catch (_: Exception) {
        }
        return waitingCount
    }

    /**
     * Takes the longest complete_period in the cart and divides it by 60 using integer division,
     * so 150 gives "2". It returns an empty string when no period is positive.
     */
    private fun getOrderWaitingTime(): String {
        var waitingTime = ""
        try {
            var waitTime = 0
            for (item in mCartList.value) {
                if (item.complete_period > waitTime) {
                    waitTime = item.complete_period
                }
            }
            if (waitTime > 0) {
                waitingTime = (waitTime / 60).toString()
            }
        } catch (_: Exception) {
        }
        return waitingTime
    }

    /**
     * Returns true only if the coupon can apply to the current cart; each rejection sends a
     * LanguagePack message to onToast and returns false.
     */
    fun checkOrderCoupon(coupon: Coupon, onToast: (String) -> Unit = {}): Boolean {
        try {
            val couponType = coupon.item_target_type
            // A coupon whose type is neither a concierge type nor ALL needs at least one CONCIERGE
            // or CONCIERGE_CATEGORY entry in its target list.
            if (couponType?.contains("CONCIERGE") != true && coupon.item_target_type != "ALL") {
                if (coupon.target_list.firstOrNull { it.target_type == "CONCIERGE" } == null &&
                    coupon.target_list.firstOrNull { it.target_type == "CONCIERGE_CATEGORY" } == null) {
                    onToast.invoke(LanguagePack.getText("coupon_err_81", "쿠폰 사용 대상이 올바르지 않습니다."))
                    return false
                }
            }
            // Finds the first target entry whose key matches an item actually in the cart, first
            // by concierge seq and then by category seq.
            val conciergeTarget = coupon.target_list.firstOrNull { it.target_type == "CONCIERGE" && mCartList.value.any {cart-> cart.concierge_seq == it.target_key } }
            val conciergeCategoryTarget = coupon.target_list.firstOrNull { it.target_type == "CONCIERGE_CATEGORY" && mCartList.value.any {cart-> cart.concierge_category_seq == it.target_key } }

            // Checks are in order: a broad type beats a concierge match, which beats a category
            // match. 0 means nothing in the cart is targeted.
            val targetCode = if (couponType?.contains("CONCIERGE") == true || coupon.item_target_type == "ALL") {
                1 // coupon applies to every concierge item
            } else if (conciergeTarget != null) {
                2 // coupon targets a concierge item in the cart
            } else if (conciergeCategoryTarget != null) {
                3 // coupon targets a concierge category in the cart
            } else {
                0
            }
            if (targetCode != 0 && mCartList.value.isNotEmpty()) {
                // The minimum applies only if minimun_amount parses to a number above zero. It is
                // checked against the summed price of the targeted items, or the whole cart for
                // code 1. Example: a minimum of "10000" against targeted items summing to 8000 is
                // rejected. With no minimum, the whole cart total is used.
                val totalPrice = coupon.minimun_amount?.toDoubleOrNull()?.takeIf { it > 0 }?.let { minUse ->
                    val targetPrice = when (targetCode) {
                        1 -> mCartList.value.sumOf { it.getOrderPrice() }
                        2 -> mCartList.value.filter { it.concierge_seq == conciergeTarget?.target_key }.sumOf { it.getOrderPrice() }
                        else -> mCartList.value.filter { it.concierge_category_seq == conciergeCategoryTarget?.target_key }.sumOf { it.getOrderPrice() }
                    }
                    if (targetPrice < minUse) {
                        val msg = LanguagePack.getText("coupon_not_appliable_03", "최소  !@원 이상 주문 시, 쿠폰 적용이 가능합니다.").replace("!@", StringChecker.getFormattedNumber(minUse.toInt()))
                        onToast.invoke(msg)
                        return false
                    }
                    targetPrice
                } ?: mCartList.value.sumOf { it.getOrderPrice() }
                // useOrderCoupon also sets coupon.targetItem, and the coupon is rejected when its
                // discount exceeds the price total chosen above.
                val useCouponPrice = useOrderCoupon(coupon)
                if (totalPrice < useCouponPrice) {
                    val notApplicableMsg = LanguagePack.getText("coupon_not_appliable_03", "최소  !@원 이상 주문 시, 쿠폰 적용이 가능합니다.").replace("!@", StringChecker.getFormattedNumber(useCouponPrice))
                    onToast(notApplicableMsg)
                    return false
                }
                return true
            } else {
                onToast.invoke(LanguagePack.getText("coupon_not_appliable", "적용 가능한 상품이 없습니다."))
                return false
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
            return true
        }
    }

    /**
     * Sends the comma-joined concierge seqs to the usage check and compares each result with
     * copies of the cart items. It emits a message and then the adjusted cart when a limit is
     * exceeded, or an empty string when none is. It runs on Dispatchers.IO, and an exception is
     * logged and ends the flow without an emit.
     */
    fun checkLimitUsage(): Flow<String> {
        return flow {
            try {
                val cartSeq = mCartList.value.joinToString(",") { it.concierge_seq.toString() }
                useCaseCheckConciergeUsage.run(cartSeq).catch {
                    throw it
                }.collect { validList ->
                    val freeOverList = arrayListOf<ConciergeUsage>()
                    val dayOverList = arrayListOf<ConciergeUsage>()
                    // Adjusting copies keeps the live cart items untouched until the adjusted list
                    // replaces the cart.
                    val adjustCart = mCartList.value.map { it.copy() }.toMutableList()
                    for (item in adjustCart) {
                        // If the server returns several entries for the same seq, the last one is
                        // used.
                        val curTarget = validList.lastOrNull { it.concierge_seq == item.concierge_seq }
                        curTarget?.let { target ->
                            ErrorController.showMessage("[CONCIERGE] CHECK ITEM COUNT:${item.concierge_name}/${target}")
                            ErrorController.showMessage("20220502 - target.free_cnt : ${target.free_cnt}, item.getorderFreeCount() : ${item.getOrderCount()}, target.getValidRemainFree() : ${target.getValidRemainFree()} ")
                            // Applies when the item has a day or night free allowance and its free
                            // order count exceeds the remaining valid free units. The overflow is
                            // count minus remaining: a count of 5 with 2 remaining gives
                            // over_free_cnt 3.
                            if ((target.free_cnt > 0 || target.getNightFreeCount() > 0) && item.getOrderFreeCount() > target.getValidRemainFree()) {
                                target.concierge_name = item.concierge_name
                                target.over_free_cnt = (item.count - target.getValidRemainFree())
                                target.concierge_price = item.getConciergePrice()
                                freeOverList.add(target)
                                ErrorController.showMessage("[220404] FREE_LIMIT order:${item.getOrderFreeCount()} remain:${target.getValidRemainFree()}  diff:${target.over_free_cnt}")
                                // Copies the server's free-usage figures onto the cart copy.
                                // user_order_cnt is the used part, free_cnt minus remain_free.
                                item.free_cnt = target.free_cnt
                                item.user_order_cnt = target.free_cnt - target.remain_free
                                item.night_free_day = target.night_free_day
                                item.night_free_cnt = target.night_free_cnt
                                item.user_order_total_cnt = target.user_order_cnt
                            }
                            // When a daily limit is set and exceeded, the copy's count is clamped
                            // to remain_day_order. An entry already in freeOverList is not added
                            // to dayOverList, so each entry is named in only one message.
                            if (target.day_total_limit_cnt > 0) {
                                if (item.getOrderCount() > target.remain_day_order) {
                                    if (!freeOverList.contains(target)) {
                                        target.concierge_name = item.concierge_name
                                        dayOverList.add(target)
                                    }
                                    ErrorController.showMessage("[220404] DAY_LIMIT order:${item.getOrderCount()} remain:${target.remain_day_order} diff:${item.getOrderCount() - target.remain_day_order}")
                                    item.count = target.remain_day_order
                                }
                            }
                        }
                    }
                    ErrorController.showMessage("2023.12.01 - freeOver : ${freeOverList}")
                    ErrorController.showMessage("2023.12.01 - dayOver : ${dayOverList}")
                    var freeOverMsg = ""
                    var dayOverMsg = ""
                    var title = ""
                    if (freeOverList.isNotEmpty() || dayOverList.isNotEmpty()) {
                        if (freeOverList.isNotEmpty()) {
                            val freeOverAllName = freeOverList.joinToString(",") { it.concierge_name }
                            var payCount = 0
                            for (item in freeOverList) {
                                ErrorController.showMessage("[220422] over_free_cnt:${item.over_free_cnt} concierge_price:${item.concierge_price}")
                                // The extra charge is price times overflow units, summed over all
                                // entries: a price of 3000 with 2 units over adds 6000.
                                val price = item.concierge_price * item.over_free_cnt
                                payCount += price
                            }
                            // The placeholders take the joined names and the formatted charge; the
                            // currency suffix is KRW when isMatie is set.
                            freeOverMsg = LanguagePack.getText("myhotel_03_smart_order_01_cart_19", "!@!의 무료 사용 개수가 초과되어 !@@이 발생합니다.")
                                .replace("!@!", freeOverAllName)
                                .replace("!@@", StringChecker.getFormattedNumber(payCount) + " " + (if (DoWhatUserConstants.isMatie) "KRW" else "원"))
                        }
                        ErrorController.showMessage("20231201 - freeOverMsg : $freeOverMsg")
                        if (dayOverList.isNotEmpty()) {
                            dayOverMsg = "${dayOverList.joinToString(",") { it.concierge_name }} ${LanguagePack.getText("myhotel_03_smart_order_01_cart_22", "일일 주문 수량을 초과했습니다.")}"
                        }
                        ErrorController.showMessage("20231201 - dayOverMsg : $dayOverMsg")
                        // Joins the free-limit text and, on a new line, the day-limit text, then
                        // adds the closing request sentence whenever the result is non-empty.
                        title = freeOverMsg + if (dayOverMsg.length > 0) "\n$dayOverMsg" else ""
                        title += if (title.isEmpty()) "" else LanguagePack.getText("myhotel_03_smart_order_01_cart_23", "고객님 장바구니 확인 후 재주문 부탁드립니다. 감사합니다.")
                        ErrorController.showMessage("20231201 - notValidMsg : $title")
                        // The message is emitted before the adjusted cart replaces the cart, so a
                        // collector gets the text first.
                        emit(title)
                        _mCartList.emit(adjustCart)
                    } else {
                        emit("")
                    }
                }
            } catch (e: Exception) {
                ErrorController.showError(e)
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Returns the largest discount the coupon gives on any targeted cart item and stores that
     * item's seq in coupon.targetItem. If the stored target is no longer in the cart, the coupon
     * is first deselected and postCoupon(null) is called, but the loop below can still assign a
     * new target.
     */
    fun useOrderCoupon(coupon: Coupon): Int {
        var targetPrice = 0
        try {
            if (coupon.targetItem > 0) {
                val targetItem = mCartList.value.firstOrNull { it.concierge_seq == coupon.targetItem }
                targetItem ?: let {
                    coupon.isSelected = false
                    coupon.targetItem = 0
                    postCoupon(null)
                }
            }
            // pick the targeted cart item that yields the largest discount
            for (i in mCartList.value.filter { isCouponTarget(coupon, it) }) {
                // A percent discount is truncated to an int, e.g. 25% of 9990 gives 2497. A fixed
                // discount is the same for every item, so the first targeted item in the cart
                // keeps the target.
                val price = if (coupon.discount_type == "PERCENT")
                    (i.getOrderPrice() * coupon.discount * 0.01).toInt()
                else coupon.discount
                // The strict comparison keeps the earlier item on ties. With no targeted items or
                // a zero discount, 0 is returned and targetItem is left as it was.
                if (price > targetPrice) {
                    targetPrice = price
                    coupon.targetItem = i.concierge_seq
                }
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
        return targetPrice
    }

    /**
     * A concierge or ALL item type matches every item. Otherwise a target entry must match the
     * item's concierge seq or its category seq.
     */
    private fun isCouponTarget(coupon: Coupon, item: Concierge2020): Boolean {
        if (coupon.item_target_type?.contains("CONCIERGE") == true || coupon.item_target_type == "ALL") return true
        return coupon.target_list.any {
            (it.target_type == "CONCIERGE" && it.target_key == item.concierge_seq) ||
                (it.target_type == "CONCIERGE_CATEGORY" && it.target_key == item.concierge_category_seq)
        }
    }

    /**
     * Sends the whole cart as one order. For each server response, it emits a pair of the waiting
     * figure and the success message, and a server error is rethrown to the collector. The waiting
     * figure is the longest completion period divided by 60 when checkUseOrderWaitingTime is true,
     * and the summed queue count otherwise.
     */
    fun tryOrder(orderMemo: String, useRobotDelivery: Int, payType: String, paySeq: Int, coupon: List<OrderCoupon>, custNo: String, milege: Int? = 0): Flow<Pair<String, String>> {
        return flow {
            val orderDefaultMessage = LanguagePack.getText("myhotel_03_smart_order_01_cart_14", "주문하신 상품이 곧 전달될 예정입니다.\n잠시만 기다려 주세요!")
            val item = mCartList.value.firstOrNull()
            for (concierge in mCartList.value) {
                ErrorController.showMessage("[20220711]${concierge.automatic_response}\n${concierge.getAutomaticResponse()}")
            }
            // Only a one-item cart uses the item's own automatic response, and only when that
            // response is non-empty; every other cart gets the default message.
            val orderSuccessMessage = if (mCartList.value.size == 1) {
                item?.getAutomaticResponse().takeIf { it.notNullOrEmpty() } ?: orderDefaultMessage
            } else {
                orderDefaultMessage
            }
            // items is set after construction from the cart value at the moment the flow is
            // collected.
            val order = OrderConciergeBody("", orderMemo, useRobotDelivery, payType, paySeq, coupon, custNo, milege).also { it.items = mCartList.value }
            useCaseOrderConcierge.run(order).catch {
                throw it
            }.collect {
                val waitingCount = if (DoWhatAccessUtil.checkUseOrderWaitingTime()) {
                    getOrderWaitingTime()
                } else {
                    getOrderWaitingCount(it)
                }
                emit(Pair(waitingCount, orderSuccessMessage))
            }
        }.flowOn(Dispatchers.IO)
    }
}
