/*
 * Holds one language's code, English and native names, and file path as plain strings that default
 * to empty. Equality compares all four fields, and hashing draws on the same four.
 */
package com.torbezo.al4_languagepack.entity

import java.io.Serializable

data class LanguageIcon(
    var lg_code: String = "",
    var language_name: String = "",
    var native_name: String = "",
    var file_path: String = ""
) : Serializable {

    /**
     * lg_code's hash is scaled by 31, then language_name and native_name pass through
     * HashCalculator. file_path's hash is added last, outside that helper.
     */
    override fun hashCode(): Int {
        var result = lg_code.hashCode() * 31
        result = HashCalculator.computeHash(language_name, result, 31)
        result = HashCalculator.computeHash(native_name, result, 31)

        return file_path.hashCode() + result
    }

    /**
     * Two icons are equal only when all four strings match; hashCode reads the same four fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LanguageIcon) return false

        if (lg_code != other.lg_code) return false
        if (language_name != other.language_name) return false
        if (native_name != other.native_name) return false
        if (file_path != other.file_path) return false

        return true
    }

    override fun toString(): String {
        return "LanguageIcon(lg_code=$lg_code, language_name=$language_name, native_name=$native_name, file_path=$file_path)"
    }
}
