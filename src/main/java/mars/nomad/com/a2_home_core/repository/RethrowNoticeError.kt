package mars.nomad.com.a2_home_core.repository

// Passes a failed notice load on to the collector.
suspend fun rethrowNoticeError(e: Exception) {
    // Rethrown unchanged so the flow's collector sees the original failure.
    throw e
}
