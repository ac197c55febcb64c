package com.torbezo.mars.express_checkin

/**
 * Wraps a callback as a function object that forwards Unit to onFailed.
 */
class DoBlockOnFailed(private val onFailed: (Unit) -> Unit) : (Unit) -> Unit {
    /**
     * Ignores its argument and forwards Unit to onFailed.
     */
    override fun invoke(it: Unit) {
        onFailed(Unit)
    }
}
