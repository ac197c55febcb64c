package mars.nomad.com.a11_iot_core.repositroy

// Passes a failed request on to the flow's collector.
suspend fun rethrowActivateKeyRoomSlaveError(e: Exception) {
    // Rethrows unchanged, so the collector sees the original exception type.
    throw e
}
