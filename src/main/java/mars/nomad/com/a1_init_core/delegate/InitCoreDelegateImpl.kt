/*
 * Exposes three injected use cases (the auto-login check, temporary-account join and temporary
 * login) as cold flows that run on the IO dispatcher. Each method wraps the use case's flow in a
 * new flow and re-emits its items. The catch blocks rethrow, so errors reach whoever collects.
 * useCaseTryTempLogin takes an AutoLoginInfo such as the one useCaseTryTempJoin emits.
 */
package mars.nomad.com.a1_init_core.delegate

import com.torbezo.dowhatuser_init_delegate.navigation.IInitCoreDelegate
import com.torbezo.mars.nsdefaultprojectsettings.click.safeSubstring
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mars.nomad.com.a1_init_core.body.UserJoinBody
import mars.nomad.com.a1_init_core.body.UserLoginBody
import mars.nomad.com.a1_init_core.usecase.UseCaseCanAutoUserLogin
import mars.nomad.com.a1_init_core.usecase.UseCaseTryJoinUser
import mars.nomad.com.a1_init_core.usecase.UseCaseTryUserLogin
import mars.nomad.com.dowhatuser_common.db.AutoLoginInfo

class InitCoreDelegateImpl(
    private val useCaseTryJoin: UseCaseTryJoinUser,
    private val useCaseTryLogin: UseCaseTryUserLogin,
    private val useCaseCanAutoUserLogin: UseCaseCanAutoUserLogin,
) : IInitCoreDelegate {

    override suspend fun useCaseCanAutoUserLogin(): Flow<AutoLoginInfo> {
        // Nothing runs until collection, and each AutoLoginInfo from the use case is forwarded
        // unchanged.
        return flow {
            useCaseCanAutoUserLogin.run()
                .catch { throw it }
                .collect { emit(it) }
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun useCaseTryTempJoin(): Flow<AutoLoginInfo> {
        return flow {
            // A temporary account uses one random id for the remaining three credential fields.
            val tempId = UUID.randomUUID().toString().safeSubstring(50)
            val autoLoginInfo = AutoLoginInfo("TEMP", tempId, tempId, tempId)

            val userJoinBody = UserJoinBody(
                loginId = autoLoginInfo.loginId,
                password = autoLoginInfo.password,
                joinType = autoLoginInfo.joinType,
                sessionId = autoLoginInfo.sessionId,
            )

            // The join result is ignored: the locally built autoLoginInfo is emitted once for each
            // item the join flow yields, so the caller gets the generated credentials. If the join
            // flow yields nothing, nothing is emitted.
            useCaseTryJoin.run(userJoinBody)
                .catch { throw it }
                .collect { emit(autoLoginInfo) }
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun useCaseTryTempLogin(
        osVersion: String,
        appVersion: String,
        pushKey: String,
        deviceName: String,
        info: AutoLoginInfo,
        customerId: String
    ): Flow<Unit> {
        return flow {
            // The credential fields come from info, and the device and version fields come from
            // the parameters.
            val body = UserLoginBody(
                loginId = info.loginId,
                password = info.password,
                joinType = info.joinType,
                sessionId = info.sessionId,
                osVersion = osVersion,
                appVersion = appVersion,
                pushKey = pushKey,
                deviceName = deviceName,
                customerId = customerId
            )
            // Each login result becomes Unit, so collectors learn only that the login completed.
            useCaseTryLogin.run(body).catch { throw it }.collect {
                emit(Unit)
            }
        }.flowOn(Dispatchers.IO)
    }
}
