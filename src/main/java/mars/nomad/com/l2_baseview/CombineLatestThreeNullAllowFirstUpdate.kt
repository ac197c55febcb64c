/*
 * Callback for the first of three sources on the null-allow path: it stores each value, null
 * included, then calls combineLatestThreeNullAllowUpdateValueIfNeeded with all three holders and
 * the mediator.
 */
package mars.nomad.com.l2_baseview

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

internal class CombineLatestThreeNullAllowFirstUpdate(
    private val first: Ref.ObjectRef<Any?>,
    private val combiner: (Any?, Any?, Any?, Any?) -> Any?,
    private val second: Ref.ObjectRef<Any?>,
    private val third: Ref.ObjectRef<Any?>,
    private val thisApply: MediatorLiveData<Any?>
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // There is no null check, so whatever arrives, including null, replaces the previous first
        // value.
        first.element = it
        combineLatestThreeNullAllowUpdateValueIfNeeded(
            combiner,
            first,
            second,
            third,
            thisApply
        )
    }
}
