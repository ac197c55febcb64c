/*
 * Stores links between a room and a green card as LitePal rows, and offers one static read of them
 * all.
 */
package mars.nomad.com.dowhatuser_common.db

import org.litepal.crud.DataSupport
import java.io.Serializable

data class GreenCardMy2020(
    var room_seq: Int,
    var greencard_seq: Int,
    var reg_date: String?,
    var greencard_setup: String?
) : DataSupport(), Serializable {

    companion object {

        fun getGreenCardList() : List<GreenCardMy2020>{
            // The elvis fallback turns a null result into an empty list.
            return DataSupport.findAll(GreenCardMy2020::class.java) ?: arrayListOf()
        }

    }

}
