/*
 * Holds one door-lock code record: a type, a key and five group strings that default to empty. It
 * is stored through LitePal's DataSupport base and is Serializable, so it can be passed around
 * whole. Equality and hashing are written out by hand over all seven fields.
 */
package mars.nomad.com.a11_iot_core.entity

import java.io.Serializable
import org.litepal.crud.DataSupport

data class DoorlockCodeData(
    val code_type: String,
    val code_key: String,
    val group_a: String = "",
    val group_b: String = "",
    val group_c: String = "",
    val group_d: String = "",
    val group_e: String = "",
) : DataSupport(), Serializable {
    /**
     * Folds the seven field hashes with the usual multiply-by-31 step, so two records that are
     * equal under equals also share a hash.
     */
    override fun hashCode(): Int {
        var result = code_type.hashCode()
        result = 31 * result + code_key.hashCode()
        result = 31 * result + group_a.hashCode()
        result = 31 * result + group_b.hashCode()
        result = 31 * result + group_c.hashCode()
        result = 31 * result + group_d.hashCode()
        result = 31 * result + group_e.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DoorlockCodeData) return false
        if (code_type != other.code_type) return false
        if (code_key != other.code_key) return false
        if (group_a != other.group_a) return false
        if (group_b != other.group_b) return false
        if (group_c != other.group_c) return false
        if (group_d != other.group_d) return false
        if (group_e != other.group_e) return false
        return true
    }
}
