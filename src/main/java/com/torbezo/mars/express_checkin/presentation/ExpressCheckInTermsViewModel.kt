/*
 * Keeps the state of the check-in agreement box and sends the guest's agreement for a reservation.
 * The box state is a StateFlow that the screen can observe. setTerms runs independently of the
 * box, so any check on the box happens before it is called.
 */
package com.torbezo.mars.express_checkin.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torbezo.mars.express_checkin_core.usecase.UseCaseSetTerm
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * Terms agreement on the reservation screen: the agree check box and sending the agreement.
 */
class ExpressCheckInTermsViewModel(
    private val useCaseSetTerm: UseCaseSetTerm
) : ViewModel() {

    /**
     * Starts unchecked; each changeSelectTerms(4) flips it.
     */
    private val _mSelectCheckNum = MutableStateFlow(false)
    val mSelectCheckNum: StateFlow<Boolean> = _mSelectCheckNum

    /**
     * Toggles the terms item with the given number; 4 is the check-in agreement box.
     */
    fun changeSelectTerms(termsNum: Int) {
        when (termsNum) {
            // Other numbers match no branch and change nothing.
            4 -> _mSelectCheckNum.value = !_mSelectCheckNum.value
        }
    }

    /**
     * Sends the agreement for the reservation; a failure is only logged.
     */
    fun setTerms(rsrvNo: String, companySeq: String, hotelSeq: String): Job =
        viewModelScope.launch(Dispatchers.IO) {
            // Runs on the IO dispatcher; results are dropped and errors only shown, so the
            // returned Job's completion is all the caller learns.
            useCaseSetTerm.run(rsrvNo, companySeq, hotelSeq)
                .catch { ErrorController.showError(it) }
                .collect { }
        }
}
