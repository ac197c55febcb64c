/*
 * Holds one restaurant's texts for one language, storable through LitePal's DataSupport,
 * Serializable, and exposing its language to ITabletLanguage.
 */
package mars.nomad.com.a7_restaurant_core.entity

import com.torbezo.al4_languagepack.entity.ITabletLanguage
import java.io.Serializable
import org.litepal.crud.DataSupport

/**
 * Only restaurant_seq is non-null; every text field may be null.
 */
data class RestaurantLang2020(
        val restaurant_seq: Int,        //序号
        val lang_type: String?,         // 语种
        val restaurant_name: String?,    // 餐厅名称
        val restaurant_intro: String?,   // 餐厅介绍
        val restaurant_genre: String?,      // 料理
        val business_hour: String?,     // 营业时间
        val restaurant_rest: String?,    // 休息日
        val restaurant_address: String?,    //餐厅地址
        val restaurant_addition: String?,    //备注

        val restaurant_include: String?,
        val restaurant_warning: String?,
        val pay_method: String?
) : DataSupport(), Serializable, ITabletLanguage {
    /**
     * Passes lang_type through unchanged, so a null lang_type gives a null tLangType.
     */
    override val tLangType: String?
        get() = lang_type
}
