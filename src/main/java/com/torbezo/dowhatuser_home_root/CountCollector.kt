/*
 * Writes each emitted count into the home fragment's count text view, and hides that view when the
 * count is zero.
 */
package com.torbezo.dowhatuser_home_root

import com.torbezo.mars.nsdefaultprojectsettings.click.visible
import kotlinx.coroutines.flow.FlowCollector

class CountCollector(
    private val home: FragmentHomeUser
) : FlowCollector<Int> {

    /*** FLOW ***/
    override suspend fun emit(value: Int) {
        // Only exactly 0 hides the view; a negative count is still shown.
        visible(home.binding.textViewCount, value != 0)
        home.binding.textViewCount.text = value.toString()
    }
    /*** FLOW ***/
}
