/*
 * Holds a language code with its display name; equals and hashCode both use exactly these two
 * fields, so equal pairs match as set members or map keys.
 */
package com.torbezo.al4_languagepack.entity

import java.io.Serializable

data class LangCurrency(
    /**
     * 언어 코드
     */
    var langCode: String,
    /**
     * 언어 이름
     */
    var langName: String
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LangCurrency) return false

        if (langCode != other.langCode) return false
        if (langName != other.langName) return false

        return true
    }

    /**
     * Folds langName into langCode's hash with the usual multiplier 31.
     */
    override fun hashCode(): Int {
        var result = langCode.hashCode()
        result = 31 * result + langName.hashCode()
        return result
    }

    override fun toString(): String {
        return "LangCurrency(langCode=$langCode, langName=$langName)"
    }
}
