/*
 * Keeps the splash screen's image and Lottie animation in step with the server. start asks the
 * splash endpoint for the current entry, builds a version number from its modification date and
 * time, and compares it with the version stored in preferences. It downloads each file the server
 * lists when the server is newer, when the app version has risen since the last Lottie download,
 * or when the last Lottie was marked wrong. The download callbacks record in preferences which
 * assets are usable and the new version, while the Boolean fields track progress so repeated start
 * calls do not overlap. One instance is shared, bound to the first activity passed in.
 */
package co.kr.miredex.HanhwaResort.common.net;

import android.app.Activity;

import co.kr.miredex.HanhwaResort.config.Constants;
import co.kr.miredex.HanhwaResort.config.UrlFactory;
import co.kr.miredex.HanhwaResort.util.GlobalUtil;
import co.kr.miredex.HanhwaResort.util.net.FileDownLoader;

import com.orhanobut.logger.Logger;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashImageDownloader {
    /**
     * Created once by getInstance with the first activity it receives; activities passed in later
     * calls are ignored.
     */
    public static volatile SplashImageDownloader instance = null;

    public Activity activity;

    /**
     * Local file names handed to FileDownLoader; destroyImage and destroyFile set them to null
     * after a completed download.
     */
    public String imageFileName = "splash.jpg";
    public FileDownLoader imageDownloader = null;
    /**
     * requesting stays true from start until the image download ends or the request fails;
     * together with imageReady it makes start return early.
     */
    public Boolean requesting = false;
    public Boolean imageReady = false;

    public String lottieFileName = "splash.json";
    public FileDownLoader lottieDownloader = null;
    public Boolean lottieDownloading = false;
    public Boolean lottieReady = false;

    public SplashImageDownloader(Activity activity) {
        this.activity = activity;
    }

    /**
     * The activity argument is used only when the shared instance is first created.
     */
    public static SplashImageDownloader getInstance(Activity activity) {
        if (instance == null) {
            synchronized (SplashImageDownloader.class) {
                if (instance == null) {
                    instance = new SplashImageDownloader(activity);
                }
            }
        }

        return instance;
    }

    /**
     * Removes the listener and drops the reference so this object no longer holds the finished
     * downloader; the Lottie file name is cleared even when no downloader exists.
     */
    public void destroyFile() {
        lottieFileName = null;
        if (lottieDownloader == null) {
            return;
        }

        lottieDownloader.setOnDownloadEventListener(null);
        lottieDownloader = null;
    }

    public final void downloadImage(final long version, String url) {
        // Any earlier image downloader has its listener removed and is dropped first, so only the
        // newest download is wired to this object's flags.
        if (imageDownloader != null) {
            imageDownloader.setOnDownloadEventListener(null);
            imageDownloader = null;
        }

        imageDownloader = new FileDownLoader(url, "", imageFileName, activity);
        imageDownloader.setOnDownloadEventListener(new FileDownLoader.OnDownloadEventListener() {
            @Override
            public void onCompleteDownload(String filePath) {
                Logger.d("fileDownLoader image. onCompleteDownload. filePath=" + filePath);

                // The splash and the image are marked usable before the version is stored, so the
                // version is recorded only after a completed image download.
                GlobalUtil.setPref(activity, "PREF_SPLASH_USE", true);
                GlobalUtil.setPref(activity, "PREF_SPLASH_USE_IMAGE", true);

                imageReady = true;
                requesting = false;

                // Called from inside its own callback: drops the downloader and clears
                // imageFileName.
                destroyImage();

                GlobalUtil.setPref(activity, "PREF_SPLASH_VERSION", version);
            }

            @Override
            public void onProgressDownload(int progress) {
            }

            @Override
            public void onErrorDownload() {
                Logger.d("fileDownLoader. onErrorDownload");
                // Only requesting is reset and imageReady stays false, so a later start call can
                // try again.
                requesting = false;
            }
        });

        imageDownloader.execute();
    }

    public void destroyImage() {
        imageFileName = null;
        if (imageDownloader == null) {
            return;
        }

        imageDownloader.setOnDownloadEventListener(null);
        imageDownloader = null;
    }

    public final void downloadLottie(final long version, String url) {
        if (lottieDownloader != null) {
            lottieDownloader.setOnDownloadEventListener(null);
            lottieDownloader = null;
        }

        // Mirrors downloadImage, with the Lottie downloader, file name and flags.
        lottieDownloader = new FileDownLoader(url, "", lottieFileName, activity);
        lottieDownloader.setOnDownloadEventListener(new FileDownLoader.OnDownloadEventListener() {
            @Override
            public void onCompleteDownload(String filePath) {
                Logger.d("fileDownLoader file. onCompleteDownload. filePath=" + filePath);

                GlobalUtil.setPref(activity, "PREF_SPLASH_USE", true);
                GlobalUtil.setPref(activity, "PREF_SPLASH_USE_LOTTIE", true);
                // A completed download clears the wrong-Lottie mark, which would otherwise force
                // start to download again.
                GlobalUtil.setPref(activity, "PREF_LOTTIE_WRONG", false);

                lottieReady = true;
                lottieDownloading = false;

                destroyFile();

                GlobalUtil.setPref(activity, "PREF_SPLASH_VERSION", version);

                // Records the app version the Lottie was fetched with, which start compares with
                // the installed version; for example, a stored "1.2" and an installed "1.3" give
                // 1.3 > 1.2, so "1.3" is saved.
                String prevAppVersionStr = GlobalUtil.getPrefString(activity, "PREF_APP_VERSION");
                // A missing stored version counts as 1.
                float prevAppVersion = Float.parseFloat(prevAppVersionStr != null ? prevAppVersionStr : "1");
                String currentAppVersionStr = GlobalUtil.getSoftwareVersion(activity);
                if (currentAppVersionStr == null) {
                    currentAppVersionStr = "1";
                }
                float currentAppVersion = Float.parseFloat(currentAppVersionStr);

                // The stored version only rises; after a downgrade the higher stored value is
                // kept.
                if (currentAppVersion > prevAppVersion) {
                    GlobalUtil.setPref(activity, "PREF_APP_VERSION", currentAppVersionStr);
                }
            }

            @Override
            public void onProgressDownload(int progress) {
            }

            @Override
            public void onErrorDownload() {
                Logger.d("fileDownLoader. onErrorDownload");
                lottieDownloading = false;
            }
        });

        lottieDownloader.execute();
    }

    public void start() {
        Logger.d("SplashImageDownloader. start");

        // Returns early while a request or image download is running, or once the image is ready
        // in this instance.
        if (requesting || imageReady) {
            return;
        }

        imageReady = false;
        requesting = true;

        // Version of the last completed download, compared below with the version built from the
        // server reply.
        final long localVersion = GlobalUtil.getPrefLong(activity, "PREF_SPLASH_VERSION");
        // useAuth is false, so no Authorization or autoLogin headers are sent, and Constants.HOST
        // serves as the base URL.
        API api = RestAdapter.createAPI(activity, Constants.HOST, false);

        api.splashImage(UrlFactory.getRestUrlSplashImage())
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A network failure resets all four flags so a later start can try again;
                        // preferences are left as they were.
                        Logger.d("SplashImageDownloader error=" + t.getMessage());

                        imageReady = false;
                        requesting = false;
                        lottieReady = false;
                        lottieDownloading = false;
                    }

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        String serverImagePath = "";
                        String serverLottiePath = "";
                        long version = 0;

                        Headers headers = response.headers();
                        int responseCode = response.code();
                        Logger.d("Response code = " + response.code());

                        ResponseBody body = response.body();


                        // Only a 200 reply with a body is processed; any other reply changes no
                        // flag and no preference.
                        if (headers != null && responseCode == 200 && body != null) {
                            Logger.d("response.body()=" + String.valueOf(response.body()));


                            try {
                                // string() reads and closes the body, so it can be read only once;
                                // the log line above uses valueOf on the object and does not
                                // consume it.
                                String bodyStr = response.body().string();

                                Logger.d("bodyStr=" + bodyStr);

                                JSONObject json = new JSONObject(bodyStr);

                                // getInt throws if splashFileSize is missing or not a number,
                                // which sends control to the catch below.
                                Logger.d("SplashImageDownloader splashFileSize=" + json.getInt("splashFileSize") );

                                JSONObject splashInfoObj = json.getJSONObject("splash");
                                String modYmd = splashInfoObj.getString("modYmd");
                                String modHis = splashInfoObj.getString("modHis");
                                String imgUrl = splashInfoObj.getString("imgUrl");
                                String jsonUrl = splashInfoObj.getString("jsonUrl");

                                // Joins the two strings into a single number so that later changes
                                // compare larger; for example, "12" and "345" give 12345, while a
                                // non-numeric part throws NumberFormatException into the catch.
                                version = Long.parseLong(modYmd + modHis);

                                int seq = Integer.parseInt(splashInfoObj.getString("seq"));

                                serverImagePath = Constants.HOST + "/app/" + imgUrl;

                                serverLottiePath = Constants.HOST + "/app/" + jsonUrl;

                                // A seq of 0 clears both paths, so when a download is due both
                                // assets are marked unused instead of being fetched.
                                if (seq == 0) {
                                    serverImagePath = "";
                                    serverLottiePath = "";
                                }

                                // A missing version counts as "1" on either side, so with nothing
                                // stored and an installed "1.0", 1.0 > 1 is false and no update is
                                // detected.
                                float prevAppVersion = Float.parseFloat(GlobalUtil.getPrefString(activity, "PREF_APP_VERSION") != null ? GlobalUtil.getPrefString(activity, "PREF_APP_VERSION") : "1");
                                float currentAppVersion = Float.parseFloat(GlobalUtil.getSoftwareVersion(activity) != null ? GlobalUtil.getSoftwareVersion(activity) : "1");

                                Boolean lottieWrong = GlobalUtil.getPrefBoolean(activity, "PREF_LOTTIE_WRONG", false);

                                Logger.d("SplashImageDownloader serverImagePath=" + serverImagePath + ", serverLottiePath=" + serverLottiePath);
                                Logger.d("SplashImageDownloader localVer=" + localVersion + ", version=" + version + ", currentAppVer=" + currentAppVersion + ", prevAppVer=" + prevAppVersion + ", lottieWrong=" + lottieWrong);

                                // The download is skipped only when all three conditions hold; for
                                // example, stored 12345 and server 12345 still lead to a download
                                // when the app is at 1.3 and the stored app version is 1.2. A skip
                                // resets imageReady, so every later start queries the server
                                // again.
                                if (localVersion >= version && !(currentAppVersion > prevAppVersion) && !lottieWrong ) { // 앱버전 업데이트인 경우에도 로띠 다운로드
                                    imageReady = false;
                                    requesting = false;
                                    lottieReady = false;
                                    lottieDownloading = false;
                                } else {
                                    Logger.d("SplashImageDownloader download");

                                    // Each asset is handled on its own: a missing path marks that
                                    // asset unused and ready at once, while the other may still be
                                    // downloading.
                                    if(!serverImagePath.isEmpty()){
                                        downloadImage(version, serverImagePath);
                                    }else{
                                        GlobalUtil.setPref(activity, "PREF_SPLASH_USE_IMAGE", false); // 이미지파일없는경우 false 세팅
                                        imageReady = true;
                                        requesting = false;
                                    }

                                    if(!serverLottiePath.isEmpty()){
                                        downloadLottie(version, serverLottiePath);
                                    }else{
                                        GlobalUtil.setPref(activity, "PREF_SPLASH_USE_LOTTIE", false); // 로띠파일없는경우 false 세팅
                                        lottieReady = true;
                                        lottieDownloading = false;
                                    }


                                }


                            } catch (Exception e) {
                                e.printStackTrace();
                                Logger.d("SplashImageDownloader error=" + e.getMessage());

                                // Any JSON or number failure resets all four flags so the next
                                // start can retry from the beginning.
                                imageReady = false;
                                requesting = false;
                                lottieReady = false;
                                lottieDownloading = false;
                            }
                        }
                    }
                });
    }
}
