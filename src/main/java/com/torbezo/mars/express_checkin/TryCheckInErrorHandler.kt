/*
 * Error callback that reports the error, stops loading and shows a dialog whose text depends on
 * whether the error message contains "100". Confirming the dialog runs TryCheckInDismissAction.
 */
package com.torbezo.mars.express_checkin

import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.dowhatuser_common.dialog.DialogAlert
import mars.nomad.com.global.UserLog

internal class TryCheckInErrorHandler(
    private val phase: DFragmentExpressCheckinPhase2
) : suspend (FlowCollector<String>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String>, err: Throwable)
    {
        try {

            ErrorController.showMessage( "[20230601] ERR3" )
            ErrorController.showError( err )

            phase.stopLoading()
            // Any message containing those digits counts, for example "code 1005"; a null message
            // counts as false.
            val isAlreadyDownloaded  = ( err.message?.contains( "100" ) ?: false )
            val context = phase.requireContext()
            val errorMessage = run {
                if(isAlreadyDownloaded)  {
                    "이미 체크인된 예약번호입니다."
                }
                else
                {
                    "${"현재 시스템이 혼잡하여"}, 잠시후 다시 시도해주세요."
                }
            }
            DialogAlert(
                context, errorMessage, onConfirm = TryCheckInDismissAction(phase)
            ).show()

            // Only the other errors are written to UserLog.
            if( false == isAlreadyDownloaded )
            {
                UserLog.log( "[20230601]point3 ${err.message}" )
            }

        } catch (err: java.lang.Exception ) {
            // Any exception thrown above, for example while building or showing the dialog, is
            // reported, and loading is stopped again.
            ErrorController.showError( err )
            phase.stopLoading()
        }
    }
}
