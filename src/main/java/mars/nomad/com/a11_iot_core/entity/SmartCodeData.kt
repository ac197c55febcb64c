/*
 * Four required non-null strings, among them a room number and a smart code.
 */
package mars.nomad.com.a11_iot_core.entity

import java.io.Serializable

data class SmartCodeData(
    val resType: String,
    val roomNumber: String,
    val issueState: String,
    val smartCode: String
) : Serializable
