package mars.nomad.com.a11_iot_core.repositroy

import com.torbezo.mars.c2_db.CommonDbManager
import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.a11_iot_core.api.response.GetDoorLockCodeData
import mars.nomad.com.a11_iot_core.entity.DoorlockCodeData

@Throws(Exception::class)
suspend fun FlowCollector<GetDoorLockCodeData>.getDoorlockCodeDataEmit(data: GetDoorLockCodeData) {
    // Replace the locally stored door lock code with the fresh one before emitting
    CommonDbManager.wipe(DoorlockCodeData::class.java)
    // If codeData is null, the wipe still runs, leaving no stored code.
    data.codeData?.save()
    // Emits after saving so collectors read the new code from the database.
    emit(data)
}
