/*
 * Stores one category name translated into one language. It exposes lang_type through
 * ITabletLanguage, so LanguagePack can choose it from TourCategory.langList.
 */
package mars.nomad.com.a6_tour_core.entity

import com.torbezo.al4_languagepack.entity.ITabletLanguage

import java.io.Serializable

import org.litepal.crud.DataSupport

class TourCategoryLang(
    var tour_category_seq:Int,
    var lang_type:String?,
    var category_name:String?) : DataSupport(), Serializable, ITabletLanguage{

    /**
     * Passed through as is, so a null lang_type gives a null language type.
     */
    override val tLangType: String?
        get() = lang_type

    override fun toString(): String {
        return "TourCategoryLang2020{" +
                "tour_category_seq=" + tour_category_seq +
                ", lang_type='" + lang_type + '\'' +
                ", category_name='" + category_name + '\'' +
                '}';
    }
}
