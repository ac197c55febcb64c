/*
 * Persists manual categories in a local LitePal table, one row per category and language, so the
 * list can be shown without a fresh load. saveByLangCode replaces every stored row of one language
 * with a new list, while saveData inserts or updates a single row. getCachedData reads rows back,
 * filtered by company, hotel and the current API language code, and equals compares every
 * constructor property.
 */
package mars.nomad.com.a3_manual_core.entity

import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import org.litepal.crud.DataSupport
import java.io.Serializable

/**
 * 카테고리
 */
data class ManualCategory2020(
    var manual_category_seq: Int,
    var company_seq: Int,
    var hotel_seq: Int,
    var category_name: String?,
    var category_icon: String?,
    var order_num: String?,
    var reg_date: String?,
    var mod_date: String?,
    var category_status: Int,

    var icon_full_path: String? = "",

    // 언어팩
    var langCode : String? = ""
) : DataSupport(), Serializable {

    /**
     * Compares every constructor property, including icon_full_path and langCode, so the same
     * category cached under two languages is never equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ManualCategory2020) return false

        if (manual_category_seq != other.manual_category_seq) return false
        if (company_seq != other.company_seq) return false
        if (hotel_seq != other.hotel_seq) return false
        if (category_name != other.category_name) return false
        if (category_icon != other.category_icon) return false
        if (order_num != other.order_num) return false
        if (reg_date != other.reg_date) return false
        if (mod_date != other.mod_date) return false
        if (category_status != other.category_status) return false
        if (icon_full_path != other.icon_full_path) return false
        if (langCode != other.langCode) return false

        return true
    }

    companion object {
        /**
         * 캐시에 저장된 데이터를 리턴
         */
        fun getCachedData(companySeq: Int, hotelSeq: Int): List<ManualCategory2020> {
            // LitePal binds each placeholder as a string, so the numeric seqs are converted first;
            // rows match only if their stored langCode equals the current API language code.
            val result: List<ManualCategory2020>?
                    = DataSupport.where(
                    "company_seq = ? and hotel_seq = ? and langCode = ?",
                    companySeq.toString(), hotelSeq.toString(),
                    LanguagePack.currentCodeForApi
            ).find(ManualCategory2020::class.java)

            // A null query result becomes an empty list, so callers never get null.
            return result ?: ArrayList()
        }

        /**
         * 카테고리 정보를 저장 (중복 제거)
         * @param langType 선택된 언어팩 코드
         */
        fun saveByLangCode(langType: String, list: List<ManualCategory2020>) {
            try {
                // Deletion runs before saving, so rows of this language from any company or hotel
                // are dropped. The new rows are then found by each item's own langCode, which is
                // not set here.
                DataSupport.deleteAll(ManualCategory2020::class.java,
                   "langCode = ?", langType)
                DataSupport.saveAll(list)
            } catch (e: Exception) {
                // The error is shown and not rethrown; if saveAll fails after deleteAll, that
                // language's rows stay deleted.
                ErrorController.showError(e)
            }
        }
    }

    /**
     * 1건 저장
     */
    fun saveData() {
        // Updates the row with this seq under the current language code, or inserts a new one when
        // none matches.
        this.saveOrUpdate(
            "manual_category_seq = ? and langCode = ?",
            manual_category_seq.toString(), LanguagePack.currentCodeForApi)
    }


}
