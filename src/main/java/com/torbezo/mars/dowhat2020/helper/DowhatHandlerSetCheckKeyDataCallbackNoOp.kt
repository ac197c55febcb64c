/*
 * A shared function object that takes an Int and does nothing.
 */
package com.torbezo.mars.dowhat2020.helper

object DowhatHandlerSetCheckKeyDataCallbackNoOp : (Int) -> Unit by {}
