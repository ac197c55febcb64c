/*
 * Holds one navigation menu entry as a LitePal row and picks its title for the current language;
 * lang_list is ignored for storage, so per-language titles must be filled in separately.
 */
package mars.nomad.com.dowhatuser_common.db

import com.torbezo.al4_languagepack.value.LanguagePack
import org.litepal.annotation.Column
import org.litepal.crud.DataSupport
import java.io.Serializable

data class DoWhatMenu(
    var company_seq: Int = 0,
    var device_type: String? = "",
    var hotel_seq: Int = 0,
    var icon_seq: Int = 0,
    var menu_type: String? = "",
    var navigation_seq: Int = 0,
    var order_num: Int = 0,
    var reg_date: String?= "",
    var tab: String? = "",
    var tab_title: String? = "",
    var url: String? = "",
    var icon_full_path: String? = "",
    @Column(ignore = true)
    var lang_list: MutableList<DoWhatMenuLanguage> = mutableListOf()
): DataSupport(), Serializable {

    /* 사용자가 클릭해서 선택한 메뉴인지 판별하는 변수. */

    var isSelected: Boolean = false

    val titleByLang: String get() {
        // The first entry matching the current API code wins; a null or empty title there falls
        // back to tab_title, then to an empty string.
        val tabLangTitle = this.lang_list.find { it.lang_type == LanguagePack.currentCodeForApi }?.tab_title
        return if (tabLangTitle.isNullOrEmpty()) this.tab_title?: ""
               else tabLangTitle
    }

    companion object {

        fun getCachedList() = DataSupport.findAll(DoWhatMenu::class.java)?: listOf<DoWhatMenu>()
    }
}
