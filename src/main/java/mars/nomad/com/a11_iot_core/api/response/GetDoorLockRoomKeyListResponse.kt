/*
 * Adds a mutable list of DbSmartKey to BaseResponseModel, starting as an empty ArrayList rather
 * than null.
 */
package mars.nomad.com.a11_iot_core.api.response

import com.torbezo.mars.c1_http.BaseResponseModel
import mars.nomad.com.a11_iot_core.entity.DbSmartKey

class GetDoorLockRoomKeyListResponse : BaseResponseModel() {
    public var keyList: MutableList<DbSmartKey> = ArrayList()

    override fun toString(): String {
        // Appends the parent's own toString output after the list.
        return "GetDoorLockRoomKeyListResponse(keyList=$keyList) ${super.toString()}"
    }
}
