/*
 * Declares the Retrofit endpoints for the home screen: main contents, popup events, congestion,
 * notices and a click log for main contents. Every call is a suspend function that sends
 * companySeq, langType and authCode. All but the congestion lookup are form-encoded POSTs that
 * send their values as @Field form entries, while getUserCongestList is a GET that carries them as
 * @Query parameters. Each method deserializes into its own BaseResponseModel subclass, whose list
 * field holds the payload.
 */
package mars.nomad.com.a2_home_core.api

import com.torbezo.mars.c1_http.BaseResponseModel
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface HomeApiModel {

    /**
     * 사용자 메인 컨텐츠 조회
     */
    @FormUrlEncoded
    @POST("/api/main/contents/list")
    suspend fun getMainContentsForUser(@Field("companySeq") companySeq: String,
                                       @Field("langType") langType: String,
                                       @Field("authCode") authCode: String
    ) : UserMainContentsResponse


    /**
     * 사용자 팝업 이벤트 조회
     */
    @FormUrlEncoded
    @POST("/api/hotel/event/pop")
    suspend fun getPopupEventList(@Field("companySeq") companySeq: String,
                                  @Field("authCode") authCode: String,
                                  @Field("langType") langType: String
    ): PopupEventResponse


    /**
     * 사용자 혼잡도 조회
     */
    @GET("/api/hotel/congest")
    suspend fun getUserCongestList(
        @Query("companySeq") companySeq: String,
        @Query("langType") langType: String,
        @Query("authCode") authCode: String
    ) : CongestListResponse

    /**
     * 사용자 공지사항 조회
     */
    @FormUrlEncoded
    @POST("/api/main/notice/list")
    suspend fun getUserNoticeList(
        @Field("companySeq") companySeq:String,
        @Field("langType") langType:String,

        @Field("authCode") authCode:String
    ) : NoticeUser2020Response


    /**
     * 메인 컨텐츠 클릭 로깅
     */
    @FormUrlEncoded
    @POST("/api/tablet/main/contents/log")
    suspend fun sendMainContentLog(
        @Field("companySeq") companySeq:String,
        @Field("hotelSeq") hotelSeq:String,
        @Field("deviceSeq") deviceSeq:Int?,
        @Field("mainContentsSeq") mainContentsSeq: Int?,
        @Field("startDate") startDate: String,
        @Field("endDate") endDate: String,
        @Field("clickCnt") clickCnt: Int,
        @Field("customerSeq") customerSeq: Int?,
        @Field("topic") topic: String,
        @Field("authCode") authCode:String
    ) : BaseResponseModel
}
