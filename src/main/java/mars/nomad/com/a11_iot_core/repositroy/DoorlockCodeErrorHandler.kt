/*
 * Rethrows any exception unchanged, so the failure reaches the caller's coroutine.
 */
package mars.nomad.com.a11_iot_core.repositroy

class DoorlockCodeErrorHandler() {
    suspend operator fun invoke(e:Exception) {
        throw e
    }

}
