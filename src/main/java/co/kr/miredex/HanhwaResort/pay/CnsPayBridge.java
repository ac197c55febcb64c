/*
 * Bridges a payment web page and the app: the page reports its state through setMessage, close()
 * asks the page to cancel only while that state is "YES", and parseAndGoGo() hands app-scheme URLs
 * from the page to external apps or the store. State changes are posted to handler, which runs on
 * the looper of the thread that built this object, so cnsPayState is written there rather than on
 * the JavaScript bridge thread.
 */
package co.kr.miredex.HanhwaResort.pay;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.net.URISyntaxException;

public class CnsPayBridge {
    /**
     * Any value other than exactly "YES", including the initial "NO", counts as not being on the
     * payment page.
     */
    public String cnsPayState = "NO";
    public Handler handler = new Handler();

    public boolean isCnsPayPage() {
        return "YES".equals(cnsPayState);
    }

    /**
     * 이니cms 결제 취소
     */
    public void close(WebView webView) {
        if (isCnsPayPage()) {
            webView.loadUrl("javascript:cnspayAppClose()");
        }
    }

    @JavascriptInterface
    public void setMessage(final String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                cnsPayState = message;
            }
        });
    }

    /**
     * 뱅크페이 관련 typeURL 파싱
     */
    public void parseAndGoGo(Context context, String typeURL) {
        if (typeURL==null) return;
        Intent intent;

        // The package of the parsed intent decides the path: an installed app gets the intent with
        // component and selector cleared and BROWSABLE added, otherwise the store details page for
        // that package opens; failures are swallowed, and URLs with none of the handled prefixes
        // do nothing.
        if (typeURL.startsWith("intent:") || typeURL.startsWith("vguardend:") || typeURL.startsWith("ispmobile:") || typeURL.startsWith("kftc-bankpay:")) {
            try {
                intent = Intent.parseUri(typeURL, Intent.URI_INTENT_SCHEME);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);

                PackageManager packageManager = context.getPackageManager();
                Intent launchIntent = packageManager.getLaunchIntentForPackage(intent.getPackage());
                if (launchIntent != null) {
                    context.startActivity(intent);
                } else {
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                    marketIntent.setData(Uri.parse("market://details?id=" + intent.getPackage()));
                    context.startActivity(marketIntent);
                }
            } catch (Exception e) {
            }
        } else if (typeURL.startsWith("kakaotalk")) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(typeURL));
            context.startActivity(intent);
        } else if (typeURL.startsWith("market:")) {
            try {
                intent = Intent.parseUri(typeURL, Intent.URI_INTENT_SCHEME);
                if (intent != null) {
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    context.startActivity(intent);
                }
                return;
            } catch (URISyntaxException e) {
            }
        }
    }

    public void destroy() {
        handler = null;
    }
}
