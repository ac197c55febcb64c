/*
 * Unit callback that does nothing, held as one shared instance.
 */
package mars.nomad.com.l2_baseview

internal object ObserveOnce2UnitAction : (Unit) -> Unit {
    override fun invoke(p1: Unit) {}
}
