/*
 * Republishes each menu list from a flow to HomeViewModel's _mMenuList; when isSlave is set,
 * ROOMSERVICE and ORDER tabs are dropped first.
 */
package com.torbezo.dowhatuser_home_root.presentation

import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

import kotlinx.coroutines.flow.FlowCollector

import mars.nomad.com.dowhatuser_common.db.DoWhatMenu

class LoadMenuFromDbCollector(
    private val isSlave:Boolean,
    private val model: HomeViewModel
) : FlowCollector<List<DoWhatMenu>> {

    override suspend fun emit(value: List<DoWhatMenu>) {

        ErrorController.showMessage("2022.12.02 - ${value}")

        if (isSlave) {

            // Slave devices leave out the room service and order tabs.
            val tempList = ArrayList<DoWhatMenu>()
            // Filtering keeps the original order, so tabs HOME, ORDER, INFO yield HOME, INFO, and
            // an empty input emits an empty list.
            value.forEach { menu ->
                if (menu.tab != "ROOMSERVICE" && menu.tab != "ORDER") {
                    tempList.add(menu)
                }
            }
            model._mMenuList.emit(tempList)
        } else {
            model._mMenuList.emit(value)
        }
    }
}
