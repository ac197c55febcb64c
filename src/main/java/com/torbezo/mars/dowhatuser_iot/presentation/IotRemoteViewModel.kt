/*
 * Backs a room remote screen for lamps and a temperature device. getRoomControlList loads the
 * controls, keeps the group entries and stores the gateway that every later request sends, so it
 * should finish before the other calls. getRoomControlState then publishes the current temperature
 * and lamp state through two StateFlows, which getDeviceSwitch reads to decide whether an item
 * shows as on. changeLampState and changeTempState send control commands built from that stored
 * gateway and, for temperature, the current sensor number. All four flows run on the IO dispatcher
 * and rethrow use case errors to the collector.
 */
package com.torbezo.mars.dowhatuser_iot.presentation

import androidx.lifecycle.ViewModel
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mars.nomad.com.a11_iot_core.entity.DeviceControlParam
import mars.nomad.com.a11_iot_core.entity.IotRemote
import mars.nomad.com.a11_iot_core.entity.IotRemoteLampState
import mars.nomad.com.a11_iot_core.entity.IotRemoteTemperatureState
import mars.nomad.com.a11_iot_core.usecase.UseCaseControllcmdState
import mars.nomad.com.a11_iot_core.usecase.UseCaseGetRoomControlList
import mars.nomad.com.a11_iot_core.usecase.UseCaseGetRoomControlState

class IotRemoteViewModel(
    private val useCaseControllcmdState: UseCaseControllcmdState,
    private val useCaseGetRoomControlState: UseCaseGetRoomControlState,
    private val useCaseGetRoomControlList: UseCaseGetRoomControlList
) : ViewModel() {


    var mIotRemoteList = mutableListOf<IotRemote>()
    /**
     * Stays 0 until getRoomControlList sets it, and also falls back to 0 when no group is
     * returned.
     */
    var mIotRemoteGateway = 0

    private val _mTempState = MutableStateFlow<IotRemoteTemperatureState?>(null)
    val mTempState: StateFlow<IotRemoteTemperatureState?> = _mTempState

    private val _mLampState = MutableStateFlow<IotRemoteLampState?>(null)
    val mLampState: StateFlow<IotRemoteLampState?> = _mLampState

    /**
     * Emits one Unit for each value the control use case emits; a failure is rethrown, so the
     * caller's collector sees it.
     */
    fun changeLampState(deviceCodes: String, switch: Int): Flow<Unit> = flow {
        ErrorController.showMessage("[IotRemote] CONTROL TYPE:LAMP DEVICE:$deviceCodes SwITCH:$switch")
        val param = DeviceControlParam(
            mIotRemoteGateway, "LAMP", 0, 0, deviceCodes, switch, 0
        )
        useCaseControllcmdState.run(param)
            .catch { throw it }
            .collect { emit(Unit) }

    }.flowOn(Dispatchers.IO)

    /**
     * changeType 1 is temperature, 2 is switch, anything else is speed. The last argument follows
     * it: for example, changeType 2 with switch 0 sends 0, and changeType 1 always sends 1.
     * sensorNo is 0 while no temperature state has been loaded.
     */
    fun changeTempState(changeType: Int, switch: Int, tem: Int, speed: Int): Flow<Unit> = flow {
        ErrorController.showMessage("[IotRemote] TYPE:TEMP CHANGE:${if (changeType == 2) "switch" else if (changeType == 1) "temp" else "speed"} SWITCH:${switch} TEMP:${tem} SPEED:$speed")
        val param = DeviceControlParam(
            mIotRemoteGateway,
            "TEMPERATURE",
            0,
            mTempState.value?.sensorNo ?: 0,
            changeType.toString(),
            tem,
            if (changeType == 1) 1 else if (changeType == 2) switch else speed
        )
        useCaseControllcmdState.run(param)
            .catch { throw it }
            .collect { emit(Unit) }

    }.flowOn(Dispatchers.IO)


    /**
     * Returns false while the matching state flow is still null, and also when an exception is
     * caught and reported.
     */
    fun getDeviceSwitch(item: IotRemote): Boolean {
        try {
            var isOn: Boolean? = null
            if (item.isTemperature) {
                isOn = mTempState.value?.let {
                    it.switchState == 1
                }
            } else {
                isOn = mLampState.value?.run {

                    if (item.isGroup) {

                        // A group counts as on when at least one child lamp reads 1 in the current
                        // lamp state.
                        item.items?.let { items ->
                            items.filter {
                                it.getLampState(this) == 1
                            }
                        }.let {
                            // A group with null items gives null here, so the group reads as off.
                            !it.isNullOrEmpty()
                        }


                    } else {
                        item.getLampState(this) == 1
                    }
                }
            }
            ErrorController.showMessage("[IotRemote] DEVICE SWITCH NAME:${item.device_name} TYPE:${item.device_type} SWITCH:$isOn")
            return isOn ?: false
        } catch (e: Exception) {
            ErrorController.showError(e)
        }

        return false

    }

    fun getRoomControlList(): Flow<List<IotRemote>> = flow {

        useCaseGetRoomControlList.run()
            .catch { throw it }
            .collect {

                val result = it.filter {
                    // The match ignores case, so "group" and "Group" are kept as well.
                    it.device_type.equals("GROUP", true)
                }.toMutableList()
                // Kept for the "all" button, which shows whether every lamp group is on
                mIotRemoteList = result

                // The gateway of the first group is used for later state requests.
                mIotRemoteGateway = result.let {
                    if (it.isNotEmpty()) {
                        result[0].gateway_seq ?: 0
                    } else {
                        0
                    }
                }

                emit(result)
            }

    }.flowOn(Dispatchers.IO)


    fun getRoomControlState(): Flow<Unit> = flow {
        // Sends whatever gateway is stored at collection time, which is 0 if getRoomControlList
        // has not completed.
        useCaseGetRoomControlState.run(mIotRemoteGateway)
            .catch { throw it }
            .collect {
                // Only the first temperature entry is kept; a room without one (an empty
                // temperature list) keeps no temperature state and still gets its lamp state.
                _mTempState.emit(it.temperature.getOrNull(0))
                _mLampState.emit(it.lamp)
                emit(Unit)
            }
    }.flowOn(Dispatchers.IO)
}
