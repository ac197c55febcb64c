/*
 * Serializable set of host addresses and an MQTT port, each mutable and nullable.
 */
package mars.nomad.com.dowhatuser_common.entity

import java.io.Serializable

data class UserAppUrl(
        var DFS_HOST: String?,
        var MQTT_HOST: String?,
        var MQTT_PTMS_PORT: Int?,
        var WAS_HOST: String?
): Serializable
