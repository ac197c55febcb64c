/*
 * Models one translation entry, a code plus text in seven languages and a comment, as a LitePal
 * table row. The companion reads back every stored row or saves a batch, passing any save
 * exception to ErrorController instead of throwing it.
 */
package com.torbezo.al4_languagepack.litepal

import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import java.io.Serializable
import org.litepal.crud.DataSupport

data class DbNsLanguage(
    var code:String?,
    var kr:String?,
    var en:String?,
    var es:String?,
    var jp:String?,
    var chs:String?,
    var cht:String?,
    var pt:String?,
    var comment:String?
    ):DataSupport(), Serializable {


    /**
     * Starts every column as an empty string rather than null, although each field still accepts
     * null later.
     */
    constructor() : this("","", "", "","","","","","")

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable String gives 0 for null, so a row with missing
        // translations still hashes without throwing.
        var result = code.hashCode()
        result = 31 * result + kr.hashCode()
        result = 31 * result + en.hashCode()
        result = 31 * result + es.hashCode()
        result = 31 * result + jp.hashCode()
        result = 31 * result + chs.hashCode()
        result = 31 * result + cht.hashCode()
        result = 31 * result + pt.hashCode()
        result = 31 * result + comment.hashCode()
        return result
    }


    companion object{
        fun getAll(): List<DbNsLanguage>
        {
            return DataSupport.findAll(DbNsLanguage::class.java)
        }


        fun saveList(newItems:List<DbNsLanguage>)
        {
            try{
                // Any exception from the batch save is handed to ErrorController and not rethrown,
                // so the caller continues.
                DataSupport.saveAll(newItems)
            }
            catch (err: java.lang.Exception)
            {
                ErrorController.showError(err)
            }
        }

    }
}
