/*
 * Holds the parking list as a StateFlow for the UI to observe and gives two cold flows that run
 * the add-car and load-list use cases on Dispatchers.IO. Nothing runs until a caller collects the
 * returned flow.
 */
package com.torbezo.mars.dowhatuser_parking.ui.presentation

import androidx.lifecycle.ViewModel
import com.torbezo.mars.dowhatuser_parking.data.entity.ParkingTempDataModel
import com.torbezo.mars.dowhatuser_parking.data.usecase.UseCaseAddCar
import com.torbezo.mars.dowhatuser_parking.data.usecase.UseCaseLoadParkingList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ParkingViewModel(
    private val useCaseAddCar: UseCaseAddCar,
    private val useCaseLoadParkingList: UseCaseLoadParkingList
) : ViewModel(){

    /**
     * The flow starts with one default model, so observers see a single entry before any load.
     */
    private val _mParkingList = MutableStateFlow<MutableList<ParkingTempDataModel>>(mutableListOf(ParkingTempDataModel()))
    val mParkingList: StateFlow<MutableList<ParkingTempDataModel>> = _mParkingList

    /**
     * For every value the use case emits, this flow emits one Unit.
     */
    fun addCar(number: String): Flow<Unit> = flow {
        useCaseAddCar.run(number)
            .catch { throw it }
            .collect { emit(Unit) }
    }.flowOn(Dispatchers.IO)

    fun loadParkingList(): Flow<Unit> = flow<Unit> {

        useCaseLoadParkingList.run()
            .catch { throw it }
            .collect {
                // The loaded models are changed in place before they are published.
                for (model in it) { model.type = "INFO" }
                // For example, an empty result publishes one default model, and three results
                // publish a new list of those three INFO models.
                _mParkingList.emit(if(it.isEmpty()) mutableListOf(ParkingTempDataModel()) else it.toMutableList())

            }
    }.flowOn(Dispatchers.IO)
}
