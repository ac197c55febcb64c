/*
 * Language-specific concierge text (name, contents, automatic response, order hint) for one
 * concierge_seq. It is stored through LitePal's DataSupport, and lang_type is exposed as tLangType
 * so the tablet language pack can select it.
 */
package mars.nomad.com.a4_concierge_core.entity

import com.torbezo.al4_languagepack.entity.ITabletLanguage

import java.io.Serializable

import org.litepal.crud.DataSupport

data class ConciergeLang2020(
    val concierge_seq: Int,
    val lang_type: String?,
    val concierge_name: String?,
    val concierge_contents: String?,
    val automatic_response: String?,
    val order_hint: String?
) : DataSupport(), Serializable, ITabletLanguage {
    override val tLangType: String?
        get() = lang_type
}
