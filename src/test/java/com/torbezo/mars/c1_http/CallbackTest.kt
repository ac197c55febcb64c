/*
 * Checks how NSCallback3 turns a check-in answer from UserApi into a BaseCallback, once for a
 * refused code and once for an accepted one.
 */
package com.torbezo.mars.c1_http

import co.kr.miredex.HanhwaResort.AppTestBase
import com.torbezo.mars.c1_http.callback.NSCallback3
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback
import kotlinx.coroutines.runBlocking
import mars.nomad.com.dowhatuser_common.api.CheckInApiModel
import mars.nomad.com.dowhatuser_common.http.UserApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get

/** c1_http: a server's refusal becomes an error carrying the server's code; an accepted call is a success. */
class CallbackTest : AppTestBase() {

    /**
     * Blocks on processResponse so each call hands its BaseCallback straight to the assertion; the
     * first argument stays "1" and only the code varies.
     */
    private fun checkIn(code: String) = runBlocking {
        NSCallback3(get<UserApi>(UserApi::class.java).asNoToken(CheckInApiModel::class.java).checkInAsUser("1", code)).processResponse()
    }

    @Test
    fun aRefusalCarriesTheServersCode() {
        assertEquals(BaseCallback.Error(200, "INVALID_AUTH_CODE"), checkIn("99999"))
        assertTrue(checkIn("00001") is BaseCallback.Success)
    }
}
