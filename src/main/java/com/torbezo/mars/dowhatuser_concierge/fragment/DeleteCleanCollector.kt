package com.torbezo.mars.dowhatuser_concierge.fragment

import com.torbezo.al4_languagepack.value.LanguagePack
import kotlinx.coroutines.flow.FlowCollector

/**
 * 청소 신청을 취소한 후 해당 사실을 사용자에게 알리기 위해 토스트 메시지를 보여줍니다.
 */
internal class DeleteCleanCollector(private val sub: FragmentConciergeSub) : FlowCollector<Unit> {
    /**
     * The incoming value carries nothing, so every emission shows the same cancellation message.
     */
    override suspend fun emit(value: Unit) {
        sub.displayToast(
            LanguagePack.getText(
                "myhotel_03_smart_order_04_reservation_04", "요청이 취소되었습니다."
            )
        )
    }
}
