/*
 * Serializable value type grouping a room id with three Int flags and two String flags; equality
 * and hashing both cover all six fields.
 */
package mars.nomad.com.a11_iot_core.entity

import java.io.Serializable

data class SmartELockHotel(
    val room_id: SmartELockRoomId,
    val access_flag: Int,
    val sub_seq_np: Int,
    val breakfast: Int,
    val elevator_floor_flag: String,
    val common_floor_flag: String,
) : Serializable {
    /**
     * Chains all six fields with multiplier 31, so equal objects hash alike; overflow silently
     * wraps.
     */
    override fun hashCode(): Int {
        var result = room_id.hashCode()
        result = result * 31 + access_flag
        result = result * 31 + sub_seq_np
        result = result * 31 + breakfast
        result = result * 31 + elevator_floor_flag.hashCode()
        result = result * 31 + common_floor_flag.hashCode()
        return result
    }
}
