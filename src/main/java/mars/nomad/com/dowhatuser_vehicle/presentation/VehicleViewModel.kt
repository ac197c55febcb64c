/*
 * Keeps the vehicle list in a StateFlow for screens to observe, and fills it through a cold flow
 * that the caller must collect: each database list is published first, then replaced by the
 * server's list.
 */
package mars.nomad.com.dowhatuser_vehicle.presentation

import androidx.lifecycle.ViewModel
import com.torbezo.dowhatuser_roomservice.p0_main.presentation.StateFlowFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mars.nomad.com.a8_vehicle_core.entity.Traffic2020
import mars.nomad.com.a8_vehicle_core.usecase.UseCaseGetVehicleListFromDb
import mars.nomad.com.a8_vehicle_core.usecase.UseCaseSaveVehicleListFromSv

class VehicleViewModel(
    internal  val useCaseSaveVehicleListFromSv: UseCaseSaveVehicleListFromSv,
    private  val useCaseGetVehicleListFromDb: UseCaseGetVehicleListFromDb
) : ViewModel() {

    /**
     * Only code in this module can write here; screens read it through getMVehicleList.
     */
    internal val _mVehicleList: MutableStateFlow<List<Traffic2020>> = StateFlowFactory.createListStateFlow<Traffic2020>()
    private val mVehicleList : StateFlow<List<Traffic2020>> = _mVehicleList

    fun getMVehicleList(): StateFlow<List<Traffic2020>> {
        return mVehicleList
    }

    /**
     * Nothing runs until the returned flow is collected, and flowOn runs the database and server
     * work on the IO dispatcher.
     */
    fun loadVehicleData(): Flow<Unit> = flow {
        // Show the cached list first, then refresh it from the server
        useCaseGetVehicleListFromDb.run()
            .catch { throw it }
            .collect{
                _mVehicleList.emit(it)

                // The server call repeats for every database emission.
                useCaseSaveVehicleListFromSv.run()
                    .catch{ throw it }
                    .collect{ response ->
                        _mVehicleList.emit(response.trafficList)
                        // Unit signals only that a server list was published; a cached list alone
                        // emits nothing to the caller.
                        emit(Unit)
                    }
            }
    }.flowOn(Dispatchers.IO)
}
