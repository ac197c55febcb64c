package com.torbezo.mars.dowhat2020.helper

/**
 * Delegates to an empty lambda, so invoking this object has no effect.
 */
object DowhatHandlerSetCallback6 : (Unit) -> Unit by {}
