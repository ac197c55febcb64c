/*
 * Declares the shared data calls behind the common use cases: room, user, points, favorites,
 * picture uploads, login state, stored menus and parking. Every member is a suspend function
 * returning a Flow, so a caller suspends to get the stream and then collects it for the result.
 */
package mars.nomad.com.dowhatuser_common.repository

import kotlinx.coroutines.flow.Flow
import mars.nomad.com.dowhatuser_common.api.UserHLivePointResponse
import mars.nomad.com.dowhatuser_common.api.UserInfoSimpleResponse
import mars.nomad.com.dowhatuser_common.datamodel.FileUploadResult
import mars.nomad.com.dowhatuser_common.datamodel.PermissionCodeGroupData
import mars.nomad.com.dowhatuser_common.db.DoWhatMenu
import mars.nomad.com.dowhatuser_common.db.RoomData2020

interface ICommonRepository {
    suspend fun getRoomInfoSimple(): Flow<RoomData2020>

    suspend fun getUserInfoSimple(): Flow<UserInfoSimpleResponse>

    suspend fun getRoomPermissionDetail(): Flow<PermissionCodeGroupData>

    suspend fun getUserHLivePoint(custNo: String): Flow<UserHLivePointResponse>

    suspend fun getDowhatCode(locCode: String): Flow<Pair<String, String>>

    /**
     * The company and hotel seq are nullable so a caller can leave them out; cancelFravorite takes
     * the same four parameters in the same order.
     */
    suspend fun addFavorite(
        targetType: String,
        targetKey: String,
        customCompanySeq: String?,
        customHotelSeq: String?
    )
    : Flow<Unit>

    suspend fun cancelFravorite(
        targetType: String,
        targetKey: String,
        customCompanySeq: String?,
        customHotelSeq: String?
    )
    : Flow<Unit>

    suspend fun uploadProfilePicture(
        filePath: String,
        thumbPath: String
    )
    : Flow<FileUploadResult>

    suspend fun uploadGlobalPicture(
        filePath: String,
        thumbPath: String
    )
    : Flow<FileUploadResult>

    suspend fun logout(): Flow<Unit>

    suspend fun isLoginUser(): Flow<Boolean>

    suspend fun loadMenuSetFromDb(): Flow<List<DoWhatMenu>>

    /**
     * Returns Flow<Unit>, so a successful registration carries no data back to the caller.
     */
    suspend fun registParking(
        compnaySeq: String,
        hotelSeq: String,
        carNumber: String,
        iqryVal: String,
        carNumJsonString: String
    ): Flow<Unit>
}
