/*
 * Signs the app in automatically. canAutoUserLogin checks for stored auto-login info, and
 * tryAutoUserLogin logs in with it or first registers a temporary account through tryUserJoin.
 * Join and login calls go through a tokenless client. Before sending, both hash TEMP and NORMAL
 * passwords on a copy of the request body. Every flow runs on Dispatchers.IO and does nothing
 * until collected. A successful login records the credentials, signs in LoginUser and applies the
 * returned token to the API client.
 */
package mars.nomad.com.a1_init_core.repository

import com.torbezo.mars.a13_checkout_core.repository.ResponseCallbacks
import com.torbezo.mars.c2_db.CommonDbManager
import com.torbezo.mars.nsdefaultprojectsettings.click.isErrorSuspend
import com.torbezo.mars.nsdefaultprojectsettings.click.isSuccessSuspend
import com.torbezo.mars.nsdefaultprojectsettings.click.safeSubstring
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.util.NsHash
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mars.nomad.com.a1_init_core.api.InitApiModel
import mars.nomad.com.a1_init_core.body.DefaultLoginBody
import mars.nomad.com.a1_init_core.body.UserJoinBody
import mars.nomad.com.a1_init_core.body.UserLoginBody
import mars.nomad.com.dowhatuser_common.db.AutoLoginInfo
import mars.nomad.com.dowhatuser_common.entity.LoginUser
import mars.nomad.com.dowhatuser_common.http.UserApi
import mars.nomad.com.dowhatuser_common.http.UserNetworkController
import mars.nomad.com.dowhatuser_common.info.CachedUserInfo
import java.util.UUID

class InitRepositoryImpl(
	private val userNetworkController: UserNetworkController,
	private val mApi : UserApi,
	private val myInfo: CachedUserInfo
) : IInitRepository {

	override suspend fun canAutoUserLogin(): Flow<AutoLoginInfo> {
		return flow {
			// A null value makes the flow fail with an exception rather than complete empty, so
			// collectors must handle the error.
			AutoLoginInfo.first?.let {
				emit(it)
			} ?: throw Exception("Auto Login info not present.")
		}.flowOn(Dispatchers.IO)
	}

	override suspend fun tryAutoUserLogin(param: DefaultLoginBody): Flow<Unit> =
		flow {
			// Without stored auto-login info, a temporary account is registered first
			var info = param.autoLoginInfo ?: (param.run {
				val uUID = UUID.randomUUID().toString().safeSubstring(50)
				// One random value serves as both password and session id, and it is also embedded
				// in the login id next to customerId.
				val select = AutoLoginInfo(
					joinType = "TEMP",
					loginId = uUID + "-" + customerId + "-NORTHWIND-TEMP" ,
					password = uUID,
					sessionId = uUID
				)
				val joinParam : UserJoinBody = UserJoinBody(
					select.loginId,
					select.password,
					select.joinType,
					sessionId = select.sessionId,
				)
				// Join errors are rethrown, so they end the whole auto-login flow before any login
				// is attempted.
				tryUserJoin(joinParam)
					.catch {
						throw it
					}.collect {
						// The temporary credentials are stored only after the server accepts the
						// join, so a failed join leaves nothing saved.
						CommonDbManager.wipeAndSave(select)
						ErrorController.showMessage("[AUTO_JOIN] ${select.loginId}")
						// Marks the following login as coming straight from a join.
						param.customerId = "JOIN_LOGIN"
					}
				select
			})

			// info is either the stored record or the account just joined, and its plain password
			// is hashed later inside tryUserLogin.
			val loginParam = UserLoginBody(
				info.loginId,
				info.password,
				info.joinType,
				info.sessionId,
				osVersion = param.osVersion,
				appVersion = param.appVersion,
				pushKey = param.pushKey,
				deviceName = param.deviceName,
				customerId = param.customerId
			)
			tryUserLogin(loginParam)
				.catch {
					throw it
				}.collect {
					emit(Unit)
				}
		}.flowOn(Dispatchers.IO)

	override suspend fun tryUserJoin(param: UserJoinBody): Flow<Unit> {
		return flow {
			// Hashing happens on a copy, so the caller's body keeps the plain password.
			param.copy().apply {
				password = if(param.joinType == "TEMP" || param.joinType == "NORMAL"){
					NsHash().getHashKey(param.password)
				} else {
					param.password
				}
				ResponseCallbacks.toBaseCallback(
					mApi.asNoToken(InitApiModel::class.java)
						.join(this)
				)
					.isSuccessSuspend {
						emit(Unit)
					}.isErrorSuspend { e ->
						e.message?.let {
							// Server errors containing errEXIST_PHONE become a user-facing message
							// about an already registered phone number, and all other errors
							// propagate unchanged.
							if (it.contains("errEXIST_PHONE")) {
								throw Exception("가입되어있는 핸드폰 번호입니다")
							}
						}
						throw e
					}
			}
		}.flowOn(Dispatchers.IO)
	}

	/**
	 * Only TEMP and NORMAL passwords are hashed here, as tryUserJoin hashes them, so a login right
	 * after a join (customerId "JOIN_LOGIN") sends the hash that was registered.
	 */
	override suspend fun tryUserLogin(param: UserLoginBody): Flow<Unit> =
		flow {
			param.copy().apply {
				// The request sends the session id with the join type appended, for example "abc"
				// with TEMP becomes "abcTEMP".
				sessionId +=  param.joinType
				password = if(
					(param.joinType == "TEMP"
					|| param.joinType == "NORMAL")
					){
					NsHash().getHashKey(param.password)
				} else {
					param.password
				}
				// The copy is logged with its password masked.
				ErrorController.showMessage("[InitRepositoryImpl] loginParam : ${copy(password = "****")}")
				ResponseCallbacks.toBaseCallback(
					mApi.asNoToken(InitApiModel::class.java)
						.login(this)
				)
					.isSuccessSuspend {
						it.loginData?.run {
							param.apply {
								// The saved values come from the unmodified param: the plain
								// password and the session id without its suffix. This lets the
								// next login hash and append them again in the same way.
								AutoLoginInfo.saveLoginInfo(
									param.loginId,
									param.password,
									param.joinType,
									param.sessionId
								)
							}
							LoginUser.login(
								this
							)
						}
						// A response without a token fails the flow, even if loginData was already
						// applied.
						val token = it.token
						token?.let { t ->
							mApi.clientProvider.applyToken(t)
							// The token is applied before the emit, so collectors resume with an
							// authenticated client.
							emit(Unit)
						} ?: throw Exception("Failed to get to access token")
					}.isErrorSuspend { err ->
						throw err
					}
			}
		}.flowOn(Dispatchers.IO)
}
