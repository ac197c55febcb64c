/*
 * Callback for a list source: it casts each value to ArrayList, stores it in the shared holder,
 * then runs combineLatestListUpdateValueIfNeeded against the mediator.
 */
package mars.nomad.com.l2_baseview

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

internal class CombineLatestListUpdate(
    private val arrayList: Ref.ObjectRef<Any?>,
    private val combiner: (Any?, Any?) -> Any?,
    private val thisApply: MediatorLiveData<Any?>
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // A null or non-ArrayList value throws here, before the holder is touched.
        val list = it as ArrayList<*>
        arrayList.element = list
        combineLatestListUpdateValueIfNeeded(
            combiner,
            arrayList,
            thisApply
        )
    }
}
