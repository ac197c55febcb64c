/*
 * Keeps per-language main contents records in a local LitePal table, with one DbMainContents2020
 * per row. getCachedList reads the rows for one langType, and saveByLangCode replaces them.
 * Because the langType column splits the table, reading or writing one language leaves the rows of
 * other languages untouched. equals, hashCode and toString are written out by hand over the same
 * constructor properties.
 */
package mars.nomad.com.a2_home_core.db

import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import java.io.Serializable
import org.litepal.crud.DataSupport

/**
 * Extends DataSupport so LitePal can persist instances, and implements Serializable so instances
 * can go through Java serialization. Every property is a var, so equality and the hash value
 * follow whatever the fields hold at the moment of the call.
 */
data class DbMainContents2020(

    /**관리번호*/
    var main_contents_seq: Int,

    var company_seq: Int,

    var hotel_seq: Int,

    /*등록일*/
    var reg_date: String?,

    /*변경일*/
    var mod_date: String?,

    var file_path: String?,

    /*파일명*/
    var file_name: String?,

    var main_contents_range: String?,

    /*사진, 동영상 구분*/
    var type: String?,

    var main_contents_type: String?,

    var url_path: String?,

    /*노출 시간*/
    var exposure_time: Int,

    /*기간설정 시작*/
    var start_date: String?,

    /*기간설정 종료*/
    var end_date: String?,

    var exposure_setup: Int,

    /*순서*/
    var order_num: Int,

    /*상태*/
    var main_contents_status: Int,

    var exposure_cnt: Int,

    var click_cnt: Int,

    var remoteFilePath: String?,
    var main_contents_name: String?,
    var thumb_full_path: String?,
    var file_full_path: String?,
    var redirect_type: String?,
    var redirect_key: Int?,

    var langType: String? = ""
) : DataSupport(), Serializable {

    /**
     * Static helpers over the table, both keyed by the langType column.
     */
    companion object {
        /**
         * Runs a parameterized query with langType bound to the placeholder, so the value is never
         * spliced into the SQL text. A null result becomes an empty list, so callers always
         * receive a list.
         */
        fun getCachedList(langType: String): List<DbMainContents2020> {
            return DataSupport.where(
                "langType = ?",
                langType
            ).find(DbMainContents2020::class.java)
                ?: emptyList()
        }

        fun saveByLangCode(langType: String, list: List<DbMainContents2020>) {
            try {
                run {
                    // Deleting before saving makes the call a replacement: without it, each save
                    // would add the list again beside the earlier rows of that language.
                    DataSupport.deleteAll(
                        DbMainContents2020::class.java,
                        "langType = ?",
                        langType
                    )
                    // Rows are saved as given, and their langType values are not set here. An item
                    // that carries a different langType is stored under that language, not under
                    // the argument.
                    DataSupport.saveAll(list)
                }
            } catch (ex: Exception) {
                // Any exception from either call goes to ErrorController.showError and is not
                // rethrown, so the caller cannot tell whether the replacement finished.
                ErrorController.showError(ex)
            }

        }
    }

    /**
     * Folds the properties in declaration order with multiplier 31, adding 0 for each null. For
     * example, main_contents_seq 1 and company_seq 2 give 31*1+2=33 before hotel_seq is folded in.
     * Int arithmetic wraps silently on overflow, which only changes the hash value.
     */
    override fun hashCode(): Int {
        var result = main_contents_seq
        result = 31 * result + company_seq
        result = 31 * result + hotel_seq
        result = 31 * result + (reg_date?.hashCode() ?: 0)
        result = 31 * result + (mod_date?.hashCode() ?: 0)
        result = 31 * result + (file_path?.hashCode() ?: 0)
        result = 31 * result + (file_name?.hashCode() ?: 0)
        result = 31 * result + (main_contents_range?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (main_contents_type?.hashCode() ?: 0)
        result = 31 * result + (url_path?.hashCode() ?: 0)
        result = 31 * result + exposure_time
        result = 31 * result + (start_date?.hashCode() ?: 0)
        result = 31 * result + (end_date?.hashCode() ?: 0)
        result = 31 * result + exposure_setup
        result = 31 * result + order_num
        result = 31 * result + main_contents_status
        result = 31 * result + exposure_cnt
        result = 31 * result + click_cnt
        result = 31 * result + (remoteFilePath?.hashCode() ?: 0)
        result = 31 * result + (main_contents_name?.hashCode() ?: 0)
        result = 31 * result + (thumb_full_path?.hashCode() ?: 0)
        result = 31 * result + (file_full_path?.hashCode() ?: 0)
        result = 31 * result + (redirect_type?.hashCode() ?: 0)
        result = 31 * result + (redirect_key?.hashCode() ?: 0)
        result = 31 * result + (langType?.hashCode() ?: 0)
        return result
    }

    /**
     * Compares the same 26 properties that hashCode uses, so equal objects always share a hash. A
     * property added to one method must be added to the other to keep that rule.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The type check also smart-casts other, which allows the field reads below. An instance
        // of a subclass passes this check.
        if (other !is DbMainContents2020) return false

        if (main_contents_seq != other.main_contents_seq) return false
        if (company_seq != other.company_seq) return false
        if (hotel_seq != other.hotel_seq) return false
        if (reg_date != other.reg_date) return false
        if (mod_date != other.mod_date) return false
        if (file_path != other.file_path) return false
        if (file_name != other.file_name) return false
        if (main_contents_range != other.main_contents_range) return false
        if (type != other.type) return false
        if (main_contents_type != other.main_contents_type) return false
        if (url_path != other.url_path) return false
        if (exposure_time != other.exposure_time) return false
        if (start_date != other.start_date) return false
        if (end_date != other.end_date) return false
        if (exposure_setup != other.exposure_setup) return false
        if (order_num != other.order_num) return false
        if (main_contents_status != other.main_contents_status) return false
        if (exposure_cnt != other.exposure_cnt) return false
        if (click_cnt != other.click_cnt) return false
        if (remoteFilePath != other.remoteFilePath) return false
        if (main_contents_name != other.main_contents_name) return false
        if (thumb_full_path != other.thumb_full_path) return false
        if (file_full_path != other.file_full_path) return false
        if (redirect_type != other.redirect_type) return false
        if (redirect_key != other.redirect_key) return false
        if (langType != other.langType) return false

        return true
    }

    /**
     * Prints every constructor property in declaration order, each under its own name.
     */
    override fun toString(): String {
        return "DbMainContents2020(main_contents_seq=$main_contents_seq, company_seq=$company_seq, hotel_seq=$hotel_seq, reg_date=$reg_date, mod_date=$mod_date, file_path=$file_path, file_name=$file_name, main_contents_range=$main_contents_range, type=$type, main_contents_type=$main_contents_type, url_path=$url_path, exposure_time=$exposure_time, start_date=$start_date, end_date=$end_date, exposure_setup=$exposure_setup, order_num=$order_num, main_contents_status=$main_contents_status, exposure_cnt=$exposure_cnt, click_cnt=$click_cnt, remoteFilePath=$remoteFilePath, main_contents_name=$main_contents_name, thumb_full_path=$thumb_full_path, file_full_path=$file_full_path, redirect_type=$redirect_type, redirect_key=$redirect_key, langType=$langType)"
    }

}
