/*
 * Describes a restaurant category row that is Serializable and cached in a local database through
 * LitePal's DataSupport. The cache is split by the current API language code: getCachedData reads
 * a company and hotel's rows in that language, and saveData writes this row under its seq and that
 * language.
 */
package mars.nomad.com.a7_restaurant_core.entity

import com.torbezo.al4_languagepack.value.LanguagePack
import org.litepal.crud.DataSupport
import java.io.Serializable

data class RestaurantCategory2020(
    var restaurant_category_seq: Int,
    var company_seq: Int,
    var hotel_seq: Int,
    var category_name: String?,
    var category_icon: String?,
    var reg_date: String?,
    var mod_date: String?,
    var category_status: Int,
    var order_num: Int,
    var file_path_list: String?,
    var file_full_path: String?,
    var thumb_path_list: String?="",
    var langCode: String? = ""
) : DataSupport(), Serializable {

    companion object {
        fun getCachedData(companySeq: Int, hotelSeq: Int): MutableList<RestaurantCategory2020> =
                DataSupport.where(
                        "company_seq = ? and hotel_seq = ? and langCode = ?",
                        "$companySeq",
                        "$hotelSeq",
                        LanguagePack.currentCodeForApi
                ).find(RestaurantCategory2020::class.java)?: mutableListOf()
    }

    fun saveData() {
        saveOrUpdate(
            "restaurant_category_seq = ? and langCode = ?",
            "$restaurant_category_seq",
            LanguagePack.currentCodeForApi
        )
    }
}
