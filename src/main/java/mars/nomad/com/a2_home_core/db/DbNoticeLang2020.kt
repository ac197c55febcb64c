/*
 * Holds one notice's text for one language as a LitePal row that can be serialized and reports its
 * language.
 */
package mars.nomad.com.a2_home_core.db

import com.torbezo.al4_languagepack.entity.ITabletLanguage
import java.io.Serializable
import org.litepal.crud.DataSupport

data class DbNoticeLang2020   (
    var notice_seq: Int,
    var lang_type: String?,
    var title: String?,
    var contents: String?,
    var url: String?,
    var mod_date: String?, // 수정 날짜
    var reg_date: String? // 작성일
) : DataSupport() ,
    Serializable, ITabletLanguage {
    /**
     * Reads lang_type on each access, so changing that field changes the reported language.
     */
    override val tLangType: String?
        get() = lang_type
}
