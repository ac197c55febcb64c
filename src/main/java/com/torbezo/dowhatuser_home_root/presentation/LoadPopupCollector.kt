/*
 * Chains popup loading: each received popup list is handed to HomeViewModel's
 * useCaseGetPopupEventFromServer, whose results go to the wrapped collector.
 */
package com.torbezo.dowhatuser_home_root.presentation

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

import mars.nomad.com.a2_home_core.db.DbPopupEvent

class LoadPopupCollector(
    private val model:HomeViewModel,
    private val collector:FlowCollector<List<DbPopupEvent>>
) : FlowCollector<List<DbPopupEvent>> {
    override suspend fun emit(value: List<DbPopupEvent>) {
        model.useCaseGetPopupEventFromServer.run(value)
            .catch { throw it }.collect { collector.emit(it) }
    }
}
