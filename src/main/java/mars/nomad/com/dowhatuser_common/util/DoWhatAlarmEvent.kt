/*
 * Wraps a UseCaseGetOrderCount received through its constructor; the class body declares no
 * members.
 */
package mars.nomad.com.dowhatuser_common.util

import mars.nomad.com.dowhatuser_common.usecase.UseCaseGetOrderCount

class DoWhatAlarmEvent (private val useCaseGetOrderCount: UseCaseGetOrderCount) {

}
