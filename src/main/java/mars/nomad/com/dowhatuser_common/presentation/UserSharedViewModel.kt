/*
 * A shared ViewModel that holds cross-screen state for the user app: which menu fragment is
 * showing, alarm and order counts, door-lock and elevator-popup flags, and the category sets that
 * permission data allows. Navigation interfaces and use cases come in through the constructor.
 * Use-case results either land in StateFlows that screens observe or are returned as cold Flows
 * that run on the IO dispatcher when collected. getRoomPermissionDetail rewrites the cached room
 * record and refreshes both permission sets. A MutableSharedFlow carries one-off events:
 * produceEvent emits them and subscribeEvent runs a callback when a matching event arrives.
 */
package mars.nomad.com.dowhatuser_common.presentation

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torbezo.mars.c2_db.CommonDbManager
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

import mars.nomad.com.a1_init.p0_splash.action.ISplashAction
import mars.nomad.com.dowhatuser_common.api.UserHLivePointResponse
import mars.nomad.com.dowhatuser_common.datamodel.PermissionCodeGroupData
import mars.nomad.com.dowhatuser_common.db.RoomData2020
import mars.nomad.com.dowhatuser_common.dialog.DFragmentWebView
import mars.nomad.com.dowhatuser_common.info.CachedUserInfo
import mars.nomad.com.dowhatuser_common.info.DoWhatUserConstants
import mars.nomad.com.dowhatuser_common.usecase.UseCaseGetDowhatCode
import mars.nomad.com.dowhatuser_common.usecase.UseCaseGetOrderCount
import mars.nomad.com.dowhatuser_common.usecase.UseCaseGetRoomInfoSimple
import mars.nomad.com.dowhatuser_common.usecase.UseCaseGetRoomPermissionDetail
import mars.nomad.com.dowhatuser_navigation.INavigationCheckout
import mars.nomad.com.dowhatuser_navigation.INavigationConcierge
import mars.nomad.com.dowhatuser_navigation.INavigationCoupon
import mars.nomad.com.dowhatuser_navigation.INavigationEvaluate
import mars.nomad.com.dowhatuser_navigation.INavigationIot
import mars.nomad.com.dowhatuser_navigation.INavigationManual
import mars.nomad.com.dowhatuser_navigation.INavigationOrder
import mars.nomad.com.dowhatuser_navigation.INavigationParking
import mars.nomad.com.dowhatuser_navigation.INavigationRestaurant
import mars.nomad.com.dowhatuser_navigation.INavigationRoomService
import mars.nomad.com.dowhatuser_navigation.INavigationSmartKey
import mars.nomad.com.dowhatuser_navigation.INavigationTour
import mars.nomad.com.dowhatuser_navigation.INavigationVehicle

