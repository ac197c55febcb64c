/*
 * Declares the one repository call that returns cached or freshly scanned media folder entries for
 * a type.
 */
package mars.nomad.com.l3_imageloader_m.repository

import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback
import mars.nomad.com.l8_datamodel.db.ImageDirCache

interface IImageRepository {
    suspend fun cacheAndReturnHeaderList(type: String, forceRefresh: Boolean): BaseCallback<List<ImageDirCache>>
}
