/*
 * Stands in for the express check-in repository: most calls only show a "[TEST]" message through
 * ErrorController and emit fixed values, while getHotelLanLon and checkViewTypeRoom make real API
 * calls. Every method returns a cold Flow, so nothing runs until a collector starts it, and all
 * but doBlockRoom run their body on Dispatchers.IO. The only shared state is folio:
 * getRoomTypeList stores the reservation number in it and doBlockRoom2 puts it into the room it
 * returns. doBlockRoom2 therefore carries an empty folio unless getRoomTypeList has been collected
 * first.
 */
package com.torbezo.mars.express_checkin_core.repository

import com.google.gson.Gson
import com.torbezo.mars.a13_checkout_core.repository.ResponseCallbacks
import com.torbezo.mars.express_checkin.datamodel.MusicRoomParam
import com.torbezo.mars.express_checkin.datamodel.MusicRoomParamEnc
import com.torbezo.mars.express_checkin_core.api.ExpressCheckInApiModel
import com.torbezo.mars.express_checkin_core.api.HotelLanLonResponse
import com.torbezo.mars.express_checkin_core.body.BlockRoomBody
import com.torbezo.mars.express_checkin_core.body.DoWhatCheckInBody
import com.torbezo.mars.express_checkin_core.body.ExpressCheckInBody
import com.torbezo.mars.express_checkin_core.body.RegisterParkingBody
import com.torbezo.mars.express_checkin_core.body.SearchRoomBody
import com.torbezo.mars.express_checkin_core.crypto.AplayzCrypto
import com.torbezo.mars.express_checkin_core.datamodel.SearchReservation
import com.torbezo.mars.express_checkin_core.entity.ExpressCheckinMaster
import com.torbezo.mars.express_checkin_core.entity.ExpressCheckinRoom
import com.torbezo.mars.express_checkin_core.entity.ExpressCheckinRoomType
import com.torbezo.mars.express_checkin_core.entity.ReservationInfo
import com.torbezo.mars.express_checkin_core.entity.RoomViewItem
import com.torbezo.mars.express_checkin_core.entity.RoomViewTypeParam
import com.torbezo.mars.nsdefaultprojectsettings.click.isErrorSuspend
import com.torbezo.mars.nsdefaultprojectsettings.click.isSuccessSuspend
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mars.nomad.com.dowhatuser_common.http.UserApi
import mars.nomad.com.dowhatuser_common.http.UserNetworkController
import mars.nomad.com.dowhatuser_common.info.CachedUserInfo

/**
 * mApi supplies the ExpressCheckInApiModel service for the two real calls, and networkController
 * wraps each of those calls.
 */
