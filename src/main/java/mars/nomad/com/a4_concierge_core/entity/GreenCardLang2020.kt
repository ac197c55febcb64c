/*
 * Holds a green card title for one language, linked to its card by greencard_seq and stored
 * through LitePal.
 */
package mars.nomad.com.a4_concierge_core.entity

import java.io.Serializable
import org.litepal.crud.DataSupport

//#################################################
/**
 * 그린카드 정보 엔티티
 */
data class GreenCardLang2020(
    var greencard_seq:Int,
    var lang_type:String?,
    var greencard_title:String?

) : DataSupport(),Serializable {

    /**
     * Combines all three fields with multiplier 31, counting null strings as 0. Records with the
     * same seq but a different lang_type therefore hash and compare as distinct.
     */
    override fun hashCode(): Int {
        var result = greencard_seq.hashCode()
        result = result * 31 + (lang_type?.hashCode() ?: 0)
        result = result * 31 + (greencard_title?.hashCode() ?: 0)

        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GreenCardLang2020) return false

        if (this.greencard_seq != other.greencard_seq) return false
        if (this.lang_type != other.lang_type) return false
        if (this.greencard_title != other.greencard_title) return false


        return true
    }
}
