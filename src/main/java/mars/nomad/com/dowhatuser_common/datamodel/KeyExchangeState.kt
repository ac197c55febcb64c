/*
 * Three singleton states for a key exchange. Because the class is sealed, a when over them can be
 * exhaustive without an else branch.
 */
package mars.nomad.com.dowhatuser_common.datamodel

sealed class KeyExchangeState {
    object ExchangeRequired : KeyExchangeState()
    object KeyExchanged     : KeyExchangeState()
    object KeyExchanging    : KeyExchangeState()
}
