/*
 * Serializable wrapper around a check-in list that is empty by default but nullable.
 */
package mars.nomad.com.dowhatuser_common.entity

import java.io.Serializable

data class ReservationCheckInWrapper(val
        list: List<ReservationCheckIn>? = emptyList()
): Serializable
