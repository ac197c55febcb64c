/*
 * Serializable value holding the endpoint strings for several backend services. Its companion
 * picks each URL from fixed constants. IS_STANDBY switches was, dfs and ptms between the standby
 * and cloud sets, while standby() and racos() always use one constant each. Every URL passes
 * through host, so one system property can redirect all of them. equals and hashCode both cover
 * all eight fields.
 */
package com.torbezo.mars.c1_http

import java.io.Serializable

import org.koin.core.component.KoinComponent

data class ServerInfo(
    val was: String,
    val dfs: String,
    val cas: String = "",
    val rts: String = "",
    val rtsPort: String = "",
    val ptms: String = "",
    val racos: String,
    val standby: String
) : Serializable {
    companion object : KoinComponent {
        /**
         * While this is false, was(), dfs() and ptms() return the cloud URLs, yet standby() still
         * returns the standby ptms URL.
         */
        private val IS_STANDBY = false
        private const val URL_WAS_NOMAD_USER_STANDBY = "http://standby.example:21214"
        private const val URL_DFS_NOMAD_USER_STANDBY = "http://standby.example:17213/"
        private const val URL_WAS_NOMAD_CLOUD = "https://cloud.example:41012"
        private const val URL_DFS_NOMAD_CLOUD = "https://cloud.example:41013/"
        private const val URL_PTMS_NOMAD_USER_STANDBY = "http://192.168.0.9:17211"
        private const val URL_PTMS_NOMAD_CLOUD = "https://cloud.example:21011"
        private const val URL_RACOS = "http://partner-service.example:5117"

        fun was() = host(if (IS_STANDBY) URL_WAS_NOMAD_USER_STANDBY else URL_WAS_NOMAD_CLOUD)
        fun dfs() = host(if (IS_STANDBY) URL_DFS_NOMAD_USER_STANDBY else URL_DFS_NOMAD_CLOUD)
        fun standby() = host(URL_PTMS_NOMAD_USER_STANDBY)
        fun ptms() = host(if (IS_STANDBY) URL_PTMS_NOMAD_USER_STANDBY else URL_PTMS_NOMAD_CLOUD)
        fun racos() = host(URL_RACOS)

        /** The setting "standin.url" (a system property) replaces the scheme, host and port of every server URL. */
        fun host(url: String): String =
            System.getProperty("standin.url")?.let { url.replaceFirst(Regex("^[a-z]+://[^/]+"), it) } ?: url
    }

    /**
     * Uses the usual 31-multiplier combination over the same fields that equals compares, so equal
     * objects always hash alike.
     */
    override fun hashCode(): Int {
        var result = was.hashCode()
        result = 31 * result + dfs.hashCode()
        result = 31 * result + cas.hashCode()
        result = 31 * result + rts.hashCode()
        result = 31 * result + rtsPort.hashCode()
        result = 31 * result + ptms.hashCode()
        result = 31 * result + racos.hashCode()
        result = 31 * result + standby.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServerInfo) return false

        if (was != other.was) return false
        if (dfs != other.dfs) return false
        if (cas != other.cas) return false
        if (rts != other.rts) return false
        if (rtsPort != other.rtsPort) return false
        if (ptms != other.ptms) return false
        if (racos != other.racos) return false
        if (standby != other.standby) return false

        return true
    }
}
