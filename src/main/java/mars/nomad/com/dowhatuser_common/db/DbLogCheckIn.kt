/*
 * Keeps a single check-in log row in LitePal: initAndGet creates it with time 0 when it is
 * missing, justGet reads it without creating it, and wipe clears the table through
 * CommonDbManager.
 */
package mars.nomad.com.dowhatuser_common.db

import com.torbezo.mars.c2_db.CommonDbManager

import java.io.Serializable

import org.litepal.crud.DataSupport

data class DbLogCheckIn(
    var time: Int,
    var date_time: String? = ""
) : DataSupport(), Serializable {

    companion object {
        fun initAndGet(): DbLogCheckIn {
            var dbLog = justGet()
            if (dbLog == null) {
                dbLog = DbLogCheckIn(0)
                dbLog.save()
            }
            return dbLog
        }

        /**
         * Returns null when the table is empty.
         */
        fun justGet(): DbLogCheckIn? = DataSupport.findFirst(DbLogCheckIn::class.java)

        fun wipe() {
            CommonDbManager.wipe(DbLogCheckIn::class.java)
        }
    }
}
