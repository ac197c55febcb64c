/*
 * One-shot observer: on the first value it runs the action, ignoring the payload, then detaches
 * itself from the watched LiveData.
 */
package mars.nomad.com.l2_baseview

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

class JustObserver(
    private val action: (Unit) -> Unit,
    private val thisApply: LiveData<BaseCallback<*>>
) : Observer<BaseCallback<*>> {
    override fun onChanged(t: BaseCallback<*>) {
        try {
            action(Unit)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
        thisApply.removeObserver(this)
    }
}
