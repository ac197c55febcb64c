/*
 * collectOrderDnd uses this for each success: it shows a toast with the LanguagePack text for the
 * key, then reloads through loadData.
 */
package com.torbezo.mars.dowhatuser_concierge.fragment

import com.torbezo.al4_languagepack.value.LanguagePack

import kotlinx.coroutines.flow.FlowCollector

internal class OrderDndCollector(private val sub: FragmentConciergeSub) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        sub.displayToast(LanguagePack.getText("myhotel_03_smart_order_04_reservation_03", "요청되었습니다."))
        sub.loadData()
    }
}
