/*
 * Wraps a plain function as a LiveData Observer that forwards each value to it, with equality and
 * hash code taken from the wrapped function.
 */
package com.torbezo.dowhatuser_home_root

import androidx.lifecycle.Observer

internal class FunctionObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?> {
    override fun equals(other: Any?): Boolean {
        return other is FunctionObserver && other.function == function

    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(t: Any?) {
        function(t)
    }
}
