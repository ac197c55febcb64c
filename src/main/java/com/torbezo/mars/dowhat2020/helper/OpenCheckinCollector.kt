/*
 * For each code pair the flow emits, waits once on the language pack load and then opens express
 * check-in on success or shows a network-failure toast.
 */
package com.torbezo.mars.dowhat2020.helper

import androidx.fragment.app.FragmentActivity

import com.torbezo.mars.nsdefaultprojectsettings.click.observeOnce

import kotlinx.coroutines.flow.FlowCollector

internal class OpenCheckinCollector(
    private val activity: FragmentActivity,
    private val rsrvQuery: String,
    private val locCode: String
) : FlowCollector<Pair<String, String>> {
    override suspend fun emit(value: Pair<String, String>) {
        // The success callback captures this emitted pair with the query and location code,
        // because it runs later, after emit has returned.
        DowhatHandler.initLanguagePack().observeOnce(activity,
            onSuccess = OpenCheckinSuccessCallback(activity, value, rsrvQuery, locCode),
            onFailed = OpenCheckinFailureCallback(activity)
        )
    }
}
