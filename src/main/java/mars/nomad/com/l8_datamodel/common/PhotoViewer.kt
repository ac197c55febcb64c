/*
 * Models one image or video entry for a photo viewer, holding its paths, post identifiers, key and
 * expiry date, and is Serializable so it can be passed whole. getDownloadedFile and isDownloaded
 * look in CommonConstants.INTERNAL_FOLDER for a file named key followed by fileName, so they must
 * keep that naming in step. Each helper catches exceptions, reports them through ErrorController
 * and falls back to a default.
 */
package mars.nomad.com.l8_datamodel.common

import com.torbezo.mars.nsdefaultprojectsettings.crypto.Nks
import com.torbezo.mars.nsdefaultprojectsettings.info.CommonConstants
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.string.StringChecker
import com.torbezo.mars.nsdefaultprojectsettings.util.NsDate

import java.io.File
import java.io.Serializable
import java.util.Calendar

data class PhotoViewer(
    var type: String,
    var title: String? = "",
    var regDate: String? = "",
    var fullPath: String,
    var thumbPath: String? = "",
    var key: String? = "",
    var post_seq: String? = "",
    var post_detail_seq: String? = "",
    var localVideoPath: String? = "",
    var expireDate: String? = "",
    var useFullPath: Boolean = false,
    var fileName: String? = "",
    var isLocal: Int = 0,
): Serializable {

    /**
     * Returns null both when the file is absent and when building or checking it throws.
     */
    fun getDownloadedFile(): File? {
        try {
            val file = File(CommonConstants.INTERNAL_FOLDER, key + fileName)
            if (file.exists()) return file
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
        return null
    }

    fun isDownloaded(): Boolean {
        try {
            val file = File(CommonConstants.INTERNAL_FOLDER, key + fileName)
            ErrorController.showMessage("[PHOTOVIEWER] FILE FULL : ${file.absolutePath}")
            return file.exists()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
        return false
    }

    /**
     * Returns true when expireDate is null or blank, or when parsing fails, so a missing or
     * unreadable date counts as not expired.
     */
    fun isNotExpired(): Boolean {
        try {
            if (StringChecker.isStringNotNull(this.expireDate)) {
                val date = NsDate.dateFormatDate.parse(this.expireDate ?: "")
                val cal = Calendar.getInstance()
                cal.time = date!!

                cal.set(Calendar.HOUR, 23)
                cal.set(Calendar.MINUTE, 59)
                cal.set(Calendar.SECOND, 59)
                // A positive difference means the adjusted expiry moment is still in the future.
                val diff = cal.time.time - System.currentTimeMillis()
                return diff > 0
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
        return true
    }

    companion object {
        var PHOTOVIEWER_MOV_SILENCE: Int = 0
        val PHOTOVIEWER_IMG: String
        val PHOTOVIEWER_MOV: String

        /**
         * The !! makes companion initialization throw if either decrypt call returns null.
         */
        init {
            PHOTOVIEWER_IMG = Nks.decrypt("WP3Y1KzP+risXUbAmfU0iw==")!!
            PHOTOVIEWER_MOV = Nks.decrypt("k3sDhfFzhxXlpC692gmpxw==")!!
        }
    }

}
