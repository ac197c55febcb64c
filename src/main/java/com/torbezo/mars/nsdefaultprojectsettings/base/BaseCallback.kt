/*
 * Models a call's outcome as either Success holding data or Error holding a code and message, with
 * helpers that build errors.
 */
package com.torbezo.mars.nsdefaultprojectsettings.base

sealed class BaseCallback<out T> {
    data class Success<T>(val data: T) : BaseCallback<T>() {
        /** The same value as data. */
        val items: T
            get() = data
    }
    data class Error(val errorCode: Int, var errorMessage: String) : BaseCallback<Nothing>() {
        fun toException(): Exception {
            return Exception(this.errorMessage)
        }
    }

    companion object {
        fun return500(methodName: String): Error {
            // The method name becomes the message, so return500("login") gives Error(500,
            // "login").
            return Error(500, methodName)
        }

        fun convertError(err: Error): Error{
            // Builds a new Error, so a later change to the mutable errorMessage of one doesn't
            // affect the other.
            return Error(err.errorCode,err.errorMessage)
        }
    }
}
