/*
 * Repository contract for the parking feature that hands its results back as Flows.
 */
package com.torbezo.mars.dowhatuser_parking.data.repository

import com.torbezo.mars.dowhatuser_parking.data.entity.ParkingTempDataModel
import kotlinx.coroutines.flow.Flow

interface IParkingRepository {

    /**
     * Emits Unit once the car is added.
     */
    suspend fun addCar(carNumber: String): Flow<Unit>

    /**
     * Emits the parking rows.
     */
    suspend fun loadParkingList(): Flow<List<ParkingTempDataModel>>
}
