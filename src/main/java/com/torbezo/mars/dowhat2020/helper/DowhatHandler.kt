/*
 * Starts the dowhat activities from a host app, turns incoming deep links and push payloads into
 * those starts, and holds replaceable callback fields as process-wide state in a singleton object.
 * Most entry points catch exceptions and report them through ErrorController instead of throwing.
 * Many of them hand the real work to a coroutine tied to the caller's lifecycle, which runs only
 * once that lifecycle is resumed. Deep links first consult a saved DeepLinkCache row, so a stored
 * key share takes priority over the incoming intent. The use cases are fetched from Koin on every
 * access, and the flow and LiveData helpers near the end move their work onto the IO dispatcher.
 */
package com.torbezo.mars.dowhat2020.helper

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.lifecycleScope
import com.torbezo.mars.c2_db.CommonDbManager
import com.torbezo.mars.dowhat2020.ActivityDoWhatRoot
import com.torbezo.mars.dowhat2020.ActivityKeyShareRoot
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback
import com.torbezo.mars.nsdefaultprojectsettings.click.getLifecycleOwner
import com.torbezo.mars.nsdefaultprojectsettings.click.observeOnce
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import java.net.URLDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import mars.nomad.com.a1_init_core.usecase.UseCaseTryAutoUserLogin
import mars.nomad.com.dowhatuser_common.db.DeepLinkCache
import mars.nomad.com.dowhatuser_common.usecase.UseCaseCheckAppVersionUpdate
import mars.nomad.com.dowhatuser_common.usecase.UseCaseDeleteCheckInInfo
import mars.nomad.com.dowhatuser_common.usecase.UseCaseGetDowhatCode
import mars.nomad.com.dowhatuser_common.usecase.UseCaseGetLanguagePack
import mars.nomad.com.dowhatuser_common.usecase.UsecaseCheckInAsUser
import mars.nomad.com.global.PushUtil
import mars.nomad.com.global.db.Push
import mars.nomad.com.l2_baseview.BaseActivity
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.litepal.crud.DataSupport

// dowhat 실행, deep link, push 처리를 담당한다
object DowhatHandler: KoinComponent {

    // Resolved on each use from the running Koin (not cached in this object), so a new start of
    // Koin (a new application instance in the same process) is seen here too.
    private val pushUtil get() = get<PushUtil<Any>>()

    internal val useCaseDeleteCheckInInfo get() = get<UseCaseDeleteCheckInInfo>()
    internal val useCaseGetLanguagePack get() = get<UseCaseGetLanguagePack>()
    internal val usecaseCheckInAsUser get() = get<UsecaseCheckInAsUser>()
    internal val useCaseTryAuthLogin get() = get<UseCaseTryAutoUserLogin>()
    internal val useCaseGetDowhatCode get() = get<UseCaseGetDowhatCode>()
    internal val useCaseCheckAppVersionUpdate get() = get<UseCaseCheckAppVersionUpdate>()

    /**
     * Each callback starts as the object of the matching name and stays until a setter below
     * replaces it. setCallback covers seven of them, and setCheckKeyDataCallback and
     * setExpressCheckInCallback cover one each. No shown setter touches mOnCheckOutSucces, so only
     * direct assignment changes it.
     */
    var mOnHomeTab: (Unit) -> Unit = OnHomeTab
    var mOnRervTab: (Unit) -> Unit = OnRervTab
    var mOnMyPageTab: (Unit) -> Unit = OnMyPageTab
    var mOnCheckOut: (Unit) -> Unit = OnCheckOut
    var mOnTicket: (Unit) -> Unit = OnTicket
    var mOnCheckOutSucces: (Unit) -> Unit = OnCheckOutSuccess
    var mOnCheckInSuccess: (Boolean) -> Unit = OnCheckInSuccess
    var mOnCheckKeyData: (Int) -> Unit = OnCheckKeyData
    var mOnCloseShareKey: (Boolean) -> Unit = OnCloseShareKey
    var mOnCloseDowhat: (Unit) -> Unit = OnCloseDowhat

