/*
 * Runs a card or bank payment inside a dialog by loading a payment web page into a WebView and
 * reading the result back from that page. onViewCreated sets the order of work. initView fills the
 * buyer fields of payRequest and builds mPayload, the page URL. Outside test mode, loadData asks
 * the view model for a pay sequence. openWebView then sets up the WebView and loads mPayload.
 * While the page runs, shouldOverride sends intent: and store URLs to other apps, and the page
 * reports its result through BridgeClass.exUrl. On success, exUrl records the payment through the
 * view model and calls onOrderPaid with mTempPaySeq.
 */
package mars.nomad.com.dowhatuser_order.p2_payment

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout

import androidx.lifecycle.lifecycleScope

import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.c1_http.ServerInfo
import com.torbezo.mars.dowhat2020.databinding.FragmentMobilePayBinding
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

import java.net.URISyntaxException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

import mars.nomad.com.a12_order_core.datamodel.OrderPayRequest
import mars.nomad.com.a12_order_core.datamodel.OrderPayResult
import mars.nomad.com.dowhatuser_common.dialog.DialogAlert
import mars.nomad.com.dowhatuser_common.info.DoWhatUserConstants
import mars.nomad.com.dowhatuser_order.p2_payment.presentation.MobilePayViewModel
import mars.nomad.com.l4_dialog.base.BaseDialogFragment

/**
 * onOrderPaid gets mTempPaySeq once the server has accepted the result, or right away in test
 * mode. isCheckOut chooses which view-model call records the payment. mileage and saveMileage are
 * copied into the result unchanged.
 */
