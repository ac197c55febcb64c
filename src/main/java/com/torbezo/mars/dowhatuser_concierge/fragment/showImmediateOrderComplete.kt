package com.torbezo.mars.dowhatuser_concierge.fragment

import kotlin.Pair

import mars.nomad.com.dowhatuser_common.dialog.DialogOrderComplete

/**
 * ImmediateOrderCollector calls this when the order flow ends; the dialog gets "IMMEDIATE", the
 * pair's string and its number as text.
 */
internal fun FragmentConciergeSub.showImmediateOrderComplete(it: Pair<String, Int>) {
    DialogOrderComplete(
        requireContext(),
        "IMMEDIATE",
        it.first,
        it.second.toString()
    ).show()
}
