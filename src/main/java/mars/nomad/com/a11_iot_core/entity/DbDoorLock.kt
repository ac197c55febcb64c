/*
 * Stores a door-lock token and check-in data string as one LitePal table row, read back as a list
 * through the companion loader.
 */
package mars.nomad.com.a11_iot_core.entity

import com.torbezo.mars.c2_db.CommonDbManager
import java.io.Serializable
import org.litepal.crud.DataSupport

data class DbDoorLock (

    var token:String? = "",

    var checkin_data:String? = ""

) : DataSupport(), Serializable {

    companion object{
        fun loadData():List<DbDoorLock>{
            return CommonDbManager.getList(DbDoorLock::class.java)
        }
    }
}
