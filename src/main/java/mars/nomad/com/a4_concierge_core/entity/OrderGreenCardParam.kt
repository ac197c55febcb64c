/*
 * Describes one green card in an order request sent to the server, with turn defaulting to "ON".
 */
package mars.nomad.com.a4_concierge_core.entity

import java.io.Serializable

//#################################################
/**
 * 그린카드 전송시 서버 parameter pojo object
 */
data class OrderGreenCardParam(var greencardSeq:Int, var turn:String? = "ON")
    : Serializable {

    override fun hashCode(): Int {
        var result = greencardSeq.hashCode()
        // turn is nullable, and Kotlin's hashCode on a null reference gives 0, so a null turn
        // hashes as 0 yet is unequal to "ON".
        result = result * 31 + turn.hashCode()

        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderGreenCardParam) return false

        if (this.greencardSeq != other.greencardSeq) return false
        if (this.turn != other.turn) return false

        return true
    }
}
