/*
 * Holds a parameter and three callbacks in mutable fields, set by chainable calls that return the
 * same instance. execute then starts a coroutine tied to the fragment's lifecycle, calls run with
 * the stored parameter and wires the callbacks into the returned flow. Each emitted value goes to
 * onCollect. Because the fields live on the instance, later setters change what the next execute
 * uses.
 */
package com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.Flow

/**
 * When you need to have only use case, you can use this.
 */
abstract class BaseUseCaseFlowWithObject<P, T> {
    /**
     * Stays null until with is called, so execute collects nothing before that.
     */
    private var mParam: P? = null
    private var mCatchAction: (Throwable) -> Unit = {}
    private var mStartAction: (Unit) -> Unit = {}
    private var mCompleteAction: (Unit) -> Unit = {}

    abstract suspend fun run(param: P): Flow<T>

    fun with(param: P): BaseUseCaseFlowWithObject<P, T> {
        this.mParam = param
        return this
    }

    fun catch(onAction: (Throwable) -> Unit): BaseUseCaseFlowWithObject<P, T> {
        this.mCatchAction = onAction
        return this
    }

    fun onStart(onAction: (Unit) -> Unit): BaseUseCaseFlowWithObject<P, T> {
        this.mStartAction = onAction
        return this
    }

    fun onCompletion(onAction: (Unit) -> Unit): BaseUseCaseFlowWithObject<P, T> {
        this.mCompleteAction = onAction
        return this
    }

    fun execute(fragment: Fragment, onCollect: (T) -> Unit) {
        fragment.lifecycleScope.launchWhenStarted {
            // Nothing is run until a parameter has been set with `with`
            mParam?.let {
                // Flow.catch only sees exceptions from run's flow above it, not from the start or
                // completion actions or from onCollect.
                run(it)
                    .catch { mCatchAction(it) }
                    .onStart { mStartAction(Unit) }
                    .onCompletion { mCompleteAction(Unit) }
                    .collect { onCollect(it) }
            }
        }
    }
}
