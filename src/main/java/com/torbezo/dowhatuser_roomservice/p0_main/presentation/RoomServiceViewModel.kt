/*
 * Keeps the room service menu state: a list of categories and, for each category, a StateFlow of
 * items carrying the guest's chosen counts and options. The load methods read the local database
 * first and then the server, pushing each result into these flows so observers see cached data
 * before fresh data. The Flows they return run on the IO dispatcher and rethrow errors to whoever
 * collects them. The count, reset and order methods rebuild one category's list through
 * RoomService.getCopiedList and assign it back, so observers receive each change as a new list.
 * Updates only take effect for categories whose flow already exists in mRoomServiceMap.
 */
package com.torbezo.dowhatuser_roomservice.p0_main.presentation

import androidx.lifecycle.viewModelScope
import com.torbezo.mars.nsdefaultprojectsettings.click.cpy
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import mars.nomad.com.a12_order_core.datamodel.OptionWrapper
import mars.nomad.com.a5_roomservice_core.entity.RoomService
import mars.nomad.com.a5_roomservice_core.entity.RoomServiceCategory
import mars.nomad.com.a5_roomservice_core.usecase.UseCaseGetRoomServiceCategoryFromDb
import mars.nomad.com.a5_roomservice_core.usecase.UseCaseGetRoomServiceCategoryFromServer
import mars.nomad.com.a5_roomservice_core.usecase.UseCaseGetRoomServiceDeliveryFee
import mars.nomad.com.a5_roomservice_core.usecase.UseCaseGetRoomServiceFromDb
import mars.nomad.com.a5_roomservice_core.usecase.UseCaseGetRoomServiceFromServer
import mars.nomad.com.a5_roomservice_core.usecase.UseCaseGetRoomServiceOptionFromServer
import mars.nomad.com.dowhatuser_common.info.CachedUserInfo
import mars.nomad.com.dowhatuser_navigation.INavigationRoomService
import mars.nomad.com.dowhatuser_order.p1_option.presentation.OrderOptionViewModel
import java.util.concurrent.ConcurrentHashMap

/**
 * The option list cleared in clearData (mOrderOptionMutable) is inherited from
 * OrderOptionViewModel; the use cases and navigator are passed in.
 */
