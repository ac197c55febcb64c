// Stand-in for the Kakao SDK (user), which the registry does not serve.
package com.kakao.sdk.user

import android.content.Context
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.user.model.Account
import com.kakao.sdk.user.model.Profile
import com.kakao.sdk.user.model.User
import com.kakao.sdk.user.model.UserServiceTerms

/**
 * No KakaoTalk app and no Kakao server here: account login always gives a token, and the
 * signed-in user is one fixed guest account.
 */
class UserApiClient {
    private var token: OAuthToken? = null

    /**
     * Always false in this stub, while the SDK returns true when KakaoTalk is installed and can
     * log in.
     */
    fun isKakaoTalkLoginAvailable(context: Context): Boolean = false

    fun loginWithKakaoTalk(context: Context, callback: (token: OAuthToken?, error: Throwable?) -> Unit) {
        callback(null, IllegalStateException("KakaoTalk not installed"))
    }

    fun loginWithKakaoAccount(context: Context, callback: (token: OAuthToken?, error: Throwable?) -> Unit) {
        // Gives a fixed token with no browser login, unlike the SDK, which opens its account login
        // page.
        val t = OAuthToken("standin-kakao-access-token", "standin-kakao-refresh-token")
        token = t
        callback(t, null)
    }

    fun me(callback: (user: User?, error: Throwable?) -> Unit) {
        if (token == null) {
            callback(null, IllegalStateException("not logged in"))
        } else {
            callback(User(1L, Account(Profile("guest", null), "guest@example.com"), null), null)
        }
    }

    fun serviceTerms(
        tags: List<String>? = null,
        result: String? = null,
        callback: (userServiceTerms: UserServiceTerms?, error: Throwable?) -> Unit,
    ) {
        if (token == null) callback(null, IllegalStateException("not logged in"))
        else callback(UserServiceTerms(1L, emptyList()), null)
    }

    fun logout(callback: (error: Throwable?) -> Unit) {
        token = null
        callback(null)
    }

    fun unlink(callback: (error: Throwable?) -> Unit) {
        if (token == null) {
            callback(IllegalStateException("not logged in"))
        } else {
            token = null
            callback(null)
        }
    }

    companion object {
        @JvmStatic
        val instance by lazy { UserApiClient() }
    }
}
