/*
 * One-shot success listener: it passes the items to the action when the first value is a
 * BaseCallback.Success, then detaches whatever that value was.
 */
package mars.nomad.com.l2_baseview

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

class OnSuccessObserver(
    private val action: (Any?) -> Unit,
    private val thisApply: LiveData<BaseCallback<*>>
) : Observer<BaseCallback<*>> {
    override fun onChanged(t: BaseCallback<*>) {
        try {
            // An Error or any other first value still ends observation, and the action never runs.
            if (t is BaseCallback.Success<*>)
                action(t.items)
        } catch (e: Exception) {
            // An exception thrown by the action is reported instead of propagating, so the removal
            // below always follows.
            ErrorController.showError(e)
        }
        thisApply.removeObserver(this)
    }
}
