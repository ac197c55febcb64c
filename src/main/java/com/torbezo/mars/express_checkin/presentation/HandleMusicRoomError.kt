/*
 * Shows a music room failure to the user through ErrorController, then logs it together with the
 * current musicRoomParam.
 */
package com.torbezo.mars.express_checkin.presentation

import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.global.UserLog

internal suspend fun ExpressCheckinViewModel.handleMusicRoomError(e: Throwable) {
    ErrorController.showError(e)
    UserLog.log("MUSIC ROOM ERROR. param $musicRoomParam, err : $e")
}
