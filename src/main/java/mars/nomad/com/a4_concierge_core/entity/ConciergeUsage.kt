/*
 * Holds one concierge item's usage counters and limits, and works out how many free orders a user
 * still has. The night-free methods read the stay length from a CachedUserInfo that Koin supplies.
 * That means Koin must be started before getNightFreeCount, hasNightFreeCount or
 * getValidRemainFree are called. getValidRemainFree picks between the earned night-free allowance
 * minus orders already received and the plain remain_free counter, and clamps both to zero.
 */
package mars.nomad.com.a4_concierge_core.entity

import java.io.Serializable

import mars.nomad.com.dowhatuser_common.info.CachedUserInfo

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

data class ConciergeUsage(
    var concierge_seq: Int = 0,
    var remain_free: Int = 0,
    var free_cnt: Int = 0,
    var remain_day_order: Int = 0,
    var day_total_limit_cnt: Int = 0,
    var night: Int = 0,
    var night_total: Int = 0,
    var day_order_cnt: Int = 0,
    var room_day_order_cnt: Int = 0,
    var night_day_order_cnt: Int = 0,
    var night_limit: Int = 0,
    var night_total_limit_cnt: Int = 0,
    var night_user_total_limit_cnt: Int = 0,
    var night_free_day: Int = 0
    , var night_free_cnt: Int = 0,                      // 야간 서비스 무료 횟수 제공 기준(stay_date/night_free_day*night_free_cnt)
    var user_order_cnt: Int = 0                         // 누적 수령 회수

) : Serializable, KoinComponent {
    /**
     * concierge_price, over_free_cnt and concierge_name are body properties. Hand-written equals
     * and hashCode ignore them, and data-class copy() does not carry them over.
     */
    var concierge_price = 0
    var over_free_cnt    = 0

    /**
     * The inject delegate resolves this lazily, on first access, not when the object is built.
     */
    private val myUserInfo: CachedUserInfo by inject()

    var concierge_name: String = ""

    /**
     * Folds the same sixteen constructor counters that equals compares, multiplying by 31 at each
     * step, so equal objects always produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = concierge_seq
        result = 31 * result + remain_free.hashCode()
        result = 31 * result + free_cnt.hashCode()
        result = 31 * result + remain_day_order.hashCode()
        result = 31 * result + day_total_limit_cnt.hashCode()
        result = 31 * result + night.hashCode()
        result = 31 * result + night_total.hashCode()
        result = 31 * result + day_order_cnt.hashCode()
        result = 31 * result + room_day_order_cnt.hashCode()
        result = 31 * result + night_day_order_cnt.hashCode()
        result = 31 * result + night_limit.hashCode()
        result = 31 * result + night_total_limit_cnt.hashCode()
        result = 31 * result + night_user_total_limit_cnt.hashCode()
        result = 31 * result + night_free_day.hashCode()
        result = 31 * result + night_free_cnt.hashCode()
        result = 31 * result + user_order_cnt.hashCode()
        return result
    }

    /**
     * Two usages match only when every constructor counter matches; price, over_free_cnt and name
     * play no part.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConciergeUsage) return false

        if (concierge_seq != other.concierge_seq) return false
        if (remain_free != other.remain_free) return false
        if (free_cnt != other.free_cnt) return false
        if (remain_day_order != other.remain_day_order) return false
        if (day_total_limit_cnt != other.day_total_limit_cnt) return false
        if (night != other.night) return false
        if (night_total != other.night_total) return false
        if (day_order_cnt != other.day_order_cnt) return false
        if (room_day_order_cnt != other.room_day_order_cnt) return false
        if (night_day_order_cnt != other.night_day_order_cnt) return false
        if (night_limit != other.night_limit) return false
        if (night_total_limit_cnt != other.night_total_limit_cnt) return false
        if (night_user_total_limit_cnt != other.night_user_total_limit_cnt) return false
        if (night_free_day != other.night_free_day) return false
        if (night_free_cnt != other.night_free_cnt) return false
        if (user_order_cnt != other.user_order_cnt) return false

        return true
    }

    /**
     * Integer division counts only whole night_free_day blocks. For example, stayDate 5,
     * night_free_day 2 and night_free_cnt 1 give 5 / 2 = 2, then 2 * 1 = 2 free orders.
     */
    fun getNightFreeCount(): Int {
        return if (hasNightFreeCount()) {
            val hasCount = myUserInfo.stayDate / night_free_day * night_free_cnt
            hasCount
        } else {
            0
        }
    }

    /**
     * The night_free_day > 0 check keeps getNightFreeCount from dividing by zero. A stay shorter
     * than one block also returns false.
     */
    fun hasNightFreeCount(): Boolean {
        val stayDate = myUserInfo.stayDate
        return (stayDate >= night_free_day && night_free_day > 0)
    }

    /**
     * With the night rule active, a negative or zero balance falls through to 0; for example, 2
     * earned minus 3 received gives -1, so 0.
     */
    fun getValidRemainFree(): Int {
        if(hasNightFreeCount()){
            val validRemainFree = getNightFreeCount() - user_order_cnt
            if (validRemainFree > 0) {
                return validRemainFree
            }
        }else{
            // Without the night rule, a negative remain_free is reported as 0 instead of being
            // passed on.
            if (remain_free < 0) {
                return 0
            } else {
                return remain_free
            }
        }
        return 0
    }
}
