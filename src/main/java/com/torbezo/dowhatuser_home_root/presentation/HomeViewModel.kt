/*
 * Holds the home screen's state as read-only StateFlows. Each is backed by a mutable flow that the
 * load methods fill. Hotel, room and customer come from copies of the cached user info. The menu,
 * congestion, coupon and notice lists come from use cases. The congestion, coupon and notice
 * loaders collect a database flow and then a server flow into the same state, then emit one Unit
 * on the IO dispatcher. The returned flows are cold, so nothing loads until a caller collects
 * them.
 */
package com.torbezo.dowhatuser_home_root.presentation

import androidx.lifecycle.ViewModel
import com.torbezo.mars.dowhatuser_coupon_core.usecase.UseCaseGetCouponListFromDb
import com.torbezo.mars.dowhatuser_coupon_core.usecase.UseCaseGetCouponListFromServer
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mars.nomad.com.a2_home_core.db.DbCongest
import mars.nomad.com.a2_home_core.db.DbNotice2020
import mars.nomad.com.a2_home_core.db.DbPopupEvent
import mars.nomad.com.a2_home_core.usecase.UseCaseGetPopupEventFromDb
import mars.nomad.com.a2_home_core.usecase.UseCaseGetPopupEventFromServer
import mars.nomad.com.a2_home_core.usecase.UseCaseLoadCongestFromDb
import mars.nomad.com.a2_home_core.usecase.UseCaseLoadCongestFromServer
import mars.nomad.com.a2_home_core.usecase.UseCaseLoadNoticeFromDb
import mars.nomad.com.a2_home_core.usecase.UseCaseLoadNoticeFromServer
import mars.nomad.com.dowhatuser_common.db.Coupon
import mars.nomad.com.dowhatuser_common.db.CustomerData2020
import mars.nomad.com.dowhatuser_common.db.DoWhatMenu
import mars.nomad.com.dowhatuser_common.db.HotelData2020
import mars.nomad.com.dowhatuser_common.db.RoomData2020
import mars.nomad.com.dowhatuser_common.http.UserApi
import mars.nomad.com.dowhatuser_common.info.CachedUserInfo
import mars.nomad.com.dowhatuser_common.usecase.UseCaseLoadMenuSetFromDb
import mars.nomad.com.dowhatuser_common.usecase.UsecaseTryAutoCheckInAsUser
import mars.nomad.com.dowhatuser_navigation.INavigationCheckInApply

