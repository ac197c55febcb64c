/*
 * Carries the notice list returned by HomeApiModel.getUserNoticeList as DbNotice2020 entries,
 * starting empty until filled from the response.
 */
package mars.nomad.com.a2_home_core.api

import com.torbezo.mars.c1_http.BaseResponseModel
import mars.nomad.com.a2_home_core.db.DbNotice2020

/**
 * api response data 생성 클래스 (2020)
 */
class NoticeUser2020Response : BaseResponseModel() {
    var noticeList : List<DbNotice2020> = arrayListOf()

    override fun toString(): String {
        return "NoticeUser2020Response(noticeList=$noticeList)"
    }


}
