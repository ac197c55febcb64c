/*
 * Carries the fields of one review submission, each held as a non-null String that defaults to
 * empty, including the order and room service sequences, the star rating and the photo flag. It is
 * Serializable so it can be handed along whole, and equals and hashCode cover all seven fields in
 * the same order.
 */
package mars.nomad.com.a5_roomservice_core.entity

import java.io.Serializable

data class ReviewParam(
    var orderSeq: String = "",
    var roomserviceSeq: String = "",
    var message: String = "",
    var filePath: String = "",
    var fileName: String = "",
    var starRating: String = "",
    var hasPhoto: String = "") : Serializable
{
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReviewParam) return false

        if (orderSeq != other.orderSeq) return false
        if (roomserviceSeq != other.roomserviceSeq) return false
        if (message != other.message) return false
        if (filePath != other.filePath) return false
        if (fileName != other.fileName) return false
        if (starRating != other.starRating) return false
        if (hasPhoto != other.hasPhoto) return false

        return true
    }

    // Starts from the hash of orderSeq and multiplies by 31 before adding each later field, so the
    // order of the fields affects the result.
    override fun hashCode(): Int {
        var result = orderSeq.hashCode()
        result = 31 * result + roomserviceSeq.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + filePath.hashCode()
        result = 31 * result + fileName.hashCode()
        result = 31 * result + starRating.hashCode()
        result = 31 * result + hasPhoto.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReviewParam(orderSeq=$orderSeq, roomserviceSeq=$roomserviceSeq, message=$message, filePath=$filePath, fileName=$fileName, starRating=$starRating, hasPhoto=$hasPhoto)"
    }


}
