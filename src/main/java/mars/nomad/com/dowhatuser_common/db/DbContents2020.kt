/*
 * Stores per-category content version rows through LitePal, with lookups by category name and an
 * upsert keyed on category_seq.
 */
package mars.nomad.com.dowhatuser_common.db

import java.io.Serializable
import java.util.ArrayList

import org.litepal.crud.DataSupport

data class DbContents2020 (
    var version_seq : Int = 0,
    var company_seq : Int = 0,
    var hotel_seq : Int = 0,
    var category_seq : Int = 0,
    var major : Int = 0,
    var minor : Int = 0,
    var patch : Int = 0,
    var reg_date : String? = "",
    var version : String? = "",
    var category_name : String? = ""
) : DataSupport(), Serializable {

    companion object {
        /**
         * The elvis fallback guarantees a non-null list, which is empty when the table has no
         * rows.
         */
        fun getAll(): List<DbContents2020> = DataSupport.findAll(DbContents2020::class.java) ?: ArrayList()

        fun getByType(type: String): DbContents2020? = DataSupport.where("category_name = ?", type).findFirst(DbContents2020::class.java)

        fun updateVersion(content: DbContents2020) {
            // Updates the rows whose category_seq matches and inserts content when none match, so
            // category_seq works as the key.
            content.saveOrUpdate("category_seq = ?", "${content.category_seq}")
        }
    }
}
