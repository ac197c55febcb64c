/*
 * Wraps another observer so that it receives only the first value: that change is forwarded, then
 * the wrapper removes itself from the LiveData.
 */
package mars.nomad.com.l2_baseview

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class ObserveOnceObserver(
    private val observer: Observer<Any?>,
    private val thisObserveOnce: LiveData<Any?>
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        // The value is forwarded before removal, so the wrapped observer sees the value that
        // triggered the detach.
        observer.onChanged(t)
        thisObserveOnce.removeObserver(this)
    }
}
