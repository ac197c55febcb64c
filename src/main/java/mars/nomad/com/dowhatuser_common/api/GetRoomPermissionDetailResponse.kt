/*
 * Reply model for room permission detail, holding a nullable PermissionCodeGroupData. toString
 * prints it together with the code field inherited from BaseResponseModel.
 */
package mars.nomad.com.dowhatuser_common.api

import com.torbezo.mars.c1_http.BaseResponseModel

import mars.nomad.com.dowhatuser_common.datamodel.PermissionCodeGroupData

class GetRoomPermissionDetailResponse : BaseResponseModel()
{
    var permissionCodeGroupData:PermissionCodeGroupData? = null

    override fun toString(): String {
        return "GetRoomPermissionDetailResponse(permissionCodeGroupData=${permissionCodeGroupData},code=${code})"
    }
}
