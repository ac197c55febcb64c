/*
 * Hands each emitted DbCongest list to the home fragment's congestion adapter and shows the
 * no-contents text only while that list is empty.
 */
package com.torbezo.dowhatuser_home_root

import com.torbezo.mars.nsdefaultprojectsettings.click.visibility
import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.a2_home_core.db.DbCongest

class CongestCollector(
    private val home: FragmentHomeUser
) : FlowCollector<List<DbCongest>> {
    /*** FLOW ***/
    override suspend fun emit(list: List<DbCongest>) {
        // A null adapter skips the submit, but the visibility call below still runs.
        home.mAdapterCongest?.submitList(list.toMutableList())
        visibility(home.binding.textViewNoContentsFacilities, list.isEmpty())
    }
    /*** FLOW ***/
}
