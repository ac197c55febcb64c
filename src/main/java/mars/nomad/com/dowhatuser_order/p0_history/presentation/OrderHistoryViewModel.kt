package mars.nomad.com.dowhatuser_order.p0_history.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torbezo.dowhatuser_roomservice.p0_main.presentation.StateFlowFactory
import com.torbezo.mars.nsdefaultprojectsettings.click.cpy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import mars.nomad.com.a12_order_core.datamodel.OrderHistory
import mars.nomad.com.a12_order_core.usecase.UseCaseCancelOrder
import mars.nomad.com.a12_order_core.usecase.UseCaseGetOrderHistory
import mars.nomad.com.a12_order_core.usecase.UseCaseTotalPrice
import mars.nomad.com.global.PushUtil

class OrderHistoryViewModel(
    private val pushUtil: PushUtil<Any>,
    private val useCaseGetOrderHistory: UseCaseGetOrderHistory,
    private val useCaseCancelOrder: UseCaseCancelOrder,
    private val useCaseGetTotalPrice: UseCaseTotalPrice
): ViewModel() {
    private var mPage: Int = 0

    private val _mOrderList = StateFlowFactory.createListStateFlow<OrderHistory>()
    val mOrderList: StateFlow<List<OrderHistory>> = _mOrderList

    /**
     * This flow is cold, so nothing happens until it is collected. Each collection moves mPage
     * again; a failed fetch moves it back.
     */
    fun loadOrderHistory(type: Int, isFirst: Boolean): Flow<Unit> =
        flow {
            // The page moves before the request runs, so a load started meanwhile asks for the next
            // one; a fetch that throws moves it back (unless a later load moved it) to be asked again.
            // isFirst resets it to 1, so the first page is 1 and the next call asks for 2.
            mPage = if (isFirst)
                1
            else
                mPage + 1

            val page = mPage
            useCaseGetOrderHistory.run(type, page)
                .catch { if (mPage == page) mPage = page - 1; throw it }
                .collect {
                    when {
                        // 새로고침시
                        isFirst -> {
                            _mOrderList.emit(it)
                        }

                        // 페이지 업데이트
                        else -> {
                            // A new list is built and emitted because StateFlow only notifies
                            // collectors when the value is not equal to the last one.
                            val list = mOrderList.cpy { item -> item.copy() }.toMutableList()
                            list.addAll(it)
                            _mOrderList.emit(list)
                        }
                    }
                    // One Unit is emitted per result the use case delivers, after the list has
                    // been updated.
                    emit(Unit)
                }
        }.flowOn(Dispatchers.IO)

    fun clearData(): Job =
        viewModelScope.launch {
            // This clears only the list. mPage keeps its value until the next isFirst load.
            _mOrderList.emit(arrayListOf())
        }

    fun cancelOrder(orderSeq: Int): Flow<Unit> =
        flow {
            useCaseCancelOrder.run(orderSeq)
                .catch { throw it }
                .collect {
                    emit(Unit)
                }
        }.flowOn(Dispatchers.IO)

    fun getPushUtil(): PushUtil<Any> = pushUtil

    /**
     * 총 금액 불러오는 함수
     */
    fun getTotalPrice(): Flow<Int> =
        flow {
            useCaseGetTotalPrice.run()
                .catch { throw it }
                .collect {
                    emit(it.total_price)
                }
        }.flowOn(Dispatchers.IO)
}
