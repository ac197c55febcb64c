/*
 * Emits one Unit to the collector for each response model it is given.
 */
package mars.nomad.com.a11_iot_core.repositroy

import com.torbezo.mars.c1_http.BaseResponseModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Unit>.emitControllcmdUnit(model: BaseResponseModel) {
    emit(Unit)
}
