/*
 * Holds one room-service menu item, stored per language with LitePal, together with its cart
 * count, option choices, stock records and ordering hours. The count is never changed in place:
 * addedCount and removedCount return changed copies. Prices and display strings are worked out
 * from price, the selected OptionWrapper entries and count. isValidOrder checks stock, then outlet
 * closing days, then compares the current time of day with the window from
 * orderStartTime/orderEndTime and the breaks from getValidBreakTimeList. When checkConnectOutlet
 * is true, those three take their times from RoomServiceCategory; otherwise they use the item's
 * own fields.
 */
package mars.nomad.com.a5_roomservice_core.entity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torbezo.mars.nsdefaultprojectsettings.click.notNullOrEmpty
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.string.StringChecker
import com.torbezo.mars.nsdefaultprojectsettings.util.NsDate
import java.io.Serializable
import java.text.ParseException
import java.util.Calendar
import java.util.Date
import mars.nomad.com.a12_order_core.datamodel.OptionWrapper
import mars.nomad.com.a12_order_core.entity.OrderOption
import mars.nomad.com.dowhatuser_common.datamodel.DoWhatInventory
import mars.nomad.com.dowhatuser_common.datamodel.OrderCoupon
import mars.nomad.com.dowhatuser_common.entity.DoWhatAccessUtil
import mars.nomad.com.dowhatuser_common.info.CachedUserInfo
import mars.nomad.com.dowhatuser_common.info.DoWhatUserConstants
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.litepal.annotation.Column
import org.litepal.crud.DataSupport

/**
 * Only constructor properties take part in copy() and equals. Properties declared in the body
 * (optionList, optionWrapList, breakTimeList) start again from their empty initializers in every
 * copy. inventoryList is marked ignore, so LitePal does not store it.
 */
