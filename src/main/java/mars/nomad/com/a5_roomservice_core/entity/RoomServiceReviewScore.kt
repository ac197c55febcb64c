/*
 * Holds the aggregate rating for one room service (average stars and review count) and can copy it
 * onto the matching RoomService row in LitePal.
 */
package mars.nomad.com.a5_roomservice_core.entity

import java.io.Serializable

import org.litepal.crud.DataSupport

data class RoomServiceReviewScore(

	val roomservice_seq     : Int = 0,

	val avg_star_rating     : Double = 0.0,

	val review_count        : Int = 0

) : Serializable {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is RoomServiceReviewScore) return false

		val that = other as RoomServiceReviewScore?

		if (roomservice_seq != that!!.roomservice_seq) return false
		// Double.compare counts NaN equal to itself and 0.0 unequal to -0.0, matching the
		// bit-based hash below.
		if (java.lang.Double.compare(that.avg_star_rating, avg_star_rating) != 0) return false
		return review_count == that.review_count
	}

	override fun hashCode(): Int {
		var result: Int
		var temp: Long
		result = roomservice_seq
		temp = java.lang.Double.doubleToLongBits(avg_star_rating)
		result = 31 * result + (temp xor temp.ushr(32)).toInt()
		result = 31 * result + review_count
		return result
	}

	override fun toString(): String {
		return "RoomServiceReviewScore(roomservice_seq=$roomservice_seq, avg_star_rating=$avg_star_rating, review_count=$review_count)"
	}

	/**
	 * Requires a stored RoomService with this roomservice_seq; a null findFirst makes !! throw.
	 * The copy gets both rating fields and is saved by the same seq.
	 */
	fun updateRating() {
		val orgService : RoomService? = DataSupport.where("roomservice_seq = ?",roomservice_seq.toString()).findFirst(RoomService::class.java)
		val newService : RoomService = orgService!!.copy()
		newService.avg_star_rating = this.avg_star_rating
		newService.review_count = this.review_count
		newService.saveOrUpdate("roomservice_seq = ?",newService.roomservice_seq.toString())
	}
}
