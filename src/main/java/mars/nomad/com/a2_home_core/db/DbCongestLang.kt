/*
 * LitePal record for one congest title in one language, exposing lang_type as ITabletLanguage's
 * tLangType for language-pack lookups.
 */
package mars.nomad.com.a2_home_core.db

import com.torbezo.al4_languagepack.entity.ITabletLanguage
import java.io.Serializable
import org.litepal.crud.DataSupport

data class DbCongestLang(
    var congest_seq: Int,
    var congest_title: String?,
    var lang_type: String?
) : DataSupport(), Serializable, ITabletLanguage {

    override val tLangType: String?
        get() = lang_type
}
