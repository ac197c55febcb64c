/*
 * Declares vehicle data access: a flow of stored Traffic2020 rows, and a flow that fetches and
 * stores server data.
 */
package mars.nomad.com.a8_vehicle_core.repository

import kotlinx.coroutines.flow.Flow
import mars.nomad.com.a8_vehicle_core.api.UserVehicleResponse
import mars.nomad.com.a8_vehicle_core.entity.Traffic2020

interface IVehicleRepository {
    suspend fun getTrafficFromDb(): Flow<List<Traffic2020>>
    suspend fun saveTrafficFromSv(): Flow<UserVehicleResponse>
}
