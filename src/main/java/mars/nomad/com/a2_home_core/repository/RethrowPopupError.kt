package mars.nomad.com.a2_home_core.repository

// Passes a failed popup event load on to the collector.
suspend fun rethrowPopupError(e: Exception) {
    // Rethrown unchanged so the flow's collector sees the original failure.
    throw e
}
