/*
 * Holds a coupon list and the currently selected coupon as state flows for the UI. getCouponList
 * fetches coupons through a server use case on the IO dispatcher, stores them whole or filtered by
 * target type, and emits Unit after each update, so nothing loads until the returned flow is
 * collected. changeSelectCoupon rebuilds the list with at most one coupon selected and mirrors
 * that choice into the selected-coupon flow through postCoupon. useCoupon passes its two sequence
 * strings to the use-coupon use case.
 */
package com.torbezo.mars.dowhatuser_coupon.p0_room.presentation

import androidx.lifecycle.ViewModel

import com.torbezo.dowhatuser_roomservice.p0_main.presentation.StateFlowFactory
import com.torbezo.mars.dowhatuser_coupon_core.usecase.UseCaseGetCouponListFromServer
import com.torbezo.mars.dowhatuser_coupon_core.usecase.UseCaseUseCoupon
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import mars.nomad.com.dowhatuser_common.db.Coupon
import mars.nomad.com.dowhatuser_common.info.CachedUserInfo

open class CouponViewModel(
    private val useCaseGetCouponListFromServer: UseCaseGetCouponListFromServer,
    private val useCaseUseCoupon: UseCaseUseCoupon,
            val myInfo: CachedUserInfo
) : ViewModel() {
    val _mCouponList: MutableStateFlow<MutableList<Coupon>> = StateFlowFactory.createListStateFlow()
    val mCouponList: StateFlow<MutableList<Coupon>> = _mCouponList
    private val _mSelectCoupon: MutableStateFlow<Coupon?> = MutableStateFlow(null)
    val mSelectCoupon: StateFlow<Coupon?> = _mSelectCoupon

    // Keeps unused coupons whose item target type is ALL or contains the type,
    // or that have a target whose type starts with the type.
    private fun filterCouponList(
        type:String,
        list:MutableList<Coupon>
    )
    :MutableList<Coupon>{
        return list.filter {
            val targetType = it.item_target_type
            // The first branch needs a non-null item_target_type, and the else branch still checks
            // is_use, so a used coupon is never kept. For example, with type "ROOMSERVICE", an
            // unused coupon whose item_target_type is "CONCIERGE,ROOMSERVICE" passes through
            // contains.
            if(it.is_use == 0 && targetType != null && (targetType == TYPE_ALL || targetType.contains(type)) ){
                true
            }
            else{
                it.target_list.any {
                    it.target_type?.startsWith(type) == true
                }  && it.is_use == 0
            }
        }.toMutableList()
    }

    fun changeSelectCoupon(item: Coupon) {

        val oldList = mCouponList.value
        val newList = oldList.map { coupon ->
            var result = coupon.copy()
            // Works as a toggle. If coupon A is selected and A is tapped again, every copy gets
            // false and nothing stays selected. Tapping B instead selects only B and clears A.
            result.isSelected = !item.isSelected && coupon.coupon_seq == item.coupon_seq
            // Every coupon in the new list keeps its own target_list and file_list.
            result.target_list = coupon.target_list
            result.file_list = coupon.file_list
            result
        }.toMutableList()

        val selectCoupon = newList.firstOrNull {
            it.isSelected
        }
        // The selected-coupon flow is updated before the new list is published, and gets null when
        // the tap cleared the selection.
        postCoupon(selectCoupon)

        _mCouponList.value = newList
    }

    fun getCouponList(type: String = "ALL")=flow{

        val remoteList = useCaseGetCouponListFromServer.run()
        // Rethrowing sends server errors on to whoever collects the returned flow instead of
        // swallowing them.
        remoteList.catch{
           throw it
        }.collect{ list  ->
            if(type == TYPE_ALL){
                _mCouponList.value = list.toMutableList()
            }
            else{
                _mCouponList.value = filterCouponList(type,list.toMutableList())
            }
            emit(Unit)
        }
    }.flowOn(Dispatchers.IO)


    companion object{
        const val TYPE_ALL = "ALL"
        const val TYPE_CONCIERGE = "CONCIERGE"
        const val TYPE_ROOMSERVICE = "ROOMSERVICE"
    }

    fun getSelectCouponList() : MutableList<Coupon> {
        try {
            val list = ArrayList<Coupon>()
            mCouponList.value.forEach {
                // Picks only coupons that are both selected and unused.
                if (it.isSelected && it.is_use == 0){
                    list.add(it)
                }
            }
            return list
        } catch (e: Exception) {
            // On an exception the error is shown and an empty list is returned.
            ErrorController.showError(e)
        }

        return ArrayList()
    }

    fun postCoupon(coupon: Coupon?){
        _mSelectCoupon.value = coupon
    }


    fun useCoupon(customerCouponSeq:String,couponSeq:String) = flow {
        useCaseUseCoupon.run(customerCouponSeq,couponSeq).catch {
           throw it
        }.collect{
            emit(Unit)
        }
    }.flowOn(Dispatchers.IO)


}
