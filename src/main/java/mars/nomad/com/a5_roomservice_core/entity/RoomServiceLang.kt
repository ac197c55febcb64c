/*
 * Holds one language's text for a room service item (name, contents, automatic response and order
 * hint), tagged with roomservice_seq and lang_type. Extending LitePal's DataSupport lets instances
 * be stored in the local database, Serializable lets them be passed whole, and ITabletLanguage
 * reads the language through tLangType. Equality, hashing and toString are hand-written over all
 * six constructor fields.
 */
package mars.nomad.com.a5_roomservice_core.entity

import com.torbezo.al4_languagepack.entity.ITabletLanguage

import java.io.Serializable

import org.litepal.crud.DataSupport

data class RoomServiceLang(

        var roomservice_seq: Int,

        var lang_type: String?,

        var roomservice_name: String?,

        var roomservice_contents: String?,

        var automatic_response: String?,

        var order_hint: String?
    ) : DataSupport() ,Serializable ,ITabletLanguage{

    /**
     * Returns lang_type unchanged, so code typed against ITabletLanguage sees this row's language,
     * including null.
     */
    override val tLangType: String?
        get() = lang_type

    override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RoomServiceLang) return false

            val service = other as RoomServiceLang?

            if (roomservice_seq != service!!.roomservice_seq) return false
            // Each nullable field passes when both sides are null or both hold equal strings. The
            // first mismatch returns false, and the last field's comparison becomes the result.
            if (if (lang_type != null) lang_type != service.lang_type else service.lang_type != null) return false
            if (if (roomservice_name != null) roomservice_name != service.roomservice_name else service.roomservice_name != null) return false
            if (if (roomservice_contents != null) roomservice_contents != service.roomservice_contents else service.roomservice_contents != null) return false
            if (if (automatic_response != null) automatic_response != service.automatic_response else service.automatic_response != null) return false
            return if (order_hint != null) order_hint == service.order_hint else service.order_hint == null

        }

        /**
         * Folds the same six fields as equals, in the same order, multiplying by 31 each step and
         * adding 0 for null, so objects equal under equals always hash alike. For example, seq 5
         * with a null lang_type gives 31*5+0 = 155 before roomservice_name is added.
         */
        override fun hashCode(): Int {
            var result = roomservice_seq
            result = 31 * result + if (lang_type != null) lang_type!!.hashCode() else 0
            result = 31 * result + if (roomservice_name != null) roomservice_name!!.hashCode() else 0
            result = 31 * result + if (roomservice_contents != null) roomservice_contents!!.hashCode() else 0
            result = 31 * result + if (automatic_response != null) automatic_response!!.hashCode() else 0
            result = 31 * result + if (order_hint != null) order_hint!!.hashCode() else 0
            return result
        }

        /**
         * Each string field is wrapped in single quotes, so a null value prints as 'null'.
         */
        override fun toString(): String {
            return "RoomServiceLang{" +
                    "roomservice_seq=" + roomservice_seq +
                    ", lang_type='" + lang_type + '\''.toString() +
                    ", roomservice_name='" + roomservice_name + '\''.toString() +
                    ", roomservice_contents='" + roomservice_contents + '\''.toString() +
                    ", automatic_response='" + automatic_response + '\''.toString() +
                    ", order_hint='" + order_hint + '\''.toString() +
                    '}'.toString()
        }
    }
