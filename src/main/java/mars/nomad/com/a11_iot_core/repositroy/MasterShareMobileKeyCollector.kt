/*
 * Pushes a door lock mobile key share response into a flow of key data.
 */
package mars.nomad.com.a11_iot_core.repositroy

import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.a11_iot_core.api.response.GetDoorLockShareMobileKeyResponse
import mars.nomad.com.a11_iot_core.entity.MobileKeyDataModel

class MasterShareMobileKeyCollector(private val collector: FlowCollector<MobileKeyDataModel>) {
    suspend operator fun invoke(model:GetDoorLockShareMobileKeyResponse) {
        // A missing key falls back to an empty model, so collectors never receive null.
        collector.emit(model.keyData ?: MobileKeyDataModel())
    }

}