    var passOnCloseCallback = false

    // 디두왓으로부터의 딥링크 콜백 처리 인터페이스
    interface DoWhatDeepLinkCallback {
        fun onDeepLinkProcessed(isProcessed: Boolean)
    }

    interface DowhatLastestVersionCallback {
        fun isSuccess(b: Boolean)
        fun isError(e: String)
    }

    private fun addCompanySeqByFlavor(code:String): String {
        return code
    }

    // 체크아웃 호출
    fun openDowhatExpressCheckOut(activity: FragmentActivity, rsrvList: List<String>, locCode:String, onCheckOut:(Unit)->Unit) {
        try {
            // launchWhenResumed runs the block once the activity's lifecycle is at least resumed,
            // pauses it while the lifecycle is below that, and cancels it on destroy. The try only
            // covers scheduling, so exceptions thrown later inside the block never reach this
            // catch. The inner call takes locCode first, so it resolves to a different function
            // rather than recursing into this one.
            activity.lifecycleScope.launchWhenResumed { openDowhatExpressCheckOut(locCode, activity, onCheckOut, rsrvList) }
        }
        catch (e:Exception) {
            ErrorController.showError(e)
        }
    }

    // dowhat에서 checkin 실행
    fun openDowhatExpressCheckin(activity: FragmentActivity, locCode:String, rsrvQuery:String) {
        try {
            // Scheduled the same way as checkout, but the block is passed as an object instead of
            // a lambda.
            activity.lifecycleScope.launchWhenResumed(OpenCheckinCoroutine(locCode, activity, rsrvQuery))
        } catch (e:Exception) {
            ErrorController.showError(e)
        }
    }

    // dowhat 열기
    fun openDowhatApp(activity: Activity) {
        try {
            ErrorController.showMessage("[20230221] openDowhatApp0")
            val intent = Intent(activity,
                ActivityDoWhatRoot::class.java)
            activity.startActivity(intent)
        } catch (e:Exception) {
            ErrorController.showError(e)
        }
    }

    // dowhat 실행하면서 열기
    fun openDowhatAppWithFinish(activity: FragmentActivity, rsrvList: List<String>, roomNo:String="", openType:Int = 0, locCode: String) {
        try {
            ErrorController.showMessage("[20230221] openDowhatAppWithFinish")
            // As with checkout, the inner call takes locCode first and so is a different function,
            // not this method calling itself.
            activity.lifecycleScope.launchWhenResumed { openDowhatAppWithFinish(locCode, activity, rsrvList, openType, roomNo) }
        } catch (e:Exception) {
            ErrorController.showError(e)
        }
    }

    // 주차 테스트
    fun parkingTest(activity: FragmentActivity, locCode:String, rsrvQuery: String) {
        // Unlike the other launchers there is no try here, so an exception from scheduling
        // propagates to the caller.
        activity.lifecycleScope.launchWhenResumed {
            ParkingTestCoroutine(locCode, activity, rsrvQuery).invoke(this)
        }
    }

    // dowhat 실행하면서 열기
    fun openDowhatApp(activity: FragmentActivity, rsrvList: List<String>, roomNo:String="", openType:Int = 0, locCode: String) {
        try {
            ErrorController.showMessage("[20230221] openDowhatApp")
            activity.lifecycleScope
                .launchWhenResumed { OpenDowhatApp(locCode, activity, rsrvList, openType, roomNo).invoke(this) }
        } catch (e:Exception) {
            ErrorController.showError(e)
        }
    }

