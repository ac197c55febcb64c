/*
 * Selects only the target room type and emits the updated list, while a disabled target leaves the
 * list untouched.
 */
package com.torbezo.mars.express_checkin.presentation

import com.torbezo.mars.express_checkin_core.entity.ExpressCheckinRoomType
import com.torbezo.mars.nsdefaultprojectsettings.click.cpy

internal suspend fun ExpressCheckinViewModel.selectFirstRoom(target: ExpressCheckinRoomType) {
    if (target.isDisabled) return

    val list = mRoomTypeList.cpy { it.copy() }
    // Matching uses getKey(), so every entry that shares the target's key becomes selected.
    list.forEach { it.isSelected = it.getKey() == target.getKey() }
    _mRoomTypeList.emit(list)
}
