/*
 * Base type whose permission, stop and open hooks do nothing unless a subclass overrides them.
 */
package com.torbezo.dowhatuser_smartkey.p0_doorlock.helper

import android.content.Context

open class BaseDoorLockHelper(
    private val context: Context
) {
    open fun askPermission(onGranted: (Unit) -> Unit) {

    }

    open fun stopBleAction() {

    }

    open fun tryOpen() {

    }
}