class RoomServiceViewModel(
    val myInfo: CachedUserInfo,
    val navigatorRoomService: INavigationRoomService,
    private val useCaseGetRoomServiceCategoryFromDb: UseCaseGetRoomServiceCategoryFromDb,
    private val useCaseGetRoomServiceCategoryFromServer: UseCaseGetRoomServiceCategoryFromServer,
    private val useCaseGetRoomServiceFromDb: UseCaseGetRoomServiceFromDb,
    private val useCaseGetRoomServiceFromServer: UseCaseGetRoomServiceFromServer,
    val useCaseGetRoomServiceOptionFromServer: UseCaseGetRoomServiceOptionFromServer,
    val useCaseGetRoomServiceDeliveryFee: UseCaseGetRoomServiceDeliveryFee
) : OrderOptionViewModel() {

    /**
     * Public selection state; clearData resets mTargetRoomService but leaves this one as it is.
     */
    var mTargetCategory: RoomServiceCategory? = null
    var mTargetRoomService: RoomService? = null

    private val _mRoomServiceCategoryList = createListStateFlow<RoomServiceCategory>()
    val mRoomServiceCategoryList: StateFlow<List<RoomServiceCategory>> = _mRoomServiceCategoryList

    /**
     * Keyed by roomservice_category_seq. It is a concurrent map because loadRoomService writes to
     * it from the IO dispatcher while the other methods write from the caller's thread.
     */
    val mRoomServiceMap = ConcurrentHashMap<Int, MutableStateFlow<List<RoomService>>>()

    /**
     * A null value falls back to 0 when categories are loaded.
     */
    var mGroupKey:Int? = 0

    /**
     * Copies the item's count and optionWrapList onto the entry in its category with the same
     * roomservice_seq.
     */
    fun updateItemCount(item: RoomService) {
        try {
            // If the category has no flow yet, this works on an empty list, and the assignment
            // below is skipped, so the update is dropped.
            val list = mRoomServiceMap[item.roomservice_category_seq]?.value ?: ArrayList()
            val copiedList = RoomService.getCopiedList(list)
            copiedList.forEach {
                if (item.roomservice_seq == it.roomservice_seq) {
                    it.count = item.count
                    it.optionWrapList = item.optionWrapList
                }
            }
            mRoomServiceMap[item.roomservice_category_seq]?.value = copiedList.toMutableList()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /**
     * Steps the stored count rather than the passed item's count. For example, a stored count of 2
     * becomes 3 when isPlus is true and 1 when it is false; nothing here stops it from going below
     * zero.
     */
    fun updateItemCount(item: RoomService, isPlus: Boolean) {
        try {
            val list = mRoomServiceMap[item.roomservice_category_seq]?.value ?: ArrayList()
            val copiedList = RoomService.getCopiedList(list)
            copiedList.forEach {
                if (item.roomservice_seq == it.roomservice_seq) {
                    it.count = if (isPlus) it.count + 1 else it.count - 1
                }
            }
            mRoomServiceMap[item.roomservice_category_seq]?.value = copiedList.toMutableList()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /**
     * The reset runs in a launched coroutine, so code reading the flows right after the call may
     * still see the old values. The per-category item flows and mTargetCategory are left
     * untouched.
     */
    fun clearData() {
        viewModelScope.launch {
            _mRoomServiceCategoryList.emit(ArrayList())
            mOrderOptionMutable.emit(ArrayList())
            mTargetRoomService = null
        }
    }

    /**
     * For a categorySeq of 0 or less, the flow completes without emitting anything.
     */
    fun loadRoomService(categorySeq: Int): Flow<List<RoomService>> = flow<List<RoomService>> {
        if (categorySeq <= 0) return@flow

        // The page that shows this category may have made its StateFlow first: both use the same one.
        mRoomServiceMap.getOrPut(categorySeq) { MutableStateFlow<List<RoomService>>(ArrayList()) }

        // Each database emission triggers a new server request, and the cached list is shown until
        // the server result arrives.
        useCaseGetRoomServiceFromDb.run(categorySeq)
            .catch { throw it }
            .collect {
                mRoomServiceMap[categorySeq]?.value = it

                useCaseGetRoomServiceFromServer.run(categorySeq)
                    .catch { throw it }
                    .collect {
                        // Keep the counts already chosen for items that are still on the server list.
                        val prevList = mRoomServiceMap[categorySeq]?.cpy { i -> i.copy() } ?: ArrayList()
                        val newList = RoomService.getCopiedList(it)
                        mRoomServiceMap[categorySeq]?.let {
                            newList.forEach { newItem ->
                                val findItem = prevList.firstOrNull { prevItem ->
                                    prevItem.roomservice_seq == newItem.roomservice_seq
                                }
                                newItem.count = findItem?.count ?: 0
                            }
                            it.value = newList
                        }

                        // Emits the server list as received; the merged counts go only into the
                        // map's StateFlow.
                        emit(it)
                    }
            }
    }.flowOn(Dispatchers.IO)

    /**
     * Completes only after the server result, since Unit is emitted only inside the server
     * collect; the database result updates the category list earlier without emitting.
     */
    fun loadRoomServiceCategory(): Flow<Unit> = flow<Unit> {
        useCaseGetRoomServiceCategoryFromDb.run(mGroupKey ?: 0)
            .catch { throw it }
            .collect {
                _mRoomServiceCategoryList.emit(it)

                useCaseGetRoomServiceCategoryFromServer.run(mGroupKey ?: 0)
                    .catch { throw it }
                    .collect {
                        _mRoomServiceCategoryList.emit(it)
                        emit(Unit)
                    }
            }
    }.flowOn(Dispatchers.IO)

    /**
     * Passes the server's option list through unchanged, so errors reach the collector.
     */
    fun loadRoomServiceOption(roomServiceSeq: Int): Flow<List<OptionWrapper>> = flow<List<OptionWrapper>> {
        useCaseGetRoomServiceOptionFromServer.run(roomServiceSeq)
            .catch { throw it }
            .collect { emit(it) }
    }.flowOn(Dispatchers.IO)

    /**
     * A null list is posted as an empty one; if no flow exists for categorySeq, nothing is posted.
     */
    fun postRoomServiceMap(categorySeq: Int, list: List<RoomService>?) {
        viewModelScope.launch {
            mRoomServiceMap[categorySeq]?.emit(list ?: ArrayList())
        }
    }

    /**
     * Resets only the categories currently in mRoomServiceCategoryList; map entries for other
     * categories keep their counts and options.
     */
    fun resetAll() {
        try {
            mRoomServiceCategoryList.value.forEach { category ->
                val list = mRoomServiceMap[category.roomservice_category_seq]?.value ?: ArrayList()
                val copiedList = RoomService.getCopiedList(list)
                copiedList.forEach {
                    it.count = 0
                    it.optionWrapList = ArrayList()
                }
                mRoomServiceMap[category.roomservice_category_seq]?.value =
                    copiedList.toMutableList()
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /**
     * Clears the count and options of the one entry whose roomservice_seq matches, leaving the
     * rest of the category as it is.
     */
    fun resetItem(item: RoomService) {
        try {
            val list = mRoomServiceMap[item.roomservice_category_seq]?.value ?: ArrayList()
            val copiedList = RoomService.getCopiedList(list)
            copiedList.forEach {
                if (item.roomservice_seq == it.roomservice_seq) {
                    it.count = 0
                    it.optionWrapList = ArrayList()
                }
            }
            mRoomServiceMap[item.roomservice_category_seq]?.value = copiedList.toMutableList()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /**
     * Walks every category flow, and only categories holding at least one cart item are rewritten.
     */
    fun updateOrder(cartItems: List<RoomService>): Flow<Unit> = flow<Unit> {
        mRoomServiceMap.forEach { entry ->
            val key = entry.key

            val hasMatchingItem = entry.value.value.any { roomService ->
                cartItems.any { cartItem ->
                    roomService.roomservice_seq == cartItem.roomservice_seq
                }
            }

            if (hasMatchingItem) {
                val cpyList = entry.value.cpy { it.copy() }

                val orderItems = ArrayList<RoomService>()
                cartItems.forEach { cartItem ->
                    if(cpyList.any{roomService ->  roomService.roomservice_seq == cartItem.roomservice_seq}){
                        orderItems.add(cartItem)
                    }
                }

                // Deduct the ordered quantity from a copy of each matching item's inventory.
                orderItems.forEach { orderItem ->
                    cpyList.firstOrNull { rs -> rs.roomservice_seq == orderItem.roomservice_seq }?.let {
                        val orderCount = orderItem.count
                        val decreaseQty = orderItem.decrease_count ?: 0

                        // The inventory entries are copied before they are changed, so the objects
                        // held in the current flow value are not modified.
                        it.inventoryList = it.inventoryList?.map { inventory -> inventory.copy() }
                        it.inventoryList?.forEach { inventory ->
                            val prevQty = inventory.storage_count ?: 0
                            // Example: storage 10, order count 3, decrease_count 2 gives 10 - 3*2
                            // = 4. A missing decrease_count deducts nothing, and a missing
                            // storage_count starts from 0, so the result can go below zero.
                            inventory.storage_count =
                                (prevQty) - (orderCount * decreaseQty)
                        }
                    }
                }

                // Launched separately, so this emit may happen after the Unit below has already
                // been emitted.
                viewModelScope.launch {
                    mRoomServiceMap[key]?.emit(cpyList)
                }
            }
        }

        emit(Unit)
    }.flowOn(Dispatchers.IO)
}
