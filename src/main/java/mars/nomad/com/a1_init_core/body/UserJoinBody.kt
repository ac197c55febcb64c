/*
 * Holds the fields of a user sign-up request in a mutable data class that Java serialization can
 * write and read.
 */
package mars.nomad.com.a1_init_core.body

import java.io.Serializable

/**
 * Only loginId, password, joinType and sessionId must be passed; osType defaults to "ANDROID",
 * idType to "DOWHAT", other strings to empty, and agree flags to 0.
 */
data class UserJoinBody(
    var loginId: String,
    var password: String,
    var joinType: String,
    var osType: String? = "ANDROID",
    var sessionId: String,
    var userName: String? = "",
    var userEmail: String? = "",
    var userLang: String? = "",
    var fileSeq: String? = "",
    var nickName: String? = "",
    var phone: String? = "",
    var countryCode: String? = "",
    var agreeUse: Int? = 0,
    var agreeSave: Int? = 0,
    var agreeAdv: Int? = 0,
    var agreeEvent: Int? = 0,
    var idType: String? = "DOWHAT",
) : Serializable
