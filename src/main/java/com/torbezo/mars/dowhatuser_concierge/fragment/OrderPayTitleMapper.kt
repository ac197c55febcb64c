package com.torbezo.mars.dowhatuser_concierge.fragment

import mars.nomad.com.a12_order_core.entity.OrderPayment

/**
 * 결제 수단 목록에서 결제 수단의 제목만 불러와 매핑합니다.
 */
internal object OrderPayTitleMapper : (OrderPayment) -> String {
    /**
     * Only the title is kept, so entries with the same title look identical in the list.
     */
    override fun invoke(it: OrderPayment): String {
        return it.title
    }
}
