/*
 * Recombines a mediator's sources whenever one of them updates. Each source's latest value sits in
 * a Ref.ObjectRef that the caller writes. These functions read the refs, run the combiner on the
 * IO dispatcher and post its result back into the mediator. postCombined holds the shared launch,
 * suspend-call and error path, and the list and null-allowing variants repeat it with their own
 * posting rule.
 */
package mars.nomad.com.l2_baseview

import androidx.lifecycle.MediatorLiveData
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// The recombine steps of the CombineLatest*Update handlers. Each combiner is a suspend function
// in its raw form (the last parameter is the continuation); it runs on the IO dispatcher and a
// non-null result is posted.

private fun postCombined(thisApply: MediatorLiveData<Any?>, call: (Any?) -> Any?) {
    CoroutineScope(Dispatchers.IO).launch {
        try {
            // suspendCoroutineUninterceptedOrReturn hands the continuation to the combiner. A
            // direct return value is the result at once, while a combiner that suspends resumes
            // this coroutine later with its value.
            val result = suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> call(continuation) }
            // postValue delivers on the main thread, and when several posts land before it runs,
            // observers see only the last one.
            if (result != null) thisApply.postValue(result)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
}

/** Runs only once both sources have a non-null value. */
internal fun combineLatestUpdateValueIfNeeded(
    combiner: (Any?, Any?, Any?) -> Any?,
    first: Ref.ObjectRef<Any?>,
    second: Ref.ObjectRef<Any?>,
    thisApply: MediatorLiveData<Any?>
) {
    // The values are read here, on the caller's thread, before the launch, so a source that
    // changes while the combiner runs does not alter this run.
    val a = first.element ?: return
    val b = second.element ?: return
    postCombined(thisApply) { combiner(a, b, it) }
}

/** Runs once the list source has delivered a list; an equal result is not posted again. */
internal fun combineLatestListUpdateValueIfNeeded(
    combiner: (Any?, Any?) -> Any?,
    arrayList: Ref.ObjectRef<Any?>,
    thisApply: MediatorLiveData<Any?>
) {
    val list = arrayList.element ?: return
    CoroutineScope(Dispatchers.IO).launch {
        try {
            val result = suspendCoroutineUninterceptedOrReturn<Any?> { combiner(list, it) }
            if (result != null && result != thisApply.value) thisApply.postValue(result)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
}

/** Runs only once all three sources have a non-null value. */
internal fun combineLatestThreeUpdateValueIfNeeded(
    combiner: (Any?, Any?, Any?, Any?) -> Any?,
    first: Ref.ObjectRef<Any?>,
    second: Ref.ObjectRef<Any?>,
    third: Ref.ObjectRef<Any?>,
    thisApply: MediatorLiveData<Any?>
) {
    val a = first.element ?: return
    val b = second.element ?: return
    val c = third.element ?: return
    postCombined(thisApply) { combiner(a, b, c, it) }
}

/** Runs on every update; missing values are passed as null and the result is posted as it is. */
internal fun combineLatestThreeNullAllowUpdateValueIfNeeded(
    combiner: (Any?, Any?, Any?, Any?) -> Any?,
    first: Ref.ObjectRef<Any?>,
    second: Ref.ObjectRef<Any?>,
    third: Ref.ObjectRef<Any?>,
    thisApply: MediatorLiveData<Any?>
) {
    val a = first.element
    val b = second.element
    val c = third.element
    CoroutineScope(Dispatchers.IO).launch {
        try {
            // A null result is posted here too and clears the mediator's value, unlike the other
            // three variants.
            thisApply.postValue(suspendCoroutineUninterceptedOrReturn<Any?> { combiner(a, b, c, it) })
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
}
