/*
 * Holds one traffic type's name and contents in one language. It is persisted through LitePal and
 * exposed to the language pack through ITabletLanguage.
 */
package mars.nomad.com.a8_vehicle_core.entity

import com.torbezo.al4_languagepack.entity.ITabletLanguage
import org.litepal.crud.DataSupport
import java.io.Serializable

/**
 * 교통수단 에 대한 다국어 데이터
 */
data class TrafficLang2020(
                           val traffic_seq: Int
                          ,val lang_type: String?
                          ,val traffic_name: String?
                          ,val traffic_contents: String?
        ) : DataSupport(), Serializable, ITabletLanguage {
    /**
     * Returns lang_type unchanged, so a null lang_type gives a null tLangType.
     */
    override val tLangType: String?
        get() = lang_type
}
