/*
 * Forwards every list the flow emits straight into the view model's _mCongestList, unchanged and
 * in order.
 */
package com.torbezo.dowhatuser_home_root.presentation

import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.a2_home_core.db.DbCongest

class CongestCollector( private val viewModel: HomeViewModel): FlowCollector<List<DbCongest>> {

    override suspend fun emit(value: List<DbCongest>) {
        viewModel._mCongestList.emit(value)
    }

}
