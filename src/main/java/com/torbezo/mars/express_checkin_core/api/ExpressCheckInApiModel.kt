package com.torbezo.mars.express_checkin_core.api

import com.torbezo.mars.c1_http.BaseResponseModel
import com.torbezo.mars.express_checkin_core.entity.RoomViewTypeParam
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Express check-in calls; form fields are named as the server expects them.
 */
interface ExpressCheckInApiModel {

    // 호텔 위치 정보 & 기본 정보
    @FormUrlEncoded
    @POST("/api/express/checkin/hotel/info")
    suspend fun getHotelLanLon(
        @Field("companySeq") companySeq: String,
        @Field("hotelSeq") hotelSeq: String
    ): HotelLanLonResponse

    // 객실 뷰 타입 조회
    @POST("/api/express/checkin/room/view/type")
    suspend fun checkViewTypeRoom(
        @Body param: RoomViewTypeParam
    ): GetViewTypeRoomResponse

    // 예약 조회 (객실 타입 리스트)
    @FormUrlEncoded
    @POST("/api/express/checkin/reservation/search")
    suspend fun searchReservation(
        @Field("companySeq") companySeq: String,
        @Field("hotelSeq") hotelSeq: String,
        @Field("rsrvNo") rsrvNo: String,
        @Field("procCnt") procCnt: Int
    ): SearchReservationResponse

    // 즉시 입실 가능한 객실 리스트 조회
    @FormUrlEncoded
    @POST("/api/express/checkin/room/search")
    suspend fun searchReservationRoom(
        @Field("companySeq") companySeq: String,
        @Field("hotelSeq") hotelSeq: String,
        @Field("arrDate") arrDate: String,
        @Field("deptDate") deptDate: String,
        @Field("locCode") locCode: String
    ): SearchReservationRoomResponse

    // 객실 블락
    @FormUrlEncoded
    @POST("/api/express/checkin/room/block")
    suspend fun tryRoomBlock(
        @Field("companySeq") companySeq: String,
        @Field("hotelSeq") hotelSeq: String,
        @Field("roomNo") roomNo: String,
        @Field("rsrvNo") rsrvNo: String,
        @Field("rsrvSeq") rsrvSeq: String,
        @Field("inhsSeq") inhsSeq: String,
        @Field("roomTypeCd") roomTypeCd: String
    ): BaseResponseModel

    // 객실 블락 (뷰 타입, 동 기준 자동 배정)
    @FormUrlEncoded
    @POST("/api/express/checkin/room/block2")
    suspend fun tryRoomBlock2(
        @Field("companySeq") companySeq: String,
        @Field("hotelSeq") hotelSeq: String,
        @Field("rsrvNo") rsrvNo: String,
        @Field("rsrvSeq") rsrvSeq: String,
        @Field("inhsSeq") inhsSeq: String,
        @Field("viewTypeCd") viewTypeCd: String,
        @Field("dongNo") dongNo: String,
        @Field("operationDate") operationDate: String
    ): GetRoomBlockResponse

    // 익스프레스 체크인
    @FormUrlEncoded
    @POST("/api/express/checkin")
    suspend fun tryExpressCheckIn(
        @Field("companySeq") companySeq: String,
        @Field("hotelSeq") hotelSeq: String,
        @Field("roomNo") roomNo: String,
        @Field("rsrvNo") rsrvNo: String,
        @Field("rsrvSeq") rsrvSeq: String,
        @Field("inhsSeq") inhsSeq: String,
        @Field("prsnCntAdult") prsnCntAdult: Int,
        @Field("prsnCntChild") prsnCntChild: Int
    ): BaseResponseModel

    // 재체크인 요청
    @FormUrlEncoded
    @POST("/api/express/checkin/recheckin")
    suspend fun requestRecheckin(
        @Field("companySeq") companySeq: String,
        @Field("hotelSeq") hotelSeq: String,
        @Field("rsrvNo") rsrvNo: String,
        @Field("folioNo") folioNo: String
    ): RequestRecheckinResponse

    // 주차 등록
    @FormUrlEncoded
    @POST("/api/express/checkin/parking")
    suspend fun tryRegisterParking(
        @Field("companySeq") companySeq: String,
        @Field("hotelSeq") hotelSeq: String,
        @Field("roomNo") roomNo: String,
        @Field("rsrvNo") rsrvNo: String,
        @Field("arrvDate") arrvDate: String,
        @Field("chkotExptDate") chkotExptDate: String,
        @Field("vhcleNo") vhcleNo: String,
        @Field("rsrvSeq") rsrvSeq: String,
        @Field("inhsSeq") inhsSeq: String
    ): BaseResponseModel

    // 도왓 입실
    @FormUrlEncoded
    @POST("/api/express/checkin/dowhat")
    suspend fun tryApplyDowhatCheckIn(
        @Field("companySeq") companySeq: String,
        @Field("hotelSeq") hotelSeq: String,
        @Field("userId") userId: String,
        @Field("roomSeq") roomSeq: String,
        @Field("checkOut") checkOut: String,
        @Field("memo") memo: String,
        @Field("customerName") customerName: String,
        @Field("folioNo") folioNo: String,
        @Field("visitorCnt") visitorCnt: Int,
        @Field("useAlarm") useAlarm: String
    ): ApplyDowhatCheckInResponse

    // Folio 번호 암호화
    @FormUrlEncoded
    @POST("/api/express/checkin/folio/encrypt")
    suspend fun getEncryptFolioNo(
        @Field("folioNo") folioNo: String,
        @Field("key") key: String,
        @Field("iv") iv: String
    ): GetEncryptFolioNoResponse

    // 투숙예약 전체 약관 동의
    @FormUrlEncoded
    @POST("/api/express/checkin/terms")
    suspend fun setTerms(
        @Field("companySeq") companySeq: String,
        @Field("hotelSeq") hotelSeq: String,
        @Field("rsrvNo") rsrvNo: String
    ): BaseResponseModel
}
