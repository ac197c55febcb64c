/*
 * Reply model for the permission lookup. permission defaults to null and is read-only outside the
 * class, and toString appends the base model's own text.
 */
package mars.nomad.com.dowhatuser_common.api

import com.torbezo.mars.c1_http.BaseResponseModel

import mars.nomad.com.dowhatuser_common.entity.DoWhatAccess

class DoWhatPermissionResponse : BaseResponseModel()
{
    var permission:DoWhatAccess? = null
        private set

    override fun toString(): String {
        return "DoWhatPermissionResponse(permission=${permission}) ${super.toString()}"
    }


}
