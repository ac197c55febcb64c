/*
 * Reply model for an image upload, describing the stored file and its thumbnail: names, paths,
 * extension, type, size, pixel dimensions, sequence numbers and full locations.
 */
package mars.nomad.com.dowhatuser_common.api

import com.torbezo.mars.c1_http.BaseResponseModel

class UploadPictureResponseModel : BaseResponseModel() {

    /**
     * Every property has a private setter, so code outside this class can only read these values.
     */
    var user_id: String? = null
        private set
    var file_name: String? = null
        private set
    var file_path: String? = null
        private set
    var file_extension: String? = null
        private set
    /**
     * Numeric fields default to 0, so a width, size or sequence that is never set reads as 0
     * rather than null. String fields default to null.
     */
    var file_width: Int = 0
        private set
    var file_height: Int = 0
        private set
    var temp_key: String? = null
        private set
    var target_type: String? = null
        private set
    var target_key: String? = null
        private set
    var file_type: String? = null
        private set
    var file_size: Int = 0
        private set
    var thumb_name: String? = null
        private set
    var thumb_width: Int = 0
        private set
    var thumb_height: Int = 0
        private set
    var file_seq: Int = 0
        private set
    var thumb_file_seq: Int = 0
        private set
    var file_full: String? = null
        private set
    var thumb_file_full: String? = null
        private set

    /**
     * Prints every property in declaration order. Unlike some sibling models, it does not include
     * the inherited base fields.
     */
    override fun toString(): String {
        return "UploadPictureResponseModel(user_id=$user_id, file_name=$file_name, file_path=$file_path, file_extension=$file_extension, file_width=$file_width, file_height=$file_height, temp_key=$temp_key, target_type=$target_type, target_key=$target_key, file_type=$file_type, file_size=$file_size, thumb_name=$thumb_name, thumb_width=$thumb_width, thumb_height=$thumb_height, file_seq=$file_seq, thumb_file_seq=$thumb_file_seq, file_full=$file_full, thumb_file_full=$thumb_file_full)"
    }

}
