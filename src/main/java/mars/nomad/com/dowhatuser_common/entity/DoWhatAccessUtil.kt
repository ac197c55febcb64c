/*
 * Caches the current hotel's feature permissions as one DoWhatAccess value and answers feature
 * questions for the rest of the app. initAccessPermission fetches the permissions through the
 * Koin-supplied PermissionApiModel on the IO dispatcher and replaces the cached value. The check
 * methods below then read that shared mItem, so any check made before a successful load sees the
 * defaults of a fresh DoWhatAccess(). Integer flags count as on only when they equal 1.
 * Comma-separated fields are split into lists, and door-lock text is matched by case-insensitive
 * substrings to choose an AccessDoorLock mode.
 */
package mars.nomad.com.dowhatuser_common.entity

import com.torbezo.mars.a13_checkout_core.repository.wrapCallback
import com.torbezo.mars.nsdefaultprojectsettings.click.isErrorSuspend
import com.torbezo.mars.nsdefaultprojectsettings.click.isSuccessSuspend
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mars.nomad.com.dowhatuser_common.api.CommonApiModel
import mars.nomad.com.dowhatuser_common.api.DoWhatPermissionResponse
import mars.nomad.com.dowhatuser_common.api.PermissionApiModel
import mars.nomad.com.dowhatuser_common.info.CachedUserInfo
import mars.nomad.com.dowhatuser_common.info.DoWhatUserConstants
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object DoWhatAccessUtil : KoinComponent {

    /**
     * Each access goes through the custom getter, so the value is resolved from Koin every time
     * instead of being stored once.
     */
    private val apiModelCommon: CommonApiModel get() = get()
    private val apiModelPermission: PermissionApiModel get() = get()

    private val myInfo: CachedUserInfo get() = get()

    /**
     * Shared mutable state. Only a successful initAccessPermission response that carries a
     * permission replaces it, and nothing here resets it to a blank value.
     */
    private var mItem = DoWhatAccess()

    // ------------------------------------------------------------------------------------------------
    // API
    // ------------------------------------------------------------------------------------------------

    suspend fun initAccessPermission(company_seq: Int?, hotel_seq: Int?): Flow<Unit> {
        // This is a cold flow: nothing is requested until it is collected, and each collection
        // fetches again.
        return flow {
            apiModelPermission.getAccessPermission(company_seq.toString(), hotel_seq.toString())
                .wrapCallback()
                .isSuccessSuspend<DoWhatPermissionResponse> {
                    // keep the previous permissions when the response carries none
                    it.permission?.let { permission -> mItem = permission }
                    // Emits one Unit after the cache has been updated, so a collector can call the
                    // check methods as soon as it receives the value.
                    emit(Unit)
                }
                .isErrorSuspend {
                    // Rethrowing sends the failure to the collector as a flow exception, and mItem
                    // keeps its previous value.
                    throw it
                }
        }.flowOn(Dispatchers.IO)
    }

    // ------------------------------------------------------------------------------------------------
    // Coupon
    // ------------------------------------------------------------------------------------------------

    const val USE_SMART_E_LOCK_TEST = false

    fun checkUseStamp(): Boolean {
        return mItem.use_stamp == 1
    }

    const val INTEGRATION_COUPON_OPERA = "OPERA"
    const val INTEGRATION_COUPON_SHANA = "SANHA"
    const val INTEGRATION_COUPON_DAOL = "DAOL"
    /**
     * Returns an empty string when no provider is set, and that matches none of the constants
     * above.
     */
    fun checkIntegrationCoupon(): String {
        return mItem.integration_coupon ?: ""
    }

    fun useOrderCoupon(): Boolean {
        // Needs the coupon flag and also a provider other than DAOL. For example, use_coupon 1
        // with integration_coupon "DAOL" gives false.
        return mItem.use_coupon == 1 && checkIntegrationCoupon() != INTEGRATION_COUPON_DAOL
    }

    fun checkUseSingleCoupon(): Boolean {
        return mItem.use_single_coupon == 1
    }

    // ------------------------------------------------------------------------------------------------
    // Payment
    // ------------------------------------------------------------------------------------------------

    const val INTEGRATION_PAYMENT_KAKAO = "KAKAO"
    const val INTEGRATION_PAYMENT_NICE = "NICE"
    const val INTEGRATION_PAYMENT_SMARTRO = "SMARTRO"
    const val INTEGRATION_PAYMENT_DANAL = "DANAL"

    fun checkIntegrationPayment(): List<String> {
        return if (mItem.integration_payment != null) {
            // Splits on commas without trimming. For example, "KAKAO,NICE" gives [KAKAO, NICE],
            // and an empty string gives a single empty entry.
            mItem.integration_payment!!.split(",")
        } else {
            listOf()
        }
    }

    const val TYPE_PAYMENT_CARD = "ON-SITE-CARD"
    const val TYPE_PAYMENT_CASH = "ON-SITE-CASH"
    const val TYPE_PAYMENT_PG = "PG"
    const val TYPE_PAYMENT_DEFERRED = "DEFERRED"
    const val TYPE_PAYMENT_TABLET = "TABLET_PAY"
    const val TYPE_PAYMENT_KAKAO = "KAKAOPAY"
    fun checkUsePayment(): Boolean {
         // True only when the field lists two or more types. For example, "PG,DEFERRED" has size 2
         // and gives true, while a single type or a null field gives false.
         return if (mItem.type_payment != null) {
             mItem.type_payment!!.split(",").size > 1
        } else 0 > 1
    }

    fun getUsePayment(): List<String> {
        return if (mItem.type_payment != null) {
            // Splits the same field that checkUsePayment counts, with no trimming. A null field
            // gives an empty list.
            mItem.type_payment!!.split(",")
        } else {
            listOf()
        }
    }

    fun useOrderHotelMileage(): Boolean {
        return mItem.use_hotel_mileage == 1
    }

    // ------------------------------------------------------------------------------------------------
    // Delivery
    // ------------------------------------------------------------------------------------------------

    fun checkUseDeliveryRobot(): Boolean {
        // Returns false whatever the loaded permissions say.
        return false
    }

    fun checkUseDeliveryPlace(): Boolean {
        return mItem.use_delivery_place == 1
    }

    fun useDeliveryFee(): Boolean {
        return true
    }

    fun useOrderLocation(): Boolean {
        return false
    }

    fun useOrderOption(): Boolean {
        return mItem.use_option == 1
    }

    fun useSeparatedOrderOption(): Boolean {
        return false
    }

    // ------------------------------------------------------------------------------------------------
    // Parking
    // ------------------------------------------------------------------------------------------------

    fun checkIntegrationParking(): Boolean {
        // Any non-empty text enables parking, and the content itself is not inspected. The
        // elevator and IoT checks below work the same way.
        return mItem.integration_parking.isNullOrEmpty().not()
    }

    // ------------------------------------------------------------------------------------------------
    // Elevator
    // ------------------------------------------------------------------------------------------------

    fun checkIntegrationElevator(): Boolean {
        return mItem.integration_elevator.isNullOrEmpty().not()
    }

    // ------------------------------------------------------------------------------------------------
    // IoT
    // ------------------------------------------------------------------------------------------------

    fun checkIntegrationIot(): Boolean {
        return mItem.integration_iot.isNullOrEmpty().not()
    }

    fun checkUseIotTMR(): Boolean {
        // Case-insensitive substring match, so "tmr-api" anywhere in the field counts. A null
        // field gives false.
        return mItem.integration_iot?.contains("TMR-API", true) == true
    }

    // ------------------------------------------------------------------------------------------------
    // DoorLock
    // ------------------------------------------------------------------------------------------------

    fun checkUseDoorSmartELock(): Boolean {
        return mItem.integration_doorlock?.contains("SMART_E_LOCK", true) == true
    }

    fun checkUseDoorLockRACOS(): Boolean {
        return mItem.integration_doorlock?.contains("RACOS", true) == true
    }

    fun useDoorLockType(): String {
        return mItem.integration_doorlock ?: ""
    }

    /**
     * The three modes a door-lock integration can map to. Each one is an object, so comparisons
     * match the single instance.
     */
    sealed class AccessDoorLock() {
        object UseBleOpen : AccessDoorLock()
        object UseRsOpen : AccessDoorLock()
        object UseNotOpen : AccessDoorLock()
    }

    fun checkIntegrationDoorLock(): AccessDoorLock {
        // Logs the raw door-lock field on every call, including the indirect calls from
        // useSmartKeyManage and canOpenHomeFloating.
        ErrorController.showMessage("[20230328] checkIntegrationDoorLock ${mItem.integration_doorlock}")
        // Branches are tried in order and the first match wins. For example, a field naming both
        // RACOS-BLE and RACOS-RS485 resolves to UseBleOpen.
        return when {
            mItem.integration_doorlock?.contains("RACOS-BLE", true) == true ->
                AccessDoorLock.UseBleOpen

            // A SMART_E_LOCK integration also maps to BLE, through checkUseDoorSmartELock.
            mItem.integration_doorlock?.contains("TMR-API", true) == true || checkUseDoorSmartELock() ->
                AccessDoorLock.UseBleOpen

            mItem.integration_doorlock?.contains("RACOS-RS485", true) == true || mItem.integration_doorlock?.contains("MICRONIC-RS485", true) == true ->
                AccessDoorLock.UseRsOpen

            else -> {
                AccessDoorLock.UseNotOpen
            }
        }
    }

    fun getPinCodeKey(): String {
        // Returns an empty string when no key is set.
        return mItem.doorlock_encryption_key ?: ""
    }

    fun useSmartKeyManage(): Boolean {
        // True for both the BLE and RS modes; only UseNotOpen turns it off.
        return checkIntegrationDoorLock() != AccessDoorLock.UseNotOpen
    }

    fun canOpenHomeFloating(): Boolean {
        // The isMatie flag must be set first. After that, either the BLE door-lock mode or self
        // check-in is enough to return true.
        return if (!DoWhatUserConstants.isMatie) {
            false
        } else if (checkIntegrationDoorLock() == AccessDoorLock.UseBleOpen || checkUseSelfCheckIn()) {
            true
        } else {
            false
        }
    }

    // ------------------------------------------------------------------------------------------------
    // Util
    // ------------------------------------------------------------------------------------------------

    fun checkUseExpressCheckOut(): Boolean {
        return mItem.use_express_check_out == 1
    }

    fun useCheckoutPayment(): Boolean {
        return mItem.use_checkout_payment == 1
    }

    fun checkUseOrderWaitingTime(): Boolean {
        return mItem.use_order_waiting_time == 1
    }

    fun checkUseRoomServiceCategoryName(): Boolean {
        return mItem.use_room_service_category_name == 1
    }

    fun useOrderNotice(): Boolean {
        return true
    }

    fun useForcePayment(): Int {
        // Returns the Int 1, not a Boolean, whatever the loaded permissions say.
        return 1
    }

    fun useResortNewDisign(): Boolean {
        return true
    }

    fun checkParasApp(): Boolean {
        // Case-insensitive comparison of etc_hotel_type with "PARASPARA".
        return mItem.etc_hotel_type.equals("PARASPARA", true)
    }

    fun isMusicRoom(roomTypeList: List<String>): Boolean {
        // True when any one of the four codes appears as an exact entry in the list. An empty list
        // gives false.
        return roomTypeList.contains("HTJ") || roomTypeList.contains("HTP") || roomTypeList.contains(
            "FOB"
        ) || roomTypeList.contains("FQJ")
    }

    fun useMusicRoom(): Boolean {
        return false
    }

    // ------------------------------------------------------------------------------------------------
    // 셀프 체크인
    // ------------------------------------------------------------------------------------------------

    fun checkUseSelfCheckIn(): Boolean {
        return mItem.use_self_check_in == 1
    }

    fun useCheckinDong(): Boolean {
        return mItem.self_checkin_dong == 1
    }

    fun useCheckinParking(): Boolean {
        ErrorController.showMessage("[20230413] useCheckinParking = ${mItem.self_checkin_parking}")
        return mItem.self_checkin_parking == 1
    }

    fun useCheckinRoom(): Boolean {
        return mItem.self_checkin_room == 1
    }

    fun useCheckinView(typeList: List<String>): Boolean {
        // Returns true at the first entry of typeList that appears among the comma-separated
        // self_checkin_view entries. For example, a view of "OCEAN,CITY" with [MOUNTAIN, CITY]
        // gives true. An empty typeList or an empty view gives false.
        if (mItem.self_checkin_view.isNullOrEmpty().not()) {
            val list = if (mItem.self_checkin_view != null) {
                mItem.self_checkin_view!!.split(",")
            } else arrayListOf()
            for (type in typeList) {
                if (list.contains(type)) {
                    return true
                }
            }
        }
        return false
    }

    fun checkViewType(type: String):Boolean {
        if (mItem.self_checkin_view.isNullOrEmpty().not()) {
            val list = if (mItem.self_checkin_view != null) {
                mItem.self_checkin_view!!.split(",")
            } else arrayListOf()
            // Exact entry match, so "CIT" does not match "CITY".
            return list.contains(type)
        }
        return false
    }

    fun checkPetRoomType(type: String): Boolean {
        // self_checkin_pet_roomtype is used without a null check, so it is a non-null String here.
        // An empty value means no pet room types. Otherwise entries are matched exactly after
        // splitting on commas.
        return if (mItem.self_checkin_pet_roomtype.isEmpty()) {
            false
        } else {
            mItem.self_checkin_pet_roomtype.split(",").contains(type)
        }
    }
}
