/*
 * Keeps an in-memory copy of the current user's stored records (login user, auto-login data,
 * check-in info, room, hotel, customer, company and condo member), each read through
 * CommonDbManager.getFirstItem for its type. Getters first call the matching update method, which
 * queries the store only while the cached field is null or when forceRefresh is true. Values
 * therefore stay fixed until a clear, logout or forced refresh. Derived values such as the topic
 * key, display name, stay length and check-out checks are built from these records, and failures
 * go to showError and fall back to defaults. Check-out, guest clean-up and logout drop fields and
 * wipe stored data, while the room toggles write the changed room back with wipeAndSave.
 */
package mars.nomad.com.dowhatuser_common.info

import com.torbezo.mars.c2_db.CommonDbManager
import com.torbezo.mars.nsdefaultprojectsettings.click.notNullOrEmpty
import com.torbezo.mars.nsdefaultprojectsettings.click.safeSubstring
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController.Companion.showError
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController.Companion.showMessage
import com.torbezo.mars.nsdefaultprojectsettings.string.StringChecker
import com.torbezo.mars.nsdefaultprojectsettings.util.NsDate
import java.util.Calendar
import java.util.Date
import java.util.UUID
import mars.nomad.com.dowhatuser_common.db.AutoLoginInfo
import mars.nomad.com.dowhatuser_common.db.CompanyData2020
import mars.nomad.com.dowhatuser_common.db.CustomerData2020
import mars.nomad.com.dowhatuser_common.db.DbUserCheckInInfo
import mars.nomad.com.dowhatuser_common.db.HotelData2020
import mars.nomad.com.dowhatuser_common.db.RoomData2020
import mars.nomad.com.dowhatuser_common.entity.CondoMember
import mars.nomad.com.dowhatuser_common.entity.LoginUser

class CachedUserInfo {

    /**
     * Each field caches one record. Null means either not loaded yet or nothing found, so a
     * missing record is queried again on every access until one appears.
     */
    private var mCachedAuto: AutoLoginInfo? = null
    private var mCachedCheckInInfo: DbUserCheckInInfo? = null
    private var mCachedCompanyData: CompanyData2020? = null
    private var mCachedCustomer: CustomerData2020? = null
    private var mCachedHotel: HotelData2020? = null
    private var mCachedRoom: RoomData2020? = null
    private var mCached: LoginUser? = null
    private var mCachedCondoMember: CondoMember? = null

    /**
     * Loads every cache except the auto-login info, which is read only when servicePassword or
     * serviceSessionId first asks for it.
     */
    init {
        updateLoginInfoFromDb()
        updateRoomFromDb()
        updateHotelFromDb()
        updateCustomerFromDb()
        updateCheckInInfoFromDb()
        updateCompanyDataFromDb()
        updateMemberInfoFromDb()
    }

    /**
     * Has no forceRefresh, so once loaded the auto-login info is never reloaded, and nothing in
     * this class resets it.
     */
    private fun updateAutoLoginInfoFromDb() {
        try {
            if (mCachedAuto == null) {
                mCachedAuto = CommonDbManager.getFirstItem(AutoLoginInfo::class.java)
            }
        } catch (e: Exception) {
            showError(e)
        }
    }

    fun updateCheckInInfoFromDb(forceRefresh: Boolean = false) {
        try {
            // Passing forceRefresh = true rereads the row even when one is cached, which picks up
            // changes saved by other code.
            if (mCachedCheckInInfo == null || forceRefresh) {
                mCachedCheckInInfo = CommonDbManager.getFirstItem(DbUserCheckInInfo::class.java)
            }
        } catch (e: Exception) {
            showError(e)
        }
    }

    fun updateCompanyDataFromDb(forceRefresh: Boolean = false) {
        try {
            if (mCachedCompanyData == null || forceRefresh) {
                mCachedCompanyData = CommonDbManager.getFirstItem(CompanyData2020::class.java)
            }
        } catch (e: Exception) {
            showError(e)
        }
    }

