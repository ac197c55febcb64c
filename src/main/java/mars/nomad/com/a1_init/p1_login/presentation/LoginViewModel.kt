/*
 * Builds a login body from device details, the app version and the caller's auto-login info, and
 * sends it through the auto-login use case. Each result comes back as a plain Unit. Nothing runs
 * until the returned Flow is collected, and the flow body then runs on the IO dispatcher.
 */
package mars.nomad.com.a1_init.p1_login.presentation

import androidx.lifecycle.ViewModel

import com.torbezo.mars.nsdefaultprojectsettings.info.DeviceInfo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import mars.nomad.com.a1_init_core.body.DefaultLoginBody
import mars.nomad.com.a1_init_core.usecase.UseCaseTryAutoUserLogin
import mars.nomad.com.a1_init_core.usecase.UseCaseTryUserLogin
import mars.nomad.com.dowhatuser_common.db.AutoLoginInfo
import mars.nomad.com.dowhatuser_common.info.CachedUserInfo

open class LoginViewModel(
    val useCaseTryUserLogin : UseCaseTryUserLogin,
    val useCaseTryAutoLogin : UseCaseTryAutoUserLogin,
    val myInfo : CachedUserInfo) : ViewModel(){

    suspend fun tryAutoLogin(info: AutoLoginInfo?, version: String, customerId: String): Flow<Unit> = flow {
        // The library holds no push key, so pushKey is sent empty (as validateAuthCode sends it) and
        // customerId goes only in its own slot.
        useCaseTryAutoLogin.run(
            DefaultLoginBody(
                DeviceInfo.osVersion,
                version,
                "",
                DeviceInfo.deviceName,
                info,
                customerId))
            .catch {
                // Errors from the use case are rethrown unchanged, so they reach whoever collects
                // tryAutoLogin.
                throw it
            }
            .collect {
                // The use case's value is dropped, so one Unit is emitted per value it emits.
                emit(Unit)
            }
    }.flowOn(Dispatchers.IO)
}
