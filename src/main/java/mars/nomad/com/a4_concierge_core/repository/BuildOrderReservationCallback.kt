package mars.nomad.com.a4_concierge_core.repository

import com.torbezo.mars.a13_checkout_core.repository.ResponseCallbacks
import com.torbezo.mars.c1_http.BaseResponseModel
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback
import mars.nomad.com.a4_concierge_core.api.ConciergeApiModel
import mars.nomad.com.a4_concierge_core.api.body.OrderConciergeBody

/**
 * [ConciergeRepositoryImpl.orderReservation]의 예약 주문 요청 및 콜백 생성 헬퍼.
 *
 * [repository]: 클래스의 인스턴스 필드([ConciergeRepositoryImpl.mApi], [ConciergeRepositoryImpl.myInfo])에
 * 접근하기 위해 명시적 파라미터로 받음.
 * [body]: 예약 주문 요청 body.
 */
internal suspend fun buildOrderReservationCallback(
    repository: ConciergeRepositoryImpl,
    body: OrderConciergeBody
): BaseCallback<out BaseResponseModel> {
    // Missing optional body fields fall back to defaults: a null paySeq is sent as "0", a null
    // milege as 0, and null memo and custNo as empty strings.
    val orderReservationObservable = repository.mApi.orderReservation(
        repository.myInfo.companySeq,
        repository.myInfo.hotelSeq,
        repository.myInfo.topicKey,
        body.payload,
        body.memo.orEmpty(),
        repository.myInfo.authCode,
        body.payType,
        (body.paySeq ?: 0).toString(),
        fromDevice = "APP",
        customerNo = body.custNo.orEmpty(),
        milege = body.milege ?: 0
    )

    // The callback wraps the request without inspecting the response, so success handling belongs
    // to the caller.
    return ResponseCallbacks.wrapCallback(orderReservationObservable)
}