    fun updateCustomerFromDb(forceRefresh: Boolean = false) {
        try {
            if (mCachedCustomer == null || forceRefresh) {
                mCachedCustomer = CommonDbManager.getFirstItem(CustomerData2020::class.java)
            }
        } catch (e: Exception) {
            showError(e)
        }
    }

    fun updateHotelFromDb(forceRefresh: Boolean = false) {
        try {
            if (mCachedHotel == null || forceRefresh) {
                mCachedHotel = CommonDbManager.getFirstItem(HotelData2020::class.java)
            }
        } catch (e: Exception) {
            showError(e)
        }
    }

    /**
     * Has no forceRefresh; the login user is reread only after clearData or logout sets mCached
     * back to null.
     */
    private fun updateLoginInfoFromDb() {
        try {
            if (mCached == null) {
                mCached = CommonDbManager.getFirstItem(LoginUser::class.java)
            }
        } catch (e: Exception) {
            showError(e)
        }
    }

    /**
     * The condo member is loaded here but not read or cleared anywhere else in this class.
     */
    private fun updateMemberInfoFromDb() {
        try {
            if (mCachedCondoMember == null) {
                mCachedCondoMember = CommonDbManager.getFirstItem(CondoMember::class.java)
            }
        } catch (e: Exception) {
            showError(e)
        }
    }

    fun updateRoomFromDb(forceRefresh: Boolean = false) {
        try {
            if (mCachedRoom == null || forceRefresh) {
                mCachedRoom = CommonDbManager.getFirstItem(RoomData2020::class.java)
            }
        } catch (e: Exception) {
            showError(e)
        }
    }

    /**
     * Returns false when no room is stored; otherwise the room's own checkLeciel decides.
     */
    fun checkLeciel(): Boolean {
        this.updateRoomFromDb()
        return mCachedRoom != null && mCachedRoom!!.checkLeciel()
    }

    /**
     * Returns the stored join_type, or an empty string when there is no login user or no join
     * type.
     */
    fun checkLoginType(): String {
        this.updateLoginInfoFromDb()
        return if (this.mCached != null && this.mCached!!.join_type != null) this.mCached!!.join_type!! else ""
    }

    /**
     * Clears memory before wiping, so the next getter rereads. Company data is neither cleared nor
     * wiped here. The login user is cleared in memory but its table is not wiped, so the next
     * access reloads the same user.
     */
    fun checkOut() {
        try {
            this.clearData()
            CommonDbManager.wipe(RoomData2020::class.java)
            CommonDbManager.wipe(HotelData2020::class.java)
            CommonDbManager.wipe(CustomerData2020::class.java)
            CommonDbManager.wipe(DbUserCheckInInfo::class.java)
        } catch (e: Exception) {
            showError(e)
        }
    }

    /**
     * Leaves the auto-login, company and condo member caches untouched.
     */
    fun clearData() {
        try {
            mCached = null
            mCachedRoom = null
            mCachedHotel = null
            mCachedCustomer = null
            mCachedCheckInInfo = null
        } catch (e: Exception) {
            showError(e)
        }
    }

    fun clearGuestCheckIn() {
        try {
            // Reads the cached check-in info without reloading it. It wipes the tables, including
            // company data, only for a guest, and resets the matching in-memory fields.
            if (mCachedCheckInInfo?.isGuest() == true) {
                DbUserCheckInInfo.wipe()
                RoomData2020.wipe()
                HotelData2020.wipe()
                CompanyData2020.wipe()
                CustomerData2020.wipe()
                mCachedCheckInInfo = null
                mCachedRoom = null
                mCachedHotel = null
                mCachedCompanyData = null
                mCachedCustomer = null
            }
        } catch (e: Exception) {
            showError(e)
        }
    }

    /**
     * The next roomInfo or room-based getter reloads the room from the store.
     */
    fun clearRoomData() {
        mCachedRoom = null
    }

    /**
     * Returns an empty string when no check-in is stored or it has no auth code.
     */
    val authCode: String get() {
        updateCheckInInfoFromDb()
        val userRoom = checkInInfo
        return if (userRoom?.authCode != null) userRoom.authCode!! else ""
    }

