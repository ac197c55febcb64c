package mars.nomad.com.a8_vehicle_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlow
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.a8_vehicle_core.entity.Traffic2020
import mars.nomad.com.a8_vehicle_core.repository.IVehicleRepository

/**
 * 차량 목록 DB 조회
 *
 * Description : DB 에 저장된 차량 목록을 Flow 로 전달
 */
class UseCaseGetVehicleListFromDb(
    private val repository: IVehicleRepository
) : BaseUseCaseFlow<List<Traffic2020>>() {
    override suspend fun run(): Flow<List<Traffic2020>> {
        // Hands back the repository's flow unchanged, so callers get whatever that flow emits.
        return repository.getTrafficFromDb()
    }
}
