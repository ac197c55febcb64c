/*
 * Caches popup events per language in the LitePal database and records a per-popup "don't show
 * again" date. saveByLangCode replaces one language's stored rows with a fresh list and
 * getCachedList reads them back. The companion updateNeverSeeAgain writes today's date through the
 * instance method, which saves a copy matched by popup_seq. Exceptions go to ErrorController
 * instead of propagating.
 */
package mars.nomad.com.a2_home_core.db

import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.util.NsDate
import java.io.Serializable
import org.litepal.crud.DataSupport

data class DbPopupEvent(
    var viewType: Int? = IMAGE_CONTENTS,
    var company_seq: Int? = 0,
    var contents: String? = "",
    var end_date: String? = "",
    var event_path: String? = "",
    var file_path_list: String? = "",
    var hotel_seq: Int? = 0,
    var mod_date: String? = "",
    var order_num: Int? = 0,
    var popup_seq: Int? = 0,
    var reg_date: String? = "",
    var show_status: Int? = 0,
    var start_date: String? = "",
    var status: Int? = 0,
    var target_key: String? = "",
    var target_type: String? = "",
    var title: String? = "",
    var type: String? = "",
    var url: String? = "",
    var langType: String? = "",
    var notice_data_db: String? = "",
    var not_see_date: String? = ""
) : DataSupport(), Serializable {

    var notice_data: DbNotice2020? = null

    fun updateNeverSeeAgain(popup_seq: Int, state: String) {
        try {
            // Only the copy gets the new date, so this object's not_see_date stays unchanged in
            // memory.
            val item = this.copy()
            item.notice_data = notice_data
            item.not_see_date = state
            // saveOrUpdate updates rows whose popup_seq matches, or inserts the copy when none
            // match.
            item.saveOrUpdate("popup_seq = ?", popup_seq.toString())
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    companion object {
        const val IMAGE_CONTENTS = 0
        const val TEXT_CONTENTS = 1
        fun getCachedList(langType: String): List<DbPopupEvent> {
            return where("langType = ?", langType).find(DbPopupEvent::class.java)
                .orEmpty()
        }

        fun saveByLangCode(langType: String, list: List<DbPopupEvent>, originalList: List<DbPopupEvent>) {
            try {
                // Keep the "not see" date from the stored entry only if it is still today
                for (item in list) {
                    // A popup not in originalList gets null here before the today check.
                    val beforeItem = originalList.firstOrNull { it.popup_seq == item.popup_seq }
                    item.not_see_date = beforeItem?.not_see_date
                    if (!NsDate.isToday(item.not_see_date))
                        item.not_see_date = ""
                }


                // Deleting first drops stored rows that are absent from the new list.
                deleteAll(DbPopupEvent::class.java, "langType = ?", langType)
                saveAll(list)

            } catch (e: Exception) {
                ErrorController.showError(e)
            }
        }

        fun updateNeverSeeAgain(list: List<DbPopupEvent>, isNeverSeeAgain: Boolean) {
            // A false flag leaves every row untouched.
            if (isNeverSeeAgain) {
                try {
                    list.forEach {
                        // Rows without popup_seq are skipped because the save needs it to match.
                        it.popup_seq?.let { seq ->
                            it.updateNeverSeeAgain(seq, NsDate.today)
                        }
                    }
                } catch (e: Exception) {
                    ErrorController.showError(e)
                }

            }
        }
    }
}
