/*
 * Submits a copy of each emitted notice list to the notice adapter and shows the notice section
 * only when it has entries.
 */
package com.torbezo.dowhatuser_home_root

import com.torbezo.mars.nsdefaultprojectsettings.click.visibility
import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.a2_home_core.db.DbNotice2020

class NoticeListCollector(
    private val home: FragmentHomeUser
) : FlowCollector<List<DbNotice2020>> {

    /*** FLOW ***/
    override suspend fun emit(list: List<DbNotice2020>) {
        // If mAdapterNotice is null, the list is dropped, but the visibility below still updates.
        home.mAdapterNotice?.submitList(list.toMutableList())
        visibility(home.binding.linearLayoutNotice, list.isNotEmpty())
    }
    /*** FLOW ***/
}
