package mars.nomad.com.a1_init_core.repository

import kotlinx.coroutines.flow.Flow
import mars.nomad.com.a1_init_core.body.DefaultLoginBody
import mars.nomad.com.a1_init_core.body.UserJoinBody
import mars.nomad.com.a1_init_core.body.UserLoginBody
import mars.nomad.com.dowhatuser_common.db.AutoLoginInfo

/**
 * Every call returns a Flow, so nothing reaches the server until the caller collects it; a
 * Flow<Unit> signals success only by completing.
 */
interface IInitRepository {

    // 자동 로그인
    suspend fun tryAutoUserLogin(param: DefaultLoginBody) : Flow<Unit>


    // 자동 로그인을 할 수 있는지 여부의 기준이 되는 정보
    suspend fun canAutoUserLogin() : Flow<AutoLoginInfo>

    // 호텔 회원 로그인 수행
    suspend fun tryUserLogin(param: UserLoginBody) : Flow<Unit>

    // 회원가입 수행
    suspend fun tryUserJoin(param: UserJoinBody) : Flow<Unit>
}
