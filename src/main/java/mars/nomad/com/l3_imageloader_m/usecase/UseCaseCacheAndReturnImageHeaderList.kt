/*
 * Forwards the media type string and the force-refresh flag to
 * IImageRepository.cacheAndReturnHeaderList and returns its callback unchanged.
 */
package mars.nomad.com.l3_imageloader_m.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback
import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseWithTwo
import mars.nomad.com.l3_imageloader_m.repository.IImageRepository
import mars.nomad.com.l8_datamodel.db.ImageDirCache

class UseCaseCacheAndReturnImageHeaderList(
    private val repository: IImageRepository
): BaseUseCaseWithTwo<String, Boolean, List<ImageDirCache>>() {

    /**
     * Adds no checks or error handling of its own.
     */
    override suspend fun action(param1: String, param2: Boolean): BaseCallback<List<ImageDirCache>> {
        return repository.cacheAndReturnHeaderList(param1, param2)
    }
}
