package mars.nomad.com.a11_iot_core.repositroy

import com.torbezo.mars.c2_db.CommonDbManager
import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.a11_iot_core.api.response.GetSmartELockMoblieKeyResponse2
import mars.nomad.com.a11_iot_core.entity.MobileKeyData

/**
 * Emits only after the database write finishes, so collectors never see a response whose key is
 * not yet stored.
 */
internal suspend fun FlowCollector<GetSmartELockMoblieKeyResponse2>.emitMobileKey2(response: GetSmartELockMoblieKeyResponse2) {
    // Replace any stored mobile key with the one from this response
    CommonDbManager.wipe(MobileKeyData::class.java)
    // With a null key the old one is still wiped, leaving no stored key.
    response.customerMobileKey?.save()

    emit(response)
}