    val checkInInfo: DbUserCheckInInfo?
        get() {
            updateCheckInInfoFromDb()
            return mCachedCheckInInfo
        }

    val companyInInfo: CompanyData2020? get() {
        updateCompanyDataFromDb()
        return mCachedCompanyData
    }

    /**
     * Kotlin's toString on a null value yields the text "null", so this returns "null" when no
     * company is stored; companySeq and hotelSeq behave the same way.
     */
    val companyLogo: String get() {
        updateCompanyDataFromDb()
        return companyInInfo?.company_logo.toString()
    }

    val companySeq: String get() {
        updateCompanyDataFromDb()
        return companyInInfo?.company_seq.toString()
    }

    val customerInfo: CustomerData2020?
        get() {
            updateCustomerFromDb()
            return mCachedCustomer
        }

    val hotelInfo: HotelData2020? get() {
        updateHotelFromDb()
        return mCachedHotel
    }

    val hotelSeq: String get() {
        updateHotelFromDb()
        return hotelInfo?.hotel_seq.toString()
    }

    /**
     * Like the other login getters, maps a missing user or a null field to an empty string.
     */
    val loginedCustNo: String get() {
        updateLoginInfoFromDb()
        return if (mCached?.custNo != null) mCached?.custNo!! else ""
    }

    val roomInfo: RoomData2020?
        get() {
            updateRoomFromDb()
            return mCachedRoom
        }

    val serviceBirthDay: String get() {
        updateLoginInfoFromDb()
        return if (mCached?.birthDay != null) mCached?.birthDay!! else ""
    }

    val serviceLoginId: String get() {
        updateLoginInfoFromDb()
        return if (mCached?.login_id != null) mCached?.login_id!! else ""
    }

    val servicePassword: String get() {
        updateAutoLoginInfoFromDb()
        return if (mCachedAuto?.password != null) mCachedAuto?.password!! else ""
    }

    /**
     * Guests keep "No CheckIn". Everyone else gets "ROOM " plus the room name, which reads "ROOM
     * null" when no room is stored. isGuest also loads the check-in info.
     */
    val serviceRoomName: String? get() {
        var roomName: String? = "No CheckIn"
        updateRoomFromDb()
        return try {
            if (!this.isGuest) {
                roomName = "ROOM " + this.mCachedRoom?.room_name
            }
            roomName
        } catch (e: Exception) {
            roomName
        }
    }

    /**
     * When no session id is stored, a fresh random UUID string is passed through safeSubstring(50)
     * on every call, so the value is not kept between calls.
     */
    val serviceSessionId: String get() {
        updateAutoLoginInfoFromDb()
        return if (mCachedAuto?.sessionId != null) mCachedAuto?.sessionId!! else UUID.randomUUID().toString()
            .safeSubstring(50)
    }

    val serviceUserId: String get() {
        updateLoginInfoFromDb()
        return if (mCached?.user_id != null) mCached?.user_id!! else ""
    }

    val serviceUserInfo: LoginUser?
        get() {
            updateLoginInfoFromDb()
            return mCached
        }

    /**
     * Reads both dates through customerInfo, so the customer record is loaded first if it is not
     * cached.
     */
    val stayDate: Int get() {
        try {
            val end =
                customerInfo?.check_out_expected?.let { NsDate.dateFormatDate.parse(it)!! }
            val start =
                customerInfo?.check_in?.let { NsDate.dateFormatDate.parse(it)!! }
            // Counts the days between the two parsed dates with printDifferenceInt. If either
            // date is missing or fails to parse, the !! throws, the error is logged and 0 is
            // returned.
            return NsDate.printDifferenceInt(start!!, end!!)
                .apply { showMessage("[20220716] getStayDate $end, $start, $this") }
        } catch (ignore: Exception) {
            showError(ignore)
        }
        return 0
    }

