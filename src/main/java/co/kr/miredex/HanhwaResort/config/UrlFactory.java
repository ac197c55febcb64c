/*
 * Builds every page and REST URL once, when the class loads, from Constants.HOST, so the host must
 * be settled before this class is first used.
 */
package co.kr.miredex.HanhwaResort.config;

/**
 * Web pages and REST endpoints of the resort's server, all under Constants.HOST.
 */
public class UrlFactory {
    /**
     * Ends with a slash, the form a Retrofit base URL must take.
     */
    public static final String REST_BASE_URL = Constants.HOST + "/";

    public static final String URL_MAIN = Constants.HOST + "/index.do";
    public static final String URL_LOGIN = Constants.HOST + "/member/login.do";
    public static final String URL_AUTO_LOGIN = Constants.HOST + "/member/autoLogin.do";

    public static final String REST_URL_APP_VER = Constants.HOST + "/app/version.do";
    public static final String REST_AUTO_LOGIN = Constants.HOST + "/app/autoLogin.do";
    public static final String REST_SPLASH_IMAGE = Constants.HOST + "/app/splash.do";
    public static final String REST_PUSH_OPEN = Constants.HOST + "/app/push/open.do";

    /** Paths of the four bottom-menu pages: home, calendar, storygram, my info. */
    public static final String[] URLS_FOR_BOTTOM_MENU = {
            "/index.do", "/reservation/calendar.do", "/storygram/list.do", "/mypage/myInfo.do"};
    /** Paths whose pages download files. */
    public static final String[] URLS_FOR_FILE_DOWNLOAD = {"/mypage/receipt.do"};
    /** Paths whose pages pick files or take photos. */
    public static final String[] URLS_FOR_FILE_SELECT = {"/storygram/write.do"};
    /** Page URLs that reload after an auto login. */
    public static final String[] URLS_FOR_RELOAD = {URL_MAIN, Constants.HOST + URLS_FOR_BOTTOM_MENU[3]};

    public static String getRestUrlSplashImage() {
        return REST_SPLASH_IMAGE;
    }
}