    // dowhat에서 keyshare 열기
    fun openDowhatKeyShare(activity: Activity, companySeq:String, hotelSeq:String, name:String, authCode:String, resvCode:String) {
        try {
            val intent = Intent(activity, ActivityKeyShareRoot::class.java)
            // FLAG_ACTIVITY_NEW_TASK lets the key share screen start from an Activity context into
            // a task other than the caller's.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // The five extras are passed exactly as given, including empty strings.
            // openKeyShareDialog turns null deep-link values into empty strings before they reach
            // here.
            intent.putExtra("companySeq", companySeq)
            intent.putExtra("hotelSeq", hotelSeq)
            intent.putExtra("name", name)
            intent.putExtra("authCode", authCode)
            intent.putExtra("resvCode", resvCode)
            activity.startActivity(intent)
        } catch (e:Exception) {
            ErrorController.showError(e)
        }
    }

    // dowhat를 deeplink를 사용해서 열기
    fun openDowhatAppByDeepLink(activity: Activity, deepLinkCode:String?=null) {
        try {
            ErrorController.showMessage("[20230221] openDowhatAppByDeepLink $deepLinkCode")
            val intent = Intent(activity, ActivityDoWhatRoot::class.java)
            // A null or empty code adds no extra, so the screen opens just as
            // openDowhatApp(Activity) would open it.
            if ((deepLinkCode!=null)&&(deepLinkCode.isNotEmpty())) {
                intent.putExtra("deepLinkCode", deepLinkCode)
            }
            activity.startActivity(intent)
        }
        catch (e:Exception) {
            ErrorController.showError(e)
        }
    }

    // authcode를 사용해 doewhat 열기
    fun openDowhatAppWithAuthCode(activity: Activity, authCode:String, openType:Int = 0, finishActivity:Boolean = false, rsrvList: List<String> = listOf(), openKey:Boolean=false, companySeq: String, hotelSeq: String)  {
        try {
            ErrorController.showMessage("[20230221] openDowhatAppWithAuthCode $authCode $rsrvList")
            // This scope is created fresh and belongs to no lifecycle, so the work keeps running
            // on the main thread even after the activity finishes. The catch below only sees
            // failures from launching, and before logging it calls stopLoading when the activity
            // is a BaseActivity.
            CoroutineScope(Dispatchers.Main).launch { openDowhatAppWithAuthCodeStart(activity, authCode, rsrvList, openType, openKey, companySeq, hotelSeq, finishActivity) }
        } catch (e:Exception) {
            try {
                if (activity is BaseActivity) {
                    activity.stopLoading()
                }
            }
            catch (e:Exception) {
                ErrorController.showError(e)
            }
            ErrorController.showError(e)
        }
    }

