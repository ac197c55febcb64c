/*
 * Serializable value type identifying a room by three Int parts.
 */
package mars.nomad.com.a11_iot_core.entity

import java.io.Serializable

data class SmartELockRoomId(
    val building: Int,
    val group: Int,
    val id: Int,
) : Serializable {
    /**
     * Example: building 1, group 2, id 3 gives (1*31+2)*31+3 = 1026.
     */
    override fun hashCode(): Int {
        var result = building.hashCode()
        result = result * 31 + group
        result = result * 31 + id.hashCode()
        return result
    }
}
