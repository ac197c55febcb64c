package mars.nomad.com.l2_baseview.webview

import android.webkit.WebView
import android.webkit.WebViewClient
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

class NestedZoomableWebViewClient : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        try {
            view?.loadUrl("javascript:(function(){" +
                    "document.querySelector(\"meta[name=viewport]\").setAttribute('content', 'width=device-width, initial-scale=0, maximun-scale=2.0, user-scalable=yes');\n" +
                    "document.querySelector(\"meta[name=viewport]\").setAttribute('content', 'width=device-width, initial-scale=1.0, maximun-scale=2.0, user-scalable=yes');" +
                    "})();")
        }catch (e:Exception){
            ErrorController.showError(e)
        }
    }

}
