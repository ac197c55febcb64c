/*
 * String callback that ignores its argument, held as one shared instance.
 */
package mars.nomad.com.l2_baseview

internal object ObserveOnce2StringAction : (String) -> Unit {
    override fun invoke(p1: String) {}
}
