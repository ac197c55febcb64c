/*
 * Keeps the signed-in user's profile as a LitePal table row, and the companion functions replace,
 * clear or patch that row. The login function deletes every stored row before saving the new user,
 * so at most one row should remain. The updateCustNo function edits whatever row comes first.
 * Every function catches its exceptions and reports them through ErrorController instead of
 * throwing.
 */
package mars.nomad.com.dowhatuser_common.entity

import com.torbezo.mars.c2_db.CommonDbManager
import com.torbezo.mars.dowhat2020.helper.DowhatHandler
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import java.io.Serializable
import mars.nomad.com.dowhatuser_common.info.CachedUserInfo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.litepal.crud.DataSupport

/**
 * Each property is a nullable var with a 0 or empty-string default, so constructing with no
 * arguments gives a blank user.
 */
data class LoginUser(
    var agree_save: Int? = 0,
    var agree_save_date: String? = "",
    var agree_use: Int? = 0,
    var agree_use_date: String? = "",
    var join_type: String? = "",
    var last_date: String? = "",
    var login_id: String? = "",
    var password: String? = "",
    var quit_date: String? = "",
    var reg_date: String? = "",
    var status: Int? = 0,
    var user_id: String? = "",
    var user_type: String? = "",
    var user_name: String? = "",
    var thumb_full_path: String? = "",
    var file_full_path: String? = "",
    var email: String? = "",
    var phone: String? = "",
    var nick_name: String? = "",
    var user_lang: String? = "",
    var country_code: String? = "",
    var birthDay: String? = "",
    var custZipCd: String? = "",
    var custAddr: String? = "",
    var custDtlAddr: String? = "",
    var cmpyZipCd: String? = "",
    var cmpyAddr: String? = "",
    var cmpyDtlAddr: String? = "",
    var cert_di: String? = "",
    var cert_ci: String? = "",
    var custNo: String? = ""
) : DataSupport(), Serializable {

    companion object : KoinComponent  {
        /**
         * Koin resolves this lazily on first access, so Koin must already be started before login
         * runs.
         */
        private val myInfo : CachedUserInfo by inject()

        /**
         * Replaces the stored login user with [user], filling in the customer number if missing.
         *
         * @param user LoginUser
         */
        fun login(user: LoginUser) {
            try {
                // Wiping the table first leaves only the new row, which is the row updateCustNo
                // later takes as the first item.
                DataSupport.deleteAll(LoginUser::class.java)
                // A null or empty custNo falls back to DowhatHandler.mCustomerNo, so "" becomes
                // whatever mCustomerNo holds at that moment.
                if (user.custNo.isNullOrEmpty()) user.custNo = DowhatHandler.mCustomerNo
                user.save()
                // The cache is cleared only after a successful save, and a throw from the delete
                // or the save leaves it untouched.
                myInfo.clearData()
            } catch (e: Exception) {
                ErrorController.showError(e)
            }
        }

        fun logout() {
            try {
                // Only the table is emptied, and myInfo is not cleared here.
                DataSupport.deleteAll(LoginUser::class.java)
            } catch (e: Exception) {
                ErrorController.showError(e)
            }
        }

        fun updateCustNo(custNo : String) {
            try {
                ErrorController.showMessage("[220614] updateCustNo :$custNo")
                // If getFirstItem gives null, the non-null cast throws and the catch reports it,
                // so nothing changes when no user is stored.
                val item = CommonDbManager.getFirstItem(LoginUser::class.java) as LoginUser
                item.custNo = custNo
                CommonDbManager.wipeAndSave(item)
            } catch (e : Exception) {
                ErrorController.showError(e)
            }
        }

    }

}
