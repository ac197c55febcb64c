/*
 * A shared function object that takes a Boolean and does nothing.
 */
package com.torbezo.mars.dowhat2020.helper

object DowhatHandlerBooleanCallbackNoOp : (Boolean) -> Unit by {}
