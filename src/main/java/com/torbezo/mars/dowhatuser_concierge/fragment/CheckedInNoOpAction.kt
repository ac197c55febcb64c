/*
 * Singleton action whose invoke does nothing, for any () -> Unit slot.
 */
package com.torbezo.mars.dowhatuser_concierge.fragment

internal object CheckedInNoOpAction : () -> Unit {
    override fun invoke() {
    }
}
