/*
 * Carries the main contents returned by HomeApiModel.getMainContentsForUser as DbMainContents2020
 * entries in contentsList, which starts as an empty list.
 */
package mars.nomad.com.a2_home_core.api

import com.torbezo.mars.c1_http.BaseResponseModel
import mars.nomad.com.a2_home_core.db.DbMainContents2020

/**
 * api response data 생성 클래스
 */
class UserMainContentsResponse : BaseResponseModel() {

    var contentsList : List<DbMainContents2020> = arrayListOf()

    override fun toString(): String {
        return "UserMainContentsResponse(contentsList=$contentsList)"
    }
}
