/*
 * Keeps the user's session id, token and device id as the first LitePal row of its table.
 * initAndGet creates that row when it is missing, using two random UUIDs and an empty token.
 * updateToken writes the token into that row, creating it first if needed. logout deletes every
 * row, so the next initAndGet makes fresh ids. updateToken and logout report exceptions through
 * ErrorController instead of throwing them.
 */
package mars.nomad.com.global.db

import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import org.litepal.crud.DataSupport
import java.io.Serializable
import java.util.UUID

//данные по сессии пользователя
data class GlobalSession(var sessionId:String, var token:String, var deviceId:String)
    : DataSupport(), Serializable {
    companion object {
        fun initAndGet(): GlobalSession {
            var session = DataSupport.findFirst(GlobalSession::class.java)
            if (session == null) {
                try {
                    val uuid = UUID.randomUUID()
                    val uuid2 = UUID.randomUUID()
                    // The token starts empty until updateToken stores one.
                    session = GlobalSession(
                        if (uuid.toString().length > 50) {
                            uuid.toString().substring(0, 50)
                        } else {
                            uuid.toString()
                        }, "", if (uuid.toString().length > 50) {
                            uuid2.toString().substring(0, 50)
                        } else {
                            uuid2.toString()
                        }
                    )
                    session.save()
                }catch (e:Exception){
                    ErrorController.showError(e)
                }
            }
            return session
        }

        fun logout() {
            try{
                // After this, the next initAndGet creates a new session id and device id.
                DataSupport.deleteAll(GlobalSession::class.java)
            }catch (e: Exception) {
                ErrorController.showError(e)
            }
        }

        fun updateToken(token:String){
            try {
                // Because initAndGet creates a row when none exists, a token set after logout goes
                // into a new session.
                val session = initAndGet()
                session.token = token
                session.save()
            }catch (e: Exception) {
                ErrorController.showError(e)
            }
        }
    }
}
