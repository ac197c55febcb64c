/*
 * Runs API calls behind a shared token-exchange state machine, and refreshes the access token with
 * saved login info when a call fails with HTTP 401. Callers pass a suspend lambda to waitAndRun or
 * waitAndRunStandBy, and each method holds networkMutex for its whole retry loop, so calls through
 * either method run one at a time. In the loop, ExchangeRequired moves to KeyExchanging,
 * KeyExchanging waits for or fetches a token and then moves to KeyExchanged, and KeyExchanged runs
 * the lambda and returns its result. A 401 marks the client token as "exchanging" and puts the
 * state back to KeyExchanging, while other HTTP errors, a failed refresh or more than 100 passes
 * end with a 500 result. tokenState is only touched through the mutex-guarded helpers, and
 * clearKeyExchangeState resets it so the next call starts from ExchangeRequired.
 */
package mars.nomad.com.dowhatuser_common.http

import com.torbezo.mars.c1_http.callback.NSCallback3
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.string.StringChecker
import com.torbezo.mars.nsdefaultprojectsettings.util.NsHash
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import mars.nomad.com.dowhatuser_common.api.CommonApiModel
import mars.nomad.com.dowhatuser_common.datamodel.KeyExchangeState
import mars.nomad.com.dowhatuser_common.db.AutoLoginInfo
import mars.nomad.com.dowhatuser_common.info.CachedUserInfo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException

// API 요청 중에 키가 만료되어 재시도가 필요할 때, 리프레시 로직을 수행하기 위한 객체
// 키 교환 상태를 관리하며, 키가 교환된 후 다시 API 요청을 수행함
// 실패 사항 발생시 0.3초 대기 후 조건 만족시까지 반복
class UserNetworkController: KoinComponent{

    // 키 교환 상태를 나타냄, 기본값은 ExchangeRequired
    private var tokenState: KeyExchangeState = KeyExchangeState.ExchangeRequired

    // 비동기 작업 시 동기화를 보장하기 위한 Mutex 객체
    private val mutex = Mutex()

    // 네트워크 요청에 사용되는 API 클라이언트
    private val mApi: UserApi by inject()
    /**
     * Supplies serviceUserId, which must be set before a refresh is attempted; without it a
     * KeyExchanging pass only waits 300 ms.
     */
    private val myInfo: CachedUserInfo by inject()

    /**
     * Held for the whole loop of both run methods, so a second caller suspends until the first
     * returns; the state helpers lock the separate mutex, so they can run while this lock is held.
     */
    private val networkMutex = Mutex()

    /**
     * The finally releases the lock even though the value is returned from inside the try.
     */
    private suspend fun getTokenStateMutex(): KeyExchangeState {
        mutex.lock()
        try{
            return tokenState
        } finally {
            mutex.unlock()
        }
    }

    /**
     * Any exception, including one from lock, is logged and not rethrown, so the caller continues
     * without knowing whether the state changed.
     */
    private suspend fun setTokenStateMutex(newState: KeyExchangeState) {
        try{
            mutex.lock()
            try {
                tokenState = newState
            } finally {
                mutex.unlock()
            }
        }catch (e:Exception){
            ErrorController.showError(e)
        }

    }

    /**
     * The reset runs in a new IO coroutine, so this returns before tokenState is ExchangeRequired;
     * once the reset runs, the next call checks the client's token again before any API call.
     */
    fun clearKeyExchangeState(){
        try {
            CoroutineScope(Dispatchers.IO).launch {
                setTokenStateMutex(KeyExchangeState.ExchangeRequired) // 키 교환 상태 초기화
            }
        }catch (e:Exception){
            ErrorController.showError(e)
        }
    }

