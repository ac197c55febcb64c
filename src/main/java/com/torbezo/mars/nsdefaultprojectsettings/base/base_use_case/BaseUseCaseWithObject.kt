/*
 * Runs run on Dispatchers.IO and wraps its single result in a LiveData.
 */
package com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case

import androidx.lifecycle.LiveData
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback
import com.torbezo.mars.nsdefaultprojectsettings.coroutine.CoroutineRunner
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.Dispatchers

/**
 * When you need to have only use case, you can use this.
 */
abstract class BaseUseCaseWithObject<P, T> {
    abstract suspend fun run(param: P): BaseCallback<T>
    operator fun invoke(param: P): LiveData<BaseCallback<T>> {
        return CoroutineRunner.liveData(Dispatchers.IO) {
            try {
                // If run throws, the exception goes to ErrorController and emit is skipped, so
                // observers receive no value.
                val result = run(param)
                emit(result)
            } catch (exception: Exception) {
                ErrorController.showError(exception)
            }
        }
    }
}
