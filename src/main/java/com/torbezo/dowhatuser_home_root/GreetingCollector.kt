/*
 * Rewrites the greeting text each time the customer flow emits.
 */
package com.torbezo.dowhatuser_home_root

import mars.nomad.com.dowhatuser_common.db.CustomerData2020
import mars.nomad.com.dowhatuser_common.info.DoWhatUserConstants
import kotlinx.coroutines.flow.FlowCollector

class GreetingCollector(
    private val home: FragmentHomeUser
) : FlowCollector<CustomerData2020?> {

    /*** FLOW ***/
    override suspend fun emit(user: CustomerData2020?) {
        // The emitted user is not read; the name comes from mViewModel.myInfo.validUserName, with
        // an English line when isMatie is set and a two-line Korean greeting otherwise.
        home.binding.textViewGreetings.text = if (DoWhatUserConstants.isMatie) {
            "Hello, ${home.mViewModel.myInfo.validUserName}"
        } else {
            "환영합니다!\n${home.mViewModel.myInfo.validUserName}님"
        }
    }
    /*** FLOW ***/
}