    private val tag = "DoWhatUserNetwork"
    // API 호출 후 콜백을 처리하고, 조건에 따라 리프레시 로직 수행
    // T: 응답 데이터 타입
    // action: API 호출 람다
    // 실패 시 401은 키 만료로 리프레시 로직 수행, 이외는 종료
    suspend fun <T> waitAndRun(action: suspend Unit.() -> BaseCallback<out T>): BaseCallback<out T> {
        // Filled only when a refresh fails, and appended to the final 500 message.
        var errorLog = ""

        // Cleared by a failed refresh, a non-401 HTTP error, a 401 without saved login info, or
        // the pass limit; a successful action leaves by returning directly.
        var retry = true
        try {
            var loop=0
            networkMutex.lock()
            try {
                while (retry){
                    loop++
                    var error: HttpException? = null



                    // 이전에 키 교환문이 요청되지 않았을 경우, 이전에 요청되었으면 waiting구문 실행
                    when(getTokenStateMutex()) {
                        is KeyExchangeState.ExchangeRequired -> {
                            // A fresh state is not used as-is: the next pass inspects the token
                            // first. If a token is already set, pass 1 sets KeyExchanging, pass 2
                            // sets KeyExchanged and pass 3 runs the action.
                            setTokenStateMutex(KeyExchangeState.KeyExchanging)
                        }
                        is KeyExchangeState.KeyExchanging -> {
                            ErrorController.showMessage("[$tag] Key exchange in progress...waiting..")
                            // A real token is present, one that passes
                            // StringChecker.isStringNotNull and is not the "exchanging" marker
                            // left by a 401, so no refresh is needed.
                            if(StringChecker.isStringNotNull(mApi.clientProvider.token) && "exchanging"!=mApi.clientProvider.token){

                                setTokenStateMutex(KeyExchangeState.KeyExchanged)
                            }
                            else if(mApi.clientProvider.token == "exchanging" && StringChecker.isStringNotNull(myInfo.serviceUserId)) {
                                // If AutoLoginInfo.first is null, the block below is skipped and
                                // nothing changes, so the loop comes straight back here with no
                                // delay until the pass limit.
                                ErrorController.showMessage("[$tag] Key expired -> refresh token in progress...waiting..")

                                // 저장된 로그인 정보로 토큰 재발급
                                AutoLoginInfo.first?.let { lastLoginInfo ->
                                    val reNewHashToken = NsHash().getHashKey(lastLoginInfo.password)
                                    // The re-login request is built through asNoToken with the
                                    // saved join type, login id, the NsHash of the saved password,
                                    // and sessionId + joinType.
                                    val callback = NSCallback3(
                                        mApi.asNoToken(CommonApiModel::class.java).updateToken(
                                            lastLoginInfo.joinType,
                                            lastLoginInfo.loginId,
                                            reNewHashToken,
                                            lastLoginInfo.sessionId+lastLoginInfo.joinType
                                        )
                                    ).processResponse()
                                    when(callback){
                                        is BaseCallback.Success -> {
                                            ErrorController.showMessage("[$tag] Key exchange success")
                                            // A success without a token stores an empty string and
                                            // still moves to KeyExchanged, so the next pass calls
                                            // the action with that empty token.
                                            mApi.clientProvider.applyToken(callback.items.token?:"")
                                            setTokenStateMutex(KeyExchangeState.KeyExchanged)

                                        }
                                        is BaseCallback.Error -> {
                                            // A failed refresh ends the loop, and this text
                                            // follows the generic message in the 500 result.
                                            errorLog="키 교환에 실패했습니다."
                                            retry=false
                                        }
                                    }
                                }


                            }else{
                                // This wait covers an empty token, or the "exchanging" marker with
                                // no serviceUserId. If every pass waits, 101 passes take about 30
                                // seconds before the limit ends the call.
                                delay(300)
                            }
                        }
                        else -> {
                            // 키 교환 상태가 ExchangeRequired나 KeyExchanging이 아닌 경우, 통신 시도후 200, 401, 이외는 throw
                            ErrorController.showMessage("[$tag] Key exchange not required")
                            try{
                                // Reached in KeyExchanged or any state other than the two above. A
                                // returned result, including an error callback from the lambda,
                                // goes straight to the caller. Only HttpException is kept for the
                                // status check, and other exceptions fall to the outer catch and
                                // give the 500 result.
                                return action(Unit)
                            }catch(e:HttpException){
                                error=e
                            }

                        }
                    }
                    if(error!=null){
                        ErrorController.showError(error)
                        when(error.code()){
                            401 -> {
                                //키 만료
                                ErrorController.showMessage("[$tag] 401 Key expired")
                                // Without saved login info the token is cleared instead of marked,
                                // and the call ends with the 500 result since no refresh is
                                // possible.
                                var reEnterKey = ""
                                // With saved login info, the token becomes the "exchanging" marker
                                // and the state becomes KeyExchanging. The next pass then takes
                                // the refresh branch, and the pass after that retries the action.
                                if(AutoLoginInfo.first!=null){
                                    reEnterKey = "exchanging"
                                }else{
                                    retry=false
                                }

                                mApi.clientProvider.applyToken(reEnterKey)
                                if(retry) setTokenStateMutex(KeyExchangeState.KeyExchanging)

                            }
                            else -> {
                                // Any other status, such as 404 or 500, is not retried and ends
                                // with the 500 result.
                                retry=false
                            }
                        }
                    }

                    // Checked after the increment, so at most 101 passes run.
                    if(loop>100){
                        retry=false
                    }
                }
            }catch(e:Exception){
                // Non-HTTP exceptions from the action or the refresh are logged here, and finally
                // releases networkMutex on every exit, including the early return of the action's
                // result.
                ErrorController.showError(e)
            } finally {
                networkMutex.unlock()
            }


        }catch(e:Exception){
            ErrorController.showError(e)
        }


        // Reached on every path that does not return the action's result; errorLog is empty unless
        // a refresh failed.
        return BaseCallback.return500("API 호출에 실패했습니다."+errorLog)
    }

