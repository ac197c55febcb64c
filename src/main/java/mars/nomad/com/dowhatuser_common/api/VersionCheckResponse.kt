/*
 * Response of the app version call. CommonRepositoryImpl reads version from it and treats a null
 * version either as an error or as an empty version name.
 */
package mars.nomad.com.dowhatuser_common.api

import com.torbezo.mars.c1_http.BaseResponseModel
import mars.nomad.com.dowhatuser_common.datamodel.UserVersion

class VersionCheckResponse : BaseResponseModel()
{
    var version: UserVersion? = null

    override fun toString(): String {
        return "VersionCheckResponse(version=${version}) ${super.toString()}"
    }
}
