/*
 * Backs the splash screen on top of the login view model it extends: it holds a nullable splash
 * state, loads and saves the language pack, and runs a preview check-in. Its methods post states
 * from any thread with postValue, and resetSplashState clears the state to null. initLanguagePack
 * gives a LiveData that reads the pack and then saves it. tryPreviewCheckIn gives a cold flow that
 * pads the code and then calls the check-in use case.
 */
package mars.nomad.com.a1_init.p0_splash.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData

import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import mars.nomad.com.a1_init.p0_splash.action.ISplashAction
import mars.nomad.com.a1_init.p1_login.presentation.LoginViewModel
import mars.nomad.com.a1_init_core.usecase.UseCaseCanAutoUserLogin
import mars.nomad.com.a1_init_core.usecase.UseCaseTryAutoUserLogin
import mars.nomad.com.a1_init_core.usecase.UseCaseTryUserLogin
import mars.nomad.com.dowhatuser_common.db.AutoLoginInfo
import mars.nomad.com.dowhatuser_common.info.CachedUserInfo
import mars.nomad.com.dowhatuser_common.usecase.UseCaseGetLanguagePack
import mars.nomad.com.dowhatuser_common.usecase.UseCaseSaveLanguagePack
import mars.nomad.com.dowhatuser_common.usecase.UsecaseCheckInAsUser
import mars.nomad.com.dowhatuser_common.usecase.UsecaseIsUserCheckedIn

class SplashViewModel(
    private val useCaseGetLanguagePack: UseCaseGetLanguagePack,
    private val useCaseSaveLanguagePack: UseCaseSaveLanguagePack,
    private val useCaseCanAutoLogin: UseCaseCanAutoUserLogin,
    private val usecaseIsUserCheckedIn: UsecaseIsUserCheckedIn,
    val useCaseCheckInAsUser: UsecaseCheckInAsUser,
    private val splashAction: ISplashAction,

    useCaseTryUserLogin: UseCaseTryUserLogin, useCaseTryAutoLogin: UseCaseTryAutoUserLogin, myInfo: CachedUserInfo
) : LoginViewModel(useCaseTryUserLogin, useCaseTryAutoLogin, myInfo) {


    /**
     * A null value means no state is pending, either at start or after resetSplashState.
     */
    private val _mSplashState = MutableLiveData<SplashState?>()
    val mSplashState: LiveData<SplashState?>
        get() = _mSplashState

    /**
     * The flag defaults to false, so callers outside the login screen can leave it out.
     */
    fun changeToLoginSuccess(isFromLoginScreen : Boolean = false) {
        try {
            _mSplashState.postValue(SplashState.LoginSuccess(isFromLoginScreen))
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }


    fun getUseCaseCanAutoLogin(): UseCaseCanAutoUserLogin {
        return useCaseCanAutoLogin
    }

    fun getUsecaseIsUserCheckedIn(): UsecaseIsUserCheckedIn {
        return usecaseIsUserCheckedIn
    }

    /**
     * Emits at most one value. An empty pack counts as success without saving, and a read or save
     * error is converted and emitted. A thrown exception emits nothing and is only reported, so
     * observers must not wait for a value.
     */
    fun initLanguagePack(): LiveData<BaseCallback<Unit>> {
        return liveData(Dispatchers.IO) {
            try {
                val getCountries = useCaseGetLanguagePack.run()
                if (getCountries is BaseCallback.Success) {
                    val items = getCountries.items
                    // With no items there is nothing to save, so success is emitted at once.
                    if (items.isEmpty()) emit(BaseCallback.Success(Unit))
                    else {
                        val saveLanguagePack = useCaseSaveLanguagePack.run(items)
                        if (saveLanguagePack is BaseCallback.Success) emit(BaseCallback.Success(Unit))
                        else if (saveLanguagePack is BaseCallback.Error) {
                            emit(BaseCallback.convertError(saveLanguagePack))
                        }
                    }
                } else if (getCountries is BaseCallback.Error) emit(BaseCallback.convertError(getCountries))
            } catch (e: Exception) {
                ErrorController.showError(e)
            }
        }
    }

    fun instructAutoJoin() {
        // A null payload is how observers tell this request apart from instructLogin.
        _mSplashState.postValue(SplashState.TryAutoLogin(null))
    }

    fun instructLogin(loginInfo: AutoLoginInfo) {
        _mSplashState.postValue(SplashState.TryAutoLogin(loginInfo))
    }

    fun resetSplashState() {
        try {
            _mSplashState.postValue(null)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /**
     * Nothing runs until the flow is collected, and the work then runs on IO because of flowOn. It
     * emits one Unit for each value the check-in flow emits.
     */
    fun tryPreviewCheckIn(mergedCode: String) = flow {
        // Left-pad the code with zeros to 8 characters
        val newMergedCode = if (mergedCode.length < 8) {
            var finalMergedCode = ""
            // For example, "123" has length 3, so the loop runs for i = 3 to 7 and adds five
            // zeros, giving "00000123". Codes of 8 or more characters pass unchanged.
            for (i in mergedCode.length until 8) {
                finalMergedCode += "0"
            }
            "$finalMergedCode$mergedCode"
        } else mergedCode
        // The catch rethrows, so any check-in failure reaches the collector of tryPreviewCheckIn.
        useCaseCheckInAsUser.run(newMergedCode, false).catch {
            throw it
        }.collect {
            emit(Unit)
        }
    }.flowOn(Dispatchers.IO)

    //region data classes
    sealed class SplashState {
        /** Requests an auto login; info is null when posted by instructAutoJoin */
        data class TryAutoLogin(var info: AutoLoginInfo?) : SplashState()
        object GoToLogin : SplashState()

        /** Posted after a login success; isFromLoginScreen tells whether it came from the Login Screen */
        data class LoginSuccess(var isFromLoginScreen : Boolean = false) : SplashState()

    }

}
//endregion
