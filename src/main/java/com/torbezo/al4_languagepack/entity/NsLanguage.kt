/*
 * Stores one text entry under a code, with one nullable translation per supported language plus a
 * comment. The text property picks the translation matching the current MyLanguage.languageCode.
 * Equality, hashing and toString cover all nine fields, and null counts as its own value.
 */
package com.torbezo.al4_languagepack.entity

import com.torbezo.al4_languagepack.value.MyLanguage
import java.io.Serializable

/**
 * 다국어 모델
 */
data class NsLanguage(
    var code: String? = "",
    var kr: String? = "", //한국
    var en: String? = "", //영어
    var es: String? = "", //스페인
    var jp: String? = "", //일본어
    var chs: String? = "",  //간체
    var cht: String? = "",  //번체
    var pt: String? = "", //포루투갈
    var comment: String? = ""
) : Serializable {

    /**
     * Maps the locale code to a field: "ja" reads jp, "zh_chs" reads chs and "zh_cht" reads cht.
     * For example, "ja" with jp = "はい" returns "はい".
     */
    val text: String
        get() {
            val languageCode = MyLanguage.languageCode
            // Codes outside these seven, such as "fr", match no field and fall through to null.
            val text = when (languageCode) {
                "ko" -> kr
                "en" -> en
                "es" -> es
                "zh_chs" -> chs
                "ja" -> jp
                "zh_cht" -> cht
                "pt" -> pt
                else -> null
            }
            // A null translation or an unmatched code yields "", so callers never receive null.
            if (text != null) {
                return text
            }
            return ""
        }

    override fun hashCode(): Int {
        // A null field contributes 0, so null and "" give different hashes, just as equals treats
        // them as different.
        var result = code?.hashCode() ?: 0
        result = 31 * result + (kr?.hashCode() ?: 0)
        result = 31 * result + (en?.hashCode() ?: 0)
        result = 31 * result + (es?.hashCode() ?: 0)
        result = 31 * result + (jp?.hashCode() ?: 0)
        result = 31 * result + (chs?.hashCode() ?: 0)
        result = 31 * result + (cht?.hashCode() ?: 0)
        result = 31 * result + (pt?.hashCode() ?: 0)
        result = 31 * result + (comment?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NsLanguage) return false

        if (code != other.code) return false
        if (kr != other.kr) return false
        if (en != other.en) return false
        if (es != other.es) return false
        if (jp != other.jp) return false
        if (chs != other.chs) return false
        if (cht != other.cht) return false
        if (pt != other.pt) return false
        if (comment != other.comment) return false

        return true
    }

    /**
     * The printed label is LanguageDataModel, not the class name, and a null field prints as
     * 'null' inside the quotes.
     */
    override fun toString(): String {
        return "LanguageDataModel(code='$code', kr='$kr', en='$en', es='$es', jp='$jp', chs='$chs', " +
                "cht='$cht', pt='$pt', comment='$comment')"
    }
}
