/*
 * Serializable gallery entry holding paths, date, selection flags and a type string that decides
 * whether it is an image or a video.
 */
package mars.nomad.com.l8_datamodel.common

import com.torbezo.mars.nsdefaultprojectsettings.crypto.Nks
import java.io.Serializable

data class CommonGalleryDataModel(
    var fullPath : String = "",
    var regDate : String = "",
    var type : String = "",
    var isSelected : Boolean = false,
    var dontAsk : Boolean = false,
    var thumbnail : String = "",
    var thumb_path : String = "",
    var file_path : String = "",
    var file_name : String = "",

) : Serializable {
    /**
     * An empty type string counts as an image.
     */
    fun isImage() : Boolean {
       return type == "" || type == "img" || type == "IMG"
    }
    fun isVideo() : Boolean {
        // Only the mp4 check ignores case; the decrypted value must match exactly.
        return type == "mov" || type == Nks.decrypt("k3sDhfFzhxXlpC692gmpxw==") || type == "VIDEO" || type.equals("mp4", true)
    }
}
