// Stand-in for the push SDK (com.belnovex.android), which the registry does not serve.
package com.belnovex.android.web;

import android.content.Context;
import android.webkit.WebViewClient;

/** The SDK's WebViewClient for its in-app web pages; here a plain WebViewClient. */
public class FingerWebViewClient extends WebViewClient {
    public final Context context;

    public FingerWebViewClient(Context context) {
        this.context = context;
    }
}
