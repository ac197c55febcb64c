/*
 * Holds the concierge categories and each category's item list as StateFlows, loaded from DB and
 * server use cases, and checks whether an item may be added to the cart. Every count or reset
 * change builds a new list with Concierge2020.getCopiedList and the stored prices, edits it, and
 * assigns it as the category flow's new value. Prices should be loaded with getConciergePrice
 * before item lists are published, because prices are applied from mConciergePriceList at the
 * moment a list is built. canConciergeAddToCart runs its checks in a fixed order: department
 * conflict, one-time limit, room-day limit, night limit, then daily limit.
 */
package com.torbezo.mars.dowhatuser_concierge.presentation

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.dowhatuser_roomservice.p0_main.presentation.StateFlowFactory
import com.torbezo.mars.nsdefaultprojectsettings.click.cpy
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.a4_concierge_core.entity.Concierge2020
import mars.nomad.com.a4_concierge_core.entity.ConciergeCategory2020
import mars.nomad.com.a4_concierge_core.entity.ConciergePrice
import mars.nomad.com.a4_concierge_core.usecase.UseCaseGetConciergeCategoryFromDb
import mars.nomad.com.a4_concierge_core.usecase.UseCaseGetConciergeCategoryFromSv
import mars.nomad.com.a4_concierge_core.usecase.UseCaseGetConciergeItemFromDb
import mars.nomad.com.a4_concierge_core.usecase.UseCaseGetConciergeItemFromSv
import mars.nomad.com.a4_concierge_core.usecase.UseCaseGetConciergeOrderLimit
import mars.nomad.com.a4_concierge_core.usecase.UseCaseGetConciergePrice
import mars.nomad.com.dowhatuser_common.datamodel.DoWhatInventory
import mars.nomad.com.dowhatuser_common.dialog.DialogAlertChoice
import mars.nomad.com.dowhatuser_common.info.CachedUserInfo
import mars.nomad.com.dowhatuser_common.info.DoWhatUserConstants
import mars.nomad.com.dowhatuser_order.p1_option.presentation.OrderOptionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class ConciergeViewModel(
    internal val useCaseGetConciergeCategoryFromSv: UseCaseGetConciergeCategoryFromSv,
    internal val useCaseGetConciergeCategoryFromDb: UseCaseGetConciergeCategoryFromDb,
    internal val useCaseGetConciergeItemFromSv: UseCaseGetConciergeItemFromSv,
    internal val useCaseGetConciergeItemFromDb: UseCaseGetConciergeItemFromDb,
    internal val useCaseGetConciergeOrderLimit: UseCaseGetConciergeOrderLimit,
    internal val useCaseGetConciergePrice: UseCaseGetConciergePrice,
    val myInfo: CachedUserInfo
    ) : OrderOptionViewModel() {
    //콘치어지 카테고리 정보
    private val _mConciergeCategoryList: MutableStateFlow<List<ConciergeCategory2020>> = StateFlowFactory.createListStateFlow()
    /**
     * Read-only view of the category list; only updateConciergeCateogry writes it.
     */
    val mConciergeCategoryList: StateFlow<List<ConciergeCategory2020>> = _mConciergeCategoryList

    //콘치어지 아이템 정보
    val mConciergeItemMap: HashMap<Int, MutableStateFlow<MutableList<Concierge2020>>> = hashMapOf<Int, MutableStateFlow<MutableList<Concierge2020>>>()

    //나만의 스마트 오더 카테고리 키
    var mGroupKey: Int? = 0

    //콘치어지 가격 정보
    private val mConciergePriceList = mutableListOf<ConciergePrice>()

    /**
     * Changes the matching item's count by one. Other items in the same nonzero si_seq_exclude
     * group get tempEndSales 0 when the argument's count is 1 and the call decrements, and 1
     * otherwise. For example, count 1 with isPlus false gives 0; count 0 with isPlus true gives 1.
     */
    fun updateItemCount(item: Concierge2020, isPlus : Boolean) {
        try {
            // If the category has no flow in the map, this falls back to an empty list, and the
            // assignment at the end of the method changes nothing.
            val fromItemList = mConciergeItemMap[item.concierge_category_seq]?.value ?: arrayListOf()
            val mutItems = Concierge2020.getCopiedList(fromItemList, mConciergePriceList)
            mutItems.forEach {
                if (item.concierge_seq == it.concierge_seq) {
                    it.count = if (isPlus) it.count + 1 else it.count - 1
                }

                // A si_seq_exclude of 0 on either item means it is in no group, so that item's
                // tempEndSales is left alone.
                if (item.si_seq_exclude != 0 && it.si_seq_exclude != 0) {
                    if (item.si_seq_exclude == it.si_seq_exclude && item.concierge_seq != it.concierge_seq) {
                        // item.count is read from the argument, not from the rebuilt list.
                        if (item.count == 1 && !isPlus) {
                            it.tempEndSales = 0
                        } else {
                            it.tempEndSales = 1
                        }
                    }
                }
            }

            mConciergeItemMap[item.concierge_category_seq]?.value = mutItems.toMutableList()
        } catch (ex: Exception) {
            ErrorController.showError(ex)
        }
    }

    /**
     * Takes count and optionWrapList from the argument for the matching item only. Unlike the
     * other overload, it leaves tempEndSales untouched.
     */
    fun updateItemCount(item: Concierge2020) {
        try {
            val fromItemList = mConciergeItemMap[item.concierge_category_seq]?.value ?: arrayListOf()
            val mutItems = Concierge2020.getCopiedList(fromItemList, mConciergePriceList)
            mutItems.forEach {
                if (item.concierge_seq == it.concierge_seq) {
                    it.count = item.count
                    it.optionWrapList = item.optionWrapList
                }
            }

            mConciergeItemMap[item.concierge_category_seq]?.value = mutItems.toMutableList()
        } catch (ex: Exception) {
            ErrorController.showError(ex)
        }
    }

    /**
     * Adds an empty item flow for each new category before publishing the list, so every listed
     * category has a map entry. Existing flows keep their items, and entries for categories
     * missing from the new list are not removed.
     */
    fun updateConciergeCateogry(items: List<ConciergeCategory2020>) {
        try {
            items.forEach {
                if (mConciergeItemMap.containsKey(it.concierge_category_seq).not()) {
                    mConciergeItemMap[it.concierge_category_seq] = MutableStateFlow(mutableListOf<Concierge2020>())
                }
            }

            _mConciergeCategoryList.value = items
        } catch (ex: Exception) {
            ErrorController.showError(ex)
        }
    }

    /**
     * Publishes a category's items with the current room-type prices applied.
     */
    private fun updateConciergeItem(categorySeq: Int, items: List<Concierge2020>) {
        // getOrPut creates the flow if the category was never registered. The count and reset
        // methods instead skip categories that have no entry.
        val flow = mConciergeItemMap.getOrPut(categorySeq) { MutableStateFlow(mutableListOf()) }
        // If prices are not loaded yet, getCopiedList receives an empty price list.
        flow.value = Concierge2020.getCopiedList(items, mConciergePriceList).toMutableList()
    }

    fun changeStateDND(item: Concierge2020) {
    }

    //장바구니 - [콘치어지]물품 장바구니에 담을 수 있는지 조건 확인
    fun canConciergeAddToCart(context: Context, item: Concierge2020, cartList: List<Concierge2020>): Boolean {
        try {
            // Any cart item from another in_charge_department blocks the add. A choice dialog is
            // shown and false is returned without waiting for the user; the dialog's action gets
            // the cart, this ViewModel and the item. An empty cart skips this check.
            cartList.lastOrNull {
                it.in_charge_department != item.in_charge_department
            }?.let {
                // The dialog title is the hotel name when isMatie is set, and a language-pack text
                // otherwise.
                val hotelName = if (DoWhatUserConstants.isMatie) {
                    myInfo.hotelInfo?.hotel_name ?: ""
                } else {
                    LanguagePack.getText("hanwha_resort_alert_01", "확인해주세요!")
                }

                val message = "선택하신 ${item.concierge_name}는(은) 장바구니에 있는 상품과 같이 주문할 수 없습니다." +
                        "확인을 누르시면, 모든 장바구니에 있는 상품이 삭제되고, 해당 상품이 장바구니에 담깁니다.\n" +
                        "계속하시겠습니까?"

                DialogAlertChoice(context, hotelName, CanConciergeAddToCartAction(cartList, this, item), message = message).show()
                return false
            }

            // A one_time_limit_cnt of 0 or less means no limit. With a limit of 3, a count of 3 is
            // blocked.
            if (item.one_time_limit_cnt > 0 && item.count >= item.one_time_limit_cnt) {
                ErrorController.showToast(
                    context,
                    LanguagePack.getText(
                        "myhotel_03_smart_order_01_cart_21",
                        "일회 주문 수량을 초과했습니다."
                    )
                )
                return false
            }

            // This check only runs when the remaining room-day count is positive. With 5
            // remaining, room_day_order_cnt 2 and count 3, 2 + 3 >= 5 blocks the add.
            item.getRemainDayRoomOrderCount().takeIf { it > 0 }?.let {
                if (item.room_day_order_cnt.plus(item.count) >= it) {
                    ErrorController.showToast(
                        context,
                        LanguagePack.getText(
                            "smartorder_data_error_01",
                            "일일 최대주문 가능 수량을 초과하였습니다."
                        )
                    )
                    return false
                }
            }

            // Only a positive night_limit enables this check. The remaining night count is
            // compared without a positivity filter.
            if (item.night_limit > 0) {
                item.getRemainNightOrderCount().let {
                    if (item.night_day_order_cnt.plus(item.count) >= it) {
                        ErrorController.showToast(
                            context,
                            LanguagePack.getText(
                                "smartorder_data_error_02",
                                "연박 최대주문 가능 수량을 초과하였습니다."
                            )
                        )
                        return false
                    }
                }
            }

            // The daily check uses >= like the checks above, so day_order_cnt + count reaching
            // the remaining count blocks further adds.
            item.getRemainDayOrderCount().takeIf { data -> data > 0 }?.let {
                // With 10 remaining, day_order_cnt 4 and count 6, 4 + 6 >= 10 blocks the add.
                if (item.day_order_cnt + item.count >= it) {
                    ErrorController.showToast(context, LanguagePack.getText(
                            "myhotel_03_smart_order_01_cart_22",
                            "일일 주문 수량을 초과했습니다."
                        ))

                    return false
                }
            }

            // True is returned only when no check blocked the add.
            return true //이상 없음 - 주문 담기
        } catch (ex: Exception) {
            ErrorController.showError(ex)
        }

        // If a check throws, the error is shown and the add is still allowed.
        return true
    }

    //[콘치어지] 주문 한도 확인
    fun checkOrderLimit(cartList: List<Concierge2020>, item: Concierge2020): Flow<Concierge2020> = flow {
        // Calls checkOrderLimit with this flow's collector as receiver, so whatever that call
        // emits becomes the output of this flow.
        this.checkOrderLimit(cartList, item, this@ConciergeViewModel)
    }


    //[콘치어지] 카테고리 리스트 호출(DB 캐시)
    fun getConciergeCategory(): Flow<Unit> = flow {
        // A null mGroupKey is queried as 0. Use case errors go to handleGetConciergeCategoryError,
        // and emitted categories are handed to ConciergeCategoryCollector, which also gets this
        // flow's collector. flowOn moves this work onto the IO dispatcher.
        useCaseGetConciergeCategoryFromDb.run(mGroupKey ?: 0)
            .catch { handleGetConciergeCategoryError(it) }
            .collect(ConciergeCategoryCollector(this@ConciergeViewModel, this))
    }.flowOn(Dispatchers.IO)

    //[콘치어지] 각 카테고리 별 - 아이템 리스트 호출
    fun getConciergeItemList(categorySeq: Int): Flow<Unit> = flow {
        useCaseGetConciergeItemFromDb.run(categorySeq)
            .catch { handleGetConciergeItemListError(it) }
            .collect { dbItems ->
                // The cached items are shown first, then replaced by the server's list.
                updateConciergeItem(categorySeq, dbItems)
                // The server is queried once for each DB emission. If the DB flow fails, the catch
                // handles it and the server is never called.
                useCaseGetConciergeItemFromSv.run(categorySeq)
                    .catch { handleGetConciergeItemListError(it) }
                    .collect { svItems ->
                        updateConciergeItem(categorySeq, svItems)
                        // Unit is emitted only for server results, not for the DB list.
                        emit(Unit)
                    }
            }
    }.flowOn(Dispatchers.IO)

    //[콘치어지] 물품 가격 호출
    fun getConciergePrice(): Flow<Unit> = flow {
        // The catch rethrows, so price errors reach the collector. Unlike the other loaders there
        // is no flowOn, so this runs in the collector's context.
        useCaseGetConciergePrice.run()
        .catch { throw it }
        .collect { prices ->
            mConciergePriceList.clear()
            mConciergePriceList.addAll(prices)
            emit(Unit)
        }
    }

    //[콘치어지] 주문 한도 체크
    fun getOrderLimit(context: Context, item: Concierge2020): Flow<Boolean> = flow {
        // The use case's errors are shown here and end the flow without a value; cancellation
        // and the collector's errors pass through.
        useCaseGetConciergeOrderLimit.run(item)
            .catch { ErrorController.showError(it) }
            .collect { limited ->
                // The refreshed counts are checked against the limits; the cart is not
                // involved here.
                emit(canConciergeAddToCart(context, limited, mutableListOf()))
            }
    }

    /**
     * Clears count and options for every item in the categories currently listed. Map entries for
     * unlisted categories are left as they are.
     */
    fun resetAll() {
        try {
            mConciergeCategoryList.value.forEach { category ->
                val items = mConciergeItemMap[category.concierge_category_seq]?.value ?: arrayListOf()
                val copyList = Concierge2020.getCopiedList(items, mConciergePriceList)
                copyList.forEach {
                    it.count = 0
                    it.optionWrapList = arrayListOf()
                }

                mConciergeItemMap[category.concierge_category_seq]?.value = copyList.toMutableList()
            }
        } catch (ex: Exception) {
            ErrorController.showError(ex)
        }
    }

    /**
     * Clears count and options for the one matching item only.
     */
    fun resetItem(item: Concierge2020) {
        try {
            val fromList = mConciergeItemMap[item.concierge_category_seq]?.value ?: arrayListOf()
            val copyList = Concierge2020.getCopiedList(fromList, mConciergePriceList)
            copyList.forEach {
                if (item.concierge_seq == it.concierge_seq) {
                    it.count = 0
                    it.optionWrapList = arrayListOf()
                }
            }

            mConciergeItemMap[item.concierge_category_seq]?.value = copyList.toMutableList()
        } catch (ex: Exception) {
            ErrorController.showError(ex)
        }
    }

    /**
     * For each category whose list holds a cart item, copies that list and lowers every inventory
     * entry of each matching item by count × decrease_count. A null decrease_count counts as 0,
     * and a null storage_count is treated as 0 before subtracting. For example, count 2 and
     * decrease_count 3 subtract 6 from each entry.
     */
    fun updateOrder(cartItems: List<Concierge2020>) = flow {
            mConciergeItemMap.forEach {
                if (it.value.value.count { cate -> cartItems.any { cartItem -> cartItem.concierge_seq == cate.concierge_seq } } > 0) {
                    // The items are rebuilt with copy(), so edits land in newItems and not in the
                    // list the flow currently holds.
                    val newItems = it.value.value.cpy { item -> item.copy() }
                    cartItems.filter { cartItem -> newItems.any { nItem -> cartItem.concierge_seq == nItem.concierge_seq } }.forEach { item ->
                        val beChangeItem = newItems.firstOrNull { nItem -> item.concierge_seq == nItem.concierge_seq }

                        var useCount = item.count
                        val decCount = item.decrease_count ?: 0

                        // Each inventory entry is copied before its storage_count changes, so the
                        // edit is made on the new objects.
                        beChangeItem?.inventoryList = beChangeItem?.inventoryList?.map {
                            it.copy()
                        } as MutableList<DoWhatInventory>?

                        val deduction = useCount * decCount
                        beChangeItem?.inventoryList?.forEach {
                            it.storage_count = (it.storage_count ?: 0) - deduction
                        }
                    }

                    val conciergeCategorySeq = it.key

                    // The new list is assigned in a coroutine on viewModelScope, not on the IO
                    // thread this flow runs on. These assignments may therefore land after the
                    // Unit below is emitted.
                    viewModelScope.launch {
                        mConciergeItemMap[conciergeCategorySeq]?.value = newItems.toMutableList()
                    }
                }
            }

            // One Unit is emitted after all categories are scanned, whether or not any category
            // matched.
            emit(Unit)
        }.flowOn(Dispatchers.IO)
}
