package com.torbezo.mars.nsdefaultprojectsettings.util

import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.string.StringChecker
import java.util.Timer
import java.util.TimerTask

object TimerUtil {

    private var timer: Timer? = null
    private var timerCount = 0
    fun getCurrentTimer(): Int {
        return timerCount
    }

    //  setText : 타이머를 그리기 위한 텍스트문자열
    //  onTimeoutEvent : 타임아웃시 실행되는 함수
    fun startTimer(
        startTime: Int,
        setText: ((String) -> Unit),
        onTimeoutEvent: ((Unit) -> Unit),
        runEvent: ((String) -> Unit)
    ) {
        try {
            //  타이머 1초마다 갱신되기 위한 timertask
            stopTimer()
            timerCount = startTime
            setText.invoke(updateTimer(timerCount))
            timer = Timer()
            timer?.schedule(object : TimerTask() {
                override fun run() {
                    try {
                        timerCount--
                        if (timerCount >= 0) {
                            runEvent.invoke(updateTimer(timerCount))
                        } else {
                            stopTimer()
                            onTimeoutEvent.invoke(Unit)
                        }
                    } catch (ex: Exception) {
                        ErrorController.showError(ex)
                    }
                }
            }, 1000, 1000)
        } catch (ex: Exception) {
            ErrorController.showError(ex)
        }
    }

    fun stopTimer() {
        try {
            if (null != timer) {
                timer?.cancel()
                timer?.purge()
                timer = null
            }
        } catch (ex: Exception) {
            ErrorController.showError(ex)
        }
    }

    fun updateTimer(time: Int): String {
        return try {
            val min = time / 60
            val second = time % 60
            "${StringChecker.datePadding(min)}:${StringChecker.datePadding(second)}"
        } catch (ex: Exception) {
            ErrorController.showError(ex)
            ""
        }
    }

}
