/*
 * Models one orderable concierge item as a LitePal row (DataSupport), cached per category and
 * language code, and derives what ordering screens and checkout need from its raw server fields.
 * Localized name, contents, hint and automatic response come from langList through LanguagePack,
 * and fall back to the item's own fields. Availability is checked against the order time window,
 * inventory storage counts and the one-time and daily limits. getOrderCount clips the chosen count
 * by those limits, getOrderFreeCount takes out the free allowance, and getOrderPrice and
 * getItemPrice multiply what is left by the unit price. The getOrderPayload methods serialize the
 * nested request types with Gson and return an empty string on failure.
 */
package mars.nomad.com.a4_concierge_core.entity

import android.content.Context
import com.google.gson.Gson
import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.nsdefaultprojectsettings.click.notNullOrEmpty
import com.torbezo.mars.nsdefaultprojectsettings.diff.NsListDiffer
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.string.StringChecker
import com.torbezo.mars.nsdefaultprojectsettings.util.NsDate
import mars.nomad.com.a12_order_core.datamodel.OptionWrapper
import mars.nomad.com.a12_order_core.datamodel.OrderCoupon
import mars.nomad.com.a12_order_core.entity.OrderOption
import mars.nomad.com.dowhatuser_common.datamodel.DoWhatInventory
import mars.nomad.com.dowhatuser_common.entity.DoWhatAccessUtil
import mars.nomad.com.dowhatuser_common.info.CachedUserInfo
import mars.nomad.com.dowhatuser_common.info.DoWhatUserConstants
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.litepal.annotation.Column
import org.litepal.crud.DataSupport
import java.io.Serializable
import java.util.Calendar
import java.util.Date

/**
 * Only the constructor properties take part in the generated equals, hashCode and copy, so the
 * properties declared in the body (optionList, optionWrapList, langList) are neither compared nor
 * copied. inventoryList is marked ignore, so LitePal never stores it.
 */
