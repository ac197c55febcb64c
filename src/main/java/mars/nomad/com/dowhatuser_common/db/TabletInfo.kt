/*
 * Keeps a single-row LitePal table that ties this tablet to a room and a random device id.
 * saveData replaces any earlier row, get and isSet read it back, and clearData removes it.
 * Exceptions in get, saveData and clearData are reported rather than thrown, but isSet can throw.
 */
package mars.nomad.com.dowhatuser_common.db

import com.torbezo.mars.c2_db.CommonDbManager
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import org.litepal.crud.DataSupport
import java.io.Serializable
import java.util.UUID

data class TabletInfo( var roomSeq: Int, var deviceId: String): DataSupport(), Serializable{

    companion object {
        fun isSet() : Boolean {
            return DataSupport.findFirst(TabletInfo::class.java) != null
        }

        fun get() : TabletInfo? {
            try {
                return DataSupport.findFirst(TabletInfo::class.java)
            } catch (e: Exception){
                ErrorController.showError(e)
            }
            return null
        }


        fun saveData(roomSeq: Int) {
            try {
                // A new random id is made on every save, so saving the room again changes the
                // device id.
                val deviceId = UUID.randomUUID().toString()
                CommonDbManager.wipeAndSave(TabletInfo(roomSeq, deviceId))
            } catch (e: Exception){
                ErrorController.showError(e)
            }
        }

        fun clearData() {
            try {
                CommonDbManager.wipe(TabletInfo::class.java)
            } catch (e: Exception){
                ErrorController.showError(e)
            }
        }

        // Falls back to a fresh id, stored on the saved record when one exists
        fun getDeviceId(): String {
            // With no saved record, the new id is not stored, so each call returns a different
            // one. An empty stored id is replaced and saved.
            return get()?.deviceId?.takeIf { it.isNotEmpty() }?.let { it }  ?: UUID.randomUUID().toString().also { get()?.apply { deviceId = it }?.save() }
        }

    }

}