    /**
     * Builds a path from the room's sequence numbers; company 3, hotel 7, building 1, floor 2 and
     * room 15 give "C/3/H/7/B/1/F/2/R/15". A missing room or field appears as "null" in its slot.
     */
    val topicKey: String get() {
        updateRoomFromDb()

        val company_seq: String? = mCachedRoom?.company_seq?.toString()
        val hotel_seq: String? = mCachedRoom?.hotel_seq?.toString()
        val room_building_seq: String? = mCachedRoom?.room_building_seq?.toString()
        val room_floor_seq: String? = mCachedRoom?.room_floor_seq?.toString()
        val room_seq: String? = mCachedRoom?.room_seq?.toString()

        return "C/" +
                company_seq +
                "/H/" +
                hotel_seq +
                "/B/" +
                room_building_seq +
                "/F/" +
                room_floor_seq +
                "/R/" +
                room_seq + ""
    }

    /**
     * Reads mCached without calling updateLoginInfoFromDb, so it falls back to the fixed guest
     * address if the login user has not been loaded. An empty email also falls back.
     */
    val validUserEmail: String get() {
        val defEmail = "guest@mail.example"
        return if (mCached == null) defEmail else mCached!!.email.let { em ->
            (if (em != null && em.isNotEmpty()) em else null)
                ?: defEmail
        }
    }

    /**
     * Picks the first non-empty name in this order: nickname, user name, customer name, then
     * "GUEST".
     */
    val validUserName: String get() {
        return if (serviceUserInfo?.nick_name.let { if (it != null && it.notNullOrEmpty()) it else null } != null) {
            this.serviceUserInfo?.nick_name ?: ""
        } else if (serviceUserInfo?.user_name.let { if (it != null && it.notNullOrEmpty()) it else null } != null) {
            this.serviceUserInfo?.user_name ?: ""
        } else if (customerInfo?.customer_name.let { if (it != null && it.notNullOrEmpty()) it else null } != null) {
            this.customerInfo?.customer_name ?: ""
        } else {
            "GUEST"
        }
    }

    /**
     * Like validUserEmail, reads mCached directly without reloading it.
     */
    val validUserPhone: String get() {
        return if (mCached?.phone != null) mCached!!.phone!! else ""
    }

    /**
     * Parses check_in and reformats it to the same date pattern before asking NsDate.isToday.
     */
    fun isCheckInToday(): Boolean {
        val checkInDate = try {
            val startOut = NsDate.dateFormatDate
            NsDate.dateFormatDate.parse(customerInfo?.check_in ?: "")!!.let { startOut.format(it) }
        } catch (ignore: Exception) {
            // Fallback when check_in is missing or unparsable. If this path also throws, the
            // method answers true.
            try {
                showError(ignore)
                val calendar2 = Calendar.getInstance()
                calendar2.time = Date(System.currentTimeMillis())

                val cal2 = NsDate.dateFormatDate.format(calendar2.time)
                NsDate.dateFormatDate.format(cal2)
            } catch (e: Exception) {
                showError(e)
                return true
            }
        }
        // Any failure inside isToday is treated as "yes, today".
        return try {
            NsDate.isToday(checkInDate)
        } catch (e: Exception) {
            showError(e)
            true
        }
    }