data class Concierge2020 (

    var concierge_seq: Int = 0,
    var company_seq: Int = 0,
    var hotel_seq: Int = 0,
    var concierge_category_seq: Int = 0,
    var concierge_type: String? = "",
    var concierge_name: String = "",
    var concierge_contents: String? = "",
    var concierge_icon: String? = "",
    var waiting_period: Int = 0,
    var delay_period: Int = 0,
    var complete_period: Int = 0,
    var automatic_response: String? = "",
    var in_charge_department: Int = 0,
    var price: Int = 0,
    var price_unit: String? = "",
    var order_start: String? = "",
    var order_end: String? = "",
    var reg_date: String? = "",
    var mod_date: String? = "",
    var concierge_status: Int = 0,
    var order_num: Int = 0,
    var person: Int = 0,
    var want_start: String? = "",
    var description: String? = "",
    var want_end: String? = "",
    var file_path_list: String? = "",
    var count: Int = 0,
    var exceed_one_day: Int = 0,
    var icon_full_path: String? = "",
    var order_hint : String? = "",

    var langCode: String? = "",

    var has_option : Int = 0,
    var optionPrice : Int = 0,
    var daol_menu_code : String? = "",
    private val order_continue_start : String? = "",
    private val order_continue_end : String? = "",

    var isDND : Boolean = false,

    var one_time_limit_cnt:Int = 0,
    private val day_total_limit_cnt:Int = 0,
    var day_room_total_limit_cnt:Int = 0,
    var night_total_limit_cnt:Int = 0,
    var night_limit:Int = 0,
    var night_user_total_limit_cnt:Int = 0,
    var free_cnt:Int = 0,
    var night_day_order_cnt:Int = 0,
    var room_day_order_cnt:Int = 0,
    var user_order_cnt:Int = 0,
    var day_order_cnt:Int = 0,
    var night:Int = 0,
    var night_total:Int = 0,
    var night_free_day:Int = 0,
    var night_free_cnt:Int = 0,
    var user_order_total_cnt:Int = 0,

    var si_seq_exclude : Int = 0,
    var si_seq_chain : Int = 0,
    var si_order_chain : Int = 0,
    var is_end_sales : Int = 0,

    var tempEndSales: Int = 0,

    @Column(ignore = true)
    var inventoryList: List<DoWhatInventory>? = listOf(),

    var decrease_count: Int? = 0

) : DataSupport(), Serializable, NsListDiffer, KoinComponent
{
    // Option definitions as delivered with the item; marked ignore so LitePal does not store them,
    // and handed out as a fresh list by getOptionListFromSV.
    @field:Column(ignore = true)
    var optionList : List<OrderOption>? = ArrayList()

    // Option choices whose isSelect flag drives getSelectedOptionList, getUiOption and the option
    // part of every price. getCopiedList and getCopyItem give copies this same list object, so
    // selection changes on a copy also show on its source.
    var optionWrapList : List<OptionWrapper> = ArrayList()

    // Localized entries that LanguagePack.getHitObject picks from; a copy made with copy() starts
    // with an empty list here.
    private var langList : List<ConciergeLang2020> = ArrayList()

    // Resolved lazily through Koin on first use; supplies the continuous-stay flag, stayDate and
    // the DND state read by several methods below.
    private val myUserInfo by inject<CachedUserInfo>()

    // Uses the localized concierge_name when a hit entry exists and its name is non-null; an empty
    // localized name still wins, since only null is checked.
    fun getSmartOrderName() : String{
        val langObj = LanguagePack.getHitObject(langList) as ConciergeLang2020?
        if(langObj != null && langObj.concierge_name != null){
            return langObj.concierge_name!!
        }
        return concierge_name
    }

    // Same lookup as getSmartOrderName for the contents; unlike the name it may return null when
    // both the localized and own contents are null.
    fun getSmartOrderContents() : String?{
        val langObj = LanguagePack.getHitObject(langList) as ConciergeLang2020?
        if(langObj != null && langObj.concierge_contents != null){
            return langObj.concierge_contents!!
        }
        return concierge_contents
    }

    // Same lookup for the hint; a null own order_hint turns into an empty string, so the result is
    // never null.
    fun getSmartOrderHint() : String
    {
        val langObj = LanguagePack.getHitObject(langList) as ConciergeLang2020?
        if(langObj != null && langObj.order_hint != null){
            return langObj.order_hint.orEmpty()
        }
        return order_hint ?: ""
    }

    // Returns false when any inventory entry is exhausted, or when the current time of day is not
    // strictly inside the window from getOrderStart to getOrderEnd. A current time equal to either
    // bound counts as outside. Any exception is reported and yields false.
    fun isValidOrderTime(): Boolean {
        try
        {
            // 재고 체크
            val inventories = inventoryList

            if(inventories.isNullOrEmpty() == false){
                // A null storage_count counts as 0 stock.
                val remaining = inventories.map { it.storage_count ?: 0 }

                // An entry is locked when its stock minus decrease_count drops below zero, e.g.
                // storage 2 and decrease_count 3 give -1. A null decrease_count counts as 0, so
                // then only negative stock locks.
                if((remaining.firstOrNull { it - (decrease_count ?: 0) < 0 }) != null){
                    ErrorController.showMessage("[20230503] ${concierge_name} : inventory locked")
                    return false
                }
            }

            // 시간 체크 로직
            val start: Date = try
            {
                // A bound that fails to parse becomes the current moment instead of a time of day.
                NsDate.dateFormatTime.parse(getOrderStart())
            }
            catch (e: Exception) { Date() }

            val end: Date = try
            {
                NsDate.dateFormatTime.parse(getOrderEnd())
            }
            catch (e: Exception) { Date() }

            val nowDate = Calendar.getInstance()
            // nowDate holds the window start, not the current time.
            nowDate.time = start

            val endDate = Calendar.getInstance()
            endDate.time = end

            // 만약 nowDate 보다 end가 빠르다면, 다음날로 새팅 되도록 함. (ex. 20:00 ~ 02:00)
            if (end < start) {
                // With a 20:00 to 02:00 window the end moves to the next day, so a current time of
                // 23:00 lies after the start and before the shifted end and passes.
                endDate.add(Calendar.DATE, 1)
            }

            // The current time is formatted and parsed back with the same format as the bounds, so
            // all three values keep only the fields that format keeps and are compared on the same
            // footing.
            val today: String? = NsDate.dateFormatTime.format(Calendar.getInstance().getTime())

            val today2 = Calendar.getInstance()
            today2.time = NsDate.dateFormatTime.parse(today ?: "")

            return nowDate.before(today2) && endDate.after(today2)
        }
        catch(e: Exception)
        {
            ErrorController.showError(e)
            return false
        }
    }

    // Unit price for one piece: base price plus the option_item_price of every selected option.
    // Options count only when hasOption is true, because getSelectedOptionList is empty otherwise.
    // An exception yields 0.
    fun getConciergePrice() : Int{
        try
        {
            val optionPrice = getSelectedOptionList().sumBy { it.option_item_price }
            val result = price + optionPrice
            ErrorController.showMessage("20220502 - result : $result")
            return result
        }
        catch(e: Exception)
        {
            ErrorController.showError(e)
        }
        return 0
    }

    // Gate for adding one more piece to the cart; on a block it shows a localized toast through
    // the given context and returns false.
    fun canConciergeAddToCart(context: Context) : Boolean {

        try{
            ErrorController.showMessage("[220121] canConciergeAddToCart c")

            // A limit of 0 or less means no one-time limit.
            if(this.one_time_limit_cnt > 0)
            {
                val oneTimeCnt: Int = this.count
                val limitCnt = this.one_time_limit_cnt

                // Reaching the limit already blocks, as one more piece would pass it: with a limit
                // of 3 and count 3 the add is refused.
                if(oneTimeCnt >= limitCnt)
                {
                    val errMsg = LanguagePack.getText("myhotel_03_smart_order_01_cart_21", "일회 주문 수량을 초과했습니다.")
                    ErrorController.showToast(context,errMsg)
                    return false
                }
            }

            //일일 최대 주문 가능
            val curDayOrderCnt = this.day_order_cnt
            val dailyTotalLimitCnt = this.getRemainDayOrderCount()
            val orderCnt = this.count

            if(dailyTotalLimitCnt > 0)
            {
                // Compares today's count plus the current count against the daily limit; reaching
                // it blocks, because adding would go one past it. A limit of 0 or less means no
                // daily limit. Any exception in this method still returns true, so the item is let
                // through.
                if(curDayOrderCnt + orderCnt >= dailyTotalLimitCnt)
                {
                    val errMsg = LanguagePack.getText("myhotel_03_smart_order_01_cart_22", "일일 주문 수량을 초과했습니다.")
                    ErrorController.showToast(context,errMsg)
                    return false
                }
            }
        }
        catch(e: Exception)
        {
            ErrorController.showError(e)
        }
        return true
    }

    // Picks, in this order, a non-empty localized automatic_response, a non-empty own
    // automatic_response, and finally the language pack's default request text. An exception
    // yields an empty string.
    fun getAutomaticResponse() : String {
        try{
            val langObj = LanguagePack.getHitObject(langList) as ConciergeLang2020?
            return if(langObj == null || langObj.automatic_response == null || langObj.automatic_response?.isEmpty() == true){
                val response = automatic_response
                if(response == null || response.isEmpty() == true){
                    LanguagePack.getText("myhotel_03_smart_order_04_reservation_03", "요청되었습니다.")
                }
                else{
                    automatic_response ?: ""
                }
            }
            else{
                langObj.automatic_response ?: ""
            }
        }
        catch(e: Exception){
            ErrorController.showError(e)
        }
        return ""
    }

    /**
     * smart order item 개당 가격 (옵션 가격 제외)
     */
    fun getUiPrice() : String{
        // A price of 0 or less is shown as the fixed text "SERVICE"; otherwise the formatted
        // number gets a suffix chosen by DoWhatUserConstants.isMatie.
        return if(price > 0)
        {
            val priceStr = "${StringChecker.getFormattedNumber(price)}"
            if(DoWhatUserConstants.isMatie) priceStr + "KRW" else priceStr + "원"
        }
        else{
            "SERVICE"
        }
    }

    // Builds one "name : item (+ price)" line per selected wrapper, in list order, with the price
    // formatted by StringChecker; with no selection the result is empty. Unlike
    // getSelectedOptionList, this ignores hasOption.
    fun getUiOption() : String{
        var response = ""
        optionWrapList.forEach {
            if(it.isSelect == true){
                val category = it.option_name
                val option = it.option_item_name
                val optionPrice = StringChecker.getFormattedNumber(it.option_item_price)
                response += "$category : $option (+ $optionPrice)\n"
            }
        }
        return response.replaceAfterLast("\n","")
    }

    // Turns the comma-separated file_path_list into full image paths by removing every "_thumb"
    // before splitting, e.g. "a_thumb.jpg,b.jpg" gives ["a.jpg", "b.jpg"]. A null or empty value
    // gives an empty list.
    fun getValidImageList(): List<String> {
        val results = ArrayList<String>()
        try
        {
            ErrorController.showMessage("[ROOMSERVICE] getValidImageList : $file_path_list")

            val filePathList = file_path_list

            if(filePathList == null || filePathList.isEmpty())
            {
                return emptyList()
            }

            val targetList = if(filePathList.contains("_thumb") == true)
            {
                filePathList.replace("_thumb","")
            }
            else
            {
                filePathList
            }

            results.addAll(targetList.split(","))

            return results
        }
        catch(e: Exception)
        {
            ErrorController.showError(e)
        }

        return results
    }

    // Type codes compared against concierge_type and used as targetType defaults of the payload
    // classes below.
    companion object {
        const val CONCIERGE_TYPE_BASIC = "BASIC"
        const val CONCIERGE_TYPE_MAKEUP = "MAKEUP"
        const val CONCIERGE_TYPE_TURNDOWN = "TURNDOWN"
        const val CONCIERGE_TYPE_DND = "DND"
        const val CONCIERGE_TYPE_GREENCARD = "GREENCARD"
        const val CONCIERGE_TYPE_IMMEDIATE = "IMMEDIATE"
        const val CONCIERGE_TYPE_PURCHASE = "PURCHASE"
        const val CONCIERGE_TYPE_RESERVE = "RESERVE"
        const val TIME00 = "00:00"
        const val TIME24 = "23:59"

        /**
         * Loads the stored rows for one category in the current API language code; rows are
         * written per language by saveData. A null result becomes an empty list.
         */
        fun getCachedData(category: Int): List<Concierge2020> {
            return DataSupport.where("concierge_category_seq = ? and langCode = ?", "$category", LanguagePack.currentCodeForApi)
                .find(Concierge2020::class.java) ?: ArrayList()
        }

        /**
         * Returns fresh copies of every item, with each price replaced by the first priceList
         * entry whose itemSeq equals the item's concierge_seq; items without a match keep their
         * price. If anything throws, the original items are returned in a new list without price
         * changes.
         */
        fun getCopiedList(
                original: List<Concierge2020>,
                priceList: List<ConciergePrice>
        ): List<Concierge2020> {
            try{
                // copy() rebuilds only constructor properties, so optionWrapList is set again from
                // the original with the same seq; the copies share that list object.
                return original.map { it.copy() }.toMutableList().map {
                    val newPrice = priceList.firstOrNull{ price -> price.itemSeq == it.concierge_seq }
                    if(newPrice != null){
                        it.price = newPrice.targerPrice
                    }

                    val originItem = original.firstOrNull{ origin -> origin.concierge_seq == it.concierge_seq}
                    it.optionWrapList = originItem?.optionWrapList ?: ArrayList()

                    it
                }
            }
            catch(e: Exception){
                ErrorController.showError(e)
            }
            return original.toMutableList()
        }

        /**
         * Single-item form of the copy: the option wrappers are shared, and the body fields left
         * out of copy() stay at their defaults.
         */
        fun getCopyItem(original: Concierge2020): Concierge2020 {
            var result = original.copy()
            result.optionWrapList = original.optionWrapList
            return result
        }

    }

    // Deselects every currently selected wrapper. Since copies share optionWrapList, this also
    // clears the selection seen through any copy of this item.
    fun clearApplyOptionList()
    {
        try
        {
            val applyList = ArrayList<OptionWrapper>()

            optionWrapList.forEach {wrapper ->
                if(wrapper.isSelect == true)
                {
                    applyList.add(wrapper)
                }
            }

            applyList.forEach {
                it.isSelect = false
            }
        }
        catch(e: Exception)
        {
            ErrorController.showError(e)
        }
    }

    // Returns order_continue_end when the injected user has a consecutive stay day and that value
    // is non-empty and not the text "null". Otherwise it returns order_end when it passes
    // notNullOrEmpty, else "23:59". If reading the user info throws, the same order_end fallback
    // applies.
    private fun getOrderEnd() : String{
        val timeStr24 = "23:59"
        return try
        {
            if(myUserInfo.isConsecutiveStayDay && order_continue_end.isNullOrEmpty() == false && order_continue_end != "null")
            {
                order_continue_end ?: timeStr24
            }
            else
            {
                if(order_end.notNullOrEmpty() == true) order_end ?: timeStr24 else timeStr24
            }
        }
        catch(e: Exception)
        {
            if(order_end.notNullOrEmpty() == true) order_end ?: timeStr24 else timeStr24
        }
    }

    // Mirror of getOrderEnd for the window start, with "00:00" as the default.
    private fun getOrderStart() : String{
        val timeStr00 = "00:00"
        return try
        {
            if(myUserInfo.isConsecutiveStayDay && order_continue_start.isNullOrEmpty() == false && order_continue_start != "null")
            {
                order_continue_start ?: timeStr00
            }
            else
            {
                if(order_start.notNullOrEmpty() == true) order_start ?: timeStr00 else timeStr00
            }
        }
        catch(e: Exception)
        {
            if(order_start.notNullOrEmpty() == true) order_start ?: timeStr00 else timeStr00
        }
    }

    // Same window test as isValidOrderTime() but for the given time and without the inventory
    // check; bounds are exclusive, so a time equal to the start or end is outside.
    fun isValidOrderTime(time: Date) : Boolean {

        val start: Date = try
        {
            NsDate.dateFormatTime.parse(getOrderStart())
        }
        catch (e: Exception) { Date() }

        val end: Date = try
        {
            NsDate.dateFormatTime.parse(getOrderEnd())
        }
        catch (e: Exception) { Date() }


        // Stays "00:00" when formatting the given time fails.
        var timeStr = "00:00"

        return try
        {
            // 포맷 실패 시 "00:00" 기준으로 비교
            try
            {
                timeStr = NsDate.dateFormatTime.format(time)
            }
            catch (e: Exception) { }

            val nowDate = Calendar.getInstance()
            nowDate.time = start

            val endDate = Calendar.getInstance()
            endDate.time = end

            // 만약 nowDate 보다 end가 빠르다면, 다음날로 새팅 되도록 함. (ex. 20:00 ~ 02:00)
            if (end < start) {
                endDate.add(Calendar.DATE, 1)
            }

            val today2 = Calendar.getInstance()
            today2.time = NsDate.dateFormatTime.parse(timeStr)

            nowDate.before(today2) && endDate.after(today2)
        }
        catch(e: Exception)
        {
            ErrorController.showError(e)
            false
        }
    }

    // Green card items always pass. The window uses the raw order_start and order_end, without the
    // continuous-stay bounds or the "00:00"/"23:59" defaults; a null or unparsable bound becomes
    // the current moment.
    fun isValidOrder(): Boolean {
        if(concierge_type == CONCIERGE_TYPE_GREENCARD){
            //그린카드 항목은 예외 케이스로 뺌
            return true
        }

        val start: Date = try
        {
            NsDate.dateFormatTime.parse(order_start ?: "")
        }
        catch (e: Exception) { Date() }
        return try
        {
            val end: Date = try
            {
                NsDate.dateFormatTime.parse(order_end ?: "")
            }
            catch (e: Exception) { Date() }
            val nowDate = Calendar.getInstance()
            nowDate.time = start
            val endDate = Calendar.getInstance()
            endDate.time = end

            // 만약 nowDate 보다 end가 빠르다면, 다음날로 새팅 되도록 함. (ex. 20:00 ~ 02:00)
            if (end.before(start) || end == start) {
                // Equal bounds also push the end a day ahead, so a 09:00 to 09:00 setting is a
                // full day and 12:00 passes.
                endDate.add(Calendar.DATE, 1)
            }

            val now = Calendar.getInstance()
            val today: String? = NsDate.dateFormatTime.format(now.getTime())
            now.time = NsDate.dateFormatTime.parse(today ?: "")

            nowDate.before(now) && endDate.after(now)
        }
        catch(e: Exception)
        {
            ErrorController.showError(e)
            false
        }
    }
    // Integer division truncates, so a complete_period of 150 gives 2 and 59 gives 0; values of 0
    // or less give 0.
    fun getOrderWaitingTime() : Int{
        return try
        {
            (if(complete_period > 0) complete_period / 60 else 0)
        }
        catch(e: Exception)
        {
            0
        }
    }

    // Needs has_option to be exactly 1 and the option feature enabled in DoWhatAccessUtil;
    // otherwise selected options are ignored in prices.
    fun hasOption() : Boolean {
        return (has_option == 1) && DoWhatAccessUtil.useOrderOption()
    }

    // Returns night_user_total_limit_cnt floored at 0, and 0 whenever night_limit is not positive.
    fun getRemainNightOrderCount() : Int{
        val remain = if(night_limit > 0) night_user_total_limit_cnt else 0
        return if(remain < 0) 0 else remain
    }

    //일일(최대 주문수량 가능)
    fun getRemainDayOrderCount() : Int{
        // Returns day_total_limit_cnt floored at 0; callers treat 0 as no daily limit.
        return if(day_total_limit_cnt < 0) 0 else day_total_limit_cnt
    }

    //일일(무료)
    fun getRemainFreeOrderCount() : Int{
        // Free pieces left for the user today, floored at 0: free_cnt 3 and user_order_cnt 5 give
        // 0.
        val remain = free_cnt - user_order_cnt
        return if(remain < 0) 0 else remain
    }

    fun getRemainDayRoomOrderCount() : Int{
        return if(day_room_total_limit_cnt < 0) 0 else day_room_total_limit_cnt
    }

    // A count of 0 is reported as 1.
    fun getPlusCount() : Int{
        return if(count == 0) 1 else count
    }

    // Example: count 5, one-time limit 3, daily limit 10 and day_order_cnt 8 give 3 after the
    // first clip, then 8 + 3 > 10 cuts it to 2. A count of 0 or less gives 0.
    fun getOrderCount() : Int {
        var targetCnt = count

        try
        {
            if(targetCnt > 0)
            {
                val oneTimeCnt: Int = one_time_limit_cnt
                // The count is clipped to the one-time limit first and then to the daily limit.
                // When the daily total would be exceeded the result is what remains after
                // day_order_cnt.
                if(oneTimeCnt > 0 && targetCnt > oneTimeCnt)
                {
                    targetCnt = if(oneTimeCnt <0) 0 else oneTimeCnt
                }

                val dailyTotalLimitCnt = getRemainDayOrderCount()

                if(dailyTotalLimitCnt > 0)
                {
                    if(day_order_cnt + targetCnt > dailyTotalLimitCnt)
                    {
                        val remainCnt = dailyTotalLimitCnt - day_order_cnt
                        targetCnt = if(remainCnt <0) 0 else remainCnt
                    }
                }

                return targetCnt
            }
            else
            {
                return 0
            }
        }
        catch(e: Exception)
        {
            ErrorController.showError(e)
        }

        return targetCnt
    }

    // Grants night_free_cnt pieces for every full night_free_day nights stayed, by integer
    // division: stayDate 5, night_free_day 2 and night_free_cnt 1 give 2. The guard keeps the
    // divisor above zero.
    fun getNightFreeCount() : Int{
        if(hasNightFreeCount()){
            return (myUserInfo.stayDate / night_free_day) * night_free_cnt
        }
        return 0
    }

    fun hasNightFreeCount() : Boolean{
        // The night-based free rule applies only when night_free_day is positive and the stay has
        // reached it.
        return myUserInfo.stayDate >= night_free_day && night_free_day > 0
    }

    // Under the night rule, free pieces are the night grant minus user_order_total_cnt; otherwise
    // they are free_cnt minus user_order_cnt, or 0 when free_cnt is not positive. The result is
    // capped at count and floored at 0, e.g. free_cnt 3, user_order_cnt 1 and count 1 give 1. An
    // exception gives 0.
    fun getOrderFreeCount() : Int {
        return try
        {
            val freeCount = if(hasNightFreeCount()){
                getNightFreeCount() - user_order_total_cnt
            }
            else{
                if(free_cnt <= 0){
                    0
                }
                else{
                    free_cnt - user_order_cnt
                }
            }

            val targetCnt = if(freeCount > count) count else freeCount /*현재 선택된 주문 수량과 비교*/

            if(targetCnt >= 0) targetCnt else 0
        }
        catch(e: Exception)
        {
            ErrorController.showError(e)
            0
        }
    }

    // Under the night rule this lowers user_order_total_cnt by c, which raises what
    // getOrderFreeCount derives by c; otherwise free_cnt is overwritten with c.
    fun setFreeCount2(c: Int){
        try{
            if(hasNightFreeCount())
            {
                user_order_total_cnt = user_order_total_cnt - c
            }
            else
            {
                free_cnt = c
            }
        }
        catch(e: Exception){
            ErrorController.showError(e)
        }
    }

    // Empty unless hasOption is true, so selections on an item without options never change its
    // price. An exception also gives an empty list.
    fun getSelectedOptionList() : List<OptionWrapper>{
        try
        {
            val selectedList = ArrayList<OptionWrapper>()

            if(hasOption())
            {
                return optionWrapList.filter { it.isSelect == true }
            }

            return selectedList
        }
        catch(e: Exception){
            ErrorController.showError(e)
        }
        return ArrayList()
    }

    /**
     * (가격 + 선택된 옵션 가격) * (주문 수량 - 무료 수량)
     */
    fun getOrderPrice() : Int
    {
        // The per-unit total is computed outside the try, so the catch can fall back to the price
        // of one unit.
        val optionPrice = getSelectedOptionList().sumBy { it.option_item_price }
        val result = price + optionPrice

        return try
        {
            ErrorController.showMessage("[20220716] getOrderCount() : ${getOrderCount()}, getOrderFreeCount() : ${getOrderFreeCount()}")
            // The free count is capped by the raw count, not by the clipped getOrderCount.
            // Example: price 5000, options 1000, count 3 and 1 free give 6000 × 2 = 12000.
            val orderCount = (getOrderCount() - getOrderFreeCount()).let{
                if(it <= 0) 0 else it
            }
            result * orderCount
        }
        catch(e: Exception){
            ErrorController.showError(e)
            result
        }
    }

    // Same count rule as getOrderPrice, but multiplies the base price only, without options; an
    // exception gives the plain price.
    fun getItemPrice() : Int {
        return try
        {
            val orderCount = (getOrderCount() - getOrderFreeCount()).let{
                if(it < 0) 0 else it
            }
            price * orderCount
        }
        catch(e: Exception){
            ErrorController.showError(e)
            price
        }
    }

    // LitePal updates the rows matching this seq and the current API language code, or inserts a
    // new row when none match, so each language keeps its own row for getCachedData.
    fun saveData(){
        saveOrUpdate(
            "concierge_seq = ? and langCode = ?",
            concierge_seq.toString(),
            LanguagePack.currentCodeForApi
        )
    }

    // Serializes one immediate order with the localized name and the three period fields; any
    // failure gives an empty string.
    fun getOrderPayloadImmediate() : String{
        return try
        {
            val orderItem = OrderItemImmediate(concierge_seq,getSmartOrderName(),in_charge_department,price,waiting_period,delay_period,complete_period)
            Gson().toJson(OrderPayloadImmediate(targetKey = orderItem))
        }
        catch (e: Exception)
        {
            ""
        }
    }

    // Carries the person count and the requested want_start and want_end; any failure gives an
    // empty string.
    fun getOrderPayloadReservation() : String{
        return try
        {
            Gson().toJson(OrderPayloadReservation(targetKey =
                OrderItemReservation(concierge_seq,getSmartOrderName(),in_charge_department,price,person,want_start,want_end)
            ))
        }
        catch (e: Exception)
        {
            ""
        }
    }

    fun getOrderPayloadDND() : String{
        //turn 은 반대로 들어감. DND ON이면 0을 보내야 함. DND OFF이면 1을 보내야 함.
        return try
        {
            // targetType is always the DND code; only targetKey follows isOrderDNDSet.
            Gson().toJson(OrderPayloadDND(CONCIERGE_TYPE_DND, if(myUserInfo.isOrderDNDSet) 0 else 1))
        }
        catch (e: Exception)
        {
            ""
        }
    }

    // Returns the request prompt while the user's DND is set and the cancel prompt when it is not;
    // an exception keeps the request prompt.
    fun getDNDOrderHint() : String{
        var response = LanguagePack.getText("doWhat_common_request_title", "요청하시겠습니까?")
        try
        {
            if(!myUserInfo.isOrderDNDSet){
                response = LanguagePack.getText("doWhat_common_request_title_2", "요청을 취소하시겠습니까?")
            }
        }
        catch (e: Exception){
            ErrorController.showError(e)
        }
        return response
    }

    fun getOptionListFromSV() : List<OrderOption>{
        // A new mutable list each call, so callers can change it without touching optionList; null
        // gives an empty list.
        return optionList.orEmpty().toMutableList()
    }

    // Splits file_path_list on commas as stored, without removing "_thumb" as getValidImageList
    // does; an empty list when StringChecker.isStringNotNull rejects the value.
    fun getFileListAsArray() : List<String>{
        val result = ArrayList<String>()
        try{
            if(StringChecker.isStringNotNull(file_path_list))
            {
                val path = file_path_list?.split(",")
                result.addAll(path ?: listOf())
            }
        }
        catch(e: Exception){
            ErrorController.showError(e)
        }
        return result
    }

    // First comma-separated entry of file_path_list; split always yields at least one element, so
    // null comes only when the check fails or an exception occurs.
    fun getSingleFile() : String?{
        try{
            if(StringChecker.isStringNotNull(file_path_list))
            {
                val path = file_path_list?.split(",")

                if(path?.isNotEmpty() == true)
                {
                    return path[0]
                }
            }
        }
        catch(e: Exception){
            ErrorController.showError(e)
        }

        return null
    }

    // The list differ identifies items by concierge_seq, so two items with the same seq count as
    // the same entry.
    override fun getNsObjectDiffKey(): Int {
        return concierge_seq
    }

    // Unlike the inventory check in isValidOrderTime, this multiplies decrease_count by the pieces
    // in play, which is count plus one more unless isPurchase is set. Example: count 2,
    // decrease_count 1 and not a purchase need 3, so a storage of 2 fails. An empty inventory list
    // or an exception gives true.
    fun hasValidInventory(isPurchase: Boolean = false): Boolean {

        try
        {
            val inventories = inventoryList

            if(inventories.isNullOrEmpty() == false){
                val remaining = inventories.map { it.storage_count ?: 0 }
                val decreaseCount = decrease_count

                val multiply = (count + if(isPurchase == false) 1 else 0) * (decreaseCount ?: 0)
                return if(remaining.firstOrNull { it - multiply < 0} != null){
                    false
                }else{
                    true
                }

            }

        }
        catch(e: Exception)
        {
            ErrorController.showError(e)
        }

        return true
    }

    // targetKey carries the inverted DND state set by getOrderPayloadDND.
    data class OrderPayloadDND(
        val targetType: String? = Concierge2020.CONCIERGE_TYPE_DND,
        var targetKey: Int = 0
    ) : Serializable

    // Groups several items under the fixed "CONCIERGE" type, together with the coupons applied.
    data class OrderPayloadConcierge(
        val targetType: String? = "CONCIERGE",
        var targetKey: List<OrderItemConcierge> = ArrayList(),
        var couponList: List<OrderCoupon> = ArrayList()
    ) : Serializable

    data class OrderPayloadReservation(
        val targetType: String? = Concierge2020.CONCIERGE_TYPE_RESERVE,
        var targetKey: OrderItemReservation? = null
    ) : Serializable

    data class OrderPayloadImmediate(
        val targetType: String? = Concierge2020.CONCIERGE_TYPE_IMMEDIATE,
        var targetKey: OrderItemImmediate? = null
    ) : Serializable

    // Unlike the other payloads, this class and OrderItemGreenCard do not implement Serializable.
    data class OrderPayloadGreenCard(
        var targetType: String? = Concierge2020.CONCIERGE_TYPE_GREENCARD,
        var targetKey: List<OrderItemGreenCard> = ArrayList()
    )

    // completePeriod has no default, so every construction must pass it.
    data class OrderItemImmediate(
        var itemSeq: Int = 0,
        var itemName: String? = null,
        var departmentSeq: Int = 0,
        var price: Int = 0,
        var waitingPeriod: Int = 0,
        var delayPeriod: Int = 0,
        var completePeriod: Int
    ) : Serializable

    // wantEnd has no default and must always be given, even as null.
    data class OrderItemReservation(
        var itemSeq: Int = 0,
        var itemName: String? = "",
        var departmentSeq: Int = 0,
        var price: Int = 0,
        var person: Int = 0,
        var wantStart: String? = "",
        var wantEnd: String?
    ) : Serializable

    // Line entry for a grouped order; freeCount is listed beside count.
    data class OrderItemConcierge(

        var orderType : String = "",
        var itemSeq : Int = 0,
        var count : Int = 0,
        var departmentSeq : Int = 0,
        var itemName : String = "",
        var price : Int = 0,
        var waitingPeriod: Int = 0,
        var completePeriod: Int = 0,
        var delayPeriod: Int = 0,
        var filePath : String? = "",
        var freeCount : Int = 0,
        var optionList : List<OrderOption>? = ArrayList()
    ) : Serializable

    // turn defaults to "ON".
    data class OrderItemGreenCard(
            var greencardSeq: Int = 0,
            var turn: String? = "ON"
    )
}
