/*
 * Holds one card record as nullable strings in a Serializable data class, so it can be passed
 * wherever Serializable values are accepted.
 */
package mars.nomad.com.dowhatuser_common.entity

import java.io.Serializable

/**
 * Every field defaults to an empty string but still accepts null, and only picUrl is read-only.
 */
data class CondoMemberCard(
        var custNo : String? = "",
        var membCsCd: String? = "",
        var custNm: String? = "",
        var rltnCd: String? = "",
        var cardTpCdNm: String? = "",
        var membNo: String? = "",
        var itemNm: String? = "",
        var membCsCdNm: String? = "",
        var cardTpCd: String? = "",
        var cardStCd: String? = "",
        var rltnCdNm: String? = "",
        var memsNo: String? = "",
        var cardStCdNm: String? = "",
        val picUrl: String? = ""
): Serializable
