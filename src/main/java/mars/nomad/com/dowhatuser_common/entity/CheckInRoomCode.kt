package mars.nomad.com.dowhatuser_common.entity

import java.io.Serializable

data class CheckInRoomCode(
    var auth_code:String? = "",
    var customer_name:String? = "",
    var visitor_cnt: Int? = 0,
    var check_in:String? = "",
    var check_out: String? = "",
    var check_out_expected: String? = "",
    var room_seq: String? = "",
    var room_name: String? = "",
    var isSelected: Boolean = false
) : Serializable {
    /**
     * Formats as "yy.MM.dd - yy.MM.dd", e.g. "2024-03-05..." and "2024-03-07..." give "24.03.05 -
     * 24.03.07".
     */
    val checkInDate
        get(): String {
            // substring runs outside the try, so a value shorter than eight digits after removing
            // dashes throws here, not in the fallback.
            var checkIn = check_in?.replace("-", "")?.substring(0, 8)
            var checkOut = check_out_expected?.replace("-", "")?.substring(0, 8)

            val inYear = checkIn?.substring(2, 4)
            val inMonth = checkIn?.substring(4, 6)
            val inDay = checkIn?.substring(6, 8)

            val outYear = checkOut?.substring(2, 4)
            val outMonth = checkOut?.substring(4, 6)
            val outDay = checkOut?.substring(6, 8)

            // String templates do not throw, so the fallback is never reached; null parts print as
            // "null".
            try {
                checkIn = "$inYear.$inMonth.$inDay - $outYear.$outMonth.$outDay"
            } catch (e: Exception) {
                checkIn = "$checkIn - $checkOut"
            }

            return checkIn ?: ""
        }

    fun getKey(): String? {
        return room_seq
    }
}
