/*
 * Keeps check-in screen state in StateFlows and runs a user check-in attempt. The post methods
 * push values into those flows, changeRoomSelection rebuilds the room list so that one auth code
 * is selected, and getSelectedRoom reads that selection back. tryCheckIn rejects blank input and
 * refuses to run while a lock time stored through DbLogCheckIn still lies ahead. It then left-pads
 * the code with zeros to eight characters and calls the check-in use case. Each failed call adds
 * to a stored counter, and once the counter reaches LIMIT_CHECK_IN a lock ending LOCK_CHECKIN_TIME
 * minutes from now is saved.
 */
package mars.nomad.com.dowhatuser_checkin.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torbezo.mars.nsdefaultprojectsettings.click.cpy
import com.torbezo.mars.nsdefaultprojectsettings.click.notNullOrEmpty
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.util.NsDate
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import mars.nomad.com.dowhatuser_checkin.exception.CheckInApiException
import mars.nomad.com.dowhatuser_common.db.DbLogCheckIn
import mars.nomad.com.dowhatuser_common.entity.CheckInRoomCode
import mars.nomad.com.dowhatuser_common.usecase.UsecaseCheckInAsUser
import mars.nomad.com.dowhatuser_common.usecase.UsecaseGetCheckInCodeList

class CheckInViewModel(
    private val usecaseCheckInAsUser: UsecaseCheckInAsUser,
    val usecaseGetCheckInCodeList: UsecaseGetCheckInCodeList
) : ViewModel() {

    private val _mReservationList = MutableStateFlow<List<String>>(emptyList())
    val mReservationList: StateFlow<List<String>> = _mReservationList
    private val _mCompanySeqFlow = MutableStateFlow("")
    val mComPanySeqFlow: StateFlow<String> = _mCompanySeqFlow

    private val _mHotelSeqFlow = MutableStateFlow("")
    val mHotelSeqSeqFlow: StateFlow<String> = _mHotelSeqFlow

    private val _mRoomList = MutableStateFlow<List<CheckInRoomCode>>(emptyList())
    val mRoomList: StateFlow<List<CheckInRoomCode>> = _mRoomList

    private val _mRoomNo = MutableStateFlow("")
    val mRoomNo: StateFlow<String> = _mRoomNo


    /**
     * The emit runs in a launched coroutine, so the flow may still hold the old value when this
     * call returns.
     */
    fun postCompanySeq(seq: String) {
        viewModelScope.launch {
            _mCompanySeqFlow.emit(seq)
        }
    }

    fun postHotelSeq(seq: String) {
        viewModelScope.launch {
            _mHotelSeqFlow.emit(seq)
        }
    }

    fun postReservationList(list: List<String>) {
        viewModelScope.launch {
            _mReservationList.emit(list)
        }
    }

    fun postRoomNo(no: String) {
        viewModelScope.launch {
            _mRoomNo.emit(no)
        }
    }

    /**
     * These plain fields are separate from the flows above, and the post methods never update
     * them.
     */
    var mCompanySeq = ""
    var mHotelSeq = ""
    var openType: Int = 0

    var mAuthCode = ""


    /**
     * Each element goes through copy() before the flags are set, so the emitted list is built from
     * the copies rather than from currentList's objects.
     */
    fun changeRoomSelection(currentList: List<CheckInRoomCode>, target: CheckInRoomCode) {
        val m = currentList.cpy {
            it.copy()
        }

        for (t in m) {
            // Exactly the items whose auth code matches the target end up selected; all others are
            // cleared.
            t.isSelected = t.auth_code == target.auth_code
        }

        viewModelScope.launch {
            ErrorController.showMessage("[220623] changeRoomSelection :" + m)
            _mRoomList.emit(m)
        }
    }

    /**
     * Returns null when the list is empty or no room is selected.
     */
    fun getSelectedRoom() = mRoomList.value.firstOrNull { it.isSelected }

    companion object {
        const val LOCK_CHECKIN_TIME = 1 //min
        const val LIMIT_CHECK_IN = 10 //number
    }

    /**
     * A null or blank date_time counts as unlocked and leaves the log in place, but an expired
     * lock wipes the log before returning false.
     */
    private fun isCheckInLocked(): Boolean {  //still locked while the stored lock time lies ahead
        val lastLog = DbLogCheckIn.justGet()

        return if (lastLog != null && lastLog.date_time.notNullOrEmpty()) {
            if (NsDate.isAfterCurrentDateTime(lastLog.date_time ?: "")) {
                true
            } else {
                DbLogCheckIn.wipe()
                false
            }
        } else {
            false
        }
    }

    /**
     * For example, a stored count of 9 becomes 10 and reaches LIMIT_CHECK_IN, so date_time is set
     * to now plus 1 minute in NsDate.dateFormatDefault. Errors are shown, not rethrown, so logging
     * cannot stop the caller's exception.
     */
    private fun logCheckInFailure() {
        try {

            val lastLog = DbLogCheckIn.initAndGet()
            lastLog.time = lastLog.time + 1
            if (lastLog.time >= LIMIT_CHECK_IN) {
                val df = NsDate.dateFormatDefault
                val calendar = Calendar.getInstance()
                calendar.time = Date()
                calendar.add(Calendar.MINUTE, LOCK_CHECKIN_TIME)
                lastLog.date_time = df.format(calendar.time)
            }
            lastLog.save()

        } catch (ex: Exception) {
            ErrorController.showError(ex)
        }
    }

    private fun addCompanySeqByFlavor(raw: String) = raw


    fun tryCheckIn(rawCode: String): Flow<Unit> = flow {

        // The exception messages are string resource keys, not display text.
        if (rawCode.trim().isBlank()) throw Exception("myhotel_01_main_01_checkin_02")
        if (isCheckInLocked()) throw Exception("myhotel_01_main_01_checkin_10")

        var mCode = this@CheckInViewModel.addCompanySeqByFlavor(rawCode)

        // For example, "1234" has length 4, so four zeros are added to give "00001234"; codes of
        // eight or more characters pass through unchanged.
        if (mCode.length < 8) {

            var paddingString = ""

            var paddingLengh = mCode.length

            while (paddingLengh < 8) {
                paddingString += "0"
                paddingLengh++
            }

            mCode = paddingString + mCode
        }

        usecaseCheckInAsUser.run(
            mCode,
            false,
        ).catch {
            logCheckInFailure()
            throw CheckInApiException()
        }.collect {

            emit(Unit)

        }

        // This extra Unit follows the values relayed above, so a successful run gives collectors
        // at least one Unit. flowOn moves the database and use case work to the IO dispatcher, and
        // nothing runs until the flow is collected.
        emit(Unit)


    }.flowOn(Dispatchers.IO)
}
