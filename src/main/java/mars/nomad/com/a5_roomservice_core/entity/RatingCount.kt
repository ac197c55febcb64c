/*
 * Pairs a star rating with a count and is Serializable so it can be passed whole; equality and
 * hashing use both numbers, so rating 5 with count 2 hashes to 31*5+2 = 157.
 */
package mars.nomad.com.a5_roomservice_core.entity

import java.io.Serializable

data class RatingCount(var star_rating: Int = 0,
                       var cnt: Int = 0
) : Serializable
{
    override fun hashCode(): Int {
        var result = star_rating
        result = 31 * result + cnt
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RatingCount) return false
        if (star_rating != other.star_rating) return false
        if (cnt != other.cnt) return false
        return true
    }

    override fun toString(): String {
        return "RatingCount(star_rating=$star_rating, cnt=$cnt)"
    }


}
