/*
 * Derives the view model's key state from the stored key list, then emits Unit downstream once
 * that work is finished.
 */
package com.torbezo.dowhatuser_smartkey.p1_key_manage.presentation

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import mars.nomad.com.a11_iot_core.entity.DbSmartKey

/**
 * 등록된 키가 없을 경우 자동으로 마스터 키 만들기
 */
class CheckSmartKeyStateCollector(
    private val model: SmartKeyViewModel,
    private val collector: FlowCollector<Unit>
) : FlowCollector<List<DbSmartKey>> {
    override suspend fun emit(value: List<DbSmartKey>) {
        //SmartKey table 확인 - 없으면 마스터 키란 뜻이므로 마스터 키 생성하기
        if (value.isEmpty()) model.createMasterKey()
            .catch { throw it }
            .collect {
                // Runs only for an empty list: each value created by createMasterKey is published
                // as a Master state, and errors are rethrown.
                model._mSmartKeyState.emit(
                    SmartKeyViewModel.KeyState.Master(it)
                )
            }
        else value.firstOrNull { it.unique_key.isNullOrEmpty() }?.let {
            // A master key is published as Master(0), while a slave carries customer_key_seq, or 0
            // when that is null.
            if (it.isMaster) model._mSmartKeyState.emit(SmartKeyViewModel.KeyState.Master(0))
            else model._mSmartKeyState.emit(SmartKeyViewModel.KeyState.Slave(it.customer_key_seq ?: 0))
        }
        // This is emitted in every branch, even when no key lacks a unique_key and the state is
        // left unchanged.
        collector.emit(Unit)
    }
}
