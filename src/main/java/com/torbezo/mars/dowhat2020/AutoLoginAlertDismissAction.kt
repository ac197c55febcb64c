/*
 * Closes the root activity when the auto-login alert is dismissed.
 */
package com.torbezo.mars.dowhat2020

internal class AutoLoginAlertDismissAction(private val root : ActivityDoWhatRoot)  : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        root.finish()
    }
}
