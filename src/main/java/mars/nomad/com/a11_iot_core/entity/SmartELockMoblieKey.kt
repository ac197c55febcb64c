/*
 * Serializable value type that bundles a serial number, a date-time, a site string, a hotel value
 * and a data string.
 */
package mars.nomad.com.a11_iot_core.entity

import java.io.Serializable

data class SmartELockMoblieKey(
    val sn: Int,
    val dateTime: SmartELockDateTime,
    val site: String,
    val hotel: SmartELockHotel,
    val data: String,
) : Serializable {
    /**
     * Folds hashes of all five fields with 31, so it stays consistent with the generated equals.
     */
    override fun hashCode(): Int {
        var result = sn.hashCode()
        result = 31 * result + dateTime.hashCode()
        result = 31 * result + site.hashCode()
        result = 31 * result + hotel.hashCode()
        result = 31 * result + data.hashCode()
        return result
    }
}
