/*
 * Delegates mobile check-in to the repository as a six-argument flow use case whose seventh String
 * type argument is the result type.
 */
package mars.nomad.com.a11_iot_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithSix
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.a11_iot_core.repositroy.IIotRepositroy

class UseCaseTryMoblieCheckIn(private val repositroy : IIotRepositroy) : BaseUseCaseFlowWithSix<String, String, String, String, String, String, String>() {
    /**
     * All six strings go to tryMobileCheckIn in this exact order, so the compiler cannot catch a
     * swapped pair.
     */
    override suspend fun run(
        companySeq : String,
        hotelSeq : String,
        topic : String,
        roomNo : String,
        customerNo : String,
        authCode : String) : Flow<String>
    = repositroy.tryMobileCheckIn(companySeq, hotelSeq, topic, roomNo, customerNo, authCode)
}
