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
            // Values are cut to at most eight digits after removing dashes.
            var checkIn = check_in?.replace("-", "")?.take(8)
            var checkOut = check_out_expected?.replace("-", "")?.take(8)

            // A value shorter than eight digits throws in the substrings below and falls back to
            // the raw values; null parts print as "null".
            try {
                val inYear = checkIn?.substring(2, 4)
                val inMonth = checkIn?.substring(4, 6)
                val inDay = checkIn?.substring(6, 8)

                val outYear = checkOut?.substring(2, 4)
                val outMonth = checkOut?.substring(4, 6)
                val outDay = checkOut?.substring(6, 8)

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
