/*
 * Holds a condo member row stored through LitePal. Its card list comes from the in-memory list, or
 * from the JSON text in list_db when that list is empty. getFirst reads the first stored row, and
 * updateCondoMemberInfo passes this object to CommonDbManager.wipeAndSave.
 */
package mars.nomad.com.dowhatuser_common.entity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torbezo.mars.c2_db.CommonDbManager
import org.litepal.crud.DataSupport
import java.io.Serializable

data class CondoMember(
    var molId: String? = "",
    var custNo : String ? = "",
    var contManYn : String ? = "",
    var list_db: String ? = "",
) : DataSupport(), Serializable {

    var list : List<CondoMemberCard>? = emptyList()

    fun getUiList(): List<CondoMemberCard>? {

        return if(list != null && list?.isNotEmpty() == true){
            list
        } else {
            // Gson returns null for a null or empty list_db, so callers must handle a null result.
            Gson().fromJson(this.list_db, object : TypeToken<List<CondoMemberCard>?>() {}.type)
        }

    }

    fun updateCondoMemberInfo(){
        CommonDbManager.wipeAndSave(this)
    }

    companion object {
        fun getFirst(): CondoMember? {
            return DataSupport.findFirst(CondoMember::class.java)
        }
    }

}
