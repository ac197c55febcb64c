/*
 * Shows a fixed Korean alert for a failed payment flow. It says mobile checkout is unavailable,
 * asks the user to use the front desk, and states that the payment will be refunded automatically.
 */
package com.torbezo.dowhatuser_checkout.fragment

import mars.nomad.com.dowhatuser_common.dialog.DialogAlert

internal class OnPaidFlowErrorHandler(private val checkout: DFragmentCheckout) {

    fun handle() {
        // No Throwable is taken, so nothing is reported to ErrorController here.
        DialogAlert(
            checkout.requireContext(),
            "죄송합니다. 고객님\n" +
                    "해당룸은 모바일 체크아웃 진행이 어렵습니다.\n" +
                    "프론트를 이용해주세요.\n" +
                    "결제하신 금액은 취소되어 자동으로 환불처리 됩니다.\n" +
                    "이용에 불편을 드려 죄송합니다."
        ).show()
    }
}
