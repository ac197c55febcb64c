/*
 * Repository behind the common concierge features. Each public method returns a cold Flow that
 * makes one REST call on Dispatchers.IO and emits a single value. Authenticated calls go through
 * call, inside UserNetworkController.waitAndRun, and pre-login calls use callNoToken. In both, an
 * error result is thrown and ends the flow. Company, hotel, room and auth values are read from
 * CachedUserInfo when the flow is collected, so they must be set by then. getRoomInfoSimple also
 * stores the room and refreshes that cache, and logout clears the stored login and the client's
 * token.
 */
package mars.nomad.com.dowhatuser_common.repository

import com.torbezo.mars.c1_http.callback.NSCallback3
import com.torbezo.mars.c2_db.CommonDbManager
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mars.nomad.com.dowhatuser_common.api.CommonApiModel
import mars.nomad.com.dowhatuser_common.api.DoWhatFileUploadApiModel
import mars.nomad.com.dowhatuser_common.api.UserHLivePointResponse
import mars.nomad.com.dowhatuser_common.api.UserInfoSimpleResponse
import mars.nomad.com.dowhatuser_common.datamodel.FileUploadResult
import mars.nomad.com.dowhatuser_common.datamodel.PermissionCodeGroupData
import mars.nomad.com.dowhatuser_common.datamodel.UserVersion
import mars.nomad.com.dowhatuser_common.db.AutoLoginInfo
import mars.nomad.com.dowhatuser_common.db.DoWhatMenu
import mars.nomad.com.dowhatuser_common.db.RoomData2020
import mars.nomad.com.dowhatuser_common.entity.LoginUser
import mars.nomad.com.dowhatuser_common.http.UserApi
import mars.nomad.com.dowhatuser_common.http.UserNetworkController
import mars.nomad.com.dowhatuser_common.info.CachedUserInfo
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

/**
 * Common REST calls of the concierge (room, user, points, favourites, uploads, version). Every
 * call goes through the network controller, and an error result ends the flow with an exception.
 */
