/*
 * Holds one language's menu name and introduction for the menu item with the given
 * restaurant_menu_seq, stored through LitePal and Serializable. Implementing ITabletLanguage
 * exposes lang_type as tLangType, which lets RestaurantMenu2020 hand a list of these to
 * LanguagePack.getHitObject when choosing display text.
 */
package mars.nomad.com.a7_restaurant_core.entity

import com.torbezo.al4_languagepack.entity.ITabletLanguage
import org.litepal.crud.DataSupport
import java.io.Serializable

data class RestaurantMenuLang2020(
    val restaurant_menu_seq: Int,
    val lang_type: String?,
    val menu_name: String?,
    val menu_intro: String?) : DataSupport(), Serializable, ITabletLanguage{

    /**
     * Reports lang_type under the ITabletLanguage property name, null when lang_type is null.
     */
    override val tLangType: String?
        get() = lang_type

    override fun hashCode(): Int {
        var result = restaurant_menu_seq.hashCode()
        result = 31 * result + (lang_type?.hashCode() ?: 0)
        result = 31 * result + (menu_name?.hashCode() ?: 0)
        result = 31 * result + (menu_intro?.hashCode() ?: 0)
        return result
    }

    /**
     * Equal only when id, language type, name and introduction all match, null matching null;
     * hashCode folds the same four fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is RestaurantMenuLang2020) {
            return false

        }
        val compareItem = other
        if (restaurant_menu_seq != compareItem.restaurant_menu_seq) {
            return false
        }
        if (if (lang_type != null) lang_type != compareItem.lang_type else compareItem.lang_type != null) {
            return false
        }
        if (if (menu_name != null) menu_name != compareItem.menu_name else compareItem.menu_name != null) {
            return false
        }
        return if (menu_intro != null) menu_intro == compareItem.menu_intro else compareItem.menu_intro == null
    }
}
