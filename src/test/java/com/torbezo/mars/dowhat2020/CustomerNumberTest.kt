/*
 * Blanks the login answer's custNo in StandInServer's store, hands the shell's number to
 * DowhatHandler, opens check-in and reads the number the cached user info ends with.
 */
package com.torbezo.mars.dowhat2020

import co.kr.miredex.HanhwaResort.AppTestBase
import com.torbezo.dowhatuser_home_root.ConciergeFlow.openCheckIn
import com.torbezo.mars.dowhat2020.helper.DowhatHandler
import mars.nomad.com.dowhatuser_common.info.CachedUserInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import standin.StandInServer

/**
 * DowhatHandler.setCustomerNo: the shell's customer number fills a login answer that has none.
 * A class of its own: LoginUser's companion keeps the CachedUserInfo of the process's first start,
 * as a device's one start of the app does, so this runs as the JVM's first app.
 */
class CustomerNumberTest : AppTestBase() {

    @Test
    fun theShellsCustomerNumberFillsALoginThatHasNone() {
        // An empty custNo, not a missing one, is the case under test: the server answers with the
        // field but no value.
        StandInServer.start().store().getAsJsonObject("concierge").getAsJsonObject("user").addProperty("custNo", "")
        DowhatHandler.setCustomerNo("C7777")
        openCheckIn()
        assertEquals("C7777", GlobalContext.get().get<CachedUserInfo>().loginedCustNo)
    }
}
