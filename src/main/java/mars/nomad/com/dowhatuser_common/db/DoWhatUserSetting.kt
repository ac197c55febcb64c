/*
 * Keeps the play-video-on-cellular setting in LitePal using the first stored row, where 1 means
 * enabled and any other value disabled.
 */
package mars.nomad.com.dowhatuser_common.db

import com.torbezo.mars.c2_db.CommonDbManager
import com.torbezo.mars.nsdefaultprojectsettings.click.flip
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import org.litepal.crud.DataSupport
import java.io.Serializable

data class DoWhatUserSetting(
    var playVideoOnCellular: Int = 1
): DataSupport(), Serializable {

    fun flipAndSave() {
        try {
            playVideoOnCellular = playVideoOnCellular.flip()
            save()
        } catch (e: Exception) { ErrorController.showError(e) }
    }

    companion object {

        fun initAndGet(): DoWhatUserSetting {
            // Returns the first stored row; when there is none, a new row with the default value 1
            // is saved and returned, so later calls find it.
            return (CommonDbManager.getFirstItem(DoWhatUserSetting::class.java) as DoWhatUserSetting?)?: run {
                val se = DoWhatUserSetting()
                se.save()
                se
            }
        }
    }

    val isPlayVideoOnCellular: Boolean
        get() = playVideoOnCellular == 1
}
