/*
 * Stores one language's text for a tour as a LitePal DataSupport row that is also Serializable.
 */
package mars.nomad.com.a6_tour_core.entity

import com.torbezo.al4_languagepack.entity.ITabletLanguage

import java.io.Serializable

import org.litepal.crud.DataSupport

data class TourLang2020(
    val tour_seq: Int,
    val lang_type: String?,
    val tour_name: String?,
    val tour_intro: String?,
    val tour_warning: String?,
    val tour_include: String?,
    val tour_pickup: String?,
    val tour_rest: String?,
    val tour_time: String?,
    val pay_method: String?,
    val tour_address: String?,//行程地址
    val business_hour: String?//營業時間
): DataSupport(), Serializable, ITabletLanguage {
    /**
     * Returns lang_type unchanged, so ITabletLanguage code reads this row's language from it.
     */
    override val tLangType: String?
        get() = lang_type
}
