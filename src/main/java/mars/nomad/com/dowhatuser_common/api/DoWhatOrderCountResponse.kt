/*
 * Reply model whose count defaults to 0 and has a private setter, so outside code can read it but
 * not assign it.
 */
package mars.nomad.com.dowhatuser_common.api

import com.torbezo.mars.c1_http.BaseResponseModel

class DoWhatOrderCountResponse:BaseResponseModel()
{
    var count:Int = 0
        private set

    override fun toString(): String {
        return "DoWhatOrderCountResponse(count=${count})"
    }
}
