/*
 * Publishes each received notice list to HomeViewModel's _mNotice after passing it through
 * safeSubList with an argument of 2.
 */
package com.torbezo.dowhatuser_home_root.presentation

import com.torbezo.mars.nsdefaultprojectsettings.click.safeSubList

import kotlinx.coroutines.flow.FlowCollector

import mars.nomad.com.a2_home_core.db.DbNotice2020

class LoadNoticeCollector(
    private val model:HomeViewModel
) : FlowCollector<List<DbNotice2020>> {

    override suspend fun emit(value: List<DbNotice2020>) {
        model._mNotice.emit(value.safeSubList(2))
    }
}
