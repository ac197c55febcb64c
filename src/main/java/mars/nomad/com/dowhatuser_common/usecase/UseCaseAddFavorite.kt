/*
 * Adds a favorite by passing its four arguments, in the same order, to
 * ICommonRepository.addFavorite and returning that Flow unchanged.
 */
package mars.nomad.com.dowhatuser_common.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithFour
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.dowhatuser_common.repository.ICommonRepository

/**
 * The nullable third and fourth type parameters let callers leave out the company and hotel seq;
 * null is handed on as is.
 */
class UseCaseAddFavorite(
    private val repository: ICommonRepository
) : BaseUseCaseFlowWithFour<String, String, String?, String?, Unit>() {
    override suspend fun run(
        targetType: String,
        targetKey: String,
        customCompanySeq: String?,
        customHotelSeq: String?
    ): Flow<Unit> {
        return repository.addFavorite(targetType, targetKey, customCompanySeq, customHotelSeq)
    }
}
