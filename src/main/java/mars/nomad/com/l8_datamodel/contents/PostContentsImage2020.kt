/*
 * Models one image of a post, with its paths, dimensions, size text and expiry date, and answers
 * display and storage questions about it. The on-disk name comes from FileUtil.getFileName applied
 * to path, and isDownloaded looks for that name, prefixed by a message key, in the internal
 * folder. The getters choose between overlapping fields: size over fileSize, and path,
 * thumbnailPath or path again for thumbnails. Expiry is judged the same way as for attached files,
 * by comparing the end of the expiry day with the current clock.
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

data class PostContentsImage2020(var path: String,
                                 var extension: String?,
                                 var width:Int,
                                 var height:Int,
                                 var thumbPath:String? ="",
                                 var localPath:String? = null,
                                 /**
                                  * size 를 String 으로 받아야 함.
                                  */
                                 var fileSize:String? = null,
                                 var expireDate:String? = "",
                                 var thumbnailPath:String? = "",
                                 var is_silence : Int? = 0,
                                 var size :String? = null) : Serializable{

    fun getFileName() : String?{
        return FileUtil.getFileName(path, Nks.decrypt("DCZoFlVZGmGMNDTZGsS+4w=="))
    }


    /**
     * size 가 있으면 size 를, 없으면 fileSize 를 반환한다.
     */
    fun getSize20201220() : String?{
        // size is returned whenever StringChecker accepts it. Otherwise fileSize is returned, even
        // when it is null as well.
        if(StringChecker.isStringNotNull(size)){
            return size
        }else{
            return fileSize
        }
    }


    /**
     * path 가 특정 접미사로 끝나면 path 를, 아니면 thumbnailPath 를 (없으면 path 를) 반환한다.
     */
    fun getThumbnailPathIfNotNull() : String?{
        // The suffix match ignores case. When path does not match, an unset thumbnailPath falls
        // back to path.
        if(path.endsWith(Nks.decrypt("HvVtROmBgZG/yhRUYMmiTQ=="), true)){
            return path
        }else{
            if(StringChecker.isStringNotNull(thumbnailPath)){
                return thumbnailPath
            }else{
                return path
            }
        }
    }


    /**
     * With the default empty msgKey, the lookup is for the bare name that getFileName produces.
     * The absolute path is logged before the existence check, and any exception yields false.
     */
    fun isDownloaded(msgKey:String = "") : Boolean{
        return try {
            var file : File = File(CommonConstants.INTERNAL_FOLDER, msgKey + FileUtil.getFileName(path, Nks.decrypt("DCZoFlVZGmGMNDTZGsS+4w==")))

            ErrorController.showMessage("[PostContentsImage2020] FILE FULL : " + file.absolutePath)

            file.exists()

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

            // A positive fDate means the end-of-day moment is still ahead. A parse failure skips
            // this check and falls through to true below.
            val fDate = calendar.time.time - curTime

            if (fDate <= 0){
                return false
            }
        } catch (e : java.lang.Exception){
            ErrorController.showError(e)
        }
        return true
    }

}
