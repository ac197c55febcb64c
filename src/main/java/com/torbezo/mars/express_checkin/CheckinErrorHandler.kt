package com.torbezo.mars.express_checkin

import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

import mars.nomad.com.dowhatuser_common.dialog.DialogAlert

/**
 * 체크인 오류 처리 함수
 * 체크인 실패 시 로딩을 중지하고, 오류 로그를 기록하며, 사용자에게 오류 알림창을 표시합니다.
 *
 * @param e 처리할 예외 객체
 */
internal fun FragmentCheckReservation.handleCheckinError(e: Throwable) {
    // Loading stops before the alert is shown, so the spinner never stays behind the dialog.
    stopLoading()
    ErrorController.showError(e)
    // requireContext throws if the fragment is already detached.
    DialogAlert(requireContext(), "체크인에 실패했습니다\n프론트에 문의해주시기 바랍니다").show()
}
