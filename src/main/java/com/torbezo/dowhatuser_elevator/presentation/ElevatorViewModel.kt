/*
 * createQrCode makes a new code and restarts a one-second countdown; the fragment only observes
 * the two StateFlows.
 */
package com.torbezo.dowhatuser_elevator.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torbezo.dowhatuser_elevator.util.NativeSmartELock
import com.torbezo.dowhatuser_elevator.util.SmartElockAes
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import mars.nomad.com.dowhatuser_common.info.CachedUserInfo

/**
 * Elevator QR: a one-time code (TOTP) for the guest's room, AES-encoded with the auth code, valid
 * for VALID_SECOND seconds; mRemainSecond counts down to 0, when the code has expired.
 */
class ElevatorViewModel(val myInfo: CachedUserInfo) : ViewModel() {

    private val _mQrText = MutableStateFlow("")
    val mQrText: StateFlow<String> = _mQrText

    private val _mRemainSecond = MutableStateFlow(0)
    val mRemainSecond: StateFlow<Int> = _mRemainSecond

    /**
     * Holds the running countdown so that a new code can stop it.
     */
    private var timerJob: Job? = null

    fun createQrCode() {
        val totp = try {
            NativeSmartELock().totpCreate(myInfo.authCode, System.currentTimeMillis(), VALID_SECOND, 0)
        } catch (e: Throwable) {
            ErrorController.showError(Exception(e))
            ""
        }
        // The AES key is the auth code forced to 16 characters: "ab12" becomes "ab12000000000000",
        // and a longer code is cut.
        _mQrText.value = SmartElockAes.aesEncode("${myInfo.roomInfo?.room_name ?: ""}:$totp", myInfo.authCode.padEnd(16, '0').take(16))

        timerJob?.cancel()
        timerJob = viewModelScope.launch {
            // Emits 30 down to 0, one value per second, and stays at 0 when the loop ends.
            for (second in VALID_SECOND downTo 0) {
                _mRemainSecond.value = second
                delay(1000)
            }
        }
    }

    companion object {
        const val VALID_SECOND = 30
    }
}
