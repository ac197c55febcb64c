/*
 * Bundles a target type with the ordered list of card parameters for one green card request to the
 * server.
 */
package mars.nomad.com.a4_concierge_core.entity

import java.io.Serializable

//#################################################
/**
 * 그린카드 전송시 서버 parameter pojo object
 */
data class OrderGreenCardParamWrapper(var targetType:String? = null, var targetKey:MutableList<OrderGreenCardParam> = mutableListOf() )
    : Serializable {

    override fun hashCode(): Int {
        var result = targetType.hashCode()
        // List hashing and equality go element by element in order, so the same cards in another
        // order make an unequal wrapper. A null targetType hashes as 0.
        result = result * 31 +  targetKey.hashCode()

        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderGreenCardParamWrapper) return false

        if (this.targetType != other.targetType) return false
        if (this.targetKey != other.targetKey) return false

        return true
    }

}
