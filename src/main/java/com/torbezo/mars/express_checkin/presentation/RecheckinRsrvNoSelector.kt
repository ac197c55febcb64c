/*
 * Stateless function object that maps each RecheckinRsrv to its reservation number, rsrvNo.
 */
package com.torbezo.mars.express_checkin.presentation

import com.torbezo.mars.express_checkin_core.entity.RecheckinRsrv

internal object RecheckinRsrvNoSelector : (RecheckinRsrv) -> CharSequence {
    override fun invoke(it: RecheckinRsrv): CharSequence = it.rsrvNo
}
