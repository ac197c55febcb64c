/*
 * Pairs a language type with message text; both default to empty strings.
 */
package mars.nomad.com.dowhatuser_common.datamodel

import java.io.Serializable

data class PushLanguage(
    var langType : String? = "",
    var messageContents : String? = ""

    ): Serializable
