package com.torbezo.mars.express_checkin

/**
 * 로딩을 시작하는 함수
 * FragmentCheckReservation 클래스의 확장 함수로, 로딩을 시작하는 역할을 합니다.
 */
internal fun FragmentCheckReservation.handleCheckinStart() {
    // Paired with stopLoading in handleCheckinError on failure.
    startLoading()
}
