package mars.nomad.com.dowhatuser_common.db

import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import java.io.Serializable
import org.litepal.annotation.Encrypt
import org.litepal.crud.DataSupport

/**
 * ## AutoLoginInfo <br></br>
 * Stored auto-login data; only one row is kept at a time.
 * The string fields are stored AES-encrypted.
 * @see joinType String
 * @see loginId String
 * @see password String
 * @see sessionId String
 * @see lastLoginTime Long, time of the last saveLoginInfo call in milliseconds
 * @see logout Function for reaching directly.
 * @see saveLoginInfo Function for reaching directly.
 * @see isCheckMember Function for reaching directly.
 */
data class AutoLoginInfo(
        @Encrypt(algorithm = "AES")
        var joinType: String,
        @Encrypt(algorithm = "AES")
        var loginId: String,
        @Encrypt(algorithm = "AES")
        var password: String,
        @Encrypt(algorithm = "AES")
        var sessionId: String,
        var lastLoginTime: Long = 0
) : DataSupport(), Serializable {
    companion object {
        fun saveLoginInfo(loginId: String, password: String, joinType: String, sessionId: String) {
            try {
                // The timestamp is taken here rather than passed in, so lastLoginTime always
                // reflects when this save ran.
                val lastLoginTime = System.currentTimeMillis()
                // Clearing the table before saving keeps at most one row, so first always returns
                // the latest login.
                DataSupport.deleteAll(AutoLoginInfo::class.java);
                AutoLoginInfo(joinType, loginId, password, sessionId, lastLoginTime).save()
            } catch (e: Exception) {
                ErrorController.showError(e)
            }
        }

        /**
         * Returns null when nothing is stored, for example after logout or a failed save.
         */
        val first
            get() = DataSupport.findFirst(AutoLoginInfo::class.java)

        /**
         * Removing every row is what ends auto-login; later calls to first return null.
         */
        fun logout() {
            try {
                DataSupport.deleteAll(AutoLoginInfo::class.java)
            } catch (e: Exception) {
                ErrorController.showError(e)
            }
        }

        /**
         * Returns true when a stored login exists whose loginId differs from its sessionId.
         */
        fun isCheckMember(): Boolean {
            try {
                val db = first
                if (null != db) {
                    // A stored login whose loginId equals its sessionId counts as not a member and
                    // falls through to false.
                    if (!db.loginId.equals(db.sessionId)) {
                        ErrorController.showMessage("[isLoginUser] : true");
                        return true
                    } else ErrorController.showMessage("[isLoginUser] : false");
                }
            } catch (ex: Exception) {
                // Any read error is reported and treated as not a member rather than thrown.
                ErrorController.showError(ex)
            }
            return false
        }
    }
}
