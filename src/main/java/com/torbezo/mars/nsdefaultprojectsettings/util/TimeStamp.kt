package com.torbezo.mars.nsdefaultprojectsettings.util

import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import java.util.HashMap

object TimeStamp {

    val map = HashMap<String, Long>()
    var total: Long = 0

    init {
        try {
            map.clear()
            total = 0
        } catch (ex: Exception) {
            ErrorController.showError(ex)
        }
    }

    fun printResult(){
        try {
            ErrorController.showMessage("[TimeStamp] Total of $total")
            total = 0
        } catch (ex: Exception) {
            ErrorController.showError(ex)
        }
    }

    //  Start Timer with key
    fun startTimer(key: String) {
        try {
            if (map.containsKey(key)) {
                map.remove(key)
            }

            map[key] = System.currentTimeMillis()
        } catch (ex: Exception) {
            ErrorController.showError(ex)
        }
    }

    //  Stop Timer with key
    fun stopTimer(key: String, excludeFromTotal: Boolean = false) {
        try {
            if (map.containsKey(key)) {
                val measured: Long = (System.currentTimeMillis() - (map[key] ?: 0))
                ErrorController.showMessage("[TimeStamp] $key : ${measured}ms")
                if (!excludeFromTotal) {
                    total += measured
                }
                map.remove(key)
            }
        } catch (ex: Exception) {
            ErrorController.showError(ex)
        }
    }

}
