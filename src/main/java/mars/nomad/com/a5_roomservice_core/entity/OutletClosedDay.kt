/*
 * LitePal table of closedDay strings for each room-service category; getData returns the rows for
 * one category by binding its number to the query placeholder, and wipeData removes every row.
 */
package mars.nomad.com.a5_roomservice_core.entity

import java.io.Serializable
import org.litepal.crud.DataSupport

data class OutletClosedDay(
    var roomServiceCategorySeq : Int = 0,
    var closedDay : String = ""
) : DataSupport(), Serializable {

    companion object {
        fun getData(categorySeq:Int) : List<OutletClosedDay> {
            return DataSupport.where("roomServiceCategorySeq = ?", categorySeq.toString()).find(OutletClosedDay::class.java)
        }

        fun wipeData() {
            DataSupport.deleteAll(OutletClosedDay::class.java)
        }
    }

}
