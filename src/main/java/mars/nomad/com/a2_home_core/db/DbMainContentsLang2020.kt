/*
 * Localized main-contents row that LitePal persists through DataSupport, is Serializable, and
 * exposes its language code through ITabletLanguage.
 */
package mars.nomad.com.a2_home_core.db

import com.torbezo.al4_languagepack.entity.ITabletLanguage
import java.io.Serializable
import org.litepal.crud.DataSupport

data class DbMainContentsLang2020(
    var main_contents_seq: Int,
    var lang_type: String? = "",
    var main_contents_name: String? = "",
    var lang_file_path: String? = "",
    var lang_file_name: String? = "",
    var remoteFilePath:String? = ""
) : Serializable, ITabletLanguage, DataSupport()
{

    /**
     * Returns lang_type as it is, so a null or empty code passes through unchanged.
     */
    override val tLangType: String?
        get() {
            return lang_type
        }
}
