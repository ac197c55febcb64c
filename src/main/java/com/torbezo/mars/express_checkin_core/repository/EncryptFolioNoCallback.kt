/*
 * Sends the folio number, key and iv to getEncryptFolioNo on the asNoToken ExpressCheckInApiModel
 * client, and returns whatever ResponseCallbacks.wrapCallback makes of that call's result.
 */
package com.torbezo.mars.express_checkin_core.repository

import com.torbezo.mars.a13_checkout_core.repository.ResponseCallbacks
import com.torbezo.mars.express_checkin_core.api.ExpressCheckInApiModel

internal suspend fun ExpressCheckinRepositoryImpl.encryptFolioNoCallback(
    folioNo: String,
    key: String,
    iv: String,
) = mApi.run {
    asNoToken(ExpressCheckInApiModel::class.java)
        .getEncryptFolioNo(
            folioNo,
            key,
            iv,
        )
}.run(ResponseCallbacks::wrapCallback)
