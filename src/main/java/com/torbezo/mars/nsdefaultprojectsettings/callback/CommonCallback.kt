/*
 * Groups callback interfaces for success or failure results and for plain actions; the enclosing
 * class holds no state and acts only as a namespace.
 */
package com.torbezo.mars.nsdefaultprojectsettings.callback

class CommonCallback {
    interface SingleObjectCallback<T> {
        fun onSuccess(result: T)
        /**
         * Failures are reported as a String message, not an exception.
         */
        fun onFailed(fault: String)
    }

    interface ListCallback<T> {
        fun onSuccess(result: List<T>)
        fun onFailed(fault: String)
    }

    interface SingleActionCallback {
        fun onAction()
    }

    interface SingleObjectActionCallback<T> {
        fun onAction(data: T)
    }

    interface SingleFailureCallback {
        fun onFailed(fault: String)
    }
}
