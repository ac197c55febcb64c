/*
 * Holds one smart-key record persisted through LitePal: customer, hotel and room sequence numbers,
 * plus key type, expiry and approval status strings. The companion supplies the status values and
 * reads the first stored row.
 */
package mars.nomad.com.a11_iot_core.entity

import java.io.Serializable
import org.litepal.crud.DataSupport

data class DbSmartKey (

        var customer_key_seq:Int? = 0,
        var company_seq:Int? = 0,
        var hotel_seq:Int? = 0,
        var room_seq:Int? = 0,
        var customer_seq:Int? = 0,
        var key_type:String? = "",
        val device_title: String? = "",
        val unique_key: String? = "",
        val expire_date:String? = "",
        val reg_date: String? = "",
        val memo: String? = "",
        val customer_status:String? = "",
        val authCode:String? = "",
        val qrStatus:String? = "",
        val key_data:String? = "",
        var isFirstOfType:Boolean = false
) : DataSupport(), Serializable {

    /**
     * True only when key_type is exactly "MASTER"; a null or differently cased value gives false.
     */
    val isMaster : Boolean
        get() = key_type == "MASTER"

    companion object{
        ///WAIT:대기중, REQUIRE:승인요청, ALLOW:승인완료, REFUSE:승인밀려난경우
        const val STATUS_WAIT = "WAIT"
        const val STATUS_REQUIRE = "REQUIRE"
        const val STATUS_ALLOW = "ALLOW"
        const val STATUS_REFUSE = "REFUSE"

        fun getFirst():DbSmartKey?{
            // Returns null when no DbSmartKey row is stored, so callers must handle the empty
            // table.
            return DataSupport.findFirst(DbSmartKey::class.java)
        }
    }
}
