/*
 * Break periods stored with LitePal, grouped by room-service category; the companion reads the
 * rows for one category or clears the whole table.
 */
package mars.nomad.com.a5_roomservice_core.entity

import java.io.Serializable
import org.litepal.crud.DataSupport

data class OutletBreakTime(
    var roomServiceCategorySeq : Int = 0,
    var breaking_day : String = "",
    var outlet_seq : Int? = null,
    var breaking_start_time : String? = null,
    var breaking_end_time : String? = null

) : DataSupport(), Serializable {

    companion object {
        fun getData(categorySeq:Int) : List<OutletBreakTime> {
            // The category number is passed as a string argument that fills the query's
            // placeholder.
            return DataSupport.where("roomServiceCategorySeq = ?", categorySeq.toString()).find(OutletBreakTime::class.java)
        }

        fun wipeData() {
            // Deletes every stored row, whatever its category.
            DataSupport.deleteAll(OutletBreakTime::class.java)
        }
    }

}
