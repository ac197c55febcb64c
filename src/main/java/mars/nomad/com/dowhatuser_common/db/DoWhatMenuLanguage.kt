/*
 * Stores one language's tab title for a menu entry as a LitePal row; getCachedList returns all
 * rows, or an empty list on a null result.
 */
package mars.nomad.com.dowhatuser_common.db

import org.litepal.crud.DataSupport
import java.io.Serializable

data class DoWhatMenuLanguage(
    var lang_type: String? = "",
    var navigation_seq: Int = 0,
    var tab_title: String? = ""
): DataSupport(), Serializable {

    companion object {

        fun getCachedList() = DataSupport.findAll(DoWhatMenuLanguage::class.java)?: listOf<DoWhatMenuLanguage>()
    }
}
