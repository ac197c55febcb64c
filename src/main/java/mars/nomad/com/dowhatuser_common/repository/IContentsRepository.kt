/*
 * Declares the order-count lookup, returned in a BaseCallback rather than a Flow.
 */
package mars.nomad.com.dowhatuser_common.repository

import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback

interface IContentsRepository {
    suspend fun getOrderCount(): BaseCallback<Int>
}
