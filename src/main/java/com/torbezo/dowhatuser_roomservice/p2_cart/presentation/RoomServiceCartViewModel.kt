/*
 * Holds the room-service cart as a StateFlow list of RoomService lines and checks and prices
 * coupons against that cart before an order is placed. The UI adds, updates and removes lines
 * through methods that work on a copied list. Each method then emits the whole new list, so the
 * state is replaced, never edited in place. The coupon checks, the discount, the totals and the
 * order body all read mCartItemList.value at the moment they are called, so they see whatever list
 * was emitted last. useOrderCoupon writes the chosen line into coupon.targetItem, and
 * getOrderCoupon later sends that value with the order.
 */
package com.torbezo.dowhatuser_roomservice.p2_cart.presentation

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.dowhatuser_roomservice.p0_main.presentation.StateFlowFactory
import com.torbezo.mars.dowhatuser_coupon.p0_room.presentation.CouponViewModel
import com.torbezo.mars.dowhatuser_coupon_core.usecase.UseCaseGetCouponListFromServer
import com.torbezo.mars.dowhatuser_coupon_core.usecase.UseCaseUseCoupon
import com.torbezo.mars.nsdefaultprojectsettings.click.cpy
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
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import mars.nomad.com.a12_order_core.datamodel.OrderCoupon
import mars.nomad.com.a5_roomservice_core.body.OrderRoomServiceBody
import mars.nomad.com.a5_roomservice_core.entity.RoomService
import mars.nomad.com.a5_roomservice_core.usecase.UseCaseGetRoomServiceDeliveryFee
import mars.nomad.com.a5_roomservice_core.usecase.UseCaseOrderRoomService
import mars.nomad.com.dowhatuser_common.datamodel.OrderQueue
import mars.nomad.com.dowhatuser_common.db.Coupon
import mars.nomad.com.dowhatuser_common.dialog.DialogAlert
import mars.nomad.com.dowhatuser_common.dialog.DialogAlertChoice
import mars.nomad.com.dowhatuser_common.info.CachedUserInfo
import mars.nomad.com.dowhatuser_common.info.DoWhatUserConstants
import mars.nomad.com.dowhatuser_common.usecase.UseCaseGetUserPoint
import mars.nomad.com.dowhatuser_navigation.INavigationRoomService
import mars.nomad.com.global.PushUtil

