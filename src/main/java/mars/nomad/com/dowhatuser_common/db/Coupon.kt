/*
 * Holds a coupon that LitePal stores as a table row and that is also Serializable, with a
 * per-language cache: saveByLangCode replaces the rows tagged with a langType, and getCachedList
 * reads them back by that same langType column.
 */
package mars.nomad.com.dowhatuser_common.db

import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.dowhatuser_common.datamodel.Target
import mars.nomad.com.l8_datamodel.common.CommonGalleryDataModel
import org.litepal.annotation.Column
import org.litepal.crud.DataSupport
import java.io.Serializable

data class Coupon (
    var contents : String ?,
    var coupon_log_seq : Int,
    var coupon_name : String ?,
    var coupon_seq : Int,
    var customer_coupon_seq : Int,
    var discount : Int,
    var discount_type : String ?,
    var end_time : String ?,
    var is_use : Int,
    var item_target_type : String ?,
    var order_seq : Int,
    var start_time : String ?,
    var use_date : String ?,
    var minimun_amount : String ?,
    var is_unlimit : Int,
    var recv_target : String ?,
    var recv_target_type : String ?,
    var isSelected : Boolean = false,
    var file_path_android : String ? = "",
    var langType : String? = ""
): DataSupport(), Serializable {

    companion object {

        fun getCachedList(langType: String): List<Coupon> {
            // The elvis fallback turns a null result into an empty list.
            return DataSupport.where("langType = ?", langType).find(Coupon::class.java) ?: listOf()
        }

        // Replaces the cached coupons of the given language with the given list.
        fun saveByLangCode(langType: String,list: List<Coupon>) {
            try {
                // Deleting first stops rows of one language piling up; saved items must carry this
                // langType themselves, or getCachedList won't match them.
                DataSupport.deleteAll(Coupon::class.java,"langType = ?", langType)
                DataSupport.saveAll(list)
            }catch (e : Exception) {
                // Errors are reported, not rethrown, so a failed save after the delete leaves that
                // language uncached.
                ErrorController.showError(e)
            }
        }
    }

    var targetItem = 0
    /**
     * Ignored columns, so neither list is restored from the cache.
     */
    @Column(ignore = true)
    var target_list : List<Target> = ArrayList()

    @Column(ignore = true)
    var file_list : List<CommonGalleryDataModel> = listOf()
}
