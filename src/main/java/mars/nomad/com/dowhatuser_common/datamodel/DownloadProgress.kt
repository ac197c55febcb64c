/*
 * Serializable snapshot of a download: a file name, a progress value and a current and maximum
 * count. All four fields are compared for equality and hashed.
 */
package mars.nomad.com.dowhatuser_common.datamodel

import java.io.Serializable

data class DownloadProgress(
    var fileName: String = "",
    var progress: Int = 0,
    var currentCount: Int = 0,
    var maxCount: Int = 0
) : Serializable {
    /**
     * Int fields are added as they are, so a progress of 50 adds 50 after the name-based result is
     * multiplied by 31.
     */
    override fun hashCode(): Int {
        var result = fileName.hashCode()
        result = 31 * result + progress
        result = 31 * result + currentCount
        result = 31 * result + maxCount
        return result
    }
}
