/*
 * Serializable, read-only record of identity fields where each nullable string defaults to empty,
 * so an instance can be built from any subset of them.
 */
package mars.nomad.com.dowhatuser_common.entity

import java.io.Serializable

data class KcpCertInfo(
        val gender     : String? = "",
        val birthday   : String? = "",
        val name       : String? = "",
        val phone      : String? = "",
        val foreigner  : String? = "",
        val certDt     : String? = "",
        val user_ci    : String? = "",
        val user_di    : String? = ""
): Serializable
