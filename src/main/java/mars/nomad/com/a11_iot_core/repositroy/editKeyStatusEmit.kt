/*
 * Emits Unit once a key status edit succeeds; the response model goes unused.
 */
package mars.nomad.com.a11_iot_core.repositroy

import com.torbezo.mars.c1_http.BaseResponseModel
import kotlinx.coroutines.flow.FlowCollector

@Throws(Exception::class)
suspend fun FlowCollector<Unit>.editKeyStatusEmit(model: BaseResponseModel) {
    emit(Unit)
}
