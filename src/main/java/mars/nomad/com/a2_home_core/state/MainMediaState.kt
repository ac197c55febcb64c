/*
 * Playing-or-stopped media status, held as two singleton objects under a sealed base.
 */
package mars.nomad.com.a2_home_core.state

sealed class MainMediaState {
    object PLAYING : MainMediaState()
    object STOPPED : MainMediaState()
}
