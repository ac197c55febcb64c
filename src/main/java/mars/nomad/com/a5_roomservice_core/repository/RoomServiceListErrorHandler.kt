package mars.nomad.com.a5_roomservice_core.repository

//API 호출 실패 시 fallback 함수
//예외 처리 안함
internal class RoomServiceListErrorHandler {

    suspend operator fun invoke(e: Exception) {
        // Rethrows the exception unchanged, so the flow fails with the original error.
        throw e
    }
}
