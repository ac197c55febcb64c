/*
 * Creates LiveData coroutine builders whose Jobs are stored under random UUID keys in a shared
 * map, so they can be cancelled together. Each liveData call first prunes finished Jobs, then
 * registers a new parent Job for the builder's coroutine. cancelAllCoroutines cancels active Jobs
 * but keeps their entries, which the next clean removes. initCoroutineRunner cancels the Jobs and
 * empties the map.
 */
package com.torbezo.mars.nsdefaultprojectsettings.coroutine

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData as lifecycleLiveData

import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

import java.util.UUID

import kotlin.BuilderInference
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.Job

object CoroutineRunner {
    /**
     * Lock for mMap, used by clean, cancelAllCoroutines and liveData.
     */
    private val mSyncCoroutine = Any()
    private val mMap = HashMap<String, Job>()


    private fun clean() {
        try {
            // Keys are collected first and removed in a second pass, because removing from a
            // HashMap while iterating its keys throws ConcurrentModificationException.
            val listKeysInvalid: MutableList<String> = ArrayList()
            synchronized(mSyncCoroutine) {
                for (key in mMap.keys) {
                    try {
                        if (mMap[key]?.isActive == true) continue
                        listKeysInvalid.add(key)
                    } catch (e: Exception) {
                        ErrorController.showError(e)
                    }
                }
                for (key in listKeysInvalid) {
                    try {
                        mMap.remove(key)
                    } catch (e: Exception) {
                        ErrorController.showError(e)
                    }
                }
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    fun cancelAllCoroutines() {
        try {
            synchronized(mSyncCoroutine) {
                for (key in mMap.keys) {
                    try {
                        val mCoroutine = mMap[key]
                        if (mCoroutine?.isActive == true) {
                            mCoroutine.cancel()
                            continue
                        }
                    } catch (e: Exception) {
                        ErrorController.showError(e)
                    }
                }
            }

        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    private const val DEFAULT_TIMEOUT = 5000L
    fun initCoroutineRunner() {
        try {
            for (key in mMap.keys) {
                try {
                    val mCoroutine = mMap[key]
                    if (mCoroutine?.isActive == true) {
                        mCoroutine.cancel()
                        continue
                    }
                } catch (e: Exception) {
                    ErrorController.showError(e)
                }
            }
            mMap.clear()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }

    }


    @OptIn(kotlin.experimental.ExperimentalTypeInference::class)
    fun <T> liveData(
        context: CoroutineContext = EmptyCoroutineContext, timeoutInMs: Long = DEFAULT_TIMEOUT,
        @BuilderInference block: suspend LiveDataScope<T>.() -> Unit
    ): LiveData<T> {
        // Parent Job added to the builder's context; cancelling it, here or through
        // cancelAllCoroutines, cancels the block's coroutine.
        val coroutineLocal = Job()
        try {
            clean()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
        try {
            synchronized(mSyncCoroutine) {
                val key: String = UUID.randomUUID().toString()
                mMap[key] = coroutineLocal
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
        // The block starts when the LiveData gets an active observer and is cancelled timeoutInMs
        // after the last observer leaves; once the block finishes, the Job is cancelled so that
        // clean drops it on a later call.
        return lifecycleLiveData<T>(context = context + coroutineLocal, timeoutInMs) {
            block()
            coroutineLocal.cancel()
        }
    }
}
