/*
 * Stores one push payload as a LitePal row and classifies it from three string fields: msgType
 * selects the category, position selects the sub-case, and P3 carries the order status. Each
 * process method tests one case and runs its callback on this push only when the case matches.
 * Each returns the same push, so one push can be passed through a whole chain of process calls and
 * reach only the handlers that match it. notificationId and pushMsg derive display values from the
 * same fields.
 */
package mars.nomad.com.global.db

import com.torbezo.mars.nsdefaultprojectsettings.click.notNullOrEmpty
import org.litepal.crud.DataSupport
import java.io.Serializable

data class Push(var msgKey: String? = "",
                var sendId: String? = "",
                var pkgId: String? = "",
                var message: String? = "",
                var senderName: String? = "",
                var msgType: String? = "",
                var P1: String? = "",
                var P2: String? = "",
                var P3: String? = "",
                var P4: String? = "",
                var P5: String? = "",
                var msg: String? = "",
                var position: String? = "",
                var alarmSeq: String? = "") : DataSupport(), Serializable {

    /**
     * The equals calls here ignore case. A null msgType or position never matches, so a push
     * missing these fields reaches no handler.
     */
    private fun isCheckType() = msgType.equals("CHECK", true)

    /**
     * Both processNormalMsg and processEmergencyMsg depend on this check, so a MESSAGE push that
     * fails message.notNullOrEmpty() reaches neither of them.
     */
    private fun isMessageType() = msgType.equals("MESSAGE", true) && message.notNullOrEmpty()

    private fun isStampType() = msgType.equals("STAMP", true)

    private fun isEvaluateType() = msgType.equals("EVALUATE", true)

    private fun isOrderType() = msgType.equals("ORDER", true)

    private fun isExpireOrderType() = msgType.equals("EXPIRED_ORDER", true)

    private fun isCouponType() = msgType.equals("COUPON", true)

    private fun isCongestType() = msgType.equals("CONGEST", true)

    private fun isCheckIn() = position.equals("CHECK_IN_USER", true)

    /**
     * STAND_BY_USER is routed to the check-out handler as well.
     */
    private fun isCheckOut() = position.equals("CHECK_OUT_USER", true) || position.equals("STAND_BY_USER", true)

    private fun isRoomChange() = position.equals("CHANGE_ROOM_USER", true)

    private fun isKeyShareRequire() = position.equals("DOORKLOCK_REQUIRE", true)

    private fun isKeyShareAccess() = position.equals("DOORKLOCK_ACCESS", true)

    private fun isKeyShareRefuse() = position.equals("DOORKLOCK_REFUSE", true)

    private fun isEmergency() = position.equals("EMERGENCY_MESSAGE_USER", true)

    // P3 carries the order status
    private fun isRefuseOrder() = P3.equals(TYPE_REFUSE, true)

    /**
     * position splits MESSAGE pushes, so at most one of processNormalMsg and processEmergencyMsg
     * fires for the same push.
     */
    fun processNormalMsg(onAction: (Push.() -> Unit)) = apply {
        if (this.isMessageType() && !this.isEmergency()) onAction(this)
    }

    /**
     * processOrder and processOrderRefuse test opposite results of isRefuseOrder, so an ORDER push
     * fires exactly one of them.
     */
    fun processOrder(onAction: (Push.() -> Unit)) = apply { if (isOrderType() && !isRefuseOrder()) onAction(this) }

    fun processOrderRefuse(onAction: (Push.() -> Unit)) = apply { if (isOrderType() && isRefuseOrder()) onAction(this) }

    // P1 carries the order id
    fun processOrderByPosition(onAction: (Push.(orderId: Int, position: String) -> Unit)) = apply {
        // A missing or non-numeric P1 stops both branches, expired orders included. For example,
        // P1 "abc" fires nothing.
        val id = this.P1?.toIntOrNull() ?: return@apply
        if (isOrderType()) {
            // IMMEDIATE_USER wins over P3. The CHECK and COMPLETE tests are case-sensitive while
            // REFUSE is not, so P3 "complete" gives null and nothing fires.
            val option = if (this.position == "IMMEDIATE_USER") "ORDER_USER" else {
                when {
                    this.P3 == TYPE_CHECKED -> TYPE_CHECKED
                    this.P3 == TYPE_COMPLETE -> TYPE_COMPLETE
                    this.isRefuseOrder() -> TYPE_REFUSE
                    else -> null
                }
            } ?: return@apply
            // For example, P1 "12" with position IMMEDIATE_USER calls onAction(12, "ORDER_USER").
            onAction(id, option)
        } else if (this.isExpireOrderType() && this.position == POSITION_CANCELED_ORDER_USER) onAction(id, POSITION_CANCELED_ORDER_USER)
    }

    fun processStamp(onAction: (Push.() -> Unit)) = apply { if (isStampType()) onAction(this) }

    fun processCheckIn(onAction: (Push.() -> Unit)) = apply { if (isCheckType() && isCheckIn()) onAction(this) }

    fun processCheckOut(onAction: (Push.() -> Unit)) = apply { if (isCheckType() && isCheckOut()) onAction(this) }

    fun processRoomChange(onAction: (Push.() -> Unit)) = apply { if (isCheckType() && isRoomChange()) onAction(this) }

    fun processCoupon(onAction: (Push.() -> Unit)) = apply { if (isCouponType()) onAction(this) }

    fun processCongest(onAction: (Push.() -> Unit)) = apply { if (isCongestType()) onAction(this) }

    fun processKeyShareRequire(onAction: (Push.() -> Unit)) = apply { if (isKeyShareRequire()) onAction(this) }

    fun processKeyShareAccess(onAction: (Push.() -> Unit)) = apply { if (isKeyShareAccess()) onAction(this) }

    fun processKeyShareRefuse(onAction: (Push.() -> Unit)) = apply { if (isKeyShareRefuse()) onAction(this) }

    fun processEvaluate(onAction: (Push.() -> Unit)) = apply { if (isEvaluateType()) onAction(this) }

    fun processEmergencyMsg(onAction: (Push.() -> Unit)) = apply { if (isMessageType() && isEmergency()) onAction(this) }

    /**
     * Falls back to msg only when message is null. An empty message is returned as is.
     */
    val pushMsg get() = message ?: msg

    /**
     * Order and expired-order pushes both add 251 to msgKey, so they share ids for the same key.
     * For example, msgKey "5" gives 256, and a non-numeric msgKey gives 251.
     */
    val notificationId: Int
        get() = when {
            isCheckType() -> 250
            isOrderType() -> (msgKey?.toIntOrNull() ?: 0) + 251
            isExpireOrderType() -> (msgKey?.toIntOrNull() ?: 0) + 251
            isEvaluateType() -> 249
            else -> 234
        }

    companion object {
        /**
         * This uses the same text as the msgType CHECK test, but here it is compared against P3.
         */
        const val TYPE_CHECKED = "CHECK"
        const val TYPE_COMPLETE = "COMPLETE"
        const val TYPE_REFUSE = "REFUSE"
        const val POSITION_CANCELED_ORDER_USER = "CANCELED_ORDER_USER"
    }
}
