/*
 * Holds one tour category row, kept in LitePal storage per company, hotel and language code.
 * Cached rows are read back by company, hotel and the current API language. getCopiedList clones a
 * list under another language code and keeps each item's langList. saveAsList and wipe store or
 * clear the rows in bulk.
 */
package mars.nomad.com.a6_tour_core.entity

import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

import java.io.Serializable

import org.litepal.crud.DataSupport

data class TourCategory(
        var tour_category_seq: Int,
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

        var thumb_path_list: String? = "",
        var langCode: String? = "") : DataSupport(), Serializable {

    var langList:List<TourCategoryLang> = ArrayList()

    /**
     * Uses LanguagePack's match from langList, and falls back to category_name when there is no
     * match or the matched name is null.
     */
    val tourName:String?
        get() = LanguagePack.getHitObject<TourCategoryLang>(langList)?.category_name ?: category_name

    fun saveData(){
        // Updates rows that match this seq and the current API language code, and inserts when
        // none match.
        saveOrUpdate("tour_category_seq = ? and langCode = ?",tour_category_seq.toString(), LanguagePack.currentCodeForApi)
    }

    companion object {
        fun getCachedData(companySeq:Int, hotelSeq:Int):List<TourCategory>{
            return where("company_seq = ? and hotel_seq = ? and langCode = ?",
                    companySeq.toString(),
                    hotelSeq.toString(),
                    LanguagePack.currentCodeForApi

            ).find(TourCategory::class.java) ?: ArrayList()
        }

        /**
         * copy() rebuilds only constructor fields, so each clone starts with an empty langList
         * that must be refilled from the original.
         */
        fun getCopiedList(original: List<TourCategory>, code:String):List<TourCategory>{

            try {
                val list = original.map {
                    it.copy()
                }.toMutableList()

                list.forEach {
                    it.langCode = code
                    // Matches by seq. With duplicate seqs, every clone takes the first original's
                    // list.
                    it.langList = original.firstOrNull() { f ->
                        it.tour_category_seq == f.tour_category_seq
                    }?.langList ?: ArrayList()
                }

                return list

            }catch (e:Exception){
                ErrorController.showError(e)
            }

            // Reached only after an exception, and returns the originals with their old langCode.
            return original.toMutableList()

        }

        fun saveAsList(list: List<TourCategory>){
            try {
                DataSupport.saveAll(list)

            }catch (e:Exception){
                ErrorController.showError(e)
            }
        }

        fun wipe()= try {
            DataSupport.deleteAll(TourCategory::class.java)
        }catch (e:Exception){
            ErrorController.showError(e)
        }



    }
}
