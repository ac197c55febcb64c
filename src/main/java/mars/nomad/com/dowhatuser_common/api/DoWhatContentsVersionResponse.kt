/*
 * Reply model for the content version lookup, holding a list of DbContents2020 entries that starts
 * empty and is printed by toString.
 */
package mars.nomad.com.dowhatuser_common.api

import com.torbezo.mars.c1_http.BaseResponseModel

import mars.nomad.com.dowhatuser_common.db.DbContents2020

class DoWhatContentsVersionResponse: BaseResponseModel() {
    var contentsVersionList:List<DbContents2020> = arrayListOf()

    override fun toString(): String {
        return "DoWhatContentsVersionResponse(contentsVersionList=${contentsVersionList})"
    }

}
