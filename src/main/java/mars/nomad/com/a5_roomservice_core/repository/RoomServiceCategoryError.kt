/*
 * Shows the error message through ErrorController, then rethrows the same exception so the
 * caller's flow still fails.
 */
package mars.nomad.com.a5_roomservice_core.repository

import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

internal suspend fun logRoomServiceCategoryError(error: Exception) {
    ErrorController.showMessage("[220325] getRoomServiceCategoryFromServer : ${error.message}")
    throw error
}
