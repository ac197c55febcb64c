/*
 * Holds a break's start and end as nullable strings that default to empty, and is Serializable so
 * it can be passed along.
 */
package mars.nomad.com.a5_roomservice_core.entity

import java.io.Serializable

data class RoomServcieBreakTime  ( var break_start: String? = "", var break_end: String? = ""
) : Serializable {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is RoomServcieBreakTime) return false

		if (break_start != other.break_start) return false
		if (break_end != other.break_end) return false

		return true
	}

	/**
	 * A null field adds 0, so a null and an empty break_start hash alike; equals still tells them
	 * apart.
	 */
	override fun hashCode(): Int {
		var result = break_start?.hashCode() ?: 0
		result = 31 * result + (break_end?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "RoomServcieBreakTime(break_start=$break_start, break_end=$break_end)"
	}


}
