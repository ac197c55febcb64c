/*
 * Passes each emitted congestion list directly to the view model's _mCongestList, without
 * filtering or copying.
 */
package com.torbezo.dowhatuser_home_root.presentation

import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.a2_home_core.db.DbCongest

class CongestCollector2( private val viewModel: HomeViewModel): FlowCollector<List<DbCongest>> {

    override suspend fun emit(value: List<DbCongest>) {
        viewModel._mCongestList.emit(value)
    }

}
