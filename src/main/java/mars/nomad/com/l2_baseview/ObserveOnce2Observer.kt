/*
 * One-shot observer over BaseCallback values: on the first value it runs onPreResult, then sends
 * Success items to onSuccess or an Error message to onFailed, and detaches.
 */
package mars.nomad.com.l2_baseview

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

class ObserveOnce2Observer(
    private val onPreResult: (Unit) -> Unit,
    private val onSuccess: (Any?) -> Unit,
    private val onFailed: (Any?) -> Unit,
    private val thisObserveOnce2: LiveData<BaseCallback<*>>
) : Observer<BaseCallback<*>> {
    override fun onChanged(t: BaseCallback<*>) {
        try {
            // This runs for every value, before either branch is checked.
            onPreResult(Unit)
            if (t is BaseCallback.Success<*>)
                onSuccess(t.items)
            else if (t is BaseCallback.Error)
                onFailed(t.errorMessage)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
        thisObserveOnce2.removeObserver(this)
    }
}
