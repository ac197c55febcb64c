/*
 * Fetches the open order count for the cached user's room through ContentsApiModel. The request
 * runs inside UserNetworkController.waitAndRun, and NSCallback3 turns the response into a
 * BaseCallback. A success is reduced to the item count, and an error result is converted.
 */
package mars.nomad.com.dowhatuser_common.repository

import com.torbezo.mars.c1_http.callback.NSCallback3
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.dowhatuser_common.api.ContentsApiModel
import mars.nomad.com.dowhatuser_common.http.UserNetworkController
import mars.nomad.com.dowhatuser_common.info.CachedUserInfo

/**
 * Reads the number of open orders of the checked-in room.
 */
class ContentsRepositoryImpl(
    private val contentsApiModel: ContentsApiModel,
    private val networkController: UserNetworkController,
    private val cachedUserInfo: CachedUserInfo
) : IContentsRepository {

    override suspend fun getOrderCount(): BaseCallback<Int> {
        return try {
            val callback = networkController.waitAndRun {
                // A missing customerInfo sends customer_seq 0 rather than failing before the
                // request.
                NSCallback3(
                    contentsApiModel.getOrderCount(
                        cachedUserInfo.topicKey,
                        cachedUserInfo.customerInfo?.customer_seq ?: 0,
                        cachedUserInfo.authCode
                    )
                ).processResponse()
            }
            when (callback) {
                is BaseCallback.Success -> BaseCallback.Success(callback.items.count)
                is BaseCallback.Error -> BaseCallback.convertError(callback)
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
            // Any exception from the call or from processing is reported and becomes a 500 result
            // named after this method, so callers get a BaseCallback instead of a throw.
            BaseCallback.return500("getOrderCount")
        }
    }
}
