/*
 * Hands back, as this use case's Flow of UserVehicleResponse, whatever the repository's
 * saveTrafficFromSv returns, adding no logic of its own.
 */
package mars.nomad.com.a8_vehicle_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlow
import mars.nomad.com.a8_vehicle_core.api.UserVehicleResponse
import mars.nomad.com.a8_vehicle_core.repository.IVehicleRepository

/**
 * 서버 차량 목록 DB 저장
 */
class UseCaseSaveVehicleListFromSv(
    private val repository: IVehicleRepository
) : BaseUseCaseFlow<UserVehicleResponse>() {
    override suspend fun run() = repository.saveTrafficFromSv()
}
