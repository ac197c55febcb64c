/*
 * Maps a room service category to a LitePal table and decides from its outlet schedule whether
 * ordering is possible right now. The companion object reads and replaces cached rows by language,
 * group and category sequence. The four schedule lists are not stored in the table.
 * updateOutletInfomation fills them from the outlet tables, and every open, closed and break
 * property reads only those lists and the current device time. getOutletClosedTime refreshes the
 * lists first and then turns these properties into one status text.
 */
package mars.nomad.com.a5_roomservice_core.entity

import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.util.NsDate
import org.litepal.annotation.Column
import org.litepal.crud.DataSupport
import java.io.Serializable
import java.text.ParseException
import java.util.Calendar
import java.util.Date

@Suppress("unused")
data class RoomServiceCategory(
    var roomservice_category_seq: Int? = 0,
    var company_seq: Int? = 0,
    var hotel_seq: Int? = 0,
    var category_name: String? = "",
    var category_icon: String? = "",
    var reg_date: String? = "",
    var mod_date: String? = "",
    var category_status: Int = 0,
    var order_num: Int = 0,
    var file_path_list: String? = "",
    var file_full_path: String? = "",
    var thumb_path_list: String? = "",
    var langType: String? = "",
    var group_seq: Int? = 0,
    var min_amount: Int = 0,
    var outlet_seq: Int = 0,
    @Column(ignore = true)
    var breakTimeList: ArrayList<OutletBreakTime> = ArrayList(),
    @Column(ignore = true)
    var openTimeList: ArrayList<OutletOpenTime> = ArrayList(),
    @Column(ignore = true)
    var closedDateList: ArrayList<String> = ArrayList(),
    @Column(ignore = true)
    var closedDayList: ArrayList<String> = ArrayList()
): DataSupport(), Serializable{

    companion object{
        /**
         * Returns rows matching both the language and the group; the group sequence is bound as a
         * string because the where arguments are strings.
         */
        fun getCachedList(langType: String, groupSeq: Int): List<RoomServiceCategory>{
            return DataSupport.where(
                "langType = ? and group_seq = ? ",
                langType,
                groupSeq.toString()
            ).find(RoomServiceCategory::class.java) ?: listOf()
        }
        /**
         * Replaces every cached row of this language, across all groups, with the given list.
         */
        fun saveByLangCode(langType: String, list: List<RoomServiceCategory>){
            // Both calls share one try, so if saveAll fails the delete has already run, and the
            // error is only reported.
            try{
                DataSupport.deleteAll(
                    RoomServiceCategory::class.java,
                    "langType = ?",
                    langType
                )
                DataSupport.saveAll(list)
            }catch (e: java.lang.Exception){
                ErrorController.showError(e)
            }
        }

        /**
         * findFirst gives null when no row has this sequence, hence the nullable result.
         */
        fun getRoomServiceCategoryInfo(categorySeq: Int): RoomServiceCategory?{
            return DataSupport.where(
                "roomservice_category_seq = ?",
                categorySeq.toString()
            ).findFirst(RoomServiceCategory::class.java)
        }

        /**
         * When no row matches, reading outlet_seq on the missing result throws, and the catch
         * turns that into null instead of a default 0.
         */
        fun getRoomSerivceOutletSeq(categorySeq: Int): Int?{
            return try{
                DataSupport.where(
                    "roomservice_category_seq = ?",
                    categorySeq.toString()
                ).findFirst(RoomServiceCategory::class.java).outlet_seq
            }catch (e: Exception){
                null
            }
        }
    }

    /**
     * An outlet_seq of 0 means no outlet is linked.
     */
    val isConnectedOutlet: Boolean
        get() {
            return this.outlet_seq != 0
        }

    /**
     * A matching closed date or closed day wins over any opening hours. With no opening hours the
     * category counts as open all day. Otherwise at least one entry for today must contain the
     * current time.
     */
    val isOpen: Boolean
        get() {
            val currentTime = Calendar.getInstance().time
            var closeday = false
            this.closedDateList.forEach {
                if(NsDate.isToday2(it)){
                    closeday = true
                }
            }
            this.closedDayList.forEach {
                // Closed day entries are tested with contains, so one entry may name several days;
                // if doDayOfWeek returns null, the empty string is contained in every entry and
                // any entry closes the category.
                val today = NsDate.doDayOfWeek() ?: ""
                if(it.contains(today)){
                    closeday = true
                }
            }
            if(closeday) return false
            if (this.openTimeList.isEmpty()) {
                return true
            } else {
                var timeCheck = false
                this.openTimeList.forEach {
                    // Entries without avail_day are skipped, so they never open the category.
                    if(it.avail_day != null){
                        val day = NsDate.doDayOfWeek() ?: ""
                        if(it.avail_day!!.contains(day)){
                            // Only hour and minute are copied onto today's Calendar, so seconds in
                            // the stored time are ignored; the default 23:59:59 acts as 23:59.
                            val openDate = Calendar.getInstance()
                            val openDateTime = NsDate.dateFormatTime2.parse(
                                it.avail_open_time ?: "00:00:00"
                            )!!
                            openDate[Calendar.HOUR_OF_DAY] = openDateTime.hours
                            openDate[Calendar.MINUTE] = openDateTime.minutes

                            // Example: with 09:00:00 to 18:00:00 and a current time of 12:30,
                            // openTime is today 09:00 and closeTime is today 18:00, so timeCheck
                            // becomes true.
                            val openTime = openDate.time

                            val closeDate = Calendar.getInstance()
                            val closeDateTime = NsDate.dateFormatTime2.parse(
                                it.avail_close_time ?: "23:59:59"
                            )!!
                            closeDate[Calendar.HOUR_OF_DAY] = closeDateTime.hours
                            closeDate[Calendar.MINUTE] = closeDateTime.minutes

                            val closeTime = closeDate.time

                            // after/before are strict, so the exact open and close minute both
                            // count as closed. A window whose close time is before its open time,
                            // such as 22:00 to 02:00, matches from the open time until midnight
                            // and from midnight until the close time.
                            if (closeTime.before(openTime)) {
                                if (currentTime.after(openTime) || currentTime.before(closeTime)) {
                                    timeCheck = true
                                }
                            } else if (currentTime.after(openTime) && currentTime.before(closeTime)) {
                                timeCheck = true
                            }
                        }
                    }
                }

                return timeCheck
            }
        }

    /**
     * Returns today's date in dateFormatDate form when any closed date is today, not the stored
     * entry text; otherwise an empty string.
     */
    val closedDate: String
        get() {
            var returnValue = ""
            this.closedDateList.forEach {
                if(NsDate.isToday2(it)){
                    returnValue = NsDate.dateFormatDate.format(Date(System.currentTimeMillis()))
                }
            }
            return returnValue
        }

    /**
     * Returns today's day name when any closed day entry contains it; otherwise an empty string.
     */
    val closedDay: String
        get() {
            var returnValue = ""
            this.closedDayList.forEach {
                val today = NsDate.doDayOfWeek() ?: ""
                if(it.contains(today)){
                    returnValue = NsDate.doDayOfWeek() ?: ""
                }
            }
            return returnValue
        }

    /**
     * Uses only the first opening entry, whatever its day, and reformats it from dateFormatTime2
     * to dateFormatTime; the parse error is declared for Java callers.
     */
    val openTime: String
        @Throws(ParseException::class)
        get() {
            return if (this.openTimeList.firstOrNull() != null) {
                NsDate.changeFormat(
                    this.openTimeList.first().avail_open_time ?: "",
                    NsDate.dateFormatTime2,
                    NsDate.dateFormatTime
                )
            } else {
                ""
            }
        }

     /**
      * Same as openTime but with the first entry's close time.
      */
     val closeTime: String
        @Throws(ParseException::class)
        get() {
            return if (this.openTimeList.firstOrNull() != null) {
                NsDate.changeFormat(
                    this.openTimeList.first().avail_close_time ?: "",
                    NsDate.dateFormatTime2,
                    NsDate.dateFormatTime
                )
            } else {
                ""
            }
        }

    /**
     * Same closed date test as isOpen, without the opening hours.
     */
    val isClosedDate: Boolean
        get() {
            var returnTime = false
            this.closedDateList.forEach {
                if(NsDate.isToday2(it)){
                    returnTime = true
                }
            }
            return returnTime
        }

    /**
     * Same closed day test as isOpen, including the substring match on the day name.
     */
    val isClosedDay: Boolean
            get() {
                var returnTime = false
                this.closedDayList.forEach {
                    val today = NsDate.doDayOfWeek() ?: ""
                    if(it.contains( today )){
                        returnTime = true
                    }
                }
                return returnTime
            }

    /**
     * Break windows use only strict start and end, with no handling for windows that cross
     * midnight: for 22:00 to 02:00, closeTime is before openTime, so no current time matches.
     */
    val isBreakTime: Boolean
        get() {
            val currentTime = Calendar.getInstance().time
            var returnTime = false
            this.breakTimeList.forEach {
                val day = NsDate.doDayOfWeek() ?: ""
                // breaking_day is read without a null check.
                if(it.breaking_day.contains(day)){
                    val openDate = Calendar.getInstance()
                    val openDateTime = NsDate.dateFormatTime2.parse(
                        it.breaking_start_time ?: "00:00:00"
                    )!!
                    openDate[Calendar.HOUR_OF_DAY] = openDateTime.hours
                    openDate[Calendar.MINUTE] = openDateTime.minutes

                    val openTime = openDate.time

                    val closeDate = Calendar.getInstance()
                    val closeDateTime = NsDate.dateFormatTime2.parse(
                        it.breaking_end_time ?: "23:59:59"
                    )!!
                    closeDate[Calendar.HOUR_OF_DAY] = closeDateTime.hours
                    closeDate[Calendar.MINUTE] = closeDateTime.minutes
                    val closeTime = closeDate.time
                    if (currentTime.after(openTime) && currentTime.before(closeTime)) {
                        returnTime = true
                    }
                }
            }
            return returnTime
        }


    /**
     * Same window test as isBreakTime, but returns the raw start and end strings of the matching
     * entry; when several entries match, the last one in the list wins.
     */
    val breakTime: Pair<String,String>?
        get() {
            val currentTime = Calendar.getInstance().time
            var returnTime: Pair<String,String>? = null

            this.breakTimeList.forEach {
                val day = NsDate.doDayOfWeek() ?: ""
                if(it.breaking_day.contains(day)){
                    val openDate = Calendar.getInstance()
                    val openDateTime = NsDate.dateFormatTime2.parse(
                        it.breaking_start_time ?: "00:00:00"
                    )!!
                    openDate[Calendar.HOUR_OF_DAY] = openDateTime.hours
                    openDate[Calendar.MINUTE] = openDateTime.minutes

                    val openTime = openDate.time

                    val closeDate = Calendar.getInstance()
                    val closeDateTime = NsDate.dateFormatTime2.parse(
                        it.breaking_end_time ?: "23:59:59"
                    )!!
                    closeDate[Calendar.HOUR_OF_DAY] = closeDateTime.hours
                    closeDate[Calendar.MINUTE] = closeDateTime.minutes
                    val closeTime = closeDate.time
                    if (currentTime.after(openTime) && currentTime.before(closeTime)) {
                        returnTime = Pair(it.breaking_start_time ?: "", it.breaking_end_time ?: "")
                    }
                }
            }
            return returnTime
        }

    @Throws(ParseException::class)
    fun getOutletClosedTime(isItem: Boolean = false): String {
        updateOutletInfomation()
        return if (this.isClosedDay) {
            // Closed texts append a fixed suffix to the day name or today's date.
            this.closedDay + " 휴무"
        } else if (this.isClosedDate) {
            this.closedDate + " 휴무"
        } else if (!this.isOpen || isItem) {
            "Open ${this@RoomServiceCategory.openTime} ~ Close ${closeTime}"
        } else if (this.isBreakTime) {
            // Reformats both break ends from dateFormatTime2 to dateFormatTime; a missing pair
            // becomes empty strings before formatting.
            val breakTime = breakTime
            NsDate.changeFormat(breakTime?.first ?: "", NsDate.dateFormatTime2, NsDate.dateFormatTime) + " ~ " + NsDate.changeFormat(breakTime?.second ?: "", NsDate.dateFormatTime2, NsDate.dateFormatTime)
        } else {
            ""
        }
    }

    /**
     * Overwrites all four schedule lists from the outlet tables keyed by this category's sequence,
     * using 0 when the sequence is null.
     */
    fun updateOutletInfomation(){
        // The getData results are cast to ArrayList to fit the field types.
        breakTimeList = OutletBreakTime.getData(roomservice_category_seq ?: 0) as ArrayList<OutletBreakTime>
        openTimeList = OutletOpenTime.getData(roomservice_category_seq ?: 0) as ArrayList<OutletOpenTime>
        // Closed dates and days are kept as plain strings so the checks above can compare them
        // with today's date and day name.
        closedDateList = java.util.ArrayList<String>().also{ newArray ->
            OutletClosedDate.getData( roomservice_category_seq ?: 0 ).forEach {
                newArray.add(it.closedDate)
            }
        }
        closedDayList = java.util.ArrayList<String>().also{ newArray ->
            OutletClosedDay.getData( roomservice_category_seq ?: 0 ).forEach {
                newArray.add(it.closedDay)
            }
        }
    }
}
