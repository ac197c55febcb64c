/*
 * Holds the values of a login request in one serializable data class, with defaults for three of
 * its nullable fields.
 */
package mars.nomad.com.a1_init_core.body

import java.io.Serializable

data class UserLoginBody(
    var loginId: String,
    var password: String,
    var joinType: String,
    var sessionId: String,
    var loginForce: String? = "1",
    var osType: String? = "ANDROID",
    var osVersion: String?,
    var appVersion: String?,
    var pushKey: String,
    var deviceName: String?,
    var idType: String? = "DOWHAT",
    var customerId: String?,
): Serializable
