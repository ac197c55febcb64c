/*
 * Holds the green card list as observable state and sends on/off orders for those cards.
 * getGreenCardList collects the list use case and stores each result in the state flow.
 * orderGreenCard reads that stored list to build its JSON payload, so the list must be loaded
 * first; on an empty list the payload carries no entries. Both return cold flows that run on the
 * IO dispatcher, emit Unit once per upstream value and pass errors on to the collector.
 */
package com.torbezo.mars.dowhatuser_concierge.presentation

import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.torbezo.dowhatuser_roomservice.p0_main.presentation.StateFlowFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mars.nomad.com.a4_concierge_core.entity.GreenCard2020
import mars.nomad.com.a4_concierge_core.entity.OrderGreenCardParam
import mars.nomad.com.a4_concierge_core.entity.OrderGreenCardParamWrapper
import mars.nomad.com.a4_concierge_core.usecase.USeCaseGetGreenCardList
import mars.nomad.com.a4_concierge_core.usecase.UseCaseOrderGreenCard

class GreenCardViewModel(
    private val useCaseGetGreenCardList: USeCaseGetGreenCardList,
    private val useCaseOrderGreenCard: UseCaseOrderGreenCard
) : ViewModel() {
    private val _mGreenCardList: MutableStateFlow<List<GreenCard2020>> = StateFlowFactory.createListStateFlow()
    val mGreenCardList: StateFlow<List<GreenCard2020>> get() = _mGreenCardList

    fun getGreenCardList() : Flow<Unit> = flow{
        useCaseGetGreenCardList.run()
            .catch { throw it }
            .collect {
                // The state is set before emitting, so a collector reacting to Unit already sees
                // the new list.
                _mGreenCardList.value= it
                emit(Unit)
            }
    }.flowOn(Dispatchers.IO)


    fun orderGreenCard(selectItem: GreenCard2020): Flow<Unit> = flow {
        val sendData = Gson().toJson(
            OrderGreenCardParamWrapper().apply {
                // Every card in the list is sent, not only the selected one. For example, if cards
                // 1 and 2 are both ON and card 1 is selected, the payload holds 1 OFF and 2 ON.
                targetType = "GREENCARD"
                // The selected card's state is toggled, all others keep their current state.
                targetKey = mGreenCardList.value.map { item ->
                    OrderGreenCardParam(
                        item.greencard_seq,
                        if (selectItem.greencard_seq == item.greencard_seq) {
                            if (item.isSelect()) "OFF" else "ON"
                        } else {
                            if (item.isSelect()) "ON" else "OFF"
                        }
                    )
                }.toMutableList()
            }
        )

        // This method never writes to mGreenCardList, so the stored states change only when
        // getGreenCardList runs again.
        useCaseOrderGreenCard.run(sendData)
            .catch { throw it }
            .collect {
                emit(Unit)
            }
    }.flowOn(Dispatchers.IO)


}
