/*
 * Serializable code entry made of a key and two group strings. Equality and the hash below both
 * use all three, so it can serve as a map or set key.
 */
package mars.nomad.com.dowhatuser_common.datamodel

import java.io.Serializable

data class DowhatCode(
    val code_key:String,
    val group_a:String,
    val group_b:String,
):Serializable {
    /**
     * All three strings are non-null, so each hashCode call is direct; the order code_key,
     * group_a, group_b shapes the result.
     */
    override fun hashCode(): Int {
        var result = code_key.hashCode()
        result = 31 * result + group_a.hashCode()
        result = 31 * result + group_b.hashCode()
        return result
    }
}
