/*
 * Adapts a plain Kotlin function into a lifecycle Observer and forwards each value from onChanged
 * to that function unchanged.
 */
package com.torbezo.mars.dowhat2020

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ActivityDoWhatRootObserver<T>(private val function : (T) -> Unit) : Observer<T>,
    FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        return if(other is Observer<*> && other is FunctionAdapter){
            // Equality depends only on the wrapped function. Two wrappers around the same function
            // instance therefore compare equal, and hashCode stays consistent with that.
            this.getFunctionDelegate() == other.getFunctionDelegate()
        } else false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function


    override fun onChanged(t: T) {
        function(t)
    }
}
