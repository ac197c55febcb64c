/*
 * Reply model holding a read-only codeList that starts empty. Its toString appends the base
 * model's string after the list.
 */
package mars.nomad.com.dowhatuser_common.api

import com.torbezo.mars.c1_http.BaseResponseModel

import mars.nomad.com.dowhatuser_common.datamodel.DowhatCode

class GetDowhatCodeResponse : BaseResponseModel()
{
    val codeList:List<DowhatCode> = arrayListOf()

    override fun toString(): String {
        return "GetDowhatCodeResponse(codeList=${codeList}) ${super.toString()}"
    }

}
