/*
 * Holds a mobile key record whose string fields default to empty and can split the key into one
 * string per character.
 */
package mars.nomad.com.a11_iot_core.entity

import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

import java.io.Serializable

data class MobileKeyDataModel (
    var customer_key_map_seq: Int? = 0,
    var customer_master_key_seq: Int? = 0,
    var mobile_key: String = "",
    var reg_date: String = "",
    var auth_code: String = ""

) : Serializable{

    /**
     * Builds a new list on each call; for mobile_key "A1B" it yields ["A","1","B"], and an empty
     * key gives an empty list.
     */
    fun getSplitMobileKey() : MutableList<String>{
        val stringList = mutableListOf<String>()
        try{
            mobile_key.toCharArray().forEach {
                stringList.add(it.toString())
            }
        }catch(e: Exception){
            ErrorController.showError(e)
        }

        return stringList
    }
}
