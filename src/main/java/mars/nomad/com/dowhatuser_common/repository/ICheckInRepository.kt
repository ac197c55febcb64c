package mars.nomad.com.dowhatuser_common.repository

import kotlinx.coroutines.flow.Flow
import mars.nomad.com.dowhatuser_common.entity.CheckInRoomCode

/**
 * Check-in contract. Single results are delivered as Flows from suspend functions, so callers must
 * collect the returned Flow to get a value; deleteInfo alone is synchronous.
 */
interface ICheckInRepository {
    /**
     * 체크인 방번호를 받아오는 함수
     * @return Flow 현재 로그인된 유저의 체크인 방번호들
     */
    suspend fun getCheckInRoomList(
            companySeq : String,
            hotelSeq : String,
            folioNo : String
    ): Flow<List<CheckInRoomCode>>

    /**
     * 자동 체크인 시도
     * @return Flow 자동 체크인 시도 결과
     */
    suspend fun tryAutoCheckInAsUser(): Flow<Boolean>

    /**
     * 수동 체크인 시도
     * @param qrCode Qr코드 정보
     * @return Flow 수동 체크인 시도 결과
     */
    suspend fun checkInAsUser(qrCode: String, isTempCheckIn: Boolean): Flow<String>

    /**
     * 유저의 체크인 여부를 반환하는 함수
     * @return Flow 유저가 체크인 상태인지
     */
    suspend fun isUserCheckedIn(): Flow<Boolean>

    /**
     * 체크인 정보를 파기하는 함수
     */
    fun deleteInfo()
}
