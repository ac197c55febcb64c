/*
 * Stateless function object that maps a RecheckinRsrv to its rsrvNo, the same mapping as
 * RecheckinRsrvNoSelector.
 */
package com.torbezo.mars.express_checkin.presentation

import com.torbezo.mars.express_checkin_core.entity.RecheckinRsrv

internal object TryCheckInRecheckinRsrvNoSelector : (RecheckinRsrv) -> CharSequence {
    override fun invoke(it: RecheckinRsrv): CharSequence = it.rsrvNo
}
