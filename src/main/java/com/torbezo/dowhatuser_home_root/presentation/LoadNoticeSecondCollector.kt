/*
 * Handles notices the same way as LoadNoticeCollector: each list goes through safeSubList(2) into
 * the same _mNotice of HomeViewModel.
 */
package com.torbezo.dowhatuser_home_root.presentation

import com.torbezo.mars.nsdefaultprojectsettings.click.safeSubList

import kotlinx.coroutines.flow.FlowCollector

import mars.nomad.com.a2_home_core.db.DbNotice2020

class LoadNoticeSecondCollector(
    private val model:HomeViewModel
) : FlowCollector<List<DbNotice2020>> {

    override suspend fun emit(value: List<DbNotice2020>) {
        model._mNotice.emit(value.safeSubList(2))
    }
}