data class RoomService(
    var roomservice_seq: Int = 0,
    var company_seq: Int = 0,
    var hotel_seq: Int = 0,
    var roomservice_category_seq: Int = 0,
    var roomservice_name: String? = "",
    var roomservice_contents: String? = "",
    var waiting_period: Int = 0,
    var delay_period: Int = 0,
    var complete_period: String? = "",

    var automatic_response: String? = "",
    var in_charge_department: Int = 0,
    var price: Int = 0,
    var price_unit: String? = "",
    var order_hint: String? = "",
    var order_start: String? = "",
    var order_end: String? = "",
    var reg_date: String? = "",
    var mod_date: String? = "",
    var roomservice_status: Int = 0,
    var order_num: Int = 0,
    var file_path_list: String? = "",
    var count: Int = 0,
    var break_start: String? = "",
    var break_end: String? = "",
    var file_full_path: String? = "",
    var thumb_path_list: String? = "",
    var discount: String? = "",
    var langCode: String? = "",
    var has_option: Int = 0,
    var origin_price: Int? = 0,
    var langType: String? = "",
    var avg_star_rating: Double = 0.0,
    var review_count: Int = 0,
    var description: String? = "",
    private var order_continue_start: String? = "",
    private var order_continue_end: String? = "",
    var break_tiem_list_db: String? = "",
    private var isDeliveryFee: Int? = 0,

    var si_seq_exclude: Int = 0,
    var si_seq_chain: Int = 0,
    var si_order_chain: Int = 0,
    var is_end_sales: Int = 0,
    var tempEndSales: Int = 0,

    @Column(ignore = true)
    var inventoryList: List<DoWhatInventory>? = listOf(),
    var decrease_count: Int? = 0
) : DataSupport(), Serializable {

    // Being a KoinComponent lets the companion inject CachedUserInfo lazily. orderStartTime and
    // orderEndTime read it to choose the consecutive-stay hours.
    companion object : KoinComponent {
        private val myUserInfo: CachedUserInfo by inject()

        const val ORDER_TYPE_ROOMSERVICE = "ROOMSERVICE"

        /**
         * Fallback opening time, used when no start time is set or the lookup fails.
         */
        const val TIME00 = "00:00"
        /**
         * Fallback closing time; it is the last minute of the day, so the window stays within one
         * day unless a real end time is set.
         */
        const val TIME24 = "23:59"

        /**
         * Both filters are passed as string arguments, so the category seq is turned into text. If
         * find returns null, the caller gets an empty list.
         */
        fun getCachedList(langType: String, categorySeq: Int): List<RoomService> {
            return DataSupport.where("langType = ? and roomservice_category_seq = ?", langType, "$categorySeq")
                .find(RoomService::class.java) ?: listOf()
        }

        /**
         * copy() does not carry optionWrapList, so each copy is matched back to an original by
         * roomservice_seq and given that original's list object. The same list instance is shared,
         * not duplicated. With duplicate seqs, find takes the first match. If anything throws, the
         * caller gets a new list holding the same, uncopied items.
         */
        fun getCopiedList(original: List<RoomService>): List<RoomService> {
            try {
                val copy = original.map { it.copy() }.toMutableList()
                copy.forEach {
                    val optionWrapListCopy =  original.find { o -> o.roomservice_seq == it.roomservice_seq }?.optionWrapList ?: arrayListOf()
                    it.optionWrapList = optionWrapListCopy
                }
                return copy
            } catch (e: Exception) {
                ErrorController.showError(e)
            }
            return original.toMutableList()
        }

        /**
         * Every row for this language is deleted before the new list is saved, so the stored cache
         * holds only the latest list for that language. Errors are only logged.
         */
        fun saveByLangCode(langType: String, list: List<RoomService>) {
            try {
                DataSupport.deleteAll(RoomService::class.java, "langType = ?", langType)
                DataSupport.saveAll(list)
            }
            catch (e: Exception){ ErrorController.showError(e) }
        }
    }

    // A lambda property, so the list is split again on every call. Null or empty text gives an
    // empty list. Entries are split on commas and not trimmed.
    val filePathList: () -> List<String> = {
        try {
            this.file_path_list?.takeIf { it.isNotEmpty() }?.split(",") ?: emptyList() }
        catch (e: Exception){ emptyList() } }

    var optionList: List<OrderOption>? = arrayListOf()
    var optionWrapList: MutableList<OptionWrapper>? = arrayListOf()

    val deleteCount: () -> Int = { 0 }
    // add - count
    fun addedCount(): RoomService {
        // copy() leaves this item unchanged and resets body properties such as optionWrapList to
        // empty in the result.
        val room_service_copied = this.copy()
        room_service_copied.count = room_service_copied.count.plus(1)
        return room_service_copied
    }

    var breakTimeList: MutableList<RoomServcieBreakTime>? = arrayListOf()

    // Reads break_end in dateFormatTime and writes it in dateFormatBreakTime. A null, empty or
    // unparsable value gives an empty string.
    fun breakEndTime(): String {
        var breakTime = ""
        try{
            breakTime = NsDate.dateFormatBreakTime.format(NsDate.dateFormatTime.parse(this.break_end ?: "")!!) }
        catch (e: Exception){  }
        return breakTime
    }

    // Same conversion as breakEndTime, applied to break_start.
    fun breakStartTime(): String {
        var breakTime = ""
        try{
            breakTime = NsDate.dateFormatBreakTime.format(NsDate.dateFormatTime.parse(this.break_start ?: "")!!) }
        catch (e: Exception){  }
        return breakTime
    }
    // True only when the category has an outlet seq that is neither null nor 0; the lookup runs
    // twice.
    fun checkConnectOutlet(): Boolean =
        RoomServiceCategory.getRoomSerivceOutletSeq(this.roomservice_category_seq) != null &&
                RoomServiceCategory.getRoomSerivceOutletSeq(this.roomservice_category_seq) != 0

    // Returns an empty string when the category is not found.
    @Throws(ParseException::class)
    fun getCategoryOutletClosedText(isItem: Boolean): String =
        RoomServiceCategory.getRoomServiceCategoryInfo(this.roomservice_category_seq)?.getOutletClosedTime(isItem) ?: ""

    // Adds the price of each selected option to the base price, then multiplies by count, where a
    // count of 0 counts as 1. Example: price 5000 with options at 1000 and 500 and count 2 gives
    // (5000+1500)*2 = 13000; with count 0 it gives 6500. Any exception gives 0.
    fun getOrderPrice(): Int {
        try {
            var tmpPrice = this.price
            for (option in this.getSelectedOptionList()) {
                tmpPrice += option.option_item_price
            }

            val finalCount = if (this.count == 0) 1 else this.count
            return tmpPrice * finalCount
        } catch (e: Exception) { ErrorController.showError(e) }
        return 0
    }

    // Returns nothing when hasOption() is false, even if some wrappers are marked isSelect.
    // Otherwise it returns a new list holding only the selected wrappers.
    fun getSelectedOptionList(): List<OptionWrapper> {
        try{ return if (!this.hasOption() || this.optionWrapList == null) arrayListOf() else this.optionWrapList?.filter { it.isSelect }?.toMutableList() ?: mutableListOf() }
        catch (e: Exception){ ErrorController.showError(e) }
        return mutableListOf()
    }

    // Builds one line per selected option as "option_name : option_item_name (+ formatted price)".
    // It returns an empty string when optionWrapList is null or nothing is selected.
    fun getUiOption(): String {
        this.optionWrapList?.apply {
            var finalPrice = ""
            this.forEach {
                if (it.isSelect) {
                    finalPrice += "${it.option_name} : ${it.option_item_name} (+ ${StringChecker.getFormattedNumber(it.option_item_price)})".plus("\n")
                }
            }
            return finalPrice.replaceAfterLast("\n", "")
        }
        return ""
    }

    // Returns text only when origin_price is above 0; a null price counts as 0. The currency
    // suffix depends on DoWhatUserConstants.isMatie.
    fun getUiOriginalPrice(): String {
        try{ return if ((this.origin_price ?: 0) > 0) "${StringChecker.getFormattedNumber(this.origin_price)} ${if(DoWhatUserConstants.isMatie) "KRW" else "원" }" else "" }
        catch (e: Exception){ ErrorController.showError(e) }
        return ""
    }

    // A price of 0 or less shows "SERVICE". The currency text is added only when withKRW is true.
    // isEach appends " (each)" after a space, so the result has two spaces before "(each)".
    fun getUiPrice(isEach: Boolean = false, withKRW: Boolean? = false): String {
        try{ return if (this.price > 0) "${StringChecker.getFormattedNumber(this.price)}${if(withKRW == true) "${if(DoWhatUserConstants.isMatie) "KRW" else "원"}" else ""} ${if (isEach) " (each)" else "" }"  else "SERVICE"
        }catch (e: Exception) { ErrorController.showError(e) }
        return "SERVICE"
    }

    // Produces one "start~end" line per valid break and drops the last newline, so two breaks give
    // "s1~e1\ns2~e2". A side that fails to parse is left empty but keeps the tilde.
    fun getUibreakTimeList(): String {
        var result = ""
        try {
            getValidBreakTimeList().onEach { list ->
                val s = try {
                    NsDate.dateFormatBreakTime.format(NsDate.dateFormatTime.parse(list.break_start ?: "")!!)
                } catch (e: Exception) { "" }
                val e = try {
                    NsDate.dateFormatBreakTime.format(NsDate.dateFormatTime.parse(list.break_end ?: "")!!)
                } catch (e: Exception) { "" }
                result += "$s~$e\n"
            }
            if (result.endsWith("\n")) {
                result = result.dropLast(1)
            }
        } catch (e: Exception) {
            ErrorController.showError(e) }

        return result
    }

    // Logs the raw value, then removes every "_thumb" in the whole string before splitting on
    // commas. Example: "a_thumb.jpg,b_thumb.jpg" becomes ["a.jpg", "b.jpg"]. Null or empty input
    // gives an empty list.
    fun getValidImageList() : List<String>  {
        val imageList: MutableList<String> = arrayListOf()
        try {
            ErrorController.showMessage("[ROOMSERVICE] getValidImageList : ${this.thumb_path_list}")
            if(this.thumb_path_list.isNullOrEmpty())
                return listOf()

            this.thumb_path_list?.let{ pathList ->
                pathList.takeIf { it.isNotEmpty() }?.apply {
                    this.let{
                        if(it.contains("_thumb")) {
                            val textList = it.replace("_thumb" , "")
                            textList.split(",").onEach {
                                path ->  imageList.add(path)
                            }
                        } else{
                            it.split(",").onEach {
                                path ->  imageList.add(path)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) { ErrorController.showError(e) }
        return imageList
    }

    // Options count only when the item flag equals 1 and the app-wide order-option access is on.
    fun hasOption(): Boolean = this.has_option == 1 && DoWhatAccessUtil.useOrderOption()

    // The needed amount is decrease_count times either count+1 (the default -1, meaning "can one
    // more be added") or tempCount. Every storage record must cover it. Example: decrease_count 2,
    // count 3, storages [10, 7] gives a need of 8, and 7 falls short, so false. No inventory, or
    // an exception, returns true.
    fun hasValidInventory(tempCount: Int = -1): Boolean {
        try {
            if (!this.inventoryList.isNullOrEmpty()) {
                val currentStorage = this.inventoryList?.map { it.storage_count ?: 0 } ?: listOf()
                val needStorage = (this.decrease_count ?: 0) * if (tempCount == -1) (this.count + 1) else tempCount
                return currentStorage.none { (it - needStorage) < 0 }
            }
        } catch (e: Exception) { ErrorController.showError(e) }

        return true
    }

    // A null flag or any value other than 1 means no delivery fee.
    fun isDeliveryFee(): Boolean = (this.isDeliveryFee != null && this.isDeliveryFee == 1)

    // Checks run in a fixed order: stock, then outlet closed days, then the open window, with
    // breaks deciding only inside that window. The stock check needs just one decrease_count, not
    // one per counted unit. Any exception in the early steps returns OrderClose.
    fun isValidOrder(): OrderState {

        val inValid = OrderState.OrderClose // 초기값 휴무
        val afterStartTime = OrderState.OrderOpen // 오픈

        val curCalendar = Calendar.getInstance()

        try {
            // 재고 부족시 주문 못하도록
            if (!this.inventoryList.isNullOrEmpty()) {
                val currentStorage = this.inventoryList?.map { it.storage_count ?: 0 } ?: listOf()
                val needStorage = (this.decrease_count ?: 0)
                if (currentStorage.any { it - needStorage < 0 })
                    return OrderState.OrderNoInventory
            }
            // 업체(Outlet)에 연결된 경우 휴무일이면 주문 불가
            if (this.checkConnectOutlet()) {
                RoomServiceCategory.getRoomServiceCategoryInfo(this.roomservice_category_seq)?.let {
                    it.updateOutletInfomation()
                    if (it.isClosedDate || it.isClosedDay) return OrderState.OrderClose
                }
            }
            // 현재 시간 (시간 단위만 비교)
            val now = NsDate.dateFormatTime.format(Calendar.getInstance().time)
            // Formatting and then parsing the current time keeps only its time of day. This puts
            // it on the same base date as the parsed open, close and break times, so they can be
            // compared.
            curCalendar.time = NsDate.dateFormatTime.parse(now ?: "")!!
        } catch (e: Exception) {
            ErrorController.showError(e)
            return inValid
        }

        // 주문가능 시작 시간
        val orderOpenTime: Date = try {
            // If the start time cannot be parsed, the current moment is used in its place.
            NsDate.dateFormatTime.parse(this.orderStartTime())
        } catch (e: Exception) {
            try { Date() } catch (e: Exception) {
                ErrorController.showError(e)
                return inValid
            }
        }

        val afterStartCalendar = try {
            Calendar.getInstance().apply {
                this.time = orderOpenTime
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
            return inValid
        }
        // 주문가능 종료 시간
        val orderCloseTime: Date = try {
            // If the end time cannot be parsed, the current moment is used in its place.
            NsDate.dateFormatTime.parse(this.orderEndTime())
        }
        catch (e: Exception) {
            try { Date() }
            catch (e: Exception) {
                ErrorController.showError(e)
                return inValid
            }
        }

        val beforeEndCalendar: Calendar = try {
            Calendar.getInstance().apply {
                this.time = orderCloseTime
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
            return inValid
        }

        // Open and close are parsed as times of day only, so a close earlier than the open (for
        // example 22:00 to 02:00) means the window runs past midnight. Moving the close one day
        // forward makes the before/after test below span midnight. A current time earlier than
        // the close, such as 01:00, is moved one day forward as well, just before that test.
        if (orderCloseTime.compareTo(orderOpenTime) < 0)
            beforeEndCalendar.add(Calendar.DATE, 1)

        // Once any break contains the current time, the flag stays true for the rest of the loop.
        var isInBreakTime = false
        try {
            for (breaktime in this.getValidBreakTimeList()) {
                val startBreakTime = try {
                    NsDate.dateFormatTime.parse(breaktime.break_start ?: "") // 브레이크 시작 시간
                } catch (e: Exception) {
                    try {
                        Date()
                    } catch (e: Exception) {
                        ErrorController.showError(e)
                        return inValid
                    }
                }

                val startBreakCalendar = Calendar.getInstance() // 브레이크 시작 시간
                startBreakCalendar.time = startBreakTime
                val endBreakTime = try {
                    NsDate.dateFormatTime.parse(breaktime.break_end ?: "")  // 브레이크 종료 시간
                } catch (e: Exception) {
                    try {
                        Date()
                    } catch (e: Exception) {
                        ErrorController.showError(e)
                        return inValid
                    }
                }
                val endBreakCalendar = Calendar.getInstance() // 브레이크 종료 시간
                endBreakCalendar.time = endBreakTime
                // A break that ends before it starts, such as 23:00 to 01:00, is treated as ending
                // on the next day.
                if (endBreakTime.compareTo(startBreakTime) < 0)
                    endBreakCalendar.add(Calendar.DATE, 1)
                // 아직 휴식 시간으로 판정되지 않았고 현재 시간이 휴식 시간 안에 있는 경우
                if (!isInBreakTime) {
                    isInBreakTime =
                        (startBreakCalendar.before(curCalendar) && endBreakCalendar.after(curCalendar))
                }
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
            return inValid
        }

        if (orderCloseTime.compareTo(orderOpenTime) < 0 && curCalendar.time.before(orderCloseTime))
            curCalendar.add(Calendar.DATE, 1)

        // 현재 시간이 오픈 시간 이후이고, 클로즈 시간 이전인 경우
        return if (afterStartCalendar.before(curCalendar) && beforeEndCalendar.after(curCalendar))
            // Both comparisons are strict, so the exact opening and closing minutes count as
            // closed. Example: with hours 09:00 to 21:00, a current time of 09:00 gives
            // OrderClose.
            if (isInBreakTime) OrderState.OrderBreak else afterStartTime
        else
            inValid
    }

    // These are the four outcomes of isValidOrder; the objects are singletons, so callers can
    // compare them with ==.
    sealed class OrderState {
        object OrderBreak : OrderState()
        object OrderClose : OrderState()
        object OrderNoInventory : OrderState()
        object OrderOpen : OrderState()
    }

    // Sources are tried in this order: outlet open time (refreshed first), then
    // order_continue_start for consecutive stays unless it is empty or the text "null", then
    // order_start, then TIME00. A missing outlet open time throws on purpose, so the catch falls
    // back to order_start or TIME00.
    fun orderStartTime(): String {
        try {
            if (checkConnectOutlet()) {
                val categoryInfo = RoomServiceCategory.getRoomServiceCategoryInfo(this.roomservice_category_seq)
                categoryInfo?.updateOutletInfomation()
                // 아울렛 오픈 시간이 없으면 catch 에서 order_start 사용
                return categoryInfo?.openTime ?: throw Exception()
            } else if (myUserInfo.isConsecutiveStayDay) {
                return if (!this.order_continue_start.isNullOrEmpty() && this.order_continue_start != "null")
                    this.order_continue_start!!
                else {
                    if (this.order_start.notNullOrEmpty())
                        this.order_start ?: TIME00
                    else TIME00
                }
            } else {
                return if (this.order_start.notNullOrEmpty())
                    this.order_start ?: TIME00 else TIME00
            }
        } catch (e: Exception) {
            return if (this.order_start.notNullOrEmpty()) this.order_start
                ?: TIME00 else TIME00
        }
    }

    // Mirrors orderStartTime for the closing time: outlet close time, then order_continue_end,
    // then order_end, then TIME24.
    fun orderEndTime(): String {
        try {
            if (checkConnectOutlet()) {
                val categoryInfo = RoomServiceCategory.getRoomServiceCategoryInfo(this.roomservice_category_seq)
                categoryInfo?.updateOutletInfomation()
                // 아울렛 종료 시간이 없으면 catch 에서 order_end 사용
                return categoryInfo?.closeTime ?: throw Exception()
            } else if (myUserInfo.isConsecutiveStayDay) {
                return if (!this.order_continue_end.isNullOrEmpty() && this.order_continue_end != "null")
                    this.order_continue_end!!
                else {
                    if (this.order_end.notNullOrEmpty())
                        this.order_end ?: TIME24
                    else TIME24
                }
            } else {
                return if (this.order_end.notNullOrEmpty())
                    this.order_end ?: TIME24 else TIME24
            }
        } catch (e: Exception) {
            return if (this.order_end.notNullOrEmpty()) this.order_end
                ?: TIME24 else TIME24
        }
    }

    // Returns a copy with count lowered by one, never below 0, so removing from 0 leaves 0.
    fun removedCount(): RoomService {
        val room_service_copied = this.copy()
        room_service_copied.count = room_service_copied.count.minus(1)
        if (room_service_copied.count < 0) room_service_copied.count = 0
        return room_service_copied
    }

    // isDeliveryFee() reports true only when the value set here is 1.
    fun setDeliveryFee(state: Int) {
        this.isDeliveryFee = state
    }

    // For an outlet-linked item it returns exactly one entry from the category's break pair, using
    // empty strings for a missing side. Otherwise it returns break entries only when
    // break_tiem_list_db has text. Those entries come from JSON, parsed once into breakTimeList
    // and reused while that list is not empty.
    private fun getValidBreakTimeList(): List<RoomServcieBreakTime> =
        mutableListOf<RoomServcieBreakTime>().apply {
            if (this@RoomService.checkConnectOutlet()) {
                val categoryInfo = RoomServiceCategory.getRoomServiceCategoryInfo(this@RoomService.roomservice_category_seq)
                categoryInfo?.updateOutletInfomation()
                val breakTime = categoryInfo?.breakTime
                add(
                    RoomServcieBreakTime(
                        breakTime?.first ?: "",
                        breakTime?.second ?: ""
                    )
                )
            } else {
                try {
                    if (!this@RoomService.break_tiem_list_db.isNullOrEmpty()) {
                        if (this@RoomService.breakTimeList.isNullOrEmpty()) {
                            try{
                            this@RoomService.breakTimeList = Gson().fromJson(
                                this@RoomService.break_tiem_list_db,
                                object : TypeToken<List<RoomServcieBreakTime>>() {}.type
                            ) as MutableList<RoomServcieBreakTime>
                            }catch (e: Exception){
                                // A JSON failure is only logged, and breakTimeList keeps its
                                // previous value.
                                ErrorController.showMessage("[20220711] db : ${this@RoomService.break_tiem_list_db}\n${e.message}")
                            }
                        }

                        this@RoomService.breakTimeList?.takeIf { it.isNotEmpty() }?.let {
                            addAll(it)
                        }

                        if (this@RoomService.breakTimeList.isNullOrEmpty())
                            this@RoomService.breakTimeList?.add(
                                RoomServcieBreakTime(
                                    this@RoomService.break_start,
                                    this@RoomService.break_end
                                )
                            )
                    }
                } catch (e: Exception) {
                    ErrorController.showError(e)
                }
            }
        }

    // One ordered line inside OrderPayload.targetKey. completePeriod is a nullable Int here, while
    // RoomService stores complete_period as a String.
    data class OrderItem(
        var itemSeq: Int = 0,
        var count: Int = 0,
        var departmentSeq: Int = 0,
        var itemName: String? = "",
        var price: Int = 0,
        var waitingPeriod: Int = 0,
        var completePeriod: Int? = 0,
        var delayPeriod: Int = 0,

        var optionList: List<OrderOption> = arrayListOf()
    ): Serializable

    // targetType defaults to ORDER_TYPE_ROOMSERVICE. The item lines go in targetKey, and any
    // applied coupons go in couponList.
    data class OrderPayload(
        val targetType: String? = ORDER_TYPE_ROOMSERVICE,
        val targetKey: List<OrderItem>? = listOf(),
        val couponList: List<OrderCoupon>? = listOf()
    ): Serializable

}
