package co.kr.miredex.HanhwaResort.view.webview;

/**
 * JavaScript interface "adbrix" for the page's ad-tracking calls. No ad-tracking SDK is in the
 * app, so it offers no methods.
 */
public class AdbrixInterface {
}
