/*
 * Pairs an order count with a department sequence number, both defaulting to zero, as a
 * Serializable value.
 */
package mars.nomad.com.dowhatuser_common.datamodel

import java.io.Serializable

data class OrderQueue(
    var order_count: Int = 0,
    var department_seq: Int = 0
) : Serializable
