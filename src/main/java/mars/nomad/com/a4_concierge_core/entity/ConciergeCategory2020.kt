/*
 * Persists concierge category rows through LitePal, keyed by category sequence, language code and
 * group, and chooses a localized name from each row's language list. saveData writes under
 * LanguagePack.currentCodeForApi and getCachedData reads under it too, so rows are visible only
 * while the same language is current. getCopiedList clones categories for another language code.
 */
package mars.nomad.com.a4_concierge_core.entity

import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.nsdefaultprojectsettings.diff.NsListDiffer
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

import java.io.Serializable

import org.litepal.crud.DataSupport

data class ConciergeCategory2020(
    var concierge_category_seq: Int,
    var company_seq: Int,
    var hotel_seq: Int,
    var category_name: String?,
    var category_icon: String?,
    var reg_date: String?,
    var mod_date: String?,
    var category_status: Int,
    var order_num: Int,
    var isSelected: Boolean = false,
    var icon_full_path: String? = "",
    var langCode: String? = "",
    var group_seq: Int? = 0
) : DataSupport(), Serializable, NsListDiffer {
    /**
     * Declared in the body, so data-class copy(), equals and hashCode ignore it.
     */
    var langList: MutableList<ConciergeCategoryLang2020> = arrayListOf()

    fun getCategoryName(): String? {
        // Falls back to category_name when the hit is null or not a ConciergeCategoryLang2020.
        return (LanguagePack.getHitObject(langList) as? ConciergeCategoryLang2020)?.category_name
            ?: category_name
    }

    fun saveData() {
        // LitePal updates rows matching these conditions, or inserts one if none match; a null
        // group_seq is stored as 0.
        this.saveOrUpdate(
            "concierge_category_seq = ? and langCode = ? and group_seq = ?",
            this.concierge_category_seq.toString(),
            LanguagePack.currentCodeForApi,
            (this.group_seq ?: 0).toString()
        )
    }

    override fun getNsObjectDiffKey(): Int = this.concierge_category_seq

    companion object {
        fun getCachedData(companySeq: String, hotelSeq: String, groupSeq: Int): MutableList<ConciergeCategory2020> {
            return DataSupport.where(
                "company_seq = ? and hotel_seq = ? and langCode = ? and group_seq = ?",
                companySeq,
                hotelSeq,
                LanguagePack.currentCodeForApi,
                groupSeq.toString()
            ).find(ConciergeCategory2020::class.java) ?: arrayListOf()
        }

        fun getCopiedList(original: MutableList<ConciergeCategory2020>, code: String): MutableList<ConciergeCategory2020> {
            try {
                val clone: MutableList<ConciergeCategory2020> = original.map { cat ->
                    cat.copy()
                }.toMutableList()
                clone.forEach { category ->
                    category.langCode = code
                    // Matches by sequence; with duplicate sequences, the first original wins.
                    val hadLangList = original.firstOrNull { it.concierge_category_seq == category.concierge_category_seq }
                    val copiedList = hadLangList?.langList ?: arrayListOf()
                    // The clone shares the original's list object rather than a copy.
                    category.langList = copiedList
                }
                return clone
            } catch (e: Exception) {
                ErrorController.showError(e)
                // On failure, returns a new list holding the unchanged originals.
                return original.toMutableList()
            }
        }
    }

}
