/*
 * Callback for the first of three combined sources: it stores each value in the first holder, then
 * calls combineLatestThreeUpdateValueIfNeeded with the combiner, all three holders and the
 * mediator.
 */
package mars.nomad.com.l2_baseview

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

internal class CombineLatestThreeFirstUpdate(
    private val first: Ref.ObjectRef<Any?>,
    private val combiner: (Any?, Any?, Any?, Any?) -> Any?,
    private val second: Ref.ObjectRef<Any?>,
    private val third: Ref.ObjectRef<Any?>,
    private val thisApply: MediatorLiveData<Any?>
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // The holders are mutable boxes, so any other callback sharing them sees this value from
        // now on.
        first.element = it
        combineLatestThreeUpdateValueIfNeeded(
            combiner,
            first,
            second,
            third,
            thisApply
        )
    }
}
