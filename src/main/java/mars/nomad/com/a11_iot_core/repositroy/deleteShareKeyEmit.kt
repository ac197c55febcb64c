/*
 * Emits Unit once the share-key deletion succeeds; the response model goes unused.
 */
package mars.nomad.com.a11_iot_core.repositroy

import com.torbezo.mars.c1_http.BaseResponseModel
import kotlinx.coroutines.flow.FlowCollector

@Throws(Exception::class)
suspend fun FlowCollector<Unit>.deleteShareKeyEmit(model: BaseResponseModel) {
    emit(Unit)
}
