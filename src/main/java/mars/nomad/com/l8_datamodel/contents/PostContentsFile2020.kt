/*
 * Models one attached file of a post and answers two local questions about it: whether a copy sits
 * in the internal folder under a name prefixed by a message key, and whether its expiry day has
 * ended. Neither method changes the instance, and both log any exception through ErrorController.
 */
package mars.nomad.com.l8_datamodel.contents

import com.torbezo.mars.nsdefaultprojectsettings.info.CommonConstants
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.string.StringChecker
import com.torbezo.mars.nsdefaultprojectsettings.util.NsDate
import java.io.File
import java.io.Serializable
import java.util.Calendar

data class PostContentsFile2020(var fileName:String,
                                var path: String,
                                var extension: String?,
                                var size:Long? = 0,
                                var expireDate: String? = "",
                                var local : String? = null,
                                var fileSeq:Int = 0,
                                var isCopy:Int = 0,
                                var thumbPath : String? = "")  : Serializable{

    fun isDownloaded(msgKey:String) : Boolean{
        return try {
            // Looks for msgKey joined directly to fileName with no separator, so key "m1" and name
            // "a.pdf" give "m1a.pdf". Any exception is logged and reported as not downloaded.
            File(CommonConstants.INTERNAL_FOLDER, msgKey + fileName).exists()
        } catch (e: Exception) {
            ErrorController.showError(e)
            false
        }
    }

    /**
     * 만료일의 23:59:59 가 아직 지나지 않았는지 확인한다.
     */
    fun isNotExpired() : Boolean{
        try {
            // When StringChecker reports expireDate as unset, the file is treated as never
            // expiring.
            if(!StringChecker.isStringNotNull(expireDate)){
                return true
            }

            var localDate = NsDate.dateFormatDate.parse(expireDate ?: "")!!
            var calendar = Calendar.getInstance()
            calendar.time = localDate
            calendar.set(Calendar.HOUR, 23)
            calendar.set(Calendar.MINUTE, 59)
            calendar.set(Calendar.SECOND, 59)

            /**
             * 현재 시간을 구한다.
             */
            var curTime = System.currentTimeMillis()

            val fDate = calendar.time.time - curTime

            // fDate is the number of milliseconds left until the end-of-day moment, so 5000 gives
            // true, while 0 or any negative value gives false.
            if (fDate <= 0){
                return false
            }
        } catch (e : java.lang.Exception){
            // A parse failure lands here and falls through to true, so an unreadable expireDate
            // counts as not expired.
            ErrorController.showError(e)
        }
        return true
    }

}
