/*
 * Uploads a profile picture: run forwards its two strings, in the same order, to the repository's
 * uploadProfilePicture and returns that Flow of FileUploadResult with no mapping or error
 * handling.
 */
package mars.nomad.com.dowhatuser_common.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithTwo
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.dowhatuser_common.datamodel.FileUploadResult
import mars.nomad.com.dowhatuser_common.repository.ICommonRepository

class UseCaseUploadProfilePicture(private val repository: ICommonRepository) : BaseUseCaseFlowWithTwo<String, String, FileUploadResult>() {
    override suspend fun run(param1: String, param2: String): Flow<FileUploadResult> {
        return repository.uploadProfilePicture(param1, param2)
    }
}
