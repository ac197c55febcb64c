/*
 * Callback for the second of two combined sources: it records each value in its holder, then calls
 * the same combineLatestUpdateValueIfNeeded routine as the first source, with the same argument
 * order.
 */
package mars.nomad.com.l2_baseview

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

internal class CombineLatestSecondUpdate(
    private val second: Ref.ObjectRef<Any?>,
    private val combiner: (Any?, Any?, Any?) -> Any?,
    private val first: Ref.ObjectRef<Any?>,
    private val thisApply: MediatorLiveData<Any?>
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // The value is written first, so the routine sees it alongside the first holder's latest
        // value.
        second.element = it
        combineLatestUpdateValueIfNeeded(
            combiner,
            first,
            second,
            thisApply
        )
    }
}
