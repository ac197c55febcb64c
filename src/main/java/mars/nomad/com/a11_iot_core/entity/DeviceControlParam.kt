/*
 * Carries one device-control command for a gateway, with a hand-written hashCode built from all
 * seven fields.
 */
package mars.nomad.com.a11_iot_core.entity

data class DeviceControlParam(
    val gateWaySeq: Int = 0,
    val cmd_type: String = "",
    val id: Int = 0,
    val group_no: Int = 0,
    val value1: String = "",
    val value2: Int = 0,
    val value3: Int = 0,
) {
    override fun hashCode(): Int {
        // Folds the fields in declaration order with multiplier 31. For example, gateWaySeq 2
        // becomes 62 before cmd_type's hash is added.
        var result = gateWaySeq
        result = 31 * result + cmd_type.hashCode()
        result = 31 * result + id
        result = 31 * result + group_no
        result = 31 * result + value1.hashCode()
        result = 31 * result + value2
        // For an Int, hashCode() equals the value itself, so value3 mixes in the same way as
        // value2.
        result = 31 * result + value3.hashCode()
        return result
    }
}
