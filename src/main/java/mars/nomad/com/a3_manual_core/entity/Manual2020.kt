/*
 * Manual2020 describes one manual entry and is both a LitePal table row, through DataSupport, and
 * Serializable. saveData writes an entry and getCachedData reads entries back. Both filter on
 * LanguagePack.currentCodeForApi as it stands at the moment of the call. equals and hashCode are
 * written out over the same eighteen constructor fields, so they stay consistent for ManualDiff's
 * content check.
 */
package mars.nomad.com.a3_manual_core.entity

import com.torbezo.al4_languagepack.value.LanguagePack
import java.io.Serializable
import org.litepal.crud.DataSupport

/**
 * Every field after manual_status has a default, so callers may leave those fields out.
 * target_type then becomes HTML and the others become empty strings.
 */
data class Manual2020(
    var manual_seq: Int,
    var company_seq: Int,
    var manual_category_seq: Int,
    var hotel_seq: Int,
    var manual_icon: String?,
    var manual_name: String?,
    var manual: String?,
    var manual_path: String?,
    var order_num: Int,
    var reg_date: String?,
    var mod_date: String?,
    var manual_status: Int,
    var file_full_path: String? = "",
    var file_path_list: String? = "",
    var thumb_path_list: String? = "",
    var target_type: String? = "HTML",
    var url: String? = "",
    var langCode: String? = ""
) : DataSupport(), Serializable {

    fun saveData() {
        // LitePal updates every row whose manual_seq and langCode match, or inserts a row when
        // none match. The language condition uses the current API code, not this object's langCode
        // field, and that field is stored as it is.
        saveOrUpdate("manual_seq = ? and langCode = ?", manual_seq.toString(), LanguagePack.currentCodeForApi)
    }

    companion object {
        fun getCachedData(category: Int): MutableList<Manual2020> {
            // Category and language are bound as string arguments. A null result from find becomes
            // an empty list, so callers never receive null.
            return DataSupport.where("manual_category_seq = ? and langCode = ?", category.toString(), LanguagePack.currentCodeForApi).find<Manual2020>(Manual2020::class.java)
                ?: mutableListOf()
        }
    }

    override fun hashCode(): Int {
        // Uses a 31-multiplier hash. For example, manual_seq 1 and company_seq 2 give 1, then
        // 31*1+2 = 33 before the next field. Null strings add 0, and Int overflow wraps silently.
        var result = manual_seq.hashCode()
        result = 31 * result + company_seq
        result = 31 * result + manual_category_seq
        result = 31 * result + hotel_seq
        result = 31 * result + (manual_icon?.hashCode() ?: 0)
        result = 31 * result + (manual_name?.hashCode() ?: 0)
        result = 31 * result + (manual?.hashCode() ?: 0)
        result = 31 * result + (manual_path?.hashCode() ?: 0)
        result = 31 * result + order_num
        result = 31 * result + (reg_date?.hashCode() ?: 0)
        result = 31 * result + (mod_date?.hashCode() ?: 0)
        result = 31 * result + manual_status
        result = 31 * result + (file_full_path?.hashCode() ?: 0)
        result = 31 * result + (file_path_list?.hashCode() ?: 0)
        result = 31 * result + (thumb_path_list?.hashCode() ?: 0)
        result = 31 * result + (target_type?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (langCode?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only constructor fields are compared below, never any state held by DataSupport, and
        // they match the fields hashed in hashCode.
        if (other !is Manual2020) return false

        if (manual_seq != other.manual_seq) return false
        if (company_seq != other.company_seq) return false
        if (manual_category_seq != other.manual_category_seq) return false
        if (hotel_seq != other.hotel_seq) return false
        if (manual_icon != other.manual_icon) return false
        if (manual_name != other.manual_name) return false
        if (manual != other.manual) return false
        if (manual_path != other.manual_path) return false
        if (order_num != other.order_num) return false
        if (reg_date != other.reg_date) return false
        if (mod_date != other.mod_date) return false
        if (manual_status != other.manual_status) return false
        if (file_full_path != other.file_full_path) return false
        if (file_path_list != other.file_path_list) return false
        if (thumb_path_list != other.thumb_path_list) return false
        if (target_type != other.target_type) return false
        if (url != other.url) return false
        if (langCode != other.langCode) return false

        return true
    }
}
