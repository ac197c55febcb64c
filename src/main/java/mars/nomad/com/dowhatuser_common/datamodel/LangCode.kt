/*
 * Serializable entry with a name, dial code and code, plus flags for list headers and selection.
 * preferredOrder is outside the constructor, so equality, hash, copy and toString ignore it.
 */
package mars.nomad.com.dowhatuser_common.datamodel

import java.io.Serializable

data class LangCode(
    val name: String? = "",
    val dial_code: String? = "",
    val code: String? = "",
    var header:String? = "",
    var isFirstHeader : Boolean = false, // 헤더의 첫 째 아이템
    var isSelected : Boolean = false, // 선택시
):Serializable{
    /**
     * Mutable ordering value that does not take part in equality.
     */
    var preferredOrder: Int = 0
    /**
     * Nulls count as 0 and booleans as 1 or 0. Toggling isSelected or isFirstHeader changes the
     * hash of an entry that is already in a hash set or map.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (dial_code?.hashCode() ?: 0)
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (header?.hashCode() ?: 0)
        result = 31 * result + (if (isFirstHeader) 1 else 0)
        result = 31 * result + (if (isSelected) 1 else 0)
        return result
    }
}
