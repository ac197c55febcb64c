package com.torbezo.mars.dowhat2020.helper

/**
 * No-op Unit callback for this tab action; invoking it does nothing.
 */
internal object OnRervTab:(Unit)->Unit{
    override fun invoke(p1: Unit) {
        //no op
    }
}
