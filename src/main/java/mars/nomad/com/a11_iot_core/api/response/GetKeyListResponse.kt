/*
 * Adds a DbSmartKey list named customerList to BaseResponseModel, starting as an empty ArrayList;
 * toString prints it with the inherited code.
 */
package mars.nomad.com.a11_iot_core.api.response

import com.torbezo.mars.c1_http.BaseResponseModel
import mars.nomad.com.a11_iot_core.entity.DbSmartKey

class GetKeyListResponse : BaseResponseModel() {
    public var customerList: MutableList<DbSmartKey> = ArrayList()

    override fun toString(): String {
        return "GetKeyListResponse(customerList=$customerList,code=$code)"
    }
}
