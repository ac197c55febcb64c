/*
 * Login request body; every field is mutable and nullable except pushKey, which needs at least an
 * empty string.
 */
package mars.nomad.com.a1_init_core.body

import java.io.Serializable

import mars.nomad.com.dowhatuser_common.db.AutoLoginInfo

data class DefaultLoginBody(var osVersion: String?,var appVersion: String?,var pushKey: String,var deviceName: String?,var autoLoginInfo: AutoLoginInfo?,var customerId: String?): Serializable {
}
