/*
 * Serializable event carrying one mutable integer flag, zero by default.
 */
package mars.nomad.com.dowhatuser_common.event

import java.io.Serializable

data class OrderUpdateEvent(
        var flag: Int = 0
) : Serializable
