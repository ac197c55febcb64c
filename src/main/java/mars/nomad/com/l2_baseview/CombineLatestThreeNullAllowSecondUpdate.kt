/*
 * Callback for the second of three sources on the null-allow path: it stores each value, null
 * included, then calls combineLatestThreeNullAllowUpdateValueIfNeeded with the holders in first,
 * second, third order.
 */
package mars.nomad.com.l2_baseview

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

internal class CombineLatestThreeNullAllowSecondUpdate(
    private val second: Ref.ObjectRef<Any?>,
    private val combiner: (Any?, Any?, Any?, Any?) -> Any?,
    private val first: Ref.ObjectRef<Any?>,
    private val third: Ref.ObjectRef<Any?>,
    private val thisApply: MediatorLiveData<Any?>
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // Only the second holder changes, and the other two keep their last values for the routine
        // to read.
        second.element = it
        combineLatestThreeNullAllowUpdateValueIfNeeded(
            combiner,
            first,
            second,
            third,
            thisApply
        )
    }
}
