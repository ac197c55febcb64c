/*
 * Retrofit endpoint that posts a music room application with an encrypted body and returns the raw
 * HTTP response.
 */
package com.torbezo.mars.express_checkin_core.api

import com.torbezo.mars.express_checkin.datamodel.MusicRoomParamEnc
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AplayzApiModel {

    // 음악방 신청 (암호화된 본문)
    @POST("/api/musicroom/insert")
    suspend fun insertMusicRoomInfo(
        @Body param: MusicRoomParamEnc
    ): Response<AplayzResponseModel>
}
