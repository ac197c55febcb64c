/*
 * Stores one language's code, English name, native name and file path as a LitePal-persisted row
 * that can also be passed around through Java serialization.
 */
package com.torbezo.al4_languagepack.litepal

import java.io.Serializable
import org.litepal.crud.DataSupport

data class DbLanguageIcon(
    var lg_code:String,      // 언어 코드
    var language_name:String,  // 영어명
    var native_name:String,   // 현지명
    var file_path:String
):DataSupport(), Serializable {



    /**
     * Gives an all-empty-string instance for code that needs to build the model without arguments.
     */
    constructor() : this("","", "", "")


    /**
     * Combines the four fields in declaration order with multiplier 31, over the same fields the
     * generated equals compares.
     */
    override fun hashCode(): Int {
        var result = lg_code.hashCode()
        result = 31 * result + language_name.hashCode()
        result = 31 * result + native_name.hashCode()
        result = 31 * result + file_path.hashCode()
        return result
    }


}