class CommonRepositoryImpl(
    private val commonApiModel: CommonApiModel,
    private val doWhatFileUploadApiModel: DoWhatFileUploadApiModel,
    private val controller: UserNetworkController,
    private val cachedUserInfo: CachedUserInfo,
    private val api: UserApi
) : ICommonRepository, IVersionRepository {

    /**
     * Unwraps the callback: Success yields its items and Error is thrown as an exception. Callers
     * therefore need no error branch, and a failure ends the calling flow with that exception.
     */
    private suspend fun <T> call(action: suspend () -> T): T {
        // The request runs inside waitAndRun. NSCallback3 wraps the raw response, and
        // processResponse turns it into Success or Error.
        val callback = controller.waitAndRun { NSCallback3(action()).processResponse() }
        return when (callback) {
            is BaseCallback.Success -> callback.items
            is BaseCallback.Error -> throw callback.toException()
        }
    }

    /**
     * Calls the shell makes before the concierge has logged in (code lookup, version check) go
     * out without a token, so they don't wait for one.
     */
    private suspend fun <T> callNoToken(action: suspend CommonApiModel.() -> T): T {
        // api.asNoToken gives the CommonApiModel used on the token-free path. action runs with it
        // as receiver, which is why callers write getAppVersion() with no object in front.
        val callback = NSCallback3(api.asNoToken(CommonApiModel::class.java).action()).processResponse()
        return when (callback) {
            is BaseCallback.Success -> callback.items
            is BaseCallback.Error -> throw callback.toException()
        }
    }

    override suspend fun getAppVersion(): Flow<UserVersion> = flow {
        val response = callNoToken { getAppVersion() }
        // A body without version data fails the flow instead of emitting null.
        emit(response.version ?: throw Exception("No version data."))
    }.flowOn(Dispatchers.IO)

    /**
     * Emits true when the server's version name is newer than the local one.
     */
    override suspend fun checkVersionUpdate(localAppVersion: String): Flow<Boolean> = flow {
        val response = callNoToken { getAppVersion() }
        // A missing version becomes an empty name, which parses as 0. With any local version of
        // zero or higher, no update is then reported.
        val server = response.version?.version_name ?: ""
        emit(compareVersion(server, localAppVersion) > 0)
    }.flowOn(Dispatchers.IO)

    /**
     * Compares dotted versions part by part as integers and pads the shorter one with zeros. The
     * sign of the result orders them. Example: "1.10.0" against "1.9" gives [1,10,0] and [1,9]. At
     * index 1, 10 minus 9 is 1, so the first version is newer. A part that is not a number, such
     * as "2-beta", counts as 0, and "1.0" equals "1".
     */
    private fun compareVersion(a: String, b: String): Int {
        val left = a.split(".").map { it.trim().toIntOrNull() ?: 0 }
        val right = b.split(".").map { it.trim().toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(left.size, right.size)) {
            val diff = left.getOrElse(i) { 0 } - right.getOrElse(i) { 0 }
            if (diff != 0) return diff
        }
        return 0
    }

    override suspend fun getRoomInfoSimple(): Flow<RoomData2020> = flow {
        val response = call {
            // companySeq and authCode are read from the cache when the flow runs, not when the
            // flow is created.
            commonApiModel.getRoomInfoSimple(cachedUserInfo.companySeq, cachedUserInfo.authCode)
        }
        val room = response.roomData ?: throw Exception("No room data.")
        // The room is saved before updateRoomFromDb(true) runs, so the cache reload picks up the
        // room just stored. The room is emitted only after both steps.
        CommonDbManager.wipeAndSave(room)
        cachedUserInfo.updateRoomFromDb(true)
        emit(room)
    }.flowOn(Dispatchers.IO)

    override suspend fun getUserInfoSimple(): Flow<UserInfoSimpleResponse> = flow {
        emit(call { commonApiModel.getUserInfoSimple() })
    }.flowOn(Dispatchers.IO)

    override suspend fun getRoomPermissionDetail(): Flow<PermissionCodeGroupData> = flow {
        // Building, floor and room ids come from the cached room. With no cached room, or with a
        // null id, an empty string is sent for that id.
        val room = cachedUserInfo.roomInfo
        val response = call {
            commonApiModel.getRoomPermissionDetail(
                cachedUserInfo.companySeq,
                cachedUserInfo.hotelSeq,
                room?.room_building_seq?.toString() ?: "",
                room?.room_floor_seq?.toString() ?: "",
                room?.room_seq?.toString() ?: ""
            )
        }
        // A response without permission data fails the flow instead of emitting null.
        emit(response.permissionCodeGroupData ?: throw Exception("No permission data."))
    }.flowOn(Dispatchers.IO)

    override suspend fun getUserHLivePoint(custNo: String): Flow<UserHLivePointResponse> = flow {
        emit(call {
            commonApiModel.getUserPoint(
                cachedUserInfo.companySeq,
                cachedUserInfo.hotelSeq,
                cachedUserInfo.authCode,
                custNo
            )
        })
    }.flowOn(Dispatchers.IO)

    /**
     * Emits companySeq first and hotelSeq second.
     */
    override suspend fun getDowhatCode(locCode: String): Flow<Pair<String, String>> = flow {
        val response = callNoToken { getDowhatCode(locCode) }
        // Only the first code entry is used. An empty list fails the flow with a message naming
        // locCode.
        val code = response.codeList.firstOrNull() ?: throw Exception("No code for $locCode.")
        emit(code.group_a to code.group_b)
    }.flowOn(Dispatchers.IO)

    override suspend fun addFavorite(
        targetType: String,
        targetKey: String,
        customCompanySeq: String?,
        customHotelSeq: String?
    ): Flow<Unit> = flow {
        call {
            // A null custom seq falls back to the cached one, so a favourite can target a company
            // or hotel other than the current stay.
            commonApiModel.addFavorite(
                customCompanySeq ?: cachedUserInfo.companySeq,
                customHotelSeq ?: cachedUserInfo.hotelSeq,
                targetType,
                targetKey
            )
        }
        // Unit is emitted only after a successful call. A failure ends the flow with the exception
        // from call.
        emit(Unit)
    }.flowOn(Dispatchers.IO)

    override suspend fun cancelFravorite(
        targetType: String,
        targetKey: String,
        customCompanySeq: String?,
        customHotelSeq: String?
    ): Flow<Unit> = flow {
        call {
            // Uses the same fallback to the cached company and hotel as addFavorite.
            commonApiModel.cancelFavoriteSingle(
                customCompanySeq ?: cachedUserInfo.companySeq,
                customHotelSeq ?: cachedUserInfo.hotelSeq,
                targetType,
                targetKey
            )
        }
        emit(Unit)
    }.flowOn(Dispatchers.IO)

    override suspend fun uploadProfilePicture(filePath: String, thumbPath: String): Flow<FileUploadResult> =
        upload("PROFILE", filePath, thumbPath)

    override suspend fun uploadGlobalPicture(filePath: String, thumbPath: String): Flow<FileUploadResult> =
        upload("GLOBAL", filePath, thumbPath)

    /**
     * Builds one multipart upload from the image and thumbnail parts plus text fields. The fields
     * are passed by position, so their order must match the parameters of sendImageUploadNoAuth.
     */
    private fun upload(targetType: String, filePath: String, thumbPath: String): Flow<FileUploadResult> = flow {
        fun text(value: String): RequestBody = value.toRequestBody("text/plain".toMediaTypeOrNull())
        fun part(name: String, path: String): MultipartBody.Part? {
            val file = File(path)
            // An empty path, or a path to a file that doesn't exist, gives a null part, and
            // Retrofit leaves a null part out of the request.
            if (path.isEmpty() || !file.exists()) return null
            return MultipartBody.Part.createFormData(name, file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
        }
        // Read once and sent in two of the text fields.
        val userId = cachedUserInfo.serviceUserId
        val response = call {
            // targetType goes into one field in lowercase and into another as given (PROFILE or
            // GLOBAL). One flag is "true" only when thumbPath is empty. The two "300" values and
            // the other flags are the same on every upload.
            doWhatFileUploadApiModel.sendImageUploadNoAuth(
                part("fileData", filePath),
                text(targetType.lowercase()),
                part("thumbData", thumbPath),
                text("true"),
                text("true"),
                text(if (thumbPath.isEmpty()) "true" else "false"),
                text("300"),
                text("300"),
                text(userId),
                text(targetType),
                text(userId),
                text("false"),
                text(cachedUserInfo.companySeq),
                text(cachedUserInfo.hotelSeq)
            )
        }
        // For the location, file_full is preferred, then file_path, then an empty string. file_seq
        // is passed through as returned.
        emit(FileUploadResult(response.file_seq, response.file_full ?: response.file_path ?: ""))
    }.flowOn(Dispatchers.IO)

    override suspend fun logout(): Flow<Unit> = flow {
        // The server logout is best effort: a failure is only reported, and the local login
        // records and the client token are cleared either way.
        try {
            call { commonApiModel.logout() }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
        AutoLoginInfo.logout()
        LoginUser.logout()
        // Runs after both local logout calls, so Unit is emitted only once the local state and the
        // token have been reset.
        api.clientProvider.applyToken("")
        emit(Unit)
    }.flowOn(Dispatchers.IO)

    override suspend fun isLoginUser(): Flow<Boolean> = flow {
        // Reads only the local auto-login state; no network call is made.
        emit(AutoLoginInfo.isCheckMember())
    }.flowOn(Dispatchers.IO)

    override suspend fun loadMenuSetFromDb(): Flow<List<DoWhatMenu>> = flow {
        // Emits the locally cached menu list without asking the server.
        emit(DoWhatMenu.getCachedList())
    }.flowOn(Dispatchers.IO)

    override suspend fun registParking(
        compnaySeq: String,
        hotelSeq: String,
        carNumber: String,
        iqryVal: String,
        carNumJsonString: String
    ): Flow<Unit> = flow {
        // All values go to the server as passed. compnaySeq and hotelSeq do not fall back to the
        // cached company and hotel here.
        call { commonApiModel.registParking(compnaySeq, hotelSeq, carNumber, iqryVal, carNumJsonString) }
        emit(Unit)
    }.flowOn(Dispatchers.IO)
}
