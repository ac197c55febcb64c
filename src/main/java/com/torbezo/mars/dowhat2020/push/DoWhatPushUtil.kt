/*
 * Converts a raw push payload map into a Push, hands Push.processCheckOut a callback that runs the
 * check-in deletion use case, then asks the shared PushUtil to display the push and, if it does,
 * to produce an event for it. Dependencies come from Koin, and every failure inside processing is
 * logged and reported as false.
 */
package com.torbezo.mars.dowhat2020.push

import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

import java.net.URLDecoder

import mars.nomad.com.dowhatuser_common.usecase.UseCaseDeleteCheckInInfo
import mars.nomad.com.global.PushUtil
import mars.nomad.com.global.db.Push

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object DoWhatPushUtil : KoinComponent{
    /**
     * Custom getters resolve from Koin on each access rather than storing an instance.
     */
    private val pushUtil: PushUtil<Any> get() = get()
    internal val useCaseDeleteCheckInInfo: UseCaseDeleteCheckInInfo get() = get()

    /**
     * Returns true only when displayPush accepts the push and produceEvent has been called;
     * otherwise, or on any exception, false.
     */
    fun processPush(receivedData: Map<String, String?>):Boolean {

        try{
            var KEY: String? = null
            var SENDID: String? = null
            var POSITION: String? = null
            var PKGID: String? = null
            var MESSAGE: String? = null
            var SENDERNAME: String? = null
            var TYPE: String? = null
            var ADD1: String? = null
            var ADD2: String? = null
            var ADD3: String? = null
            var ADD4: String? = null
            var ADD5: String? = null
            var ALARMSEQ: String? = null
            var MSG: String? = null
            // Every key is logged with its value; keys are matched case-sensitively, unknown keys
            // are only logged, and a missing key leaves its field null.
            for (k in receivedData.keys) {
                ErrorController.showMessage("[PUSHRAW] $k,${receivedData.get(k).toString()}")

                if (k.equals("key")) {
                    KEY = receivedData[k]
                }
                if (k.equals("sendId")) {
                    SENDID = receivedData[k]
                }
                if (k.equals("position")) {
                    POSITION = receivedData[k]
                }
                if (k.equals("pkgId")) {
                    PKGID = receivedData[k]
                }
                if (k.equals("message")) {
                    MESSAGE = receivedData[k]
                    if(MESSAGE != null) {
                        try {
                            // URL-decoding also turns '+' into a space, so "a%20b+c" becomes "a b
                            // c"; if decoding throws, the raw value assigned above is kept.
                            MESSAGE = URLDecoder.decode(MESSAGE, "utf-8")
                        } catch (e: Exception) {
                            ErrorController.showError(e)
                        }
                    }
                }
                if (k.equals("senderName")) {
                    SENDERNAME = receivedData[k]
                }
                if (k.equals("type")) {
                    TYPE = receivedData[k]
                }
                if (k.equals("add1")) {
                    ADD1 = receivedData[k]
                }
                if (k.equals("add2")) {
                    ADD2 = receivedData[k]
                }
                if (k.equals("add3")) {
                    ADD3 = receivedData[k]
                }
                if (k.equals("add4")) {
                    ADD4 = receivedData[k]
                }
                if (k.equals("add5")) {
                    ADD5 = receivedData[k]
                }
                if (k.equals("msg")) {
                    MSG = receivedData[k]
                }
                if (k.equals("alarmSeq")) {
                    ALARMSEQ = receivedData[k]
                }
            }

            // Arguments are positional and follow Push's constructor, not the declaration order
            // above: MSG, POSITION and ALARMSEQ come last.
            val push = Push(KEY, SENDID, PKGID, MESSAGE, SENDERNAME, TYPE, ADD1, ADD2, ADD3, ADD4, ADD5, MSG, POSITION, ALARMSEQ)
            push.processCheckOut {
                useCaseDeleteCheckInInfo.run()
            }

            if (pushUtil.displayPush(push)) {
                // CAN DEAL WITH EVENT HERE
                pushUtil.produceEvent(push)
                return true
            }
            return false
        }catch(e:Exception){
            ErrorController.showError(e)
            return false
        }
    }

}