class RoomServiceCartViewModel(
    myInfo: CachedUserInfo,
    val navigatorRoomService: INavigationRoomService,
    private val useCaseRoomServiceOrder: UseCaseOrderRoomService,
    internal val useCaseGetRoomServiceDeliveryFee: UseCaseGetRoomServiceDeliveryFee,
    useCaseGetCouponListFromServer: UseCaseGetCouponListFromServer,
    val useCaseGetUserPoint: UseCaseGetUserPoint,
    useCaseUseCoupon: UseCaseUseCoupon,
    val pushUtil: PushUtil<Any>,
) : CouponViewModel(
    useCaseGetCouponListFromServer, useCaseUseCoupon, myInfo
) {

    /**
     * The cart lines. Each line's count is its quantity. The lines are kept to one
     * roomservice_category_seq by checkCartItem.
     */
    internal val _mCartItemList = StateFlowFactory.createListStateFlow<RoomService>()
    val mCartItemList: StateFlow<List<RoomService>> = _mCartItemList

    /**
     * Minimum order price for the current cart. addCartItem sets it from its caller, and
     * clearCartItem resets it to 0.
     */
    internal val _mMinOrderPrice = MutableStateFlow(0)
    val mMinOrderPrice: StateFlow<Int> = _mMinOrderPrice

    /**
     * The default text depends on isMatie. Only a one-line cart can replace it, and it does so
     * with that line's description when the description is not null or empty.
     */
    fun getDescription(): String {
        var result =
            if (DoWhatUserConstants.isMatie) {
                LanguagePack.getText("smart_order_memo_03","주문하시겠습니까?")
            }
            else "주문하시겠습니까?\n주문 후 접수 상태에서는 취소가 불가능합니다."

        if(mCartItemList.value.size == 1){
            ErrorController.showMessage("[20220711]${mCartItemList.value.first()}")

            result = mCartItemList.value.first().description.run {
                if(isNullOrEmpty()) {
                    result
                } else {
                    mCartItemList.value.first().description ?: result
                }
            }

        }
        return result
    }


    /**
     * Gives the only line's order_hint when the cart holds exactly one line, and "" for an empty
     * cart or for two or more lines.
     */
    fun getOrderHint() = if(mCartItemList.value.size == 1){
        "${mCartItemList.value[0].order_hint}"
    } else ""

    /**
     * 상품 추가 후 가격 반영
     */
    internal fun addDeliveryFee(copied: List<RoomService>, newItem: RoomService): Flow<List<RoomService>> =
        flow { emit(copied) }.flowOn(Dispatchers.IO)

    /**
     * 상품 삭제 후 가격 반영
     */
    private fun removeDeliveryFee(copied: List<RoomService>, newItem: RoomService): Flow<List<RoomService>> =
        flow { emit(copied) }.flowOn(Dispatchers.Main)


    /**
     * Replaces the whole cart with a mutable copy of newList. The existing lines and counts are
     * not merged.
     */
    fun postCartList(newList: List<RoomService>) =
        viewModelScope.launch {
            _mCartItemList.emit(newList.toMutableList())
        }


    /**
     * 장바구니 아이템 추가
     */
    fun addCartItem(context: Context,
                    newItem: RoomService,
                    updateCount: Int? = 0,
                    minOrderPrice: Int){

        // The list is changed as a local copy and then emitted as a whole. This way a dialog that
        // is waiting for an answer does not edit the live state.
        val copied = mCartItemList.cpy { it.copy() }.toMutableList()

        // The block runs right away when the categories match. When they differ, it runs only
        // after the user confirms the dialog, and cancelling leaves the cart and the minimum price
        // unchanged.
        checkCartItem(context, copied, newItem) { kept ->
            viewModelScope.launch(Dispatchers.IO) {
                // An empty kept list means either that the user confirmed dropping the other
                // category or that the cart was already empty. In both cases the new item starts a
                // fresh cart.
                if (kept.isEmpty()) copied.clear()
                // Lines are matched by roomservice_seq alone. The same product added again
                // therefore merges into its existing line instead of adding a second one.
                val item = copied.firstOrNull { it.roomservice_seq == newItem.roomservice_seq }
                if (item == null) {
                    // a new item comes in with the count chosen in the detail
                    copied.add(newItem.also { if (updateCount != null && updateCount > 0) it.count = updateCount })
                } else {
                    // Example: with an existing count of 2, updateCount 0 or null gives 3, and
                    // updateCount 5 gives 5. A positive updateCount replaces the count instead of
                    // adding to it.
                    item.count = if (updateCount != null && updateCount > 0) updateCount else item.count + 1
                }
                addDeliveryFee(copied, newItem).collect { _mCartItemList.emit(it) }
                // The minimum price is emitted after the list, so anything reading both sees the
                // new cart first.
                _mMinOrderPrice.emit(minOrderPrice)
            }
        }
    }

    fun updateCartItem(context: Context,
                    newItem: RoomService) {

        // Unlike addCartItem, the matching line is swapped for newItem as a whole. Its count and
        // options come from newItem, not from the old line.
        val copied = mCartItemList.cpy { it.copy() }

        checkCartItem(context, copied, newItem) {
            viewModelScope.launch(Dispatchers.IO) {
                val newList = copied.map {
                    if (it.roomservice_seq == newItem.roomservice_seq) newItem else it
                }
                _mCartItemList.emit(newList)
            }
        }
    }

    /**
     * 장바구니에는 한 가지 카테고리의 상품만 담을 수 있음.
     * 다른 카테고리의 상품이 이미 담겨 있으면 확인 후 진행함.
     */
    private fun checkCartItem(context: Context,
                              copied: List<RoomService>,
                              newItem: RoomService,
                              onNextStep: (List<RoomService>) -> Unit) {

        // Any item in a different category means the new item cannot share the cart, and a
        // confirmation dialog is shown. Confirming passes on an empty list, so the other items
        // are removed as the message says.
        val last = copied.findLast {
            // findLast returns any line whose category differs from the new item's. Whether it is
            // the first or the last such line does not matter, only whether one exists.
            it.roomservice_category_seq != newItem.roomservice_category_seq
        }

        if(last != null){
            val matieStoreName =
                if(DoWhatUserConstants.isMatie) myInfo.hotelInfo?.hotel_name ?: "" else
                    LanguagePack.getText("hanwha_resort_alert_01","확인해주세요!")

            val message = "선택하신 ${newItem.roomservice_name}는(은) 장바구니에 있는 상품과 같이 주문할 수 없습니다." +
                    "확인을 누르시면, 모든 장바구니에 있는 상품이 삭제되고," +
                    " 해당 상품이 장바구니에 담깁니다.\n계속하시겠습니까?"

            // The title is the hotel name, or "" when no hotel is set, under isMatie, and
            // otherwise a localized text. The empty second lambda makes cancel a no-op.
            DialogAlertChoice(context, matieStoreName, { onNextStep(emptyList()) }, { },
                message = message)
                .show()
        }else {
            // With no conflict the copied list goes on unchanged. Callers therefore see a
            // non-empty list whenever the cart already had lines.
            onNextStep(copied)
        }
    }

    /**
     * Empties the cart but leaves _mMinOrderPrice and the selected coupon as they are.
     * clearCartItem resets all three.
     */
    fun clearData() = viewModelScope.launch{
        _mCartItemList.emit(mutableListOf<RoomService>())
    }

    /**
     * Returns false and shows a toast at the first check that fails. The checks run in this order:
     * target type, target present in the cart, non-empty cart, minimum amount, and then the
     * discount compared with the price.
     */
    fun checkOrderCoupon(coupon: Coupon,
                         onToast: (String) -> Unit = {}): Boolean{
        try {
            ErrorController.showMessage("[220502] checkOrderCoupon coupon:$coupon" +
                    " target_list:${coupon.target_list}")
            /**
             * 쿠폰의 대상 항목 확인
             */
            if (!((coupon.item_target_type?.contains("ROOMSERVICE") == true) || (coupon.item_target_type == "ALL"))) {

                /**
                 * 특정 상품이나, 항목 타입 찾기
                 */
                if (coupon.target_list.firstOrNull {
                        it.target_type == "ROOMSERVICE"
                    } == null) { // 특정 상품
                    if (coupon.target_list.firstOrNull {
                            it.target_type == "ROOMSERVICE_CATEGORY"
                        } == null) { // 특정 상품 항목
                        /**
                         * 사용 불가 -> 중단
                         */
                        onToast(
                            LanguagePack.getText(
                                "coupon_err_81",
                                "쿠폰 사용 대상이 올바르지 않습니다."
                            )
                        )
                        return false
                    }
                }
            }

            /**
             * 장바구니에 담긴 특정 상품 대상
             **/
            val updateTarget =
                coupon.target_list.firstOrNull {
                    // Finds the first product target whose target_key equals the roomservice_seq
                    // of some cart line.
                    when {
                        it.target_type == "ROOMSERVICE" &&
                                mCartItemList.value.any { item ->
                                    item.roomservice_seq == it.target_key
                                } -> true
                        else -> false
                    }
                }

            /** 장바구니에 담긴 상품의 카테고리 대상 */
            val selectStore =
                coupon.target_list.firstOrNull {
                    // Finds the first category target whose target_key equals a cart line's
                    // roomservice_category_seq.
                    when {
                        it.target_type == "ROOMSERVICE_CATEGORY" &&
                                mCartItemList.value.any { item ->
                                    item.roomservice_category_seq == it.target_key
                                } -> true
                        else -> false
                    }
                }

            /**
             * 1: 전체, 2: 특정 상품, 3: 특정 카테고리
             */
            val targetItemMode = when {
                // A whole-cart type wins over listed targets, and a product target wins over a
                // category target. Mode 0 means the coupon names targets but none of them is in
                // the cart.
                coupon.item_target_type?.contains("ROOMSERVICE") == true ||
                        coupon.item_target_type == "ALL" -> 1
                updateTarget != null -> 2
                selectStore != null -> 3
                else -> 0
            }

            /**
             * 쿠폰 사용 대상이 결정 안됨. -> 중단
             */
            if (targetItemMode == 0) {
                onToast(
                    LanguagePack.getText(
                        "coupon_not_appliable",
                        "적용 가능한 상품이 없습니다."
                    )
                )
                return false
            }

            /**
             * 쿠폰 사용 대상이 장바구니에 없음. -> 중단
             */
            if (mCartItemList.value.isEmpty()) {
                onToast(
                    LanguagePack.getText(
                        "coupon_not_appliable",
                        "적용 가능한 상품이 없습니다."
                    )
                )
                return false
            }

            /**
             * 최소 주문 금액 필터링
             */
            val minimumAmount = coupon.minimun_amount?.toDoubleOrNull()?.takeIf { it > 0 }
            // When no minimum applies, totalPrice is the whole cart's price, whatever the mode. It
            // is used for the comparison below.
            var totalPrice = 0

            val isAvailable =
                if (minimumAmount != null) {
                    totalPrice =
                        when (targetItemMode) {
                            1 -> {
                                mCartItemList.value.sumOf {
                                    it.getOrderPrice()
                                }
                            }

                            // Only lines whose roomservice_seq equals the first matched product
                            // target are summed. Other products named in target_list are not
                            // counted.
                            2 -> {
                                mCartItemList.value.filter {
                                    updateTarget != null && it.roomservice_seq == updateTarget.target_key
                                }.sumOf {
                                    it.getOrderPrice()
                                }
                            }

                            3 -> {
                                mCartItemList.value.filter {
                                    selectStore != null && it.roomservice_category_seq == selectStore.target_key
                                }.sumOf {
                                    it.getOrderPrice()
                                }
                            }

                            else -> {
                                0
                            }
                        }
                    // Example: in mode 2 the target line costs 3,000 and the minimum is 5,000.
                    // Since 3,000 < 5,000, the check fails with the minimum shown.
                    totalPrice >= minimumAmount
                } else {
                    totalPrice = mCartItemList.value.sumOf {
                        it.getOrderPrice()
                    }
                    true
                }

            if (!isAvailable) {
                onToast(
                    LanguagePack.getText(
                        "coupon_not_appliable_03",
                        "최소  !@원 이상 주문 시, 쿠폰 적용이 가능합니다."
                    ).replace(
                        "!@",
                        StringChecker.getFormattedNumber(
                            minimumAmount?.toInt()
                        )
                    )
                )
                return false
            }

            // useOrderCoupon also sets coupon.targetItem as a side effect. Example: a flat 4,000
            // coupon on a 3,000 price is refused, and the toast shows 4,000 as the minimum.
            val shouldSkip = totalPrice < useOrderCoupon(coupon)
            /**
             * 쿠폰 가격보다 금액이 작음.
             */
            if (shouldSkip) {
                onToast(
                    LanguagePack.getText(
                        "coupon_not_appliable_03",
                        "최소  !@원 이상 주문 시, 쿠폰 적용이 가능합니다."
                    ).replace(
                        "!@",
                        StringChecker.getFormattedNumber(
                            useOrderCoupon(coupon)
                        )
                    )
                )
                return false
            }
        }catch (e: Exception){
            ErrorController.showError(e)
        }
        /**
         * 여기까지 왔다면, 쿠폰 사용 가능
         * */
        return true
    }

    /**
     * 객실의 룸서비스 주문 권한 검증
     */
    fun checkRoomPermission(context: Context, item: RoomService, onAction: (Unit) -> Unit){

        try {
            // Permissions are checked only when isHanwharesorts. Every other build goes straight
            // to onAction.
            if(DoWhatUserConstants.isHanwharesorts) {
                /**
                 * 유무료 구분
                 */
                val copy = item.copy()
                // The price is taken as if one more unit were added. Example: a line at 0 units
                // with a unit price of 2,000 is priced as 2,000, so it counts as a paid order.
                copy.count = copy.count + 1
                val orderPrice = copy.getOrderPrice()

                // A missing roomInfo counts as permitted for both the free check and the paid
                // check.
                val isFree = myInfo.roomInfo?.getPermRsFree() ?: true
                val isFee = myInfo.roomInfo?.getPermRs() ?: true

                val message = LanguagePack.getText("botlang_1672889486991")
                val dialog = DialogAlert(context, message)
                /**
                 * 유료 제어
                 */
                if ((orderPrice > 0) &&
                    !isFee
                ) {
                    dialog.show()
                    return
                } else if ((orderPrice == 0) &&
                    !isFree
                ) {
                    dialog.show()
                    return
                }
            }
            onAction.invoke(Unit)
        }catch (e: Exception){
            ErrorController.showError(e)
        }
    }

    /**
     * Gathers the names of lines whose state is closed, on break or out of stock, joins them with
     * commas, and puts them in place of "!@". When there are none, it returns "" so callers can
     * treat an empty string as ready to order.
     */
    fun checkOrder() = try {
        mCartItemList.value.filter {
            it.isValidOrder() in setOf(
                RoomService.OrderState.OrderClose,
                RoomService.OrderState.OrderBreak,
                RoomService.OrderState.OrderNoInventory
            )
        }.takeIf { it.isNotEmpty() }
            ?.joinToString(transform = { it.roomservice_name.orEmpty() }, separator = ",")
            ?.run {
            LanguagePack.getText(
                "doWhat_room_service_time_error",
                "주문 시간이 지난 상품 !@가(이) 있습니다. 해당 상품을 제외하고 진행해주세요."
            ).replace("!@", this,false)
        }?:""
    }catch (e: Exception){
        ErrorController.showError(e)
        ""
    }

    /**
     * Example: complete_period values "30" and "90" give the maximum 90, and 90 / 60 shows as "1".
     * A null value counts as "0". A maximum of 0 or an empty cart gives "", and text that is not a
     * number also ends in "".
     */
    internal fun getOrderWaitingTime() =
        try {
            mCartItemList.value.maxOfOrNull {
                (it.complete_period ?: "0").toInt()
            }?.run {
                if(this > 0){
                    "${this / 60}"
                } else ""
            } ?: ""
        }catch (e: Exception){
            ""
        }

    /**
     * Adds order_count across all queue entries and returns the total as text.
     */
    internal fun getOrderWaitingCount(queue: List<OrderQueue>) =
        try {
            "${queue.sumOf { it.order_count }}"
        } catch (e: Exception) {
            ""
        }

    /**
     * 장바구니에 담긴 같은 상품 찾기
     */
    fun getCartItem(roomService: RoomService): RoomService? =
        try {
            // Both category and seq must match. If several lines match, the last one is returned.
            mCartItemList.value.findLast {
                it.roomservice_category_seq == roomService.roomservice_category_seq &&
                        it.roomservice_seq == roomService.roomservice_seq
            }
        } catch (e: Exception) {
            null
        }

    /**
     * 장바구니 아이템 삭제 또는 수량 감소
     */
    fun removeCartItem(oldItem: RoomService,
                       isClear: Boolean = false,
                       updateCount: Int? = null) =
        viewModelScope.launch {
            /**
             * 아이템 삭제
             */
            val copied = mCartItemList.cpy { it.copy() }.toMutableList()

            // Example: a count of 3 with no updateCount goes to 2 and the line stays. A count of 1
            // goes to 0 and the line is removed. isClear removes the line whatever its count.
            val item = copied.firstOrNull { it.roomservice_seq == oldItem.roomservice_seq }
            if (item != null) {
                item.count = updateCount ?: (item.count - 1)
                // The options are copied from oldItem onto the cart line before the count is
                // checked, so a line that stays keeps the caller's options.
                item.optionWrapList = oldItem.optionWrapList
                item.optionList = oldItem.optionList
                if (item.count < 0) {
                    item.count = 0
                }
                if (isClear) {
                    item.count = 0
                } else if (item.count == 0) {
                    copied.remove(item)
                }
                if (item.count <= 0) {
                    item.optionWrapList = arrayListOf()
                    copied.remove(item)
                }
            }

            // The list is emitted in onCompletion, and catch swallows errors, so the edited copy
            // is published even when the inner flow fails.
            removeDeliveryFee(copied, oldItem)
                .catch { }
                .onCompletion { _mCartItemList.emit(copied) }
                .collect { }
        }

    /**
     * 장바구니 비우기 및 쿠폰 초기화
     */
    fun clearCartItem() = viewModelScope.launch {
        val copied = mCartItemList.cpy { it.copy() }.toMutableList()
        // Counts and options are reset on the copies before the list is emptied. The emitted cart
        // is always empty.
        copied.forEach {
            it.count = 0
            it.optionWrapList = arrayListOf()
        }
        copied.clear()
        _mMinOrderPrice.emit(0)
        _mCartItemList.emit(copied)
        // postCoupon(null) runs after the empty cart is emitted.
        postCoupon(null)
    }

    /**
     * 장바구니의 상품 총 가격
     */
    fun getCartTotalPrice(): Int {
        var totalPrice = 0
        return try {
            mCartItemList.value.forEach { totalPrice += it.getOrderPrice() }
            totalPrice
        } catch (e: Exception) {
            ErrorController.showError(e)
            totalPrice
        }
    }

    /**
     * 장바구니의 상품 총 수량
     */
    fun getCartTotalCount(): Int {
        var totalCount = 0
        return try {
            mCartItemList.value.forEach { totalCount += it.count }
            totalCount
        } catch (e: Exception) {
            ErrorController.showError(e)
            totalCount
        }
    }

    /**
     * 장바구니의 상품 총 할인 가격
     */
    fun getCartTotalDiscount() = try{
        // Gives 0 when no coupon is selected. Otherwise the discount is computed again from the
        // current cart, which may also change the coupon's targetItem.
        mSelectCoupon.value?.run {
            useOrderCoupon(this)
        } ?: 0
    }catch (e: Exception){
        ErrorController.showError(e)
        0
    }

    /**
     * 선택된 미사용 쿠폰을 주문용 쿠폰으로 변환
     */
    fun getOrderCoupon(coupon: List<Coupon>): List<OrderCoupon> {
        val list = ArrayList<OrderCoupon>()
        return try {
            coupon.forEach {
                // Only coupons that are selected and have is_use equal to 0 are sent. Each carries
                // the line that useOrderCoupon last chose as targetItem.
                if (it.isSelected && it.is_use == 0) {
                    list.add(OrderCoupon(it.targetItem, it.coupon_seq))
                }
            }
            list
        } catch (e: Exception) {
            ErrorController.showError(e)
            emptyList()
        }
    }

    /**
     * 주문 요청 코드 (쿠폰 적용 포함)
     */
    fun tryOrder(orderMemo: String,
                 useRobotDelivery: Int,
                 coupon: List<OrderCoupon>,
                 milege: Int? = 0,
                 custNo: String): Flow<Pair<String, String>> =
        flow {
            // Emits one pair, total queue count to waiting time, for each queue list the use case
            // emits. The waiting time is read from the cart as it stands when that list arrives.
            // On an error the flow just completes and emits nothing.
            try {
                useCaseRoomServiceOrder.run(
                    OrderRoomServiceBody(
                        mCartItemList.value,
                        coupon,
                        orderMemo,
                        useRobotDelivery,
                        custNo,
                        milege
                    )
                ).catch { }
                    .collect { queue ->
                        emit(getOrderWaitingCount(queue) to getOrderWaitingTime())
                    }
            }
            catch (e: Exception){
                ErrorController.showError(e)
            }
        }.flowOn(Dispatchers.IO)


    /**
     * Picks the single cart line the coupon targets that gives the largest discount and records it in
     * coupon.targetItem, so the coupon applies to one line, not the whole cart. PERCENT takes that
     * share of the line's orderPrice, truncated, e.g. 15 percent of 9,900 gives 1,485. Any other
     * type takes discount as a flat amount for every line. An empty cart returns 0 and leaves
     * targetItem as it was.
     */
    fun useOrderCoupon(coupon: Coupon): Int {
        var discount = 0
        try {
            /**
             * 쿠폰의 사용처가 맞는지 확인
             */
            if(coupon.targetItem > 0){
               // A targetItem that is no longer in the cart is cleared before the search, so a
               // coupon is never left pointing at a removed line.
               if(mCartItemList.value.firstOrNull {
                    it.roomservice_seq == coupon.targetItem
                } == null) {
                   /**
                    * 쿠폰 사용처가 맞지 않음.
                    */
                   coupon.isSelected = false
                   coupon.targetItem = 0
                   postCoupon(null)
               }
            }
            mCartItemList.value.filter { item -> isCouponTarget(coupon, item) }.forEach {

                val _discount =
                    if (coupon.discount_type == "PERCENT") ((it.getOrderPrice() * coupon.discount) * 0.01).toInt()
                    else coupon.discount

                // The comparison is strict, so on a tie the earlier line keeps the target. A
                // discount of 0 never sets targetItem.
                if (_discount > discount) {
                    discount = _discount
                    coupon.targetItem = it.roomservice_seq
                }

            }

            ErrorController.showMessage("[220502] useOrderCoupon:${coupon}")
        }catch (e: Exception){
            ErrorController.showError(e)
        }
        return discount
    }

    /**
     * Uses the same target rules as checkOrderCoupon, but lets every listed product or category
     * target count instead of only the first matched one.
     */
    private fun isCouponTarget(coupon: Coupon, item: RoomService): Boolean =
        coupon.item_target_type?.contains("ROOMSERVICE") == true ||
                coupon.item_target_type == "ALL" ||
                coupon.target_list.any {
                    (it.target_type == "ROOMSERVICE" && it.target_key == item.roomservice_seq) ||
                            (it.target_type == "ROOMSERVICE_CATEGORY" && it.target_key == item.roomservice_category_seq)
                }
}
