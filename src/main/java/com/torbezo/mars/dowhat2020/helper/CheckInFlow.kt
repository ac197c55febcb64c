package com.torbezo.mars.dowhat2020.helper

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * Sends auth code to backend and emits Unit for each result; errors are rethrown.
 */
class CheckInFlow(private val authCode: String){

    /**
     * Failures are rethrown to the caller rather than handled here.
     */
    suspend fun invoke(collector: FlowCollector<Unit>) {
        // Left-pads short codes with zeros to eight characters, e.g. "1234" becomes "00001234";
        // codes of eight or more pass unchanged.
        val code = if (authCode.length < 8) {
            //Prepend auth code for login with zeros to form a length of 8 characters
            var newUUID = ""
            // Runs 8 - length times; an empty code gives "00000000".
            for (i in authCode.length until 8)
                newUUID += "0"
            newUUID += authCode
            newUUID
        } else {
            //Take auth code as is and use it for login
            authCode
        }
        //Run the check-in use case.
        DowhatHandler
            .usecaseCheckInAsUser
            .run(code, true)
            .catch { CheckInCatch().invoke(this, it) }
            .collect(CheckInCollector<Unit>(collector))
    }
}
