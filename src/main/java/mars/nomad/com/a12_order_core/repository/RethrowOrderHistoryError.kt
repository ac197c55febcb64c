/*
 * Throws e again unchanged; its Nothing return type means it never returns normally.
 */
package mars.nomad.com.a12_order_core.repository

internal suspend fun rethrowOrderHistoryError(
    e: Exception
): Nothing = throw e
