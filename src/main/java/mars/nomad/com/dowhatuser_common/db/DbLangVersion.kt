/*
 * Keeps a single-row language version in LitePal. The row is created with langVersion 0 on first
 * access and overwritten on each update.
 */
package mars.nomad.com.dowhatuser_common.db

import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

import java.io.Serializable

import org.litepal.crud.DataSupport

data class DbLangVersion (
    var langVersion : Int = 0
) : DataSupport(), Serializable {
    companion object {
        /**
         * Reads the first row, so if several rows exist, only that one is returned and later
         * changed.
         */
        fun initAndGet(): DbLangVersion {
            var version = DataSupport.findFirst(DbLangVersion::class.java)
            if (version == null) {
                version = DbLangVersion()
                version.save()
            }
            return version
        }

        fun updateLangVersion(newLangVersion : Int) {
            // Errors from the lookup or the save are reported through ErrorController and are not
            // passed to the caller.
            try {
                val version = initAndGet()
                version.langVersion = newLangVersion
                version.save()
            } catch (e : Exception) {
                ErrorController.showError(e)
            }
        }
    }
}