    /**
     * Copies the known keys of a push payload into a Push. It returns true only when the payload's
     * source is DOWHAT, and returns false for any other source, a missing source or an exception.
     */
    fun processPush(receivedData:Map<String,String>): Boolean {
        try {
            var source:String? = null
            var key:String? = null
            var sendId:String? = null
            var pkgId:String? = null
            var message:String? = null
            var senderName:String? = null
            var type:String? = null
            var add1:String? = null
            var add2:String? = null
            var add3:String? = null
            var add4:String? = null
            var add5:String? = null
            var msg:String? = null
            var posistion:String? = null
            var alarmseq:String? = null

            // Keys are matched exactly and case-sensitively, and unknown keys are logged and then
            // dropped. The payload key position fills posistion, and alarmSeq fills alarmseq.
            for (dataKey in receivedData.keys) {

                ErrorController.showMessage("[PUSHRAW] " + dataKey + "," + receivedData[dataKey].toString())
                if (dataKey== "source") {
                    source = receivedData[dataKey]
                }
                if (dataKey == "key") {
                    key = receivedData[dataKey]
                }
                if (dataKey == "sendId") {
                    sendId = receivedData[dataKey]
                }
                if (dataKey == "position") {
                    posistion = receivedData[dataKey]
                }
                if (dataKey == "pkgId") {
                    pkgId = receivedData[dataKey]
                }
                if (dataKey == "message") {
                    message = receivedData[dataKey]
                    if (message != null) {
                        try {
                            // The message is URL-decoded as UTF-8, so Hello%20World becomes Hello
                            // World. If decoding fails, the raw value is kept and only the error
                            // is logged.
                            message = URLDecoder.decode(message, "utf-8")
                        }
                        catch (e:Exception) {
                            ErrorController.showError(e)
                        }
                    }
                }
                if (dataKey == "senderName") {
                    senderName = receivedData[dataKey]
                }
                if (dataKey == "type") {
                    type = receivedData[dataKey]
                }
                if (dataKey == "add1") {
                    add1 = receivedData[dataKey]
                }
                if (dataKey == "add2") {
                    add2 = receivedData[dataKey]
                }
                if (dataKey == "add3") {
                    add3 = receivedData[dataKey]
                }
                if (dataKey == "add4") {
                    add4 = receivedData[dataKey]
                }
                if (dataKey == "add5") {
                    add5 = receivedData[dataKey]
                }
                if (dataKey == "msg") {
                    msg = receivedData[dataKey]
                }
                if (dataKey == "alarmSeq") {
                    alarmseq = receivedData[dataKey]
                }
            }

            // Push takes its fields positionally in this order. source is not among them and is
            // used only for the check below.
            val push = Push(key,
                sendId,
                pkgId,
                message,
                senderName,
                type,
                add1, add2, add3, add4, add5, msg, posistion, alarmseq)

            // processCheckOut runs for every payload, before and regardless of the source check.
            push.processCheckOut(ProcessPushCallback)

            // DOWHAT 에서 보낸 push 만 처리
            if (source.equals("DOWHAT", true)) {
                pushUtil.produceEvent(push)
                pushUtil.displayPush(push)
                return true
            }
        } catch (e:Exception ) {
            ErrorController.showError(e)
            return false
        }
        return false
    }

    // deep link 진입점
    fun processDeepLink(activity: Activity, intent:Intent, callback: DoWhatDeepLinkCallback) {
        // Every path here makes one onDeepLinkProcessed call, except when openKeyShareDialog
        // throws, in which case only the error is shown. An exception in this method falls through
        // to the false call at the end.
        try {
            // 저장된 데이터가 있으면 이 데이터로 공유를 처리한다
            DataSupport.findFirst(DeepLinkCache::class.java)?.apply {
                // An ignore value of 1 works as a one-shot skip: it is reset to 0 and saved, so
                // the next call with the same row opens key share.
                if ((ignore != null) && (ignore==1)) {
                    // ignore인 경우 ignore 값을 초기화하고 처리하지 않는다
                    ignore = 0
                    this.save()
                    callback.onDeepLinkProcessed(false)
                    return
                }
                // Reuses the cached values. openKeyShareDialog then passes a new row built from
                // them to CommonDbManager.wipeAndSave.
                openKeyShareDialog(activity, this.name?:"", this.resvcode, this.authcode, this.companySeq, this.hotelSeq, callback)
                return
            }

            // 저장된 데이터가 없으면 처리 한다
            if (intent.action == Intent.ACTION_VIEW) {
                val uri = intent.data
                // deeplink를 통해서 호출
                if ((uri != null)&&(uri.host == "action")) {
                    ErrorController.showMessage("[SCHEME] " + uri.scheme + " host:" +uri.host)
                    val app = uri.getQueryParameter("app")
                    ErrorController.showMessage("[SCHEME] app:"+ app)
                    if ((app != null) && (app=="dowhat")) {
                        var name = uri.getQueryParameter("name")?:""
                        val resvcode = uri.getQueryParameter("rserveCode")
                        val authcode = uri.getQueryParameter("authCode")
                        val comapnaySeq = uri.getQueryParameter("companySeq")
                        val hotelSeq =  uri.getQueryParameter("hotelSeq")
                        ErrorController.showMessage("[20230221] resvcode : $resvcode")
                        // A non-empty name selects key share, which reads the reservation from
                        // rserveCode and the code from authCode. Without a name, the code is read
                        // from the lowercase authcode parameter instead.
                        if (name.isNotEmpty()) {
                            openKeyShareDialog(activity, name, resvcode, authcode, comapnaySeq, hotelSeq, callback)
                            return
                        }

                        // name 없이 들어온 처리
                        uri.getQueryParameter("authcode")?.apply{
                            ErrorController.showMessage("[SCHEME] " + uri.scheme + " authcode:" +this)
                            var authCode = this

                            // 플레이버에 따른 companyseq 할당으로 변경
                            authCode = addCompanySeqByFlavor(authCode)

                            // Pads the code to eight characters. For authcode 1234 the loop runs
                            // for i from 4 to 7 and adds four zeros, giving 00001234; codes of
                            // eight or more characters are left unchanged.
                            if (authCode.length<8) {
                                // authcode를 8자리가 되도록 앞을 0으로 채운다
                                val prefix = StringBuilder();
                                for (i in authCode.length .. 7) {
                                    prefix.append("0")
                                }
                                authCode = prefix.toString() + authCode
                            }
                            // The padded code becomes the deepLinkCode extra, and success is
                            // reported right after. That report happens even if the start failed,
                            // because openDowhatAppByDeepLink catches its own errors.
                            openDowhatAppByDeepLink(activity, authCode)
                            callback.onDeepLinkProcessed(true)
                            return
                        }
                    }
                }
            }
        } catch (e:Exception) {
            ErrorController.showError(e)
        }

        callback.onDeepLinkProcessed(false)
    }

