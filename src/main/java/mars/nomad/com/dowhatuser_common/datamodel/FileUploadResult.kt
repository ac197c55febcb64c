/*
 * Pairs an uploaded file's sequence number with its path as one serializable value.
 */
package mars.nomad.com.dowhatuser_common.datamodel

import java.io.Serializable

data class FileUploadResult(
    var fileSeq: Int = 0,
    var filePath: String = ""
) : Serializable {
    /**
     * Uses the same multiply-by-31 scheme; fileSeq.hashCode() is the Int value itself.
     */
    override fun hashCode(): Int {
        var result = fileSeq.hashCode()
        result = 31 * result + filePath.hashCode()
        return result
    }
}
