/*
 * Singleton push handler that ignores the push and posts a stamp push event built with 0 through
 * the event poster.
 */
package com.torbezo.mars.dowhat2020

import com.torbezo.mars.nsdefaultprojectsettings.event_bus.EventPoster
import mars.nomad.com.dowhatuser_common.event.StampPushEvent
import mars.nomad.com.global.db.Push

internal object ActivityDoWhatRootPushStampHandler : (Push) -> Unit {
    override fun invoke(p1: Push) {
        EventPoster.post(StampPushEvent(0))
    }
}