class ExpressCheckinRepositoryTest(
    internal val mApi: UserApi,
    private val networkController: UserNetworkController,
    private val myInfo: CachedUserInfo
    ) : IExpressCheckinRepository {

    /**
     * Fixed room name placed in the room that doBlockRoom2 returns.
     */
    val roomName2 = "0506"

    /**
     * Starts empty and is overwritten on each getRoomTypeList collection, so the latest
     * reservation wins.
     */
    var folio = ""

    /**
     * Real request, built with asNoToken, unlike checkViewTypeRoom, which uses asToken.
     */
    override suspend fun getHotelLanLon(
        companySeq: String,
        hotelSeq: String
    ): Flow<HotelLanLonResponse> =
        flow {
            val callback = networkController.waitAndRun {
                ResponseCallbacks.wrapCallback(
                    mApi.asNoToken(ExpressCheckInApiModel::class.java)
                        .getHotelLanLon(
                            companySeq,
                            hotelSeq
                        )
                )
            }
            // On success the response is emitted unchanged as the single value.
            callback.isSuccessSuspend {
                emit(it)
            }

            // On error the throwable is rethrown, so the flow fails and the collector receives the
            // exception instead of a value.
            callback.isErrorSuspend {
                throw it
            }
        }.flowOn(Dispatchers.IO)

    /**
     * Ignores folioNo, key and iv and always emits the same string, so no encryption takes place.
     */
    override suspend fun getEncyptFolioNo(folioNo: String, key: String, iv: String): Flow<String> =
        flow {
            ErrorController.showMessage("[TEST] getEncyptFolioNo")
            emit("abcde")
        }.flowOn(Dispatchers.IO)

    // Not moved to the IO dispatcher, unlike the other test calls
    override suspend fun doBlockRoom(body: BlockRoomBody): Flow<Unit> =
        flow<Unit> {
            ErrorController.showMessage("[TEST] doBlockRoom")
            emit(Unit)
        }

    /**
     * Ignores body and returns one fixed room whose name is roomName2 and whose folio field is the
     * current folio value.
     */
    override suspend fun doBlockRoom2(body: BlockRoomBody): Flow<ExpressCheckinRoom> =
        flow {
            ErrorController.showMessage("[TEST] doBlockRoom2")
            emit(
                ExpressCheckinRoom(
                    1,
                    roomName2,
                    "TR1",
                    "BB1",
                    "",
                    "",
                    "01",
                    "A",
                    "1",
                    "1F",
                    "",
                    "",
                    "VC",
                    "clean",
                    "",
                    "",
                    "",
                    "",
                    "",
                    false,
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    folio,
                    "1111"
                )
            )
        }.flowOn(Dispatchers.IO)

    /**
     * All arguments are ignored, and the call emits Unit once after showing its message.
     */
    override suspend fun requestRecheckin(
        companySeq: String,
        hotelSeq: String,
        reservationNum: String,
        folioNo: String
    ): Flow<Unit> =
        flow {
            ErrorController.showMessage("[TEST] requestRecheckin")
            emit(Unit)
        }.flowOn(Dispatchers.IO)

    override suspend fun doExpressCheckin(body: ExpressCheckInBody): Flow<Unit> =
        flow {
            ErrorController.showMessage("[TEST] doExpressCheckin")
            emit(Unit)
        }.flowOn(Dispatchers.IO)

    override suspend fun getRoomTypeList(
        companySeq: String,
        hotelSeq: String,
        reservationSeq: String
    ): Flow<Pair<SearchReservation, Int>> =
        flow {
            // Builds a reservation holding one master row and one assigned room-type row, both
            // keyed by the given reservationSeq.
            val emptyReservation = SearchReservation()
            // Saves the reservation number for later use by doBlockRoom2.
            folio = reservationSeq
            emptyReservation.dsRsrvMst.add(ExpressCheckinMaster(folio, "20241128", "20241129",  "1", "홍길동", "홍길동", "01000000000", "", "", "01000000000", "", "", ""))
            emptyReservation.dsPrvtRoomAsgnList.add(ExpressCheckinRoomType(1, folio, "1", "1", "SUQ", "스위트(오션뷰_호텔형)", "1", "RR", "123", "OS"))
            ErrorController.showMessage("[TEST] getRoomTypeList")

            // An assigned room whose status code lacks "C" is still being serviced
            if (emptyReservation.dsPrvtRoomAsgnList.isNotEmpty()) {
                // Because the check uses safe calls, a null roomStatCd makes the comparison null
                // rather than false, so no exception is thrown. Since the row is fixed, every call
                // takes the same branch.
                if (!emptyReservation.dsPrvtRoomAsgnList.firstOrNull()?.roomNo.isNullOrEmpty() && emptyReservation.dsPrvtRoomAsgnList.firstOrNull()?.roomStatCd?.contains(
                        "C"
                    ) == false) {
                    throw Exception("객실이 정비 중입니다.\n프런트에서 체크인 부탁드립니다.")
                }
            }
            // The second value of the pair is always 1.
            emit(Pair(emptyReservation, 1))
        }.flowOn(Dispatchers.IO)

    override suspend fun checkViewTypeRoom(
        companySeq: String,
        hotelSeq: String,
        reservationInfo: ReservationInfo
    ): Flow<List<RoomViewItem>> =
        flow<List<RoomViewItem>> {
            // Real authenticated request that sends the company, hotel and reservation as a
            // RoomViewTypeParam.
            val callback = networkController.waitAndRun {
                ResponseCallbacks.wrapCallback(
                    mApi.asToken(ExpressCheckInApiModel::class.java)
                        .checkViewTypeRoom(
                            RoomViewTypeParam(
                                companySeq,
                                hotelSeq,
                                reservationInfo
                            )
                        )
                )
            }

            callback.isSuccessSuspend {
                // A missing room_view_list is emitted as an empty list, so collectors never
                // receive null.
                emit(it.room_view_list ?: emptyList())
            }

            callback.isErrorSuspend {
                throw it
            }
        }.flowOn(Dispatchers.IO)

    /**
     * rsrvNo, companySeq and hotelSeq are ignored, and the call emits Unit once.
     */
    override suspend fun setTerms(rsrvNo: String, companySeq: String, hotelSeq: String): Flow<Unit> =
        flow {
            ErrorController.showMessage("[TEST] setTerms")
            emit(Unit)
        }.flowOn(Dispatchers.IO)

    override suspend fun getExpressCheckinRoomList(body: SearchRoomBody): Flow<List<ExpressCheckinRoom>> =
        flow {
            ErrorController.showMessage("[TEST] getExpressCheckinRoomList")

            // Always emits an empty list, so any caller that picks a room from it finds nothing.
            val list: List<ExpressCheckinRoom> = emptyList()
            emit(list)
        }.flowOn(Dispatchers.IO)

    /**
     * The body is ignored, and the same fixed string is always emitted.
     */
    override suspend fun applyDowhatCheckIn(body: DoWhatCheckInBody): Flow<String> =
        flow {
            ErrorController.showMessage("[TEST] applyDowhatCheckIn")
            emit("abcde")
        }.flowOn(Dispatchers.IO)

    /**
     * The parking body is ignored, and the call emits Unit once.
     */
    override suspend fun doRegisterParking(body: RegisterParkingBody): Flow<Unit> =
        flow {
            ErrorController.showMessage("[TEST] doRegisterParking")
            emit(Unit)
        }.flowOn(Dispatchers.IO)

    override suspend fun applyMusicRoom(param: MusicRoomParam): Flow<Unit> =
        flow {
            // Shows the result of decrypting a fixed ciphertext, which exercises AplayzCrypto.dec
            // without using the param.
            ErrorController.showMessage("[TEST] applyMusicRoom decode : "+ AplayzCrypto.dec("ocmUqb69SAqSfzU6m6ca4gwsZIawXL9HdDNXt0aOEcd7p3GGlxWTWYUAjWr9yoRoheffox3ZsMCw4gEeTK8jb/6n4j4NMeiFcVpfFMG/wXyaZGSJnqf0krAUYJLys3p5q2KTszG9"))
            // The param is serialized to JSON with Gson before encryption, so the encrypted body
            // covers every serialized field.
            val rawJson = Gson().toJson(param)
            // Any newline characters are stripped from the encrypted text, so the wrapped value is
            // a single line.
            val encBody = MusicRoomParamEnc(AplayzCrypto.enc(rawJson).replace("\n", ""))

            // Only logs param, the raw JSON and the encrypted body; nothing is sent, and the call
            // emits Unit once.
            ErrorController.showMessage("[TEST] applyMusicRoom $param,\nraw : $rawJson, body : $encBody")
            emit(Unit)
        }.flowOn(Dispatchers.IO)
}
