/*
 * Holds one order record that LitePal stores through DataSupport and that is also Serializable;
 * its JSON `contents` text is parsed with Gson into either a list of order items or a single
 * booking detail. Run getOrderList, getOrderListIMMEDIATE or getBookingList before the
 * changeNameByLang methods, because those methods only patch items that are already parsed.
 * getUiOrderTotalPrice is the exception and parses on demand when the list is empty. item_list is
 * not stored as a table column and supplies per-item names and prices matched by item seq.
 */
package mars.nomad.com.a12_order_core.datamodel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import java.io.Serializable
import mars.nomad.com.dowhatuser_common.datamodel.BookingDetail
import org.litepal.annotation.Column
import org.litepal.crud.DataSupport

data class OrderHistory(
    var order_seq: Int
    , var company_seq: Int
    , var hotel_seq: Int
    , var room_seq: Int
    , var customer_seq: Int
    , var department_seq: Int
    , var order_price: Int
    , var status: String? = null
    , var contents: String? = null
    , var order_type: String? = null
    , var option1: String? = null
    , var reg_date: String? = null
    , var mod_date: String? = null
    , var want_start: String? = null
    , var want_end: String? = null
    , var waiting_period: Int = 0
    , var delay_period: Int = 0
    , var completePeriod: Int = 0
    , var alert1_date: String? = null
    , var alert2_date: String? = null
    , var check_user_id: String? = null
    , var check_date: String? = null
    , var complete_date: String? = null
    , var conceirgeIcon: String? = ""
    , var orderStart: String? = ""
    , var orderEnd: String? = ""
    , var coupon_price: Int? = 0
    , var isFirstOfDate: Boolean = false

    , var is_canceled: Int? = 0
    , var waitCnt: Int? = 0
    , var customer_memo: String? = null
    , var refuse_reason: String? = null
    , var viewType: Int = 1
    , var icon: String? = ""
    , var use_robot: Int = 0
    , var position_data: String? = null
    , var pms_bill_milege_amt: Int? = 0
    , var robot_delivery_timeout: Int= 0
    , var robot_tray_name: String? = null
    , var robot_pin_num: String? = null
    , @Column(ignore = true) var item_list: List<OrderSubDetail> = ArrayList()
    , var is_pickup: Int? = 0 // 1이면 픽업
) : DataSupport(), Serializable {
    // Set only by getBookingList and null until then, so changeNameByLangBooking does nothing
    // before it runs.
    var itemListBooking: BookingDetail? = null
    // Replaced whole by getOrderList or getOrderListIMMEDIATE and empty until one of them runs.
    var itemListOrder: List<OrderUserDetail> = ArrayList()

    // item_list에 있는 같은 item_seq의 이름과 가격을 주문 항목에 적용
    fun changeNameByLang() {
        try
        {
            for (orderItem in itemListOrder) {
                // Takes the first entry with an equal item seq; when none matches, each elvis
                // below keeps the item's current value, so unmatched items stay unchanged.
                val subDetailByItemSeq: OrderSubDetail? = item_list?.firstOrNull { it.item_seq == orderItem.itemSeq }
                orderItem.itemName = subDetailByItemSeq?.item_name ?: orderItem.itemName
                orderItem.price = subDetailByItemSeq?.price
                        ?: orderItem.price
                orderItem.resultPrice = subDetailByItemSeq?.result_price
                        ?: orderItem.resultPrice
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }

    }

    fun changeNameByLangBooking() {
        try {
            itemListBooking?.let { bookingDetail ->
                val subDetailByItemSeq: OrderSubDetail? = item_list?.firstOrNull { it.item_seq == bookingDetail.itemSeq }

                bookingDetail.itemName = subDetailByItemSeq?.item_name ?: bookingDetail.itemName
                bookingDetail.price = subDetailByItemSeq?.price
                        ?: bookingDetail.price
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }

    }


    // Expects contents to be one JSON object; a parse failure is not caught here, and null
    // contents leaves itemListBooking null.
    fun getBookingList() {
        itemListBooking = Gson().fromJson(contents, BookingDetail::class.java)

    }

    // Only is_pickup equal to 1 gives the pickup text; null, 0 or any other value gives room
    // service.
    fun getCatText():String{
        return if (is_pickup != null && is_pickup == 1){
            "픽업서비스"
        }else{
            "룸서비스"
        }
    }
    fun getFirstItemCat():String{
        return item_list.firstOrNull()?.category_name?:""
    }

    // Reads only the first parsed order item; an empty list makes first() throw, which the empty
    // catch turns into an empty result. For example, option "Size" with items "L" and "M" gives
    // two lines, each ending in a newline.
    fun getOptionText():String{
        var optionStr = ""
        try{
            itemListOrder.first().optionList.forEach {  option->
                option.items?.forEach{optionItem->
                    optionStr += "- ${option.option_name} : ${optionItem.option_item_name}\n"
                }
            }

        }catch (e: Exception){

        }
        return optionStr
    }



    fun getOrderList() {

        val itemListType = object : TypeToken<List<OrderUserDetail>>() {

        }.type
        itemListOrder = Gson().fromJson(contents, itemListType)

    }

    // Used when contents holds one JSON object rather than an array; count is set to 1 whatever
    // the JSON says.
    fun getOrderListIMMEDIATE() {
        val orderItem =
                Gson().fromJson<OrderUserDetail>(contents, OrderUserDetail::class.java).apply {
                    count = 1
                }
        itemListOrder = mutableListOf(orderItem)

    }

    val uiOrderPayment: String get() = ""

    // Parses contents first if nothing is parsed yet, then calls getUiOrderPrice(true) on each
    // item without using the results; on both the normal and error paths it returns coupon_price,
    // or 0 when that is null.
    fun getUiOrderTotalPrice(): Int {
        try {
            if (itemListOrder.isEmpty())
                getOrderList()
            itemListOrder.forEach {
                it.getUiOrderPrice(true)
            }
            return coupon_price ?: 0
        } catch (e: Exception) {
            ErrorController.showError(e)
            return coupon_price ?: 0
        }
    }

    /*uiCouponPrice = order_price - coupon_price*/
    val uiCouponPrice: Int get() = order_price - (coupon_price ?: 0)

    // A null mileage amount reads as 0.
    val usedPoint get()= pms_bill_milege_amt?:0


}
