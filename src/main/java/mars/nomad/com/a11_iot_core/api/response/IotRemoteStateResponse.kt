/*
 * Adds two state parts to BaseResponseModel: a list of IotRemoteTemperatureState that starts as an
 * empty ArrayList, and one nullable IotRemoteLampState that starts null.
 */
package mars.nomad.com.a11_iot_core.api.response

import com.torbezo.mars.c1_http.BaseResponseModel
import mars.nomad.com.a11_iot_core.entity.IotRemoteLampState
import mars.nomad.com.a11_iot_core.entity.IotRemoteTemperatureState

class IotRemoteStateResponse : BaseResponseModel() {
    public var temperature: MutableList<IotRemoteTemperatureState> = ArrayList()
    public var lamp: IotRemoteLampState? = null

    /**
     * Prints only the two state fields and leaves out the inherited code.
     */
    override fun toString(): String {
        return "IotRemoteStateResponse(temperature=$temperature,lamp=$lamp)"
    }
}
