/*
 * Exposes the hotel, music room, express check-in, parking and terms server calls as cold Kotlin
 * flows for callers of IExpressCheckinRepository. Each method builds a flow whose body passes a
 * request helper to networkController.waitAndRun, then chains isSuccessSuspend to emit the
 * converted result and isErrorSuspend to handle a failure, so the outcome is read from the wrapped
 * result rather than caught here. Nothing is sent until a flow is collected, and every new
 * collection repeats the request. Two check-in steps read CommonConstants.isCheckInTest and skip
 * the network entirely when it is set.
 */
package com.torbezo.mars.express_checkin_core.repository

import com.torbezo.mars.express_checkin.datamodel.MusicRoomParam
import com.torbezo.mars.express_checkin_core.api.HotelLanLonResponse
import com.torbezo.mars.express_checkin_core.body.BlockRoomBody
import com.torbezo.mars.express_checkin_core.body.DoWhatCheckInBody
import com.torbezo.mars.express_checkin_core.body.ExpressCheckInBody
import com.torbezo.mars.express_checkin_core.body.RegisterParkingBody
import com.torbezo.mars.express_checkin_core.body.SearchRoomBody
import com.torbezo.mars.express_checkin_core.datamodel.SearchReservation
import com.torbezo.mars.express_checkin_core.entity.ExpressCheckinRoom
import com.torbezo.mars.express_checkin_core.entity.ReservationInfo
import com.torbezo.mars.express_checkin_core.entity.RoomViewItem
import com.torbezo.mars.nsdefaultprojectsettings.click.isErrorSuspend
import com.torbezo.mars.nsdefaultprojectsettings.click.isSuccessSuspend
import com.torbezo.mars.nsdefaultprojectsettings.info.CommonConstants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mars.nomad.com.dowhatuser_common.http.UserApi
import mars.nomad.com.dowhatuser_common.http.UserNetworkController
import mars.nomad.com.dowhatuser_common.info.CachedUserInfo

