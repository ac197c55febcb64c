/*
 * Runs a two-argument suspend action on Dispatchers.IO inside a CoroutineRunner LiveData and emits
 * its BaseCallback result; subclasses supply action, and callers call the instance like a
 * function.
 */
package com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case

import androidx.lifecycle.LiveData

import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback
import com.torbezo.mars.nsdefaultprojectsettings.coroutine.CoroutineRunner
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

import kotlinx.coroutines.Dispatchers

abstract class BaseUseCaseWithTwo<P : Any, Q : Any, T> {

    abstract suspend fun action(param1: P, param2: Q): BaseCallback<T>

    operator fun invoke(param1: P, param2: Q, timeInMillis: Long = 5000): LiveData<BaseCallback<T>> {
        return CoroutineRunner.liveData(context = Dispatchers.IO, timeoutInMs = timeInMillis) {
            try {
                val result = action(param1, param2)
                emit(result)
            } catch (e: Exception) {
                // If action throws, nothing is emitted, so observers receive no value and the
                // error only reaches ErrorController.
                ErrorController.showError(e)
            }
        }
    }
}
