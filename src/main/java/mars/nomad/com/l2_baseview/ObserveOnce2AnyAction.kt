/*
 * Callback that ignores its argument of any type, held as one shared instance.
 */
package mars.nomad.com.l2_baseview

internal object ObserveOnce2AnyAction : (Any?) -> Unit {
    override fun invoke(p1: Any?) {}
}
