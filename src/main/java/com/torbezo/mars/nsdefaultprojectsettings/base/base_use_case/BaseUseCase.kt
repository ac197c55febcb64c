/*
 * Runs a subclass's run on the IO dispatcher inside a LiveData builder and emits the BaseCallback
 * it returns to observers.
 */
package com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case

import androidx.lifecycle.LiveData
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback
import com.torbezo.mars.nsdefaultprojectsettings.coroutine.CoroutineRunner
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.Dispatchers

abstract class BaseUseCase<T> {
    fun invoke(): LiveData<BaseCallback<T>> {
        return CoroutineRunner.liveData(Dispatchers.IO) {
            try {
                emit(run())
            } catch (e: Exception) {
                // When run throws, nothing is emitted, so observers get no value and the exception
                // goes only to ErrorController.showError.
                ErrorController.showError(e)
            }
        }
    }

    abstract suspend fun run(): BaseCallback<T>
}
