package com.torbezo.mars.dowhat2020.helper

/**
 * No-op Unit callback for the ticket action; nothing happens on invoke.
 */
internal object OnTicket:(Unit)->Unit{
    override fun invoke(p1: Unit) {
        //no op
    }
}