    /**
     * Same loop, states and limits as waitAndRun; only the way the token refresh request is built
     * differs.
     */
    suspend fun <T> waitAndRunStandBy(action: suspend Unit.() -> BaseCallback<out T>): BaseCallback<out T> {
        var errorLog = ""

        var retry = true
        try {
            var loop=0
            networkMutex.lock()
            try {
                while (retry){
                    loop++
                    var error: HttpException? = null



                    // 이전에 키 교환문이 요청되지 않았을 경우, 이전에 요청되었으면 waiting구문 실행
                    when(getTokenStateMutex()) {
                        is KeyExchangeState.ExchangeRequired -> {
                            setTokenStateMutex(KeyExchangeState.KeyExchanging)
                        }
                        is KeyExchangeState.KeyExchanging -> {
                            ErrorController.showMessage("[$tag] Key exchange in progress...waiting..")
                            if(StringChecker.isStringNotNull(mApi.clientProvider.token) && "exchanging"!=mApi.clientProvider.token){

                                setTokenStateMutex(KeyExchangeState.KeyExchanged)
                            }
                            else if(mApi.clientProvider.token == "exchanging" && StringChecker.isStringNotNull(myInfo.serviceUserId)) {
                                ErrorController.showMessage("[$tag] Key expired -> refresh token in progress...waiting..")

                                // 저장된 로그인 정보로 토큰 재발급
                                AutoLoginInfo.first?.let { lastLoginInfo ->
                                    val reNewHashToken = NsHash().getHashKey(lastLoginInfo.password)
                                    // The only difference from waitAndRun: updateToken is called
                                    // through mApi.asStandby instead of asNoToken.
                                    val callback = NSCallback3(
                                        mApi.asStandby(CommonApiModel::class.java).updateToken(
                                            lastLoginInfo.joinType,
                                            lastLoginInfo.loginId,
                                            reNewHashToken,
                                            lastLoginInfo.sessionId+lastLoginInfo.joinType
                                        )
                                    ).processResponse()
                                    when(callback){
                                        is BaseCallback.Success -> {
                                            ErrorController.showMessage("[$tag] Key exchange success")
                                            mApi.clientProvider.applyToken(callback.items.token?:"")
                                            setTokenStateMutex(KeyExchangeState.KeyExchanged)
                                        }
                                        is BaseCallback.Error -> {
                                            errorLog="키 교환에 실패했습니다."
                                            retry=false
                                        }
                                    }
                                }


                            }else{
                                delay(300)
                            }
                        }
                        else -> {
                            // 키 교환 상태가 ExchangeRequired나 KeyExchanging이 아닌 경우, 통신 시도후 200, 401, 이외는 throw
                            ErrorController.showMessage("[$tag] Key exchange not required")
                            try{
                                // As in waitAndRun, the lambda's result returns directly, and only
                                // HttpException reaches the 401 handling below.
                                return action(Unit)
                            }catch(e:HttpException){
                                error=e
                            }

                        }
                    }
                    if(error!=null){
                        ErrorController.showError(error)
                        when(error.code()){
                            401 -> {
                                //키 만료
                                ErrorController.showMessage("[$tag] 401 Key expired")
                                // As in waitAndRun, without saved login info the token is cleared
                                // and the call ends instead of a refresh.
                                var reEnterKey = ""
                                if(AutoLoginInfo.first!=null){
                                    reEnterKey = "exchanging"
                                }else{
                                    retry=false
                                }

                                mApi.clientProvider.applyToken(reEnterKey)
                                if(retry) setTokenStateMutex(KeyExchangeState.KeyExchanging)

                            }
                            else -> {
                                retry=false
                            }
                        }
                    }

                    if(loop>100){
                        retry=false
                    }
                }
            }catch(e:Exception){
                ErrorController.showError(e)
            } finally {
                networkMutex.unlock()
            }


        }catch(e:Exception){
            ErrorController.showError(e)
        }


        // Same 500 fallback as waitAndRun, with the refresh failure text appended when a refresh
        // failed.
        return BaseCallback.return500("API 호출에 실패했습니다."+errorLog)
    }


}
