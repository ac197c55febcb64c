package mars.nomad.com.a5_roomservice_core.repository

//API 호출 실패 시 fallback 함수
//예외 처리 안함
internal class RoomServiceDeliveryFeeErrorHandler {

    suspend operator fun invoke(e: Exception) {
        // Rethrows the exception unchanged, so the caller sees the original failure.
        throw e
    }
}