class UserSharedViewModel(
    val myInfo : CachedUserInfo,
    val mNavigationManual : INavigationManual,
    val mNavigationTour : INavigationTour,
    val mNavigationRoomService : INavigationRoomService,
    val mINavigationRestaurant : INavigationRestaurant,
    val mNavigationVehicle : INavigationVehicle,
    val mINavigationOrder : INavigationOrder,
    val mNavigationEvaluate : INavigationEvaluate,
    val mNavigationCoupon : INavigationCoupon,
    val mINavigationConcierge: INavigationConcierge,
    val mINavigationCheckout: INavigationCheckout,
    val mINavigationIot: INavigationIot,
    val mINavigationSmartKey: INavigationSmartKey,
    val mNavigationParking : INavigationParking,
    private val useCaseGetOrderCount : UseCaseGetOrderCount,
    private val useCaseGetRoomInfoSimple : UseCaseGetRoomInfoSimple ,
    val mNavigationSplash : ISplashAction,
    val useCaseGetDowhatCode: UseCaseGetDowhatCode,
    val useCaseGetRoomPermissionDetail: UseCaseGetRoomPermissionDetail
): ViewModel() {

    /**
     * Menu codes run from 100 to 114, and isCategoryFragment tells them apart only by parity. The
     * DOWHAT_ codes 1–5 form a separate range.
     */
    companion object {
        const val MANUAL_CATEGORY = 100
        const val MANUAL_ITEM = 101
        const val SMART_ORDER_CATEGORY = 102
        const val TOUR_ITEM = 103
        const val ROOMSERVICE_CATEGORY = 104
        const val RESTAURANT_ITEM = 105
        const val TOUR_CATEGORY = 106
        const val ROOMSERVICE_ITEM = 107
        const val RESTAURANT_CATEGORY = 108
        const val COUPON = 110
        const val VEHICEL = 112
        const val URL = 114
        const val IOT = 113
        const val DOWHAT_IN = 1
        const val DOWHAT_OUT_TO_HOME = 2
        const val DOWHAT_OUT_TO_RESV = 3
        const val DOWHAT_OUT_TO_MYPAGE = 4
        const val DOWHAT_OUT_FROM_CHECKOUT = 5
    }

    // [DATA REDIRECT]
    var mRedirectRoomServiceKey = 0
    var mRedirectConciergeKey = 0
    var mRedirectCheckOut = 0

    // [ALARM COUNT OBSERVER]
    private val _alarmUnreadCount = MutableLiveData(0)
    val alarmUnreadCount : LiveData<Int>
        get() = _alarmUnreadCount
    /**
     * postValue may be called from any thread and delivers on the main thread. If several posts
     * happen before that dispatch, observers see only the last value.
     */
    fun applyAlarmUnreadCount(count : Int) {
        try {
            _alarmUnreadCount.postValue(count)
        } catch (e : Exception) {
            ErrorController.showError(e)
        }
    }

    // [FRAGMENT OBSERVER]
    private val _mCurrentMenuFragment = MutableStateFlow(0)
    val mCurrentMenuFragment: StateFlow<Int>
        get() = _mCurrentMenuFragment

    /**
     * Works by parity: 104 % 2 == 0 gives true and 107 gives false. COUPON (110), VEHICEL (112),
     * URL (114) and the initial 0 are even too, so they also return true.
     */
    fun isCategoryFragment() : Boolean {
        return mCurrentMenuFragment.value % 2 == 0
    }

    /**
     * Only when either resort flag is set does this store groupKey, and only for the room-service
     * or smart-order category codes; a null groupKey is stored as 0. StateFlow skips equal values,
     * so passing the current fragmentSeq again notifies no collector.
     */
    fun changeFragment(fragmentSeq: Int, groupKey: Int? = 0) {
        if(DoWhatUserConstants.isHanwharesorts || DoWhatUserConstants.isHanwhaGyeongju) {
            when (fragmentSeq) {
                ROOMSERVICE_CATEGORY -> mRoomServiceGroupKey = groupKey ?: 0
                SMART_ORDER_CATEGORY -> mOrderGroupKey = groupKey ?: 0
            }
        }
        _mCurrentMenuFragment.value = fragmentSeq
    }

    var mBeForeFragment : Int = 0
    /**
     * Restores whatever setBeforeFragment last stored, or 0 if it was never called.
     */
    fun changeBeforeFragment() {
        _mCurrentMenuFragment.value = mBeForeFragment
    }

    fun setBeforeFragment(fragmentSeq: Int) {
        mBeForeFragment = fragmentSeq
    }

    // [ORDER COUNT OBSERVER]
    private val _mOrderCount = MutableStateFlow(0)
    val mOrderCount: StateFlow<Int>
        get() = _mOrderCount

    /**
     * On Success, items becomes the new count. On Error, the message is only logged and the
     * previous count stays. Thrown exceptions are reported instead of cancelling viewModelScope.
     */
    fun updateOrderCount() : Job {
        return viewModelScope.launch(Dispatchers.IO) {
            try {
                val callback = useCaseGetOrderCount.run()
                when (callback) {
                    is BaseCallback.Success -> {
                        _mOrderCount.value = callback.items
                    }
                    is BaseCallback.Error -> {
                        ErrorController.showMessage("[ALARM] ${callback.errorMessage}")
                    }
                }
            }
            catch (e : Exception) {
                ErrorController.showError(e)
            }
        }
    }

    var userHLivePoint : UserHLivePointResponse? = null
    var userUsePoint : Int = 0

    var isMaster = true

    var locCode : String = ""

    /**
     * The use-case flow is collected only for its side effects and its values are dropped.
     * Afterwards exactly one Unit is emitted. The catch rethrows upstream failures so the
     * surrounding try reports them; the flow then completes without emitting anything.
     */
    fun updateRoomData() : Flow<Unit> {
        return flow {
            try {
                useCaseGetRoomInfoSimple.run().catch {
                    throw it
                }.collect()
                emit (Unit)
            } catch (e : Exception) {
                ErrorController.showError(e)
            }
        }.flowOn(Dispatchers.IO)
    }

    private var _mOpenDoorLock = MutableStateFlow(false)
    val mOpenDoorLock: StateFlow<Boolean>
        get() = _mOpenDoorLock

    /**
     * Emitting to a MutableStateFlow never suspends, so this only sets the value from a background
     * coroutine; an equal value is not re-delivered.
     */
    fun setOpenDoorlockOnEnter(isOpen: Boolean) : Job {
        return viewModelScope.launch(Dispatchers.IO) {
            try {
                _mOpenDoorLock.emit(isOpen)
            } catch (e : Exception) {
                ErrorController.showError(e)
            }
        }
    }

    /**
     * Starts as true, so the elevator popup counts as shown until changeElevatorPopup(false) runs.
     */
    private val _mElevatorPopupStatus = MutableStateFlow(true)
    val mElevatorPopupStatus: StateFlow<Boolean>
        get() = _mElevatorPopupStatus

    fun changeElevatorPopup(showPopup : Boolean) : Job {
        return viewModelScope.launch(Dispatchers.IO) {
            try {
                _mElevatorPopupStatus.emit(showPopup)
            } catch (e : Exception) {
                ErrorController.showError(e)
            }
        }
    }

    var mDialogFragment: DialogFragment? = null
    /**
     * The dialog is shown with a null tag, so calling this again adds another dialog rather than
     * replacing the first.
     */
    fun displayWebFromUrl(fm: FragmentManager, url: String, title: String)  {
        try {
            val dialog = DFragmentWebView(title, url)
            dialog.show(fm, null)
        }
        catch (e : Exception) {
            ErrorController.showError(e)
        }
    }

    private val _mPermissionSmartOrderCategory =  MutableStateFlow<Set<Int>>(setOf())
    /**
     * This is exposed as a MutableStateFlow rather than a read-only StateFlow, and
     * getRoomPermissionDetail emits through this public property.
     */
    val mPermissionSmartOrderCategory: MutableStateFlow<Set<Int>>
        get() = _mPermissionSmartOrderCategory

    private val _mPermissionRoomServiceCategory =  MutableStateFlow<Set<Int>>(setOf())
    val mPermissionRoomServiceCategory: MutableStateFlow<Set<Int>>
        get() = _mPermissionRoomServiceCategory

    var mOrderGroupKey = 0

    var mRoomServiceGroupKey = 0

    val mSchemeAuthCode = MutableStateFlow("")

    /**
     * Pairs from the use case pass through unchanged. Errors are rethrown, not caught, so they
     * reach whoever collects this flow.
     */
    fun getDowhatCode(locCode: String) : Flow<Pair<String, String>> {
        return flow {
            useCaseGetDowhatCode.run(locCode).catch {
                throw it
            }.collect {
                emit(it)
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Runs once for each permission group the use case emits. The cached room data is copied
     * before clearRoomData so its values survive the wipe. Then the stored table is emptied and
     * the updated copy saved. If roomInfo is null, the table is still wiped and nothing is saved.
     */
    fun getRoomPermissionDetail() : Flow<PermissionCodeGroupData> {
        return flow {
            useCaseGetRoomPermissionDetail.run().catch {
                throw it
            }.collect {
                val roomData = myInfo.roomInfo?.copy()
                // A permission type missing from the list counts as allowed (1)
                val freeSmartOrderPerm = it.permissionCodeItemList.find { it.item_type == "FREE_SMARTORDER" }?.is_permission ?: 1
                // Example: a list holding only FREE_SMARTORDER with is_permission 0 gives
                // perm_so_free 0 and sets perm_so, perm_rs and perm_rs_free to 1.
                val paidSmartOrderPerm = it.permissionCodeItemList.find { it.item_type == "PAID_SMARTORDER" }?.is_permission ?: 1
                val freeIrdPerm = it.permissionCodeItemList.find { it.item_type == "FREE_IRD" }?.is_permission ?: 1
                val paidIrdPerm = it.permissionCodeItemList.find { it.item_type == "PAID_IRD" }?.is_permission ?: 1

                roomData?.perm_so = paidSmartOrderPerm
                roomData?.perm_so_free = freeSmartOrderPerm
                roomData?.perm_rs = paidIrdPerm
                roomData?.perm_rs_free = freeIrdPerm
                myInfo.clearRoomData()
                CommonDbManager.wipe(RoomData2020::class.java)
                roomData?.save()

                // CONCIERGE category items fill the smart-order set. Items [CATEGORY seq 5 perm 1,
                // CATEGORY seq 7 perm 0] give {5}; a null target_seq becomes 0, and duplicates
                // collapse in the set.
                val smartOrderCategorySet = it.permissionCodeItemList.filter { it.item_type == "CONCIERGE" && it.target_type == "CATEGORY" && it.is_permission == 1}
                    .map {it.target_seq?:0}.toSet()

                val roomServiceCategorySet = it.permissionCodeItemList.filter { it.item_type == "ROOMSERVICE" && it.target_type == "CATEGORY" && it.is_permission == 1}
                    .map {it.target_seq?:0}.toSet()

                // Both sets are updated before the group is emitted downstream, so a collector
                // reacting to that emission already sees the new sets.
                mPermissionRoomServiceCategory.emit(roomServiceCategorySet)

                mPermissionSmartOrderCategory.emit(smartOrderCategorySet)

                emit(it)
            }
        }.flowOn(Dispatchers.IO)
    }

    // [EVENT SUBSCRIBE]
    private val _mEvents = MutableSharedFlow<SharedEvent>()
    /**
     * Launched on viewModelScope's default main dispatcher. The shared flow has no replay, so an
     * event emitted while no subscriber is collecting is dropped.
     */
    fun produceEvent(event : SharedEvent) : Job {
        return viewModelScope.launch {
            try {
                _mEvents.emit(event)
            }
            catch (e : Exception) {
                ErrorController.showError(e)
            }
        }
    }

    /**
     * Each call adds its own collector. It matches events by equality and keeps running until the
     * returned Job is cancelled or the ViewModel is cleared, so repeated calls for the same event
     * run onEvent once per call.
     */
    fun subscribeEvent(event : SharedEvent, onEvent : () -> Unit) : Job {
        return viewModelScope.launch(Dispatchers.Main) {
            _mEvents.filter { it == event}.collect {
                onEvent()
            }
        }
    }
    /**
     * These event types are passed between produceEvent and subscribeEvent.
     */
    enum class SharedEvent {
        LogoutEvent,
        DowhatOutEvent
    }
}
