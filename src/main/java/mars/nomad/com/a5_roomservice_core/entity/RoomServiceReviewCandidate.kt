/*
 * Holds one room service entry offered for review, with its hotel, pricing, schedule, rating and
 * order fields, and is Serializable so it can be passed whole. Its one derived value parses the
 * contents JSON with Gson as an array of OrderUserDetail and reports the first item's count.
 */
package mars.nomad.com.a5_roomservice_core.entity

import com.google.gson.Gson
import mars.nomad.com.a12_order_core.datamodel.OrderUserDetail
import java.io.Serializable

/**
 * Every constructor field is a var with a default, so an instance can be created with no
 * arguments.
 */
data class RoomServiceReviewCandidate(
    var roomservice_seq: Int = 0,
    var company_seq: Int = 0,
    var hotel_seq: Int = 0,
    var roomservice_category_seq:Int = 0,
    var roomservice_name:String? = "",
    var roomservice_contents:String? = "",
    var waiting_period:Int = 0,
    var delay_period:Int = 0,
    var complete_period:String? = "",
    var automatic_response:String? = "",
    var in_charge_department:Int = 0,
    var price:Int= 0,
    var price_unit: String? = "" ,
    var order_start :String? = "",
    var order_end:String? = "",
    var reg_date:String? = "",
    var mod_date:String? = "",
    var roomservice_status:Int = 0,
    var order_num:Int = 0,
    var file_path_list:String? = "",
    var count:Int = 0,
    var break_start:String? = "",
    var break_end:String? = "",
    var file_full_path:String? = "",
    var thumb_path_list:String? = "",
    var discount:String? = "",
    var origin_price:Int = 0,
    var langCode:String? = "",
    var has_option:Int = 0,
    var optionPrice:Int = 0,
    var allow_review: Int = 0,
    var avg_star_rating:Double = 0.0,
    var review_count:Int=0,
    var contents: String? = "",
    var category_name: String? = "",
    var complete_date:String = "",
    var order_seq:Int = 0,
    var file_path:String = ""
) : Serializable {
    // Count of the first ordered item parsed from the JSON in contents; 1 when nothing can be parsed.
    val roomServiceItemCount: Int
        get() {
            var itemList:MutableList<OrderUserDetail>
            try {
                // Parsing runs on every read, and nothing is cached; a null or empty contents
                // makes fromJson return null, so toMutableList throws.
                itemList = Gson().fromJson<Array<OrderUserDetail>>(
                    this.contents,
                    Array<OrderUserDetail>::class.java
                ).toMutableList()
            } catch (e: Exception) {
                // Malformed JSON or a null result ends here, so the getter falls back to 1.
                itemList = ArrayList()
            }
            // Only index 0 is read: a two-item array whose first count is 3 gives 3, and "[]"
            // gives 1.
            return if (itemList.isEmpty()) 1 else itemList[0].count
        }
}
