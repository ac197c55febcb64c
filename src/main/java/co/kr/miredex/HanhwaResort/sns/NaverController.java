/*
 * Drives Naver login, logout and unlinking through the Naver login SDK, and reports results to the
 * listeners inherited from SNSController. A plain login and the login that precedes an unlink both
 * go through authenticateNaver. Its callback stores the tokens, then either loads the profile into
 * a string map or deletes the token. The loggedIn and unlinking flags carry state between these
 * asynchronous callbacks, and init must supply the Activity before authentication.
 */
package co.kr.miredex.HanhwaResort.sns;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.navercorp.nid.NaverIdLoginSDK;
import com.navercorp.nid.oauth.NidOAuthLogin;
import com.navercorp.nid.oauth.OAuthLoginCallback;
import com.navercorp.nid.profile.NidProfileCallback;
import com.navercorp.nid.profile.data.NidProfile;
import com.navercorp.nid.profile.data.NidProfileResponse;
import com.orhanobut.logger.Logger;

import java.util.HashMap;

public class NaverController extends SNSController {
    private Activity activity;
    /**
     * Kept in a field so the callback outlives the authenticate call; destroy clears it.
     */
    private OAuthLoginCallback loginCallback;

    /**
     * Set by a successful authentication in this instance; unlinkNaver uses it to choose between
     * deleting the token and logging in first.
     */
    private boolean loggedIn = false;
    /**
     * True while a login started by unlinkNaver is in progress, which sends the login callback's
     * result to the unlink listener.
     */
    private boolean unlinking = false;

    /**
     * Filled from the SDK after authentication; the access token is copied into the profile map.
     */
    private String accessToken = "";
    private String refreshToken = "";

