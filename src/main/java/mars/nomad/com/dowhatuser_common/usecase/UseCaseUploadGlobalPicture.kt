/*
 * Uploads a global picture: run forwards its two strings, in order, to the repository's
 * uploadGlobalPicture and returns that Flow of FileUploadResult without mapping or catching
 * anything.
 */
package mars.nomad.com.dowhatuser_common.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithTwo
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.dowhatuser_common.datamodel.FileUploadResult
import mars.nomad.com.dowhatuser_common.repository.ICommonRepository

class UseCaseUploadGlobalPicture(private val repository: ICommonRepository) : BaseUseCaseFlowWithTwo<String, String, FileUploadResult>() {
    override suspend fun run(param1: String, param2: String): Flow<FileUploadResult> {
        return repository.uploadGlobalPicture(param1, param2)
    }
}
