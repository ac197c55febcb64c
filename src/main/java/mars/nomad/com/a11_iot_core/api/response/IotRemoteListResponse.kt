/*
 * Adds an items list of IotRemote to BaseResponseModel that starts as an empty ArrayList; toString
 * prints it with the inherited code.
 */
package mars.nomad.com.a11_iot_core.api.response

import com.torbezo.mars.c1_http.BaseResponseModel
import mars.nomad.com.a11_iot_core.entity.IotRemote

class IotRemoteListResponse : BaseResponseModel() {
    public var items: MutableList<IotRemote> = ArrayList()

    override fun toString(): String {
        return "IotRemoteListResponse(items=$items,code=$code)"
    }
}