    // keyshare 확인 다이얼로그 호출
    private fun openKeyShareDialog(activity:Activity, name:String, resvcode:String?, authcode:String?, comapanySeq:String?, hotelSeq:String?, callback: DoWhatDeepLinkCallback) {
        try {
            ErrorController.showMessage("[KEYSHARE] OPEN KEY SHARE DIALOG $name, $resvcode, $authcode, $comapanySeq, $hotelSeq")

            // The row is written before the screen starts, so later processDeepLink calls find it
            // before they look at their intent.
            CommonDbManager.wipeAndSave(DeepLinkCache(name, resvcode, authcode, comapanySeq, hotelSeq))

            // 그냥 keyshare를 불러서 처리한다
            openDowhatKeyShare(activity,
                comapanySeq?:"",
                hotelSeq?:"",
                name,
                authcode?:"",
                resvcode?:"")

            // Reached only when saving and starting key share don't throw. On failure, the
            // caller's callback is never called.
            callback.onDeepLinkProcessed(true)
        }
        catch (e:Exception) {
            ErrorController.showError(e)
        }
    }

    fun setCustomerNo(custNo:String) {
        try {
            mCustomerNo = custNo
        }
        catch (e:Exception) {
            ErrorController.showError(e)
        }
    }

    var mCustomerNo = ""

    // dowhat app 업데이트 체크
    fun checkLatestVersion(activity: Activity, callback: DowhatLastestVersionCallback) {
        try {
            val lifeCycleScope = activity.getLifecycleOwner()
            // The version check waits for the resumed state, as the launchers above do, on the
            // lifecycle returned by getLifecycleOwner. LatestVersionCheck receives the callback it
            // reports to.
            lifeCycleScope.lifecycleScope.launchWhenResumed { LatestVersionCheck(callback).invoke(this) }
        } catch (e:Exception) {
            ErrorController.showError(e)
        }
    }

    /**
     * Differs from the locCode overload by taking four arguments. It starts check-in only after
     * the language pack LiveData delivers, and passes ExpressCheckinNetworkErrorToast as the
     * failure handler.
     */
    @Deprecated("companySeq,hotelSeq -> locCode로 변경")
    fun openDowhatExpressCheckin(activity: FragmentActivity, hotelSeq:String, companySeq:String, rsrvQuery: String) {
        try {
            val languageLiveData = initLanguagePack()
            languageLiveData.observeOnce(activity, onSuccess = ExpressCheckinStarter(activity, hotelSeq, companySeq, rsrvQuery), onFailed = ExpressCheckinNetworkErrorToast(activity))
        } catch (e:Exception) {
            ErrorController.showError(e)
        }
    }

