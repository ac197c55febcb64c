/*
 * Caches congest records in LitePal, grouped by the langType column so each language keeps its own
 * list; saveByLangCode replaces one language's rows and getCachedList reads them back.
 */
package mars.nomad.com.a2_home_core.db

import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import java.io.Serializable
import org.litepal.crud.DataSupport

//현황
data class DbCongest(
    var company_seq: Int?,
    var congest_category_seq: Int?,
    var congest_seq: Int,
    var congest_setup: String?,
    var congest_status: Int?,
    var congest_title: String?,
    var file_path_list: String?,
    var hotel_seq: Int?,
    var mod_date: String?,
    var order_num: Int?,
    var reg_date: String?,
    var url: String?,
    var langType: String? = ""
) : DataSupport(), Serializable {

    companion object {
        fun getCachedList(langType : String): List<DbCongest> {
            // A null result from find is turned into an empty list.
            return DataSupport.where("langType = ?", langType).find(DbCongest::class.java) ?: emptyList()
        }

        fun saveByLangCode(langType: String, list: List<DbCongest>) {
            try {
                // Deleting first stops repeated saves from stacking duplicates; getCachedList
                // finds only saved items whose langType matches this argument.
                DataSupport.deleteAll(DbCongest::class.java, "langType = ?", langType)
                DataSupport.saveAll(list)
            } catch (e: Exception) {
                ErrorController.showError(e)
            }
        }
    }
}
