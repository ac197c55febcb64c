/*
 * Serializable video attachment pairing a remote path and dimensions with optional local copies,
 * size and an expiry day. fileName and isDownloaded derive a name from path through FileUtil with
 * the same decrypted argument. isDownloaded checks the internal folder for msgKey plus that name.
 * isNotExpired treats the expiry day as valid until its last second.
 */
package mars.nomad.com.l8_datamodel.contents

import com.torbezo.mars.nsdefaultprojectsettings.crypto.Nks
import com.torbezo.mars.nsdefaultprojectsettings.file.FileUtil
import com.torbezo.mars.nsdefaultprojectsettings.info.CommonConstants
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.string.StringChecker
import com.torbezo.mars.nsdefaultprojectsettings.util.NsDate

import java.io.File
import java.io.Serializable
import java.util.Calendar

data class PostContentsVideo2020(
    var path: String,           // 원격 파일 경로
    var extension: String?,     // 확장자
    var width: Int,             // 너비
    var height: Int,            // 높이
    var thumbnail: String?,
    var local: String? = null,
    var localThumbnail: String? = null,
    var thumbnailPath: String? = null,
    var fileSize: String? = null,
    var expireDate: String? = "",
    var is_silence: Int = 0,
    var size: String? = "",
) : Serializable {

    val fileName: String?
        get() = FileUtil.getFileName(path, Nks.decrypt("DCZoFlVZGmGMNDTZGsS+4w=="))

    /**
     * Uses size when StringChecker accepts it, otherwise fileSize, which may also be null.
     */
    val size20201220: String?
        get() {
            return if (StringChecker.isStringNotNull(size)) {
                size
            } else {
                fileSize
            }
        }

    /**
     * Any exception while building or checking the path is logged and reported as not downloaded.
     */
    fun isDownloaded(msgKey: String): Boolean {
        return try {
            val file1 = File(
                CommonConstants.INTERNAL_FOLDER,
                msgKey + FileUtil.getFileName(
                    path,
                    Nks.decrypt("DCZoFlVZGmGMNDTZGsS+4w==")
                )
            )
            ErrorController.showMessage("[PostContentsVideo2020] FILE FULL : " + file1.absolutePath)
            file1.exists()
        } catch (e: Exception) {
            ErrorController.showError(e)
            false
        }
    }

    /**
     * Returns false only for a parsed expiry already past; a blank, null or unparsable expireDate
     * counts as not expired.
     */
    fun isNotExpired(): Boolean {
        try {
            if (StringChecker.isStringNotNull(expireDate)) {
                // A null parse result throws here and is caught, so the method returns true.
                val date = NsDate.dateFormatDate.parse(expireDate ?: "")!!

                val instance = Calendar.getInstance()
                instance.time = date

                // A date parsed at midnight is in AM, so leniently setting HOUR to 23 gives
                // 23:59:59 that day.
                with(instance) {
                    set(Calendar.HOUR, 23)
                    set(Calendar.MINUTE, 59)
                    set(Calendar.SECOND, 59)
                }

                val now = System.currentTimeMillis()
                val timeLimit = instance.time.time - now

                return if (timeLimit > 0) {
                    true
                } else false
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }

        return true
    }
}
