/*
 * Handles the order-queue list produced by an order attempt and turns it into a pair of (waiting
 * text, receiver message) for the downstream collector. The view model supplies the first string:
 * either its configured waiting time or a count derived from the queue. Its current cart list may
 * override the message.
 */
package com.torbezo.dowhatuser_roomservice.p2_cart.presentation

import com.torbezo.al4_languagepack.value.LanguagePack

import kotlinx.coroutines.flow.FlowCollector

import mars.nomad.com.a5_roomservice_core.entity.RoomService
import mars.nomad.com.dowhatuser_common.datamodel.OrderQueue
import mars.nomad.com.dowhatuser_common.entity.DoWhatAccessUtil

private class TryOrderCollector<T>(
    private val model: RoomServiceCartViewModel,
    private val collector: FlowCollector<Pair<String, String>>
) :
    FlowCollector<List<OrderQueue>> {
    override suspend fun emit(value: List<OrderQueue>) {
        // The access setting picks the source. With it off, the received queue list is what
        // determines the figure.
        val waitingTime = if (DoWhatAccessUtil.checkUseOrderWaitingTime()) {
            model.getOrderWaitingTime()
        } else {
            model.getOrderWaitingCount(value)
        }

        // Localized default message, used when no cart item has a non-empty automatic_response.
        var receiverMsg: String = LanguagePack.getText(
            "myhotel_03_smart_order_01_cart_14",
            "\uc8fc\ubb38\ud558\uc2e0 \uc0c1\ud488\uc774 \uace7 \uc804\ub2ec\ub420 \uc608\uc815\uc785\ub2c8\ub2e4.\n\uc7a0\uc2dc\ub9cc \uae30\ub2e4\ub824 \uc8fc\uc138\uc694!"
        )
        // The last cart item with a non-empty automatic response overrides the default message
        for (service: RoomService in model.mCartItemList.value) {
            service.automatic_response?.let { if (it.isNotEmpty()) receiverMsg = it }
        }
        // Exactly one pair is emitted for each queue list received.
        collector.emit(Pair(waitingTime, receiverMsg))
    }
}
