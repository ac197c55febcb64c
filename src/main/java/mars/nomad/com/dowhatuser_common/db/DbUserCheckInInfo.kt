/*
 * Keeps check-in data as a LitePal row. registerEvaluate takes the first stored row, or a new
 * default one when none exists, sets didEvaluate and saves it matched on authCode. wipe clears the
 * table and reports any exception through ErrorController.
 */
package mars.nomad.com.dowhatuser_common.db

import com.torbezo.mars.c2_db.CommonDbManager
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import java.io.Serializable
import org.litepal.crud.DataSupport

data class DbUserCheckInInfo(
    var companySeq: String = "",
    var authCode: String = "",
    var didEvaluate: Boolean = false
) : DataSupport(), Serializable {

    /**
     * The two values are joined with no separator, e.g. companySeq "12" and authCode "34" give
     * "1234".
     */
    val qrCode: String get() {
        return "$companySeq$authCode"
    }

    fun isGuest(): Boolean {
        return authCode == TEMP_CHECKIN_CODE
    }

    companion object {
        const val TEMP_CHECKIN_CODE = "00000"

        fun registerEvaluate() {
            var item: DbUserCheckInInfo? = CommonDbManager.getFirstItem(DbUserCheckInInfo::class.java)
            if (item == null) {
                item = DbUserCheckInInfo()
            }
            item.didEvaluate = true
            // saveOrUpdate updates rows whose authCode equals this item's or inserts the item if
            // none match, so a new default item is matched on an empty authCode.
            item.saveOrUpdate("authCode = ?", item.authCode)
        }

        fun wipe() {
            try {
                CommonDbManager.wipe(DbUserCheckInInfo::class.java)
            } catch (e: Exception) {
                ErrorController.showError(e)
            }
        }
    }

}
