/*
 * Wraps a single mutable integer flag in a Serializable event object.
 */
package mars.nomad.com.dowhatuser_common.datamodel

import java.io.Serializable

data class PowerButtonEvent(var flag: Int) : Serializable
