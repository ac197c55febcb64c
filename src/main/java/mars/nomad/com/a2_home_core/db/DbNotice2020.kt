/*
 * Notice records persisted with LitePal and cached per language: saveByLangCode replaces the rows
 * for one langType, and getCachedList reads them back by the same value.
 */
package mars.nomad.com.a2_home_core.db

import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import java.io.Serializable
import java.util.ArrayList
import mars.nomad.com.l8_datamodel.common.CommonGalleryDataModel
import org.litepal.crud.DataSupport

data class DbNotice2020 (

    var notice_seq:Int,
    var company_seq:Int,
    var hotel_seq:Int,
    var title:String?,
    var contents:String?,
    var url:String?,
    var order_num:Int,
    var contents_type:String?,
    var type:String?,
    var room_range:String?,
    var status:Int,
    var show_status:Int,
    var start_date:String?,
    var end_date:String?,
    var reg_date:String?,
    var mod_date:String?,

    var isSelected:Boolean = false,
    var langType:String? = "",
    var file_path_android:String? = ""

) : Serializable, DataSupport() {

    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it, and
     * every instance starts with an empty list.
     */
    var file_data: List<CommonGalleryDataModel> = ArrayList()


    companion object {
        fun getCachedList(langType: String) : List<DbNotice2020> {
            // Matches langType exactly and falls back to an empty list if find returns null.
            return DataSupport.where("langType = ?", langType).find(DbNotice2020::class.java) ?: emptyList()
        }

        fun saveByLangCode(langType: String, list: List<DbNotice2020>) {
            try {
                // Deleting first turns the save into a replacement. If saveAll then throws, the
                // deleted rows stay gone and the error is only reported.
                DataSupport.deleteAll(DbNotice2020::class.java, "langType = ?", langType)
                DataSupport.saveAll(list)
            }
            catch (e: Exception) {
                ErrorController.showError(e)
            }
        }
    }
}
