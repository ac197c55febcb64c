/*
 * Holds a required from and to pair of Int values that can be serialized together.
 */
package mars.nomad.com.a11_iot_core.entity

import java.io.Serializable

data class SmartELockDateTime(
    val from: Int,
    val to: Int
) : Serializable
