/*
 * Stores directory entries in a LitePal table, each tagged with a type string and keyed for
 * updates by type plus path. Lookups filter on dirType, and both lookup and save catch any
 * exception, pass it to ErrorController, then return an empty list or skip the save.
 */
package mars.nomad.com.l8_datamodel.db

import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import java.io.Serializable
import org.litepal.crud.DataSupport

data class ImageDirCache(
        var dirType : String
        ,var directoryName : String
        ,var directoryPath : String
        ,var titleImgPath : String
) : DataSupport(), Serializable {
    companion object {
        const val DIRTYPE_IMG = "IMG"
        const val DIRTYPE_MOV = "MOV"
        const val DIRTYPE_BOTH = "BOTH"

        // DIRTYPE_BOTH returns every cached directory regardless of type
        fun findByType(type : String) : List<ImageDirCache> =
                try {
                    if(type == DIRTYPE_BOTH) DataSupport.findAll(ImageDirCache::class.java)
                    else DataSupport.where("dirType = ?", type).find(ImageDirCache::class.java)
                } catch (e : Exception) {
                    ErrorController.showError(e)
                    ArrayList()
                }

        fun saveDirectory(dir : ImageDirCache) {
            try {
                // Matching on both dirType and directoryPath means the same path under another
                // type is saved as a separate row.
                dir.saveOrUpdate("dirType = ? AND directoryPath = ?", dir.dirType, dir.directoryPath)
            } catch (e : Exception) {
                ErrorController.showError(e)
            }
        }
    }
}
