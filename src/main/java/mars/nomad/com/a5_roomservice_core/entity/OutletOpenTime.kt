/*
 * Holds one outlet's available day with its open and close time strings under a room service
 * category, as a LitePal-stored row that is also Serializable. getData reads back the rows of one
 * category and wipeData empties the whole table; equals and hashCode compare the same five fields.
 */
package mars.nomad.com.a5_roomservice_core.entity

import java.io.Serializable

import org.litepal.crud.DataSupport

data class OutletOpenTime(
    var roomServiceCategorySeq: Int = 0,
    var outlet_seq: Int? = null,
    var avail_day: String? = null,
    var avail_open_time: String? = null,
    var avail_close_time: String? = null

) : DataSupport(), Serializable {

    /**
     * Combines the fields with factor 31 and counts a null as 0, so a null outlet_seq hashes like
     * 0 even though equals tells them apart.
     */
    override fun hashCode(): Int {
        var result = roomServiceCategorySeq
        result = 31 * result + (outlet_seq ?: 0)
        result = 31 * result + (avail_day?.hashCode() ?: 0)
        result = 31 * result + (avail_open_time?.hashCode() ?: 0)
        result = 31 * result + (avail_close_time?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OutletOpenTime) return false
        if (roomServiceCategorySeq != other.roomServiceCategorySeq) return false
        if (outlet_seq != other.outlet_seq) return false
        if (avail_day != other.avail_day) return false
        if (avail_open_time != other.avail_open_time) return false
        if (avail_close_time != other.avail_close_time) return false
        return true
    }

    override fun toString(): String {
        return "OutletOpenTime(roomServiceCategorySeq=$roomServiceCategorySeq, outlet_seq=$outlet_seq, avail_day=$avail_day, avail_open_time=$avail_open_time, avail_close_time=$avail_close_time)"
    }

    companion object {

        /**
         * Binds categorySeq as text into the placeholder and returns each stored row of that
         * category, or an empty list if none match.
         */
        fun getData(categorySeq: Int): List<OutletOpenTime> {
            val list = DataSupport.where(
                "roomServiceCategorySeq = ?",
                categorySeq.toString()
            ).find(OutletOpenTime::class.java)

            return list
        }

        fun wipeData() {
            DataSupport.deleteAll(OutletOpenTime::class.java)
        }
    }
}
