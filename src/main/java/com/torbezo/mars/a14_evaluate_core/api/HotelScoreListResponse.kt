/*
 * Extends BaseResponseModel with the body of the evaluation-list reply: a nullable header that
 * starts null and a score list that starts as an empty ArrayList; toString prints both.
 */
package com.torbezo.mars.a14_evaluate_core.api

import com.torbezo.mars.a14_evaluate_core.entity.HotelScore
import com.torbezo.mars.a14_evaluate_core.entity.HotelScoreHeader
import com.torbezo.mars.c1_http.BaseResponseModel
import java.util.ArrayList

class HotelScoreListResponse : BaseResponseModel() {
    var headerData : HotelScoreHeader? = null
    var evaluateList : List<HotelScore> = ArrayList()

    override fun toString(): String {
        return "HotelScoreListResponse(headerData=$headerData, evaluateList=$evaluateList)"
    }
}
