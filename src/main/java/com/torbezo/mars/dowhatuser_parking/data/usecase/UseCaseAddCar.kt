/*
 * Use case that passes a car number string straight to the repository's addCar.
 */
package com.torbezo.mars.dowhatuser_parking.data.usecase

import com.torbezo.mars.dowhatuser_parking.data.repository.IParkingRepository
import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithObject
import kotlinx.coroutines.flow.Flow

class UseCaseAddCar(private val repository: IParkingRepository
): BaseUseCaseFlowWithObject<String, Unit>() {

    /**
     * Here param is the car number; the base class decides how run is invoked.
     */
    override suspend fun run(param: String): Flow<Unit> = repository.addCar(param)
}