/** 익스프레스 체크인 데이터 통합 */
class ExpressCheckinRepositoryImpl(
    internal val mApi: UserApi,
    private val networkController: UserNetworkController,
    private val myInfo: CachedUserInfo
) : IExpressCheckinRepository {
    /** 1. 호텔 관련 정보 */
    /** 1-1. 호텔 위치 정보 & 기본 정보 GET */
    override suspend fun getHotelLanLon(
        companySeq: String,
        hotelSeq: String
    ): Flow<HotelLanLonResponse> = flow  {
        // flowOn(Dispatchers.IO) below runs this request and its emission on the IO dispatcher
        // while the collector keeps its own context; every method here does the same except
        // doBlockRoom.
        networkController.waitAndRun { requestHotelLanLon(companySeq, hotelSeq) }
            .isSuccessSuspend { emitHotelLanLon(it) }
            .isErrorSuspend { rethrowHotelLanLonError(it) }
    }.flowOn(Dispatchers.IO)

    /** 2. 음악방 */
    /** 2-1. Folio 번호 암호화 */
    override suspend fun getEncyptFolioNo(
        folioNo: String,
        key: String,
        iv: String
    ): Flow<String> = flow {
        // key and iv are only forwarded to the encryption helper; the flow emits the String that
        // emitEncryptFolioNoSuccess produces from the response.
        networkController.waitAndRun { encryptFolioNoCallback(folioNo, key, iv) }
            .isSuccessSuspend { emitEncryptFolioNoSuccess(it) }
            .isErrorSuspend { throwEncryptFolioNoError(it) }
    }.flowOn(Dispatchers.IO)

    /** 2-2. 음악방 신청 */
    override suspend fun applyMusicRoom(param: MusicRoomParam): Flow<Unit> =
        flow<Unit> { ApplyMusicRoomFlow(param, this@ExpressCheckinRepositoryImpl)(this) }.flowOn(Dispatchers.IO)

    /** 3. 익스프레스 체크인 */
    override suspend fun getRoomTypeList(
        companySeq: String,
        hotelSeq: String,
        reservationSeq: String
    ): Flow<Pair<SearchReservation, Int>> = flow {
        // The emitted value pairs a SearchReservation with an Int, both built by emitRoomTypeList
        // from the response.
        networkController.waitAndRun { requestRoomTypeList(companySeq,hotelSeq,reservationSeq) }
            .isSuccessSuspend { emitRoomTypeList(it) }
            .isErrorSuspend { handleRoomTypeListError(it) }
    }.flowOn(Dispatchers.IO)

    /** 3-1. 객실 뷰 타입 조회 */
    override suspend fun checkViewTypeRoom(
        companySeq: String,
        hotelSeq: String,
        reservationInfo: ReservationInfo,
    ): Flow<List<RoomViewItem>> = flow  {
        // The request object is built with the repository instance and invoked at once with ();
        // the emit object is given this@flow, the collector of this flow, so it can emit the room
        // view list.
        networkController.waitAndRun { CheckViewTypeRoomRequest(this@ExpressCheckinRepositoryImpl, companySeq, hotelSeq, reservationInfo)() }
            .isSuccessSuspend { CheckViewTypeRoomEmit(this@flow)(it) }
            .isErrorSuspend { rethrowCheckViewTypeRoomError(it) }
    }.flowOn(Dispatchers.IO)

    /** 3-2. 즉시 입실 가능한 객실 리스트 조회 */
    override suspend fun getExpressCheckinRoomList(body: SearchRoomBody): Flow<List<ExpressCheckinRoom>> =
        flow  {
            // body goes to both the request and emitExpressCheckinRoomList, so the emission step
            // also sees the search criteria that were sent.
            networkController.waitAndRun { requestExpressCheckinRoomList(body) }
                .isSuccessSuspend { emitExpressCheckinRoomList(it, body) }
                .isErrorSuspend { rethrowExpressCheckinRoomListError(it) }
        }.flowOn(Dispatchers.IO)

    /** 3-3. 즉시 입실 가능 객실(블락 호출) */
    override suspend fun doBlockRoom(body: BlockRoomBody): Flow<Unit> = flow {
        // This flow has no flowOn, so the request and emission run in whatever context collects
        // it.
        networkController.waitAndRun { requestRoomBlock(body) }
            .isSuccessSuspend { emitBlockRoomResult(it) }
            .isErrorSuspend { rethrowBlockRoomError(it) }
    }

    /**
     * Sends the same BlockRoomBody type through a separate request helper and emits an
     * ExpressCheckinRoom instead of Unit.
     */
    override suspend fun doBlockRoom2(body: BlockRoomBody): Flow<ExpressCheckinRoom> = flow  {
        networkController.waitAndRun { requestRoomBlock2(body) }
            .isSuccessSuspend { emitRoom(it) }
            .isErrorSuspend { rethrowRoomBlock2Error(it) }
    }.flowOn(Dispatchers.IO)



    /** 3-5. 익스프레스 체크인 */
    override suspend fun doExpressCheckin(body: ExpressCheckInBody): Flow<Unit>  = flow {
        /** 체크인 테스트 모드에서는 서버 호출 없이 바로 완료 */
        if (CommonConstants.isCheckInTest) {
            // Emitting Unit lets collectors take their normal success path in test mode.
            emit(Unit)
            // return@flow ends the flow here, so the waitAndRun call below is never made while
            // test mode is on.
            return@flow
        }
        // Outside test mode, completion reaches the collector only through
        // emitDoExpressCheckinSuccess.
        networkController.waitAndRun { requestExpressCheckin(body) }
            .isSuccessSuspend { emitDoExpressCheckinSuccess(it) }
            .isErrorSuspend { throwDoExpressCheckinError(it) }
    }.flowOn(Dispatchers.IO)

    /** 3-6. 익스프레스 체크인 재시도 */
    override suspend fun requestRecheckin(
        companySeq: String,
        hotelSeq: String,
        reservationNum: String,
        folioNo: String
    ): Flow<Unit> {
        return flow {
            // All four identifiers are forwarded unchanged to requestRecheckinCall; the explicit
            // return form behaves the same as the expression bodies above.
            networkController.waitAndRun { requestRecheckinCall(companySeq, hotelSeq, reservationNum, folioNo) }
                .isSuccessSuspend { emitRequestRecheckin(it) }
                .isErrorSuspend { handleRequestRecheckinError(it) }
        }.flowOn(Dispatchers.IO)
    }


    /** 4. 주차장 모듈 */
    override suspend fun doRegisterParking(
        body: RegisterParkingBody
    ): Flow<Unit>  = flow  {
        // The parking body is passed through as is; success is reported as Unit by
        // emitRegisterParkingSuccess.
        networkController.waitAndRun { registerParkingCallback(body) }
            .isSuccessSuspend { emitRegisterParkingSuccess(it) }
            .isErrorSuspend { throwRegisterParkingError(it) }
    }.flowOn(Dispatchers.IO)


    /** 5. 도왓 입실 */
    override suspend fun applyDowhatCheckIn(body: DoWhatCheckInBody): Flow<String>  = flow {
        /** 체크인 테스트 모드에서는 서버 호출 없이 더미 값 방출 */
        if (CommonConstants.isCheckInTest) {
            // In test mode collectors receive this fixed string as the flow's only value.
            emit("abcde")
            // Ends the flow so the request below is skipped in test mode.
            return@flow
        }
        // Same object-based pattern as checkViewTypeRoom, and a new ApplyDowhatCheckInError
        // instance is created and invoked for each failure.
        networkController.waitAndRun { ApplyDowhatCheckInRequest(this@ExpressCheckinRepositoryImpl, body)() }
            .isSuccessSuspend { ApplyDowhatCheckInEmit(this@flow)(it) }
            .isErrorSuspend { ApplyDowhatCheckInError()(it) }
    }.flowOn(Dispatchers.IO)



    /** 7. 투숙예약 전체 약관 */
    override suspend fun setTerms(
        rsrvNo: String,
        companySeq: String,
        hotelSeq: String
    ): Flow<Unit> = flow  {
        // Argument order differs from the signature: setTerms takes rsrvNo first, but setTermsCall
        // receives companySeq, hotelSeq, rsrvNo.
        networkController.waitAndRun { setTermsCall(companySeq, hotelSeq, rsrvNo) }
            .isSuccessSuspend { emitSetTerms(it) }
            .isErrorSuspend { handleSetTermsError(it) }
    }.flowOn(Dispatchers.IO)
}
