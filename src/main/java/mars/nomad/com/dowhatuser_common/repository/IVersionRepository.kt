package mars.nomad.com.dowhatuser_common.repository

import kotlinx.coroutines.flow.Flow
import mars.nomad.com.dowhatuser_common.datamodel.UserVersion

interface IVersionRepository {

    /**
     * 앱 버전을 서버로부터 읽어오는 함수
     * @return Flow 앱 버전 코드 정보
     */
    suspend fun getAppVersion(): Flow<UserVersion>

    /**
     * 앱 버전 업데이트 필요 여부를 반환하는 함수
     * @return Flow 업데이트가 필요한지 여부
     */
    suspend fun checkVersionUpdate(localAppVersion: String): Flow<Boolean>

    /**
     * The three update states callers can branch on. checkVersionUpdate itself only reports a
     * Boolean, not one of these states.
     */
    sealed class VersionState {
        object UpdateForceRequired: VersionState()

        object UpdateNotRequired: VersionState()

        object UpdateRequired: VersionState()
    }
}