    // The check-out day only counts once the resort's cut-off time of day has passed.
    val isCheckOutDay: Boolean
        get() {
            try {
                // The isOws build always treats today as the check-out day.
                if (DoWhatUserConstants.isOws) return true
                var checkOutDate = ""
                try {
                    val startOut = NsDate.dateFormatDate
                    val endOut = NsDate.dateFormatDate
                    checkOutDate =
                        endOut.parse(customerInfo?.check_out_expected ?: "")!!.let { startOut.format(it) }
                } catch (ignore: Exception) {
                    showError(ignore)
                    val calendar2 = Calendar.getInstance()
                    calendar2.time = Date(System.currentTimeMillis())
                    val cal2 = NsDate.dateFormatDate.format(calendar2.time)
                    checkOutDate = NsDate.dateFormatDate.format(cal2)
                }
                val calendar2 = Calendar.getInstance()
                val currHour = calendar2[Calendar.HOUR_OF_DAY]
                // Cut-off is 04:15 for isHanwharesorts and 03:30 otherwise. At 04:10 on a Hanwha
                // check-out date, hour 4 passes but minute 10 is below 15, so the result is false;
                // at 05:00 it is true.
                return if (DoWhatUserConstants.isHanwharesorts) {
                    NsDate.isToday(checkOutDate) && (currHour >= 4) && (currHour != 4 || calendar2[Calendar.MINUTE] >= 15)
                } else {
                    NsDate.isToday(checkOutDate) && (currHour >= 3) && (currHour != 3 || calendar2[Calendar.MINUTE] >= 30)
                }
            } catch (ignore: Exception) {
                showError(ignore)
            }
            // Reached only after an exception, so any failure counts as the check-out day.
            return true
        }
    val isConsecutiveStay: Boolean
        get() {
            return try {
                var checkInDate = ""
                var checkOutDate = ""
                try {
                    val startOut = NsDate.dateFormatDate
                    val endOut = NsDate.dateFormatDate
                    checkInDate =
                        endOut.parse(customerInfo?.check_in ?: "")!!.let { startOut.format(it) }
                } catch (ignore: Exception) {
                    showError(ignore)
                    val calendar2 = Calendar.getInstance()
                    calendar2.time = Date(System.currentTimeMillis())
                    val cal2 = NsDate.dateFormatDate.format(calendar2.time)
                    checkOutDate = NsDate.dateFormatDate.format(cal2)
                }
                val startOut = NsDate.dateFormatDate
                // Both dates must parse; a missing or bad date throws and the getter returns
                // false.
                val checkInDate2 = startOut.parse(
                    customerInfo?.check_in ?: ""
                )!!
                val checkOutDate2 = startOut.parse(
                    customerInfo?.check_out_expected ?: ""
                )!!
                val diff = NsDate.printDifferenceInt(checkInDate2, checkOutDate2)
                // isMatie needs a difference above 1, and other builds need at least 3. A
                // difference of 2 counts for isMatie only.
                if (DoWhatUserConstants.isMatie) {
                    diff > 1
                } else {
                    diff >= 3
                }
            } catch (ignore: Exception) {
                showError(ignore)
                false
            }
        }

    /**
     * True once the current time is more than two days past the parsed check-in. A check-in parsed
     * as midnight of the 10th gives true from midnight of the 12th onward. An unparsable check-in
     * uses the current time, which gives false.
     */
    val isConsecutiveStay2: Boolean
        get() {
            try {
                val checkInDate = try {
                    NsDate.dateFormatDate.parse(customerInfo?.check_in ?: "")!!
                } catch (ignore: Exception) {
                    showError(ignore)
                    Calendar.getInstance().time
                }
                val calendar = Calendar.getInstance()
                calendar.time = checkInDate
                calendar.add(Calendar.DAY_OF_MONTH, 2)
                return Calendar.getInstance().time.after(calendar.time)
            } catch (ignore: Exception) {
                showError(ignore)
            }
            return false
        }

    val isConsecutiveStayDay: Boolean
        get() {
            return try {
                var checkInDate = ""
                var checkOutDate = ""
                try {
                    val startOut = NsDate.dateFormatDate
                    val endOut = NsDate.dateFormatDate
                    // Despite its name, checkOutDate is filled from check_in here, so the isToday
                    // test below asks whether today is the check-in day.
                    checkOutDate =
                        endOut.parse(customerInfo?.check_in ?: "")!!.let { startOut.format(it) }
                } catch (ignore: Exception) {
                    showError(ignore)
                    val calendar2 = Calendar.getInstance()
                    calendar2.time = Date(System.currentTimeMillis())
                    val cal2 = NsDate.dateFormatDate.format(calendar2.time)
                    checkOutDate = NsDate.dateFormatDate.format(cal2)
                }
                val nsDate = NsDate
                val startOut = nsDate.dateFormatDate
                val checkInDate2 = startOut.parse(
                    customerInfo?.check_in ?: ""
                )!!
                val checkOutDate2 = startOut.parse(
                    customerInfo?.check_out_expected ?: ""
                )!!
                val diff = nsDate.printDifferenceInt(checkInDate2, checkOutDate2)
                // Uses the same difference thresholds as isConsecutiveStay, but also excludes the
                // day matched by checkOutDate.
                if (DoWhatUserConstants.isMatie) {
                    diff > 1 && !NsDate.isToday(checkOutDate)
                } else {
                    diff >= 3 && !NsDate.isToday(checkOutDate)
                }
            } catch (ignore: Exception) {
                showError(ignore)
                false
            }
        }
    /**
     * A check-in whose auth code is "00000" marks a guest. Goes through checkInInfo, so the
     * check-in is loaded first if needed.
     */
    val isGuest: Boolean
        get() = checkInInfo?.authCode == "00000"

