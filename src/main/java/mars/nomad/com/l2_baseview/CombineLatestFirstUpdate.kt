/*
 * Callback for the first of two combined sources: it records each value it receives, then passes
 * the combiner, both holders and the mediator to combineLatestUpdateValueIfNeeded.
 */
package mars.nomad.com.l2_baseview

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

internal class CombineLatestFirstUpdate(
    private val first: Ref.ObjectRef<Any?>,
    private val combiner: (Any?, Any?, Any?) -> Any?,
    private val second: Ref.ObjectRef<Any?>,
    private val thisApply: MediatorLiveData<Any?>
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // The value is stored before the call, so the routine reads it together with whatever the
        // second holder last received.
        first.element = it
        combineLatestUpdateValueIfNeeded(
            combiner,
            first,
            second,
            thisApply
        )
    }
}
