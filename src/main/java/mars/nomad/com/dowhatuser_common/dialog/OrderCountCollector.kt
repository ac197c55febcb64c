package mars.nomad.com.dowhatuser_common.dialog

import kotlinx.coroutines.flow.FlowCollector

internal class OrderCountCollector(private val menu: DFragmentMenu): FlowCollector<Int> {

    override suspend fun emit(value: Int) {

        // Pushes each emitted order count onto the menu dialog's top bar as it arrives.
        menu.binding.layoutTopbar.applyOrderCount(orderCount = value) // 주문 개수 반영
    }
}