    /**
     * A request counts as set while its date string is non-empty; the reverse methods below clear
     * it to "" or stamp it with the current time.
     */
    val isMAKEUPSet: Boolean
        get() = !roomInfo?.make_up_date.isNullOrEmpty()
    val isOrderDNDSet: Boolean
        get() = !roomInfo?.dnd_date.isNullOrEmpty()

    /**
     * Without a filter, any login user whose join type is non-null and not "TEMP" counts as signed
     * in. With a non-empty filter, only an exact join type match counts, so the filter "TEMP"
     * matches a TEMP user.
     */
    fun isSignedInUser(joinTypeFilter: String? = ""): Boolean {
        this.updateLoginInfoFromDb()
        val test = this.mCached?.join_type != "TEMP" && this.mCached?.join_type != null
        showMessage("[isLoginUser] : $test, ${this.mCached?.join_type}")
        if (joinTypeFilter.isNullOrEmpty()) return test
        return this.mCached?.join_type == joinTypeFilter
    }

    val isTURNDOWMSet: Boolean
        get() = !roomInfo?.turn_down_date.isNullOrEmpty()

    /**
     * Resets only the cached login user here; the other caches stay as they are.
     */
    fun logout() {
        try {
            this@CachedUserInfo.mCached = null
            LoginUser.logout()
        } catch (e: Exception) {
            showError(e)
        }
    }

    /**
     * Each roomInfo access returns the same cached room object, so all these writes change one
     * instance. dnd_seq is set from the state before the toggle: 1 when DND was off.
     */
    fun reverseDND() {
        roomInfo?.dnd_seq = if (!isOrderDNDSet) 1 else 0
        // Switches DND on with a timestamp when it is off or has no date; otherwise switches it
        // off and clears the date.
        if (roomInfo?.dnd_setup == 0 || roomInfo?.dnd_date.isNullOrEmpty()) {
            roomInfo?.dnd_setup = 1
            roomInfo?.dnd_date = NsDate.dateFormatDefault00.format(java.util.Date(System.currentTimeMillis()))
        } else {
            roomInfo?.dnd_setup = 0
            roomInfo?.dnd_date = ""
        }
        // Writes the changed room back to the store and keeps the same object as the cached room.
        CommonDbManager.wipeAndSave(roomInfo)
        mCachedRoom = roomInfo
    }

    /**
     * The caller's seq is stored whichever way the toggle goes. A present make_up_date is cleared;
     * otherwise it is stamped with the current time.
     */
    fun reverseMAKEUP(seq: Int) {
        roomInfo?.makeup_seq = seq
        if (StringChecker.isStringNotNull(roomInfo?.make_up_date)) {
            roomInfo?.make_up_date = ""
        } else {
            roomInfo?.make_up_date =
                NsDate.dateFormatDefault00.format(java.util.Date(System.currentTimeMillis()))
        }
        CommonDbManager.wipeAndSave(roomInfo)
        mCachedRoom = roomInfo
    }

    /**
     * Uses the same toggle-and-save pattern as reverseMAKEUP, applied to the turndown fields.
     */
    fun reverseTURNDOWN(seq: Int) {
        roomInfo?.turn_down_seq = seq
        if (StringChecker.isStringNotNull(roomInfo?.turn_down_date)) {
            roomInfo?.turn_down_date = ""
        } else {
            roomInfo?.turn_down_date =
                NsDate.dateFormatDefault00.format(java.util.Date(System.currentTimeMillis()))
        }
        CommonDbManager.wipeAndSave(roomInfo)
        mCachedRoom = roomInfo
    }

}