    fun openCheckInOws(activity: FragmentActivity, companySeq:String, hotelSeq:String, rsrvQuery:String, name:String, phoneNumber:String) {
        // Follows the same language-pack-first order as the deprecated check-in. There is no try
        // here, so a failure while subscribing reaches the caller.
        initLanguagePack().observeOnce(activity, onSuccess = OpenCheckInOws(activity, hotelSeq, companySeq, rsrvQuery, name, phoneNumber), onFailed = OpenCheckInOwsError(activity))
    }
    

    // 외부 주입용 콜백 처리자들
    fun setCallback(onHomeTab:(Unit)->Unit = SetCallbackNoOp,
                    onRervTab:(Unit)->Unit = SetCallbackNoOp,
                    onMyPageTab:(Unit)->Unit = SetCallbackNoOp,
                    onCheckOut:(Unit)->Unit = DowhatHandlerSetCallbackNoOp,
                    onTicket:(Unit)->Unit= DowhatHandlerSetCallbackNoOp,
                    onCloseDowhat: (Unit)->Unit = DowhatHandlerSetCallbackNoOp,
                    onCloseShareKey: (Boolean)->Unit = DowhatHandlerBooleanCallbackNoOp) {
        // Omitted arguments don't keep the current callbacks; they reset each field to the default
        // object named in the parameter list. Callers must pass every callback that should stay in
        // place.
        try {
            mOnHomeTab = onHomeTab
            mOnRervTab = onRervTab
            mOnMyPageTab = onMyPageTab
            mOnCheckOut = onCheckOut
            mOnTicket = onTicket
            mOnCloseDowhat = onCloseDowhat
            mOnCloseShareKey = onCloseShareKey
        } catch (e:Exception) {
            ErrorController.showError(e)
        }
    }

    fun setCheckKeyDataCallback(onCheck:(Int)->Unit = DowhatHandlerSetCheckKeyDataCallbackNoOp) {
        try {
            mOnCheckKeyData = onCheck
        } catch (e:Exception) {
            ErrorController.showError(e)
        }
    }

    fun setExpressCheckInCallback(onSuccess:(Boolean)->Unit = DowhatHandlerBooleanCallbackNoOp) {
        try {
            mOnCheckInSuccess = onSuccess
        } catch (e:Exception) {
            ErrorController.showError(e)
        }
    }

    internal fun getDowhatCode(locCode:String): Flow<Pair<String,String>> {
        return flow {
            // Each result from the use case is re-emitted unchanged: companySeq first, hotelSeq
            // second.
            DowhatCodeFlow(locCode).invoke(this)
        }.flowOn(Dispatchers.IO)
    }


    /**
     * 디두왓 체크인 유즈케이스
     */
    internal fun checkIn(locCode:String)
            : Flow<Unit> {
        // Nothing runs until the flow is collected. flowOn then moves the use-case work onto IO
        // while values are still received in the collector's context.
        return flow {
            CheckInFlow(locCode).invoke(this)
        }.flowOn(Dispatchers.IO)
    }

    fun validateAuthCode(activity: Activity)
            : Flow<Unit> {
        return flow {
            // Runs the zero-argument validateAuthCode with a DowhatHandlerValidateAuthCode built
            // for this activity as the receiver. Because it sits inside the flow builder, it waits
            // for collection and runs on IO.
            with(DowhatHandlerValidateAuthCode(activity)) { validateAuthCode() }
        }.flowOn(Dispatchers.IO)
    }

    // 언어 초기화
    internal fun initLanguagePack()
            : LiveData<BaseCallback<Unit>> =
        liveData(Dispatchers.IO) {
            LanguagePackLoader().invoke(this)
        }
}
