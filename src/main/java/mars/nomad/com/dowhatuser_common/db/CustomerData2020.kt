/*
 * Holds one customer's stay record as a LitePal row that is also Serializable. It adds two helpers
 * that turn the expected check-out text into a Date or a display label, and a companion method
 * that clears the whole table.
 */
package mars.nomad.com.dowhatuser_common.db

import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.util.NsDate

import java.io.Serializable
import java.util.Date

import org.litepal.crud.DataSupport

data class CustomerData2020 (
    val customer_seq : Int,
    val company_seq : Int,
    val hotel_seq : Int,
    val room_seq : Int,
    val customer_name : String?,
    val visitor_cnt : Int,
    val customer_type : String?,
    val country : String?,
    val purpose : String?,
    val check_in : String?,
    val check_out : String?,
    val check_out_expected : String?,
    val customer_memo : String?,
    val max_person : Int = 0
) : DataSupport(), Serializable {

    /**
     * Parses check_out_expected with NsDate.dateFormatDefault and returns null when that field is
     * null or parsing fails; a failure is reported through ErrorController rather than thrown.
     */
    val checkInExpectedAsDate: Date? get() {
        var date : Date? = null
        try {
            if (check_out_expected != null){
                date = NsDate.dateFormatDefault.parse(check_out_expected)
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
        return date
    }

    fun getCheckInString(isCheckedIn: Boolean): String {
        // A null or empty check_out_expected becomes " - ", so a checked-in customer with "" gets
        // "Check-out :  - ".
        return if (isCheckedIn) "Check-out : ${check_out_expected?.takeIf { it.isNotEmpty() } ?: " - "}" else "Not checked in"
    }

    companion object {
        // Returns the number of deleted rows, or Unit when deleting failed
        fun wipe(): Any {
            return try {
                DataSupport.deleteAll(CustomerData2020::class.java)
            } catch (e: Exception) {
                ErrorController.showError(e)
                Unit
            }
        }
    }
}
