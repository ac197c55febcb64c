/*
 * Holds the login user for a reservation as a LitePal row that is also Serializable, and
 * updateInfo hands CommonDbManager a copy of it for storage.
 */
package mars.nomad.com.dowhatuser_common.db

import com.torbezo.mars.c2_db.CommonDbManager
import java.io.Serializable
import org.litepal.crud.DataSupport

data class DbReservationLoginUser (var membNo: String? = "",
                                   var resvNo: String? = "",
                                   var perNm: String? = "",
                                   var perTelNo: String? = ""): DataSupport(), Serializable {
    fun updateInfo() {
        // The copy is built with an empty membNo, so the stored row keeps this object's other
        // three fields but not its member number.
        CommonDbManager.wipeAndSave(DbReservationLoginUser("", resvNo, perNm, perTelNo))
    }
}
