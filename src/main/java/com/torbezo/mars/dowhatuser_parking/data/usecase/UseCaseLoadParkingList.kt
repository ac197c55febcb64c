/*
 * Use case with no parameter that exposes the repository's parking list Flow.
 */
package com.torbezo.mars.dowhatuser_parking.data.usecase

import com.torbezo.mars.dowhatuser_parking.data.entity.ParkingTempDataModel
import com.torbezo.mars.dowhatuser_parking.data.repository.IParkingRepository
import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlow
import kotlinx.coroutines.flow.Flow

class UseCaseLoadParkingList(private val repository: IParkingRepository)
        :BaseUseCaseFlow<List<ParkingTempDataModel>>() {

    /**
     * Returns the repository Flow unchanged, so each collector receives whatever lists the
     * repository emits.
     */
    override suspend fun run(): Flow<List<ParkingTempDataModel>> = repository.loadParkingList()

}
