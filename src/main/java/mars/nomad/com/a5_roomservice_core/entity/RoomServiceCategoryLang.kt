/*
 * Holds one category name in one language for a room service category sequence, stored through
 * LitePal and Serializable. It meets ITabletLanguage through tLangType, which reports lang_type,
 * and its equals and hashCode compare all three fields.
 */
package mars.nomad.com.a5_roomservice_core.entity

import com.torbezo.al4_languagepack.entity.ITabletLanguage

import java.io.Serializable

import org.litepal.crud.DataSupport

data class RoomServiceCategoryLang (
		var roomservice_category_seq: Int,
		var lang_type: String?,
		var category_name: String?) : DataSupport(), Serializable, ITabletLanguage {

    /**
     * Returns lang_type unchanged, so a null language stays null here.
     */
    override val tLangType: String?
        get() = lang_type

	override fun hashCode(): Int {
		var result = roomservice_category_seq
		result = 31 * result + (lang_type?.hashCode() ?: 0)
		result = 31 * result + (category_name?.hashCode() ?: 0)
		return result
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is RoomServiceCategoryLang) return false
		if (roomservice_category_seq != other.roomservice_category_seq) return false
		if (lang_type != other.lang_type) return false
		if (category_name != other.category_name) return false
		return true
	}

	override fun toString(): String {
		return "RoomServiceCategoryLang(roomservice_category_seq=$roomservice_category_seq, lang_type=$lang_type, category_name=$category_name)"
	}


}