class HomeViewModel(
    internal val useCaseTryAutoCheckInAsUser: UsecaseTryAutoCheckInAsUser
    , private val useCaseLoadMenuSetFromDb: UseCaseLoadMenuSetFromDb
    , private val useCaseLoadCongestFromDb: UseCaseLoadCongestFromDb
    , private val useCaseLoadCongestFromServer: UseCaseLoadCongestFromServer
    , private val useCaseGetCouponListFromDb : UseCaseGetCouponListFromDb
    , private val useCaseGetCouponListFromServer : UseCaseGetCouponListFromServer
    , private val useCaseLoadNoticeFromDb: UseCaseLoadNoticeFromDb
    , private val useCaseLoadNoticeFromServer: UseCaseLoadNoticeFromServer
    , internal val useCaseGetPopupEventFromServer: UseCaseGetPopupEventFromServer
    , private val useCaseGetPopupEventFromDb: UseCaseGetPopupEventFromDb
    , val myInfo: CachedUserInfo
    , val mApi : UserApi
    , val iNavigationCheckIn: INavigationCheckInApply
) :ViewModel()
{
    /**
     * Starts as an empty list. It is internal, so code in the same module can set it directly as
     * well as through loadMenuFromDb.
     */
    internal val _mMenuList = MutableStateFlow(listOf<DoWhatMenu>())
    val mMenuList: StateFlow<List<DoWhatMenu>> = _mMenuList

    /**
     * Hotel, room and customer start as null. They stay null until loadHotelAndRoomInfoFromDb
     * runs, or when the cached info has no value.
     */
    private val _mHotel = MutableStateFlow<HotelData2020?>(null)
    val mHotel: StateFlow<HotelData2020?> = _mHotel
    private val _mRoom = MutableStateFlow<RoomData2020?>(null)
    val mRoom: StateFlow<RoomData2020?> = _mRoom
    private val _mCustomer = MutableStateFlow<CustomerData2020?>(null)
    val mCustomer: StateFlow<CustomerData2020?> = _mCustomer

    internal val _mCoupon = MutableStateFlow(listOf<Coupon>())
    val mCoupon : StateFlow<List<Coupon>> = _mCoupon

    internal val _mCongestList = MutableStateFlow(listOf<DbCongest>())
    val mCongestList: StateFlow<List<DbCongest>> = _mCongestList

    internal val _mNotice = MutableStateFlow(listOf<DbNotice2020>())
    val mNotice: StateFlow<List<DbNotice2020>> = _mNotice

    internal suspend fun loadHotelAndRoomInfoFromDb(){
       try {
           // A null cached value emits null through the safe call. A StateFlow skips a value equal
           // to its current one, so reloading equal data does not notify collectors again.
           _mRoom.emit(myInfo.roomInfo?.copy())
           _mCustomer.emit(myInfo.customerInfo?.copy())
           _mHotel.emit(myInfo.hotelInfo?.copy())
       }catch(e:Exception){
           // The emits run in order. If an exception is thrown after the room emit, the room is
           // updated and the hotel keeps its old value.
           ErrorController.showError(e)
       }
    }

    internal suspend fun loadMenuFromDb(isSlave: Boolean = false){
        // Every menu set that the database flow emits replaces the list. On a failure the error is
        // shown and the function returns normally, keeping the last list.
        useCaseLoadMenuSetFromDb.run().catch { ErrorController.showError(it) }.collect { menuList ->
            _mMenuList.emit(menuList)
        }
    }

    // Cached rows are published first, then replaced by the server response.
    fun loadCongest() : Flow<Unit> = flow {
        useCaseLoadCongestFromDb.run().catch { ErrorController.showError(it) }.collect { _mCongestList.emit(it) }
        // If the server flow fails, catch shows the error and the cached rows from the line above
        // stay published. If both flows succeed, the server rows win because they are emitted
        // last.
        useCaseLoadCongestFromServer.run().catch { ErrorController.showError(it) }.collect { _mCongestList.emit(it) }
        // This Unit comes only after both flows finish, even when either has failed, so it means
        // the load is done, not that it succeeded.
        emit(Unit)
    }.flowOn(Dispatchers.IO)

    fun loadCoupon(): Flow<Unit> = flow{
        useCaseGetCouponListFromDb.run().catch { ErrorController.showError(it) }.collect { _mCoupon.emit(it) }
        useCaseGetCouponListFromServer.run().catch { ErrorController.showError(it) }.collect { _mCoupon.emit(it) }
        emit(Unit)
    }.flowOn(Dispatchers.IO)

    fun loadMenu(requireCheckIn: Boolean, openType: Int) : Flow<Unit> = flow {
        // Hotel, room and customer are published before the menu. The single Unit follows only
        // after both steps return.
        loadHotelAndRoomInfoFromDb()
        loadMenuFromDb()
        emit(Unit)
    }.flowOn(Dispatchers.IO)

    fun loadNotice(): Flow<Unit> = flow{
        // Same order as loadCongest: cached notices first, then server notices, and a server
        // failure keeps the cached ones.
        useCaseLoadNoticeFromDb.run().catch { ErrorController.showError(it) }.collect { _mNotice.emit(it) }
        useCaseLoadNoticeFromServer.run().catch { ErrorController.showError(it) }.collect { _mNotice.emit(it) }
        emit(Unit)
    }.flowOn(Dispatchers.IO)

    fun loadPopup() : Flow<List<DbPopupEvent>> = flow {
        // The cached popup events go to the server load, which keeps their "not see" dates; the
        // fresh list is emitted. A failure shows the error and ends the flow without emitting.
        useCaseGetPopupEventFromDb.run().catch { ErrorController.showError(it) }.collect(LoadPopupCollector(this@HomeViewModel, this))
    }.flowOn(Dispatchers.IO)

}
