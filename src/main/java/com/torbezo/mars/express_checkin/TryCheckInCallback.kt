/*
 * Turns a callback taking adult and child counts into a call to the fragment's tryCheckIn2,
 * logging room number and counts first. The room may be null; the log then shows null and the null
 * room is passed on unchanged.
 */
package com.torbezo.mars.express_checkin

import com.torbezo.mars.express_checkin_core.entity.ExpressCheckinRoom
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

internal class TryCheckInCallback(
    private val room: ExpressCheckinRoom?,
    private val fragment: BaseExpressCheckInFragment,
    private val doRefresh: (Unit) -> Unit,
    private val finishAction: (Unit) -> Unit,
) : (Int, Int) -> Unit {
    override fun invoke(adult: Int, child: Int) {
        ErrorController.showMessage("[doExpressCheckin] roomNo:${room?.roomNo} adult:$adult child:$child")
        with(fragment) {
            tryCheckIn2(room, adult, child, doRefresh, finishAction)
        }
    }
}
