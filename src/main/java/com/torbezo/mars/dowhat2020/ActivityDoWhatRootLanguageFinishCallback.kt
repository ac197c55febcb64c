/*
 * Callback that finishes the root activity each time it is invoked; its Unit argument is ignored.
 */
package com.torbezo.mars.dowhat2020

import kotlin.Unit

internal class ActivityDoWhatRootLanguageFinishCallback(private val root: ActivityDoWhatRoot) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        root.finish()
    }
}
