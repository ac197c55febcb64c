/*
 * Passes each emitted menu list directly to the menu adapter, without copying it and without
 * changing any visibility.
 */
package com.torbezo.dowhatuser_home_root

import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.dowhatuser_common.db.DoWhatMenu

class MenuListCollector(
    private val home: FragmentHomeUser
) : FlowCollector<List<DoWhatMenu>> {

    /*** FLOW ***/
    override suspend fun emit(list: List<DoWhatMenu>) {
        home.mAdapterMenu?.submitList(list)
    }
    /*** FLOW ***/
}
