/*
 * Closed dates stored with LitePal for each room-service category; getData filters rows by
 * category number, while wipeData empties the whole table, not just one category.
 */
package mars.nomad.com.a5_roomservice_core.entity

import java.io.Serializable
import org.litepal.crud.DataSupport

data class OutletClosedDate(
    var roomServiceCategorySeq : Int = 0,
    var closedDate : String = ""
) : DataSupport(), Serializable {

    companion object {
        fun getData(categorySeq:Int) : List<OutletClosedDate> {
            return DataSupport.where("roomServiceCategorySeq = ?", categorySeq.toString()).find(OutletClosedDate::class.java)
        }

        fun wipeData() {
            DataSupport.deleteAll(OutletClosedDate::class.java)
        }
    }
}
