/*
 * Holds one language's name for a concierge category, stored through LitePal, exposing lang_type
 * as tLangType for language matching.
 */
package mars.nomad.com.a4_concierge_core.entity

import com.torbezo.al4_languagepack.entity.ITabletLanguage

import java.io.Serializable

import org.litepal.crud.DataSupport

data class ConciergeCategoryLang2020(
    var concierge_category_seq: Int,
    var lang_type: String?,
    var category_name: String?
) : DataSupport(), Serializable, ITabletLanguage {
    override val tLangType: String?
        get() = lang_type
}