    public void destroy() {
        super.destroy();
        activity = null;
        loginCallback = null;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void init(Activity activity) {
        this.activity = activity;
    }

    public void login(SnsManager.OnLoginListener listener) {
        loginListener = listener;
        loggedIn = false;
        // Clearing unlinking makes the coming authentication report to the login listener even if
        // an earlier unlink was left pending.
        unlinking = false;

        authenticateNaver();
    }

    public void logout(SnsManager.OnLogoutListener listener) {
        // The SDK logout runs and the listener is called whether or not this instance logged in.
        {
            logoutListener = listener;

            // 로그아웃
            NaverIdLoginSDK.INSTANCE.logout();
            // The listener is notified before loggedIn is cleared, and always with true.
            callLogoutComplete(true);
            loggedIn = false;
        }
    }

    /**
     * Each optional profile field falls back to an empty string and gender to U, while the id is
     * used as returned. The gender text is passed on without mapping. Any exception inside or
     * around the request is reported as a login error.
     */
    private void requestUserProfile() {
        try {
            NidOAuthLogin nidOAuthLogin = new NidOAuthLogin();
            nidOAuthLogin.callProfileApi(new NidProfileCallback<NidProfileResponse>() {
                @Override
                public void onSuccess(NidProfileResponse result) {
                    Logger.d("getNaverUserInfo");
                    try {
                        NidProfile profile = result.getProfile();

                        if (profile != null) {
                            String snsId = profile.getId();
                            String nickName = profile.getNickname() == null ? "" : profile.getNickname();
                            String email = profile.getEmail() == null ? "" : profile.getEmail();
                            String gender = profile.getGender() == null ? "U" : profile.getGender();
                            String birthday = profile.getBirthday() == null ? "" : profile.getBirthday();
                            // The profile's birth year value is stored under the birthyear key.
                            String birthyear = profile.getBirthYear() == null ? "" : profile.getBirthYear();
                            String phoneNumber = profile.getMobile() == null ? "" : profile.getMobile();
                            String accountCI = profile.getCi() == null ? "" : profile.getCi();
                            String legalName = profile.getName() == null ? "" : profile.getName();

                            Logger.d("N snsId="+snsId);
                            Logger.d("N nickname="+nickName);
                            Logger.d("N gender="+gender);
                            Logger.d("N birthday="+birthday);
                            Logger.d("N birthYear="+birthyear);

                            // Uses the same keys as the Kakao map, except that groupUserToken and
                            // thumbnailImageUrl are absent.
                            HashMap map = new HashMap();
                            map.put("snsId", snsId);
                            map.put("nickName", nickName);
                            map.put("email", email);
                            map.put("gender", gender);
                            map.put("birthday", birthday);
                            map.put("birthyear", birthyear);
                            map.put("phoneNumber", phoneNumber);
                            map.put("accountCI", accountCI);
                            map.put("legalName", legalName);
                            map.put("accessToken", accessToken);

                            callLoginComplete("NAVER", map);
                        } else {
                            // Handle the case where profile is null
                            callLoginError("Naver profile is null");
                            loggedIn = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callLoginError(e.getMessage());
                        loggedIn = false;
                    }
                }

                @Override
                public void onFailure(int i, @NonNull String s) {
                    callLoginError(i + ", " + s);
                    loggedIn = false;
                }

                @Override
                public void onError(int i, @NonNull String s) {
                    // SDK errors are reported through the same path as failures.
                    onFailure(i, s);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            callLoginError(e.getMessage());
            loggedIn = false;
        }
    }

    private void authenticateNaver() {
        // A plain login and an unlink that needs a token both go through this callback, and the
        // unlinking flag picks what follows.
        loginCallback = new OAuthLoginCallback() {
            @Override
            public void onSuccess() {
                // 로그인 성공
                accessToken = NaverIdLoginSDK.INSTANCE.getAccessToken();
                refreshToken = NaverIdLoginSDK.INSTANCE.getRefreshToken();
                loggedIn = true;

                if (!unlinking) {
                    // 사용자 정보 요청
                    requestUserProfile();
                } else {
                    // loggedIn is already true here, so unlinkNaver takes its token-deletion
                    // branch instead of authenticating again.
                    unlinkNaver();
                }
            }

            @Override
            public void onFailure(int errorCode, @NonNull String errorDesc) {
                // 로그인 실패
                Logger.d("errorCode:" + errorCode + ", errorDesc:" + errorDesc);
                loggedIn = false;

                if (!unlinking) {
                    callLoginError("errorCode:" + errorCode + ", errorDesc:" + errorDesc);
                } else {
                    callUnlinkComplete(false);
                    unlinking = false;
                }
            }

            @Override
            public void onError(int errorCode, @NonNull String errorDesc) {
                onFailure(errorCode, errorDesc);
            }
        };

        NaverIdLoginSDK.INSTANCE.authenticate(activity, loginCallback);
    }

    private void unlinkNaver() {
        Logger.d("naver unlinking=" + unlinking + ", isLogin=" + loggedIn);

        if (loggedIn) {
            // The Handler binds to the calling thread's Looper, so this must run on a thread that
            // has one, such as the UI thread; it brings the result back there from the worker
            // thread.
            Handler mOAuthLoginHandler = new Handler();
            // The token deletion is started from a new thread, and both outcomes clear the flags
            // before posting the listener call.
            new Thread(new Runnable() {
                public void run() {
                    NidOAuthLogin mOAuthLoginInstance = new NidOAuthLogin();
                    mOAuthLoginInstance.callDeleteTokenApi(new OAuthLoginCallback() {
                        @Override
                        public void onSuccess() {
                            unlinking = false;
                            loggedIn = false;
                            mOAuthLoginHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callUnlinkComplete(true);
                                }
                            });
                        }

                        @Override
                        public void onFailure(int errorCode, @NonNull String s) {
                            unlinking = false;
                            loggedIn = false;
                            mOAuthLoginHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callUnlinkComplete(false);
                                }
                            });
                        }

                        @Override
                        public void onError(int errorCode, @NonNull String s) {
                            onFailure(errorCode, s);
                        }
                    });
                }
            }).start();
        } else {
            // Without a token from this instance it authenticates first; the success callback sees
            // unlinking and calls back here with loggedIn true.
            unlinking = true;
            authenticateNaver();
        }
    }

    public void unlink(SnsManager.OnUnlinkListener listener) {
        unlinkListener = listener;
        // Reset here; unlinkNaver sets it again only when it must authenticate first.
        unlinking = false;
        unlinkNaver();
    }
}
