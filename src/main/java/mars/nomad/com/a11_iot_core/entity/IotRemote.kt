/*
 * Models a remote-controlled IoT device, or a GROUP of them whose members sit in items. The type
 * checks, the code string and the lamp on/off state are all derived from device_type, device_code
 * and the members. getLampState reads one of sixteen lamp slots of an IotRemoteLampState, chosen
 * by the device's numeric code, and asks each member in turn when no slot matches.
 */
package mars.nomad.com.a11_iot_core.entity

import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import java.io.Serializable

data class IotRemote(
    var gateway_seq: Int? = 0,
    var group_seq: Int? = 0,
    var device_seq: Int? = 0,
    var device_name: String? = "",
    var device_code: String? = "",
    var device_type: String? = "",
    var rcu_type: String? = "",
    var items: MutableList<IotRemote>? = mutableListOf(),
) : Serializable {

    val isGroup: Boolean
        get() = device_type.equals("GROUP", ignoreCase = true)

    /**
     * A group counts as a lamp only by its first member's type, so an empty group is not a lamp;
     * && binds tighter than ||.
     */
    val isLamp: Boolean
        get() = device_type == "LAMP" || device_type == "GROUP" && items?.getOrNull(0)?.device_type == "LAMP"

    val isTemperature: Boolean
        get() = device_type == "TEMPERATURE" || device_type == "GROUP" && items?.getOrNull(0)?.device_type == "TEMPERATURE"

    /**
     * A group joins its member codes with commas, so members coded 3 and 5 give "3,5". A null code
     * is written as "null". Any exception is reported and an empty string is returned.
     */
    fun getDeviceCode(): String {
        var code = ""
        try {
            code = if (isGroup) {
                if (items.orEmpty().isNotEmpty()) items?.joinToString(",") { "${it.device_code}" } ?: "" else ""
            } else {
                "${device_code}"
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
        return code
    }

    /**
     * Codes 1 to 16 select that slot of state. A null or non-numeric code becomes 0 and falls
     * through to the member check.
     */
    fun getLampState(state: IotRemoteLampState): Int? = when (device_code?.toIntOrNull() ?: 0) {
        1 -> state.lampState1
        2 -> state.lampState2
        3 -> state.lampState3
        4 -> state.lampState4
        5 -> state.lampState5
        6 -> state.lampState6
        7 -> state.lampState7
        8 -> state.lampState8
        9 -> state.lampState9
        10 -> state.lampState10
        11 -> state.lampState11
        12 -> state.lampState12
        13 -> state.lampState13
        14 -> state.lampState14
        15 -> state.lampState15
        16 -> state.lampState16
        else -> {
            // Without a lamp number, report on (1) when any member lamp is on
            val lamp = items?.filter { it.getLampState(state) == 1 }
            // Each member is checked by the same method, so nested groups work, and an empty or
            // null items list yields 0.
            if (lamp.isNullOrEmpty()) 0x00 else 0x01
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IotRemote) return false
        if (gateway_seq != other.gateway_seq) return false
        if (group_seq != other.group_seq) return false
        if (device_seq != other.device_seq) return false
        if (device_name != other.device_name) return false
        if (device_code != other.device_code) return false
        if (device_type != other.device_type) return false
        if (rcu_type != other.rcu_type) return false
        // List equality is element by element, so two groups match only when they have the same
        // members in the same order.
        if (items != other.items) return false
        return true
    }

    override fun hashCode(): Int {
        var result = gateway_seq?.hashCode() ?: 0
        result = 31 * result + (group_seq?.hashCode() ?: 0)
        result = 31 * result + (device_seq?.hashCode() ?: 0)
        result = 31 * result + (device_name?.hashCode() ?: 0)
        result = 31 * result + (device_code?.hashCode() ?: 0)
        result = 31 * result + (device_type?.hashCode() ?: 0)
        result = 31 * result + (rcu_type?.hashCode() ?: 0)
        result = 31 * result + (items?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "IotRemote(gateway_seq=$gateway_seq, group_seq=$group_seq, device_seq=$device_seq, device_name=$device_name, device_code=$device_code, device_type=$device_type, rcu_type=$rcu_type, items=$items)"
    }

}
