/*
 * Holds the custom URL schemes of card and payment apps, plus the package names used to open their
 * store pages when those apps are not installed. EWebViewClientUrlProcessor uses the ISP and
 * bank-transfer pairs.
 */
package co.kr.miredex.HanhwaResort.view.webview;

public class PaymentScheme {
    /**
     * ＜국민카드＞ 안심클릭 스키마
     */
    public static final String KB_APPCARD = "kb-acp";

    /**
     * ＜현대카드＞ 안심클릭 스키마
     */
    public static final String HYUNDAI_APPCARD = "hdcardappcardansimclick";

    /**
     * 모바일 ISP
     */
    public static final String ISP = "ispmobile";
    public static final String PACKAGE_ISP = "kvp.jjy.MispAndroid320";

    /**
     * 계좌이체
     */
    public static final String BANKPAY = "kftc-bankpay";
    public static final String PACKAGE_BANKPAY = "com.kftc.bankpay.android";
}