class DFragmentMobilePay(
    val mViewModel: MobilePayViewModel,
    val payRequest: OrderPayRequest,
    val isTest : Boolean = false,
    val isCheckOut : Boolean = false,
    val mileage : String = "",
    val saveMileage : String = "",
    val onOrderPaid : (Int) -> Unit
) : BaseDialogFragment() {
    private var _binding : FragmentMobilePayBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding : FragmentMobilePayBinding get() = _binding!!

    /**
     * URL schemes of payment apps, plus package names used to open a store page for the schemes
     * that handleNotFoundPaymentScheme knows.
     */
    object PaymentScheme {
        const val ISP = "ispmobile"
        const val MOBIPAY = "cloudpay"
        const val KB_APPCARD = "kb-acp"
        const val NH_APPCARD = "nhappcardansimclick"
        const val BANKPAY = "kftc-bankpay"
        const val SAMSUNG_APPCARD = "mpocket.online.ansimclick"
        const val HYUNDAI_APPCARD = "hdcardappcardansimclick"
        const val LOTTE_APPCARD = "lotteappcard"
        const val PACKAGE_ISP = "kvp.jjy.MispAndroid320"
        const val PACKAGE_BANKPAY = "com.kftc.bankpay.android"
        const val PACKAGE_LOTTE = "com.lcacApp"
        const val PACKAGE_HYUNDAI = "com.hyundaicard.appcard"
        const val PACKAGE_SAMSUNG = "kr.co.samsungcard.mpocket"
    }

    /**
     * Only ISP, BANKPAY, HYUNDAI_APPCARD, LOTTE_APPCARD and SAMSUNG_APPCARD match, ignoring case,
     * and each match opens the store page of its package and returns true. Any other scheme
     * returns false, including MOBIPAY, KB_APPCARD, NH_APPCARD and null (String?.equals gives
     * false for null). The caller then falls back to the intent's own package.
     */
    private fun handleNotFoundPaymentScheme(scheme: String?): Boolean {
        if (scheme.equals(PaymentScheme.ISP, ignoreCase = true)) {
            ErrorController.showMessage("[20230612] HANDLE ISP")
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + PaymentScheme.PACKAGE_ISP)
                )
            )
            return true
        }
        else if (scheme.equals(PaymentScheme.BANKPAY, ignoreCase = true)) {
            ErrorController.showMessage("[20230612] HANDLE BANKPAY")
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + PaymentScheme.PACKAGE_BANKPAY)
                )
            )
            return true
        }
        else if (scheme.equals(PaymentScheme.HYUNDAI_APPCARD, ignoreCase = true)) {
            ErrorController.showMessage("[20230612] HANDLE HYUNDAI_APPCARD")
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + PaymentScheme.PACKAGE_HYUNDAI)
                )
            )
            return true
        }
        else if(scheme.equals(PaymentScheme.LOTTE_APPCARD, ignoreCase = true)) {
            ErrorController.showMessage("[20230612] HANDLE LOTTE_APPCARD")
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + PaymentScheme.PACKAGE_LOTTE)
                )
            )
            return true
        }
        else if(scheme.equals(PaymentScheme.SAMSUNG_APPCARD, ignoreCase = true)) {
            ErrorController.showMessage("[20230612] HANDLE SAMSUNG_APPCARD")
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + PaymentScheme.PACKAGE_SAMSUNG)
                )
            )
            return true
        }

        return false
    }

    /**
     * Must run after initView, because its last step loads mPayload. Exceptions anywhere in the
     * setup are logged, and the page may then not load.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun openWebView() {
        try {
            binding.webView.apply {
                binding.webView.webChromeClient = object : WebChromeClient() {

                    // When the page opens a new window, this builds a child WebView. It gets the
                    // same JavaScript settings, the same URL routing and the MYAPP bridge, and is
                    // stacked full-size inside the main WebView. Returning true tells the WebView
                    // a window was provided. resultMsg is required to be non-null.
                    override fun onCreateWindow(
                        view: WebView?,
                        isDialog: Boolean,
                        isUserGesture: Boolean,
                        resultMsg: Message?
                    ): Boolean {
                        ErrorController.showMessage("OnCreateWindow")
                        val newWebView = WebView(requireActivity())

                        // Replaced at the assignment below, so the shouldOverride-based client is
                        // the one in effect.
                        newWebView.webViewClient = WebViewClient()
                        val webSetting: WebSettings = newWebView.settings
                        webSetting.javaScriptEnabled = true
                        webSetting.domStorageEnabled = true
                        webSetting.javaScriptCanOpenWindowsAutomatically = true

                        newWebView.webChromeClient = object : WebChromeClient() {
                            // Removes every child of the main WebView, so all stacked popups close
                            // together, not just this window.
                            override fun onCloseWindow(window: WebView?) {
                                ErrorController.showMessage("onClosedWindow1")
                                binding.webView.removeAllViews()
                                super.onCloseWindow(window)
                            }

                            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                                try {
                                    ErrorController.showMessage("[Console] " + consoleMessage?.message())
                                }
                                catch (e : Exception) { ErrorController.showError(e) }

                                return super.onConsoleMessage(consoleMessage)
                            }
                        }

                        newWebView.webViewClient = object : WebViewClient() {
                            // Popup navigations use the same routing as the main page;
                            // shouldOverride catches its own exceptions.
                            override fun shouldOverrideUrlLoading(
                                view: WebView?,
                                url: String?
                            ): Boolean {
                                return shouldOverride(url)
                            }
                        }
                        newWebView.addJavascriptInterface(BridgeClass(), "MYAPP")
                        newWebView.layoutParams = RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        binding.webView.addView(newWebView)
                        (resultMsg!!.obj as WebView.WebViewTransport).webView = newWebView
                        resultMsg.sendToTarget() //결과 값 전달
                        return true
                    }

                    override fun onProgressChanged(view: WebView?, newProgress: Int) {
                        super.onProgressChanged(view, newProgress)
                        if(newProgress == 100) {
                            try {
                                // Qualified on purpose. Inside apply, the WebView receiver is
                                // nearer, so a bare stopLoading() would call WebView.stopLoading
                                // and halt the page. This calls the fragment's stopLoading each
                                // time a page reports 100.
                                this@DFragmentMobilePay.stopLoading()
                            }
                            catch (e : Exception) { ErrorController.showError(e) }
                        }
                    }
                }

                binding.webView.webViewClient = object : WebViewClient() {

                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?
                    ): Boolean {
                        // The platform default forwards to the String overload below, so these
                        // requests also pass through shouldOverride.
                        return super.shouldOverrideUrlLoading(view, request)
                    }

                    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                        // An exception yields false, which lets the WebView load the URL itself.
                        return try {
                            shouldOverride(url)
                        } catch (e: Exception) {
                            ErrorController.showError(e)
                            false
                        }
                    }

                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                    }

                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                        super.onPageStarted(view, url, favicon)
                    }
                }

                binding.webView.settings.apply {
                    // JavaScript must be on for the page to call the MYAPP bridge at all.
                    javaScriptEnabled = true
                    domStorageEnabled = true
                    javaScriptCanOpenWindowsAutomatically = true
                    setSupportZoom(true)
                    setBuiltInZoomControls(true)
                    domStorageEnabled = true
                }

                binding.webView.settings.apply {
                    pluginState = WebSettings.PluginState.ON
                }

                binding.webView.apply {
                    scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY
                    isScrollbarFadingEnabled = true
                }

                binding.webView.settings.apply {
                    setHorizontalScrollbarOverlay(true)
                    setVerticalScrollbarOverlay(true)
                    setLoadsImagesAutomatically(true)
                }

                binding.webView.apply {
                    // Multiple-window support is what makes onCreateWindow above fire, and
                    // JavaScript-opened windows also need javaScriptCanOpenWindowsAutomatically.
                    settings.setSupportMultipleWindows(true)
                    settings.javaScriptCanOpenWindowsAutomatically = true
                    // Page scripts see this as window.MYAPP. Only methods marked
                    // @JavascriptInterface, here exUrl, can be called.
                    addJavascriptInterface(BridgeClass(), "MYAPP")
                    // Lets an HTTPS page load some plain HTTP subresources instead of having them
                    // all blocked.
                    settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                }



                val cookieManager : CookieManager = CookieManager.getInstance()
                cookieManager.setAcceptCookie(true)
                // Third-party cookies are enabled for this WebView so that pages from other
                // domains used during payment can keep their cookies.
                cookieManager.setAcceptThirdPartyCookies(binding.webView, true)

                // The WebView's loadUrl, via the apply receiver. mPayload stays empty if initView
                // threw before building it.
                loadUrl(mPayload)
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /**
     * url: request value when calling a url, return value whether or not it has been overridden.
     */
    internal fun shouldOverride(url: String?): Boolean {
        // true means the WebView must not load the URL; false means it loads normally. A null or
        // empty URL is swallowed with true. Only intent: URLs and store-details URLs are handled;
        // anything else returns false.
        try {
            if(url.isNullOrEmpty()) {
                return true
            }

            var packageName: String?
            if (url.startsWith("intent")) { // 인텐트일 경우
                // parsing intent scheme
                var intent: Intent? = null
                try {
                    intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    // The BROWSABLE category and the cleared component and selector mean the page
                    // cannot target a named activity. Only activities that accept browsable
                    // intents can match.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    intent.component = null
                    intent.selector = null


                    if (intent == null) {
                        return true
                    } else {
                        // Throws ActivityNotFoundException when no installed app handles the
                        // intent; that case is handled below.
                        startActivity(intent)
                    }
                    return true
                } catch (e: URISyntaxException) {
                    // A malformed intent: URL is logged, and control falls through to return
                    // false, so the WebView tries the URL itself.
                    ErrorController.showError(e)
                } catch (e: ActivityNotFoundException) {
                    ErrorController.showError(e)
                    // app이 없을 경우 처리
                    return if (handleNotFoundPaymentScheme(intent?.scheme)) {
                        true
                    } else {
                        // parseUri succeeded before startActivity threw, so intent is set here.
                        // Example: scheme ispmobile opened the store page above; scheme kb-acp
                        // with package=a.b opens the store page for a.b instead. With no package
                        // nothing opens, but true still stops the WebView from loading the intent:
                        // URL.
                        packageName = intent!!.getPackage()
                        if (packageName != null && packageName != "") {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=$packageName")
                                )
                            )
                        }
                        true
                    }
                }
            } else if (url.startsWith("https://play.google.com/store/apps/details?id=")
                || url.startsWith("market://details?id=")) {
                val uri = Uri.parse(url)
                packageName = uri.getQueryParameter("id")
                if (packageName != null && packageName != "") {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=$packageName")
                        )
                    )
                }
                return true
            }
        }
        catch (e : Exception) { ErrorController.showError(e) }
        return false
    }

    /**
     * The pay sequence returned by tryPayReady. It stays 0 in test mode, where loadData is
     * skipped, so test payments report 0.
     */
    private var mTempPaySeq = 0

    private fun loadData() {
        try {
            // Waits until the fragment is started. The loading indicator wraps the request, and an
            // error or a non-positive value shows a toast and closes the dialog before any page
            // result can be recorded.
            lifecycleScope.launchWhenStarted {
                mViewModel.tryPayReady()
                    .catch { e ->
                        displayToast(LanguagePack.getText(e.message ?: "", e.message))
                        dismiss()
                    }
                    .onStart { startLoading() }
                    .onCompletion { stopLoading() }
                    .collect {
                        // Both 0 and -1 count as failure; 42 would be kept as the pay sequence.
                        if(it <= 0) {
                            displayToast("Failed to ready to mobile pay")
                            dismiss()
                        }
                        else {
                            mTempPaySeq = it
                        }
                    }
            }
        }
        catch (e : Exception) { ErrorController.showError(e) }
    }

    /**
     * The full payment page URL. initView sets it and openWebView loads it.
     */
    private var mPayload : String = ""

    override fun initView() {
        try {
            // Changes the caller's payRequest object directly, so the caller also sees moid and
            // the buyer fields. The current millis keep moid distinct on each attempt, e.g.
            // "ANDROID_PAY(<millis>)".
            payRequest.moid = "ANDROID_PAY(" + System.currentTimeMillis() + ")"

            payRequest.buyerName = mViewModel.myInfo.validUserName

            payRequest.buyerEmail = mViewModel.myInfo.validUserEmail

            payRequest.buyerTel = mViewModel.myInfo.validUserPhone


            val url = if(isTest) {
                ServerInfo.host("http://test-pay.example:17214")
            }
            else {
                ServerInfo.was()
            }
            // Test mode raises small amounts to 1000: amt 500 or null becomes 1000, while 1500
            // stays 1500. Outside test mode amt is used as it is.
            val tempAmount = if (isTest) {
                if ((payRequest.amt ?: 0) < 1000) {
                    1000
                }
                else {
                    payRequest.amt
                }
            } else {
                payRequest.amt
            }

            // The test flag or DoWhatUserConstants.isMatie2 picks the first path; all other cases
            // use the second.
            val mUrl = if(isTest || DoWhatUserConstants.isMatie2) "m/payment_mati" else "m/payment_mati_resort"

            val encodedName = Uri.encode(payRequest.buyerName)
            // Only goodsName and buyerName are percent-encoded. Every other value is inserted as
            // it is, so it must already be fit for a query string.
            mPayload = "$url/$mUrl?scheme=${payRequest.scheme}&payMethod=${payRequest.payMethod}&goodsCnt=${payRequest.goodsCnt}&goodsName=${Uri.encode(payRequest.goodsName)}&amt=${tempAmount}&moid=${payRequest.moid}&buyerName=${encodedName}&buyerEmail=${payRequest.buyerEmail}&buyerTel=${payRequest.buyerTel}&hotelSeq=${mViewModel.myInfo.hotelSeq}"

            ErrorController.showMessage("[DFragmentMobilePay] URL " + mPayload)


        }
        catch (e : Exception) { ErrorController.showError(e) }
    }

    /**
     * Nothing to bind; the web clients and the bridge carry all interaction.
     */
    override fun setEvent() {
        //Dummy
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Cleared again in onDestroyView; see binding.
        _binding = FragmentMobilePayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding views after they are
        // destroyed.
        _binding = null
    }
    override fun onDismiss(dialog: DialogInterface) {
        try {
            // Steps the WebView back one page before closing. If the view is already gone, the
            // binding access throws and the error is only logged.
            if(binding.webView.canGoBack()) {
                binding.webView.goBack()
            }
        }
        catch (e : Exception) { ErrorController.showError(e) }
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            setLightStatusBar()
            setStatusBarColor(com.torbezo.mars.dowhat2020.R.color.colordowhatbg)

            // initView must come before openWebView, because mPayload is built there.
            initView()
            setEvent()

            if(!isTest) {
                // Test mode skips the server readiness call, so mTempPaySeq stays 0.
                loadData()
            }

            openWebView()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /**
     * Registered as MYAPP on the main WebView and on every popup, so whichever window holds the
     * result page can call exUrl.
     */
    inner class BridgeClass {
        @JavascriptInterface
        fun exUrl(url: String) {
            try {
                ErrorController.showMessage("[DFragmentMobilePay] Bridge online")
                ErrorController.showMessage("[DFragmentMobilePay] value : $url")

                // JavascriptInterface methods run on a WebView background thread, so the work
                // moves to Main before it touches views or dialogs. This scope is not tied to the
                // fragment; the later launchWhenStarted is.
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        // The page sends pipe-separated fields, e.g. "x|3001|true|T1|A9|1234".
                        // Index 0 is skipped; then come the result code, the success flag, tid,
                        // auth code and card number.
                        val _values : Array<String> = url.split("|").toTypedArray()

                        try {
                            ErrorController.showMessage("[DFragmentMobilePay] BRIDGE VALUE LIST")
                            for(i in _values.indices) {
                                ErrorController.showMessage("[DFragmentMobilePay][${i}] ${_values[i]}")
                            }

                            // resultcd
                            val resultCode = _values[1]

                            // resultcd가 성공일때
                            val isSuccess = _values[2].toBoolean()

                            // tid
                            val resultTID = _values[3]

                            // authcode
                            val resultAuthCode = _values[4]

                            // cardno
                            val cardNumber = if(isTest) "" else _values[5]
                            // The user's authCode is sent as userAuthCode in the result.
                            val myUserSeq = mViewModel.myInfo.authCode

                            if (isSuccess) {
                                // orderPrice uses the original payRequest.amt, not the raised test
                                // amount sent to the page.
                                val response = OrderPayResult(poSeq = mTempPaySeq, paidTid = resultTID, paidAuthCode = resultAuthCode,
                                    userAuthCode = myUserSeq, payMethod = payRequest.payMethod ?: "",
                                    orderPrice = payRequest.amt.toString(), MID = "", mileage = mileage,
                                    saveMilege = saveMileage)

                                // Waits until the fragment is started, so a backgrounded dialog
                                // records the payment only after it returns.
                                lifecycleScope.launchWhenStarted {
                                    if(isTest) {
                                        // A test success skips the server and calls back at once
                                        // with pay sequence 0.
                                        onOrderPaid(mTempPaySeq)
                                        dismiss()
                                    }
                                    else {
                                        if(isCheckOut) {
                                            // For checkout, records the payment and checks out in
                                            // one call; otherwise tryPayResult records the payment
                                            // only.
                                            mViewModel.tryPayAndCheckOut(response)
                                                .catch {
                                                    // On failure the alert closes the dialog when
                                                    // acknowledged, and onOrderPaid is not called.
                                                    DialogAlert(
                                                        requireContext(),
                                                        "현재 결제진행이 원할하지 않습니다.\n다시 한번 시도해주시기 바랍니다."
                                                    ) {
                                                        dismiss()
                                                    }.show()
                                                }
                                                .onStart { startLoading() }
                                                .onCompletion { stopLoading() }
                                                .collect {
                                                    try {
                                                        // The dialog closes before the callback. The
                                                        // callback runs even if dismiss throws.
                                                        dismiss()
                                                        onOrderPaid(mTempPaySeq)
                                                    } catch (e: Exception) {
                                                        ErrorController.showError(e)
                                                    }
                                                }
                                        }
                                        else {
                                            mViewModel.tryPayResult(response)
                                                .catch {
                                                    DialogAlert(
                                                        requireContext(),
                                                        "현재 결제진행이 원할하지 않습니다.\n다시 한번 시도해주시기 바랍니다."
                                                    ) {
                                                        dismiss()
                                                    }.show()
                                                }
                                                .onStart { startLoading() }
                                                .onCompletion { stopLoading() }
                                                .collect {
                                                    try {
                                                        dismiss()
                                                        onOrderPaid(mTempPaySeq)
                                                    } catch (e: Exception) {
                                                        ErrorController.showError(e)
                                                    }
                                                }
                                        }
                                    }
                                }
                            } else {
                                // A false success flag shows a toast and closes the dialog without
                                // any server call.
                                stopLoading()

                                ErrorController.showToast(
                                    context,
                                    "Failed to pay from web"
                                )

                                dismiss()
                            }
                        } catch (e: Exception) {
                            // Also reached when the string has too few fields (fewer than six, or
                            // five in test mode), because the index read throws.
                            stopLoading()

                            ErrorController.showError(e)
                            ErrorController.showToast(
                                context,
                                "Failed to pay from web"
                            )

                            dismiss()
                        }
                    }
                    catch (e : Exception) {
                        ErrorController.showError(e)
                    }
                }
            }
            catch (e: Exception) {
                ErrorController.showError(e)
            }
        }
    }
}
