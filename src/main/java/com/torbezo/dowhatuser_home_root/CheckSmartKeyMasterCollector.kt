package com.torbezo.dowhatuser_home_root

import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.dowhatuser_common.dialog.DialogAlert

// Runs the success action for the key master, otherwise explains when sharing is possible.
internal class CheckSmartKeyMasterCollector<T>(
    private val onSuccessAction: (Unit) -> Unit,
    private val fragment: FragmentHomeUser
) : FlowCollector<Boolean> {
    /**
     * True runs the success action; false shows the alert instead and skips it.
     */
    override suspend fun emit(value: Boolean) {
        if (value) {
            onSuccessAction.invoke(Unit)
        } else {
            // The dialog needs the fragment attached, since requireContext throws otherwise.
            DialogAlert(
                context = fragment.requireContext(),
                message = "객실 문 열기 후, 일행에게 모바일 키를 공유할 수 있습니다.",
            ).show()
        }
    }
}
