/*
 * Unit callback that does nothing, held as one shared instance.
 */
package mars.nomad.com.l2_baseview

internal object JustNoOpAction : (Unit) -> Unit {
    override fun invoke(p1: Unit) {}
}
