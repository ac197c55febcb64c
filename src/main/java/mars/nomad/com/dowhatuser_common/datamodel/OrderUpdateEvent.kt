/*
 * Carries an event key and an order sequence number as a mutable, Serializable event.
 */
package mars.nomad.com.dowhatuser_common.datamodel

import java.io.Serializable

data class OrderUpdateEvent(var eventKey: String, var orderSeq: Int) : Serializable
