/*
 * Thin wrapper over EventBus.getDefault(): each call checks registration where relevant and
 * reports any exception through ErrorController instead of throwing it to the caller.
 */
package com.torbezo.mars.nsdefaultprojectsettings.event_bus

import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import org.greenrobot.eventbus.EventBus

/**
 * The app's event bus (EventBus' default instance). Registering twice or unregistering a
 * subscriber that is not registered does nothing.
 */
object EventPoster {

    fun register(subscriber: Any) {
        try {
            // EventBus throws when a subscriber has no @Subscribe method; that case ends in
            // showError, not in the caller.
            if (!EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().register(subscriber)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    fun unregister(subscriber: Any) {
        try {
            if (EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().unregister(subscriber)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    fun post(event: Any) {
        try {
            EventBus.getDefault().post(event)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
}
