/*
 * A shared function object that takes Unit and does nothing.
 */
package com.torbezo.mars.dowhat2020.helper

object DowhatHandlerSetCallbackNoOp : (Unit) -> Unit by {}
