/*
 * Drives Kakao login, logout, account unlinking, friend listing and feed-message sending through
 * the Kakao SDK singletons, and reports outcomes to the listeners inherited from SNSController.
 * Login first asks the SDK for the current user, then starts KakaoTalk login when it is available
 * or account login otherwise. handleLoginResult then either fetches the profile or, while an
 * unlink is pending, retries the unlink. The profile is flattened into a string map and passed on
 * as is or, when service-term checking was requested, together with the agreed terms. The flags
 * loggedIn, unlinking and kakaoTalkLogin are shared by these callbacks to route each SDK result,
 * and init must supply the Activity first.
 */
package co.kr.miredex.HanhwaResort.sns;

import android.app.Activity;

import com.kakao.sdk.auth.model.OAuthToken;
import com.kakao.sdk.talk.TalkApiClient;
import com.kakao.sdk.talk.model.Friend;
import com.kakao.sdk.template.model.Content;
import com.kakao.sdk.template.model.FeedTemplate;
import com.kakao.sdk.template.model.Link;
import com.kakao.sdk.user.UserApiClient;
import com.kakao.sdk.user.model.Account;
import com.kakao.sdk.user.model.Profile;
import com.kakao.sdk.user.model.ServiceTerms;
import com.kakao.sdk.user.model.User;
import com.kakao.sdk.user.model.UserServiceTerms;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KakaoController extends SNSController{
    /**
     * Callback for sendMessage: it gets true with an empty error string, or false with the SDK
     * error's message.
     */
    public interface OnSendMessageListener {
        void onComplete(boolean isSuccess, String error);
    }

    /**
     * Callback for getFriends: it gets a JSON array of friend objects with a null error, or a null
     * array with an error text prefixed by error=.
     */
    public interface OnGetFriendsListener {
        void onComplete(JSONArray friends, String error);
    }

    private Activity activity;
    /**
     * True only after this controller itself obtained a token; getFriends checks it together with
     * accessToken to skip logging in again.
     */
    private boolean loggedIn = false;
    /**
     * Marks that unlinkAccount failed and a login is running to retry it, so login results go to
     * the unlink listener instead of the login listener.
     */
    private boolean unlinking = false;
    /**
     * Records whether the current attempt goes through the KakaoTalk app, so handleLoginResult
     * falls back to account login at most once.
     */
    private boolean kakaoTalkLogin = false;
    /**
     * Boxed flag, unboxed in notifyUserInfo; when true, the profile is completed with the user's
     * agreed service terms.
     */
    private Boolean checkServiceTerms = false;
    private String accessToken = null;

    public void destroy() {
        super.destroy();
        activity = null;
    }

    public void init(Activity activity){
        // Must run before login, getFriends or unlink, because the SDK login calls and the
        // KakaoTalk availability check take this Activity.
        this.activity = activity;
    }
    public void login(SnsManager.OnLoginListener listener) {
        // A plain login skips the service-term lookup.
        login(listener, false);
    }
    public void logout(SnsManager.OnLogoutListener listener) {
        logoutListener = listener;

        // Both outcomes report success to the listener and then clear loggedIn, so the SDK error
        // is only logged and a failed logout still looks completed to callers.
        UserApiClient.getInstance().logout(new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable error) {
                if (error != null) {
                    Logger.d("KakaoController. 로그아웃 실패. SDK에서 토큰 삭제됨. " + error);
                    callLogoutComplete(true);
                } else {
                    Logger.d("KakaoController. 로그아웃 성공. SDK에서 토큰 삭제됨");
                    callLogoutComplete(true);
                }
                loggedIn = false;
                return null;
            }
        });
    }

    /**
     * 사용자 졍보 가져오는것과 분리
     * @param listener
     * @param checkServiceTerms
     */
    public void login(SnsManager.OnLoginListener listener, final boolean checkServiceTerms){
        Logger.d("KakaoController. login");
        // Stored per call because notifyUserInfo reads it only after the asynchronous login and
        // profile request finish.
        this.checkServiceTerms = checkServiceTerms;
        loggedIn = false;
        loginListener = listener;

        // The existing session is queried only as a check: an error and a returned user both lead
        // to a fresh login, so a valid session is not reused. A callback carrying neither starts
        // no login.
        UserApiClient.getInstance().me((user, error) -> {
            if (error != null) {
                Logger.d("KakaoController. 로그인 확인을 위한 사용자 정보 요청 실패. " + error);
                startKakaoLogin();
            }
            else if (user != null) {
                startKakaoLogin();
            }
            return null;
        });
    }

    public void unlink(SnsManager.OnUnlinkListener listener){
        unlinkListener = listener;

        // Unlink is tried with the current SDK token first; only a failure triggers a login and
        // one retry.
        unlinkAccount();
    }
    /**
     * Fetches friends directly when a token from this controller is present. Otherwise it logs in
     * through KakaoTalk and calls itself again once. If KakaoTalk login is not available, the
     * listener receives an error.
     */
    public void getFriends(OnGetFriendsListener friendsListener){
        // 로그인 상태이면 바로 친구 목록 요청
        if (loggedIn && accessToken != null && !accessToken.isEmpty()) {

            TalkApiClient.getInstance().friends((friends, throwable) -> {
                if (throwable != null) {
                    Logger.d("카카오톡 친구 목록 가져오기 실패. error=" + throwable);
                    if (friendsListener != null) {
                        friendsListener.onComplete(null,"error=" + throwable);
                    }
                } else {
                    if(friends.getElements() != null) {
                        Logger.d("카카오톡 친구 목록 가져오기 성공 \n" + String.join("\n", friends.getElements().toString()));
                    }
                    // Each friend becomes an object with uuid, nickname and thumbnail keys. A
                    // JSONException ends the loop, and the listener still receives the friends
                    // added so far.
                    JSONArray friendsArray = new JSONArray();

                    try {
                        for (Friend frd : friends.getElements()) {
                            JSONObject friendInfo = new JSONObject();
                            friendInfo.put("uuid", frd.getUuid());
                            friendInfo.put("nickname", frd.getProfileNickname());
                            friendInfo.put("thumbnail", frd.getProfileThumbnailImage());
                            friendsArray.put(friendInfo);
                        }
                    }
                    catch(JSONException e){
                        Logger.d("JSON 파싱에러. error = " + e.getMessage());
                    }
                    if (friendsListener != null) {
                        friendsListener.onComplete(friendsArray,null);
                    }
                }
                return null;
            });
        } else {
            if (UserApiClient.getInstance().isKakaoTalkLoginAvailable(activity)) {
                UserApiClient.getInstance().loginWithKakaoTalk(activity, (oAuthToken, error) -> {
                    if (error != null) {
                        Logger.d("KakaoController. loginCallback 로그인 실패. " + error + ". error.getMessage()=" +error.getMessage()+", kakaoTalkLogin="+kakaoTalkLogin);
                        if (friendsListener != null) {
                            friendsListener.onComplete(null,"error=" + error);
                        }
                    }
                    else if (oAuthToken != null) {
                        Logger.d("KakaoController. 로그인 성공");
                        // Setting both fields here is what lets the next getFriends call go
                        // straight to the friend request instead of logging in again.
                        loggedIn = true;
                        accessToken = oAuthToken.getAccessToken();

                        // 토큰이 성공적으로 발급된 후에 getFriends() 호출
                        getFriends(friendsListener);
                    }
                    return null;
                });
            } else {
                Logger.d("KakaoController. 카카오톡 로그인 불가로 친구 목록 요청 불가");
                if (friendsListener != null) {
                    friendsListener.onComplete(null, "error=KakaoTalk login not available");
                }
            }
        }
    }

    public void sendMessage(List<String> uuids, String title, String imageUrl, String text, String url, String buttonText, OnSendMessageListener sendListener){
        // The map holds one entry, key url with the button text, and is passed for both of the
        // Link's map arguments, while the url argument fills both of its URL arguments.
        final HashMap<String, String> webViewLink = new HashMap<>();
        webViewLink.put("url", buttonText);

        Link link = new Link(url, url, webViewLink, webViewLink);
        FeedTemplate feedTemplate = new FeedTemplate(
                new Content(title, text, link, imageUrl)
        );

        // Recipients are identified by friend uuids such as those getFriends returns.
        TalkApiClient.getInstance().sendDefaultMessage(uuids, feedTemplate, (result, error) -> {
            if (error != null) {
                Logger.d("카카오톡 메시지 보내기 실패. error=" + error);
                if (sendListener != null) {
                    sendListener.onComplete(false, error.getMessage());
                }
            } else {
                Logger.d("카카오톡 메시지 보내기 성공 \n" + result);
                if (sendListener != null) {
                    sendListener.onComplete(true, "");
                }
            }
            return null;
        });
    }

    /**
     * Used both for a normal login and for the login that precedes an unlink retry; the flag set
     * here tells handleLoginResult which route failed.
     */
    private void startKakaoLogin() {
        // 카카오톡이 설치되어 있으면 카카오톡으로 로그인, 아니면 카카오계정으로 로그인
        if (UserApiClient.getInstance().isKakaoTalkLoginAvailable(activity)) {
            kakaoTalkLogin = true;

            UserApiClient.getInstance().loginWithKakaoTalk(activity, (token, error) -> {
                handleLoginResult(token, error);
                return null;
            });
        } else {
            kakaoTalkLogin = false;
            UserApiClient.getInstance().loginWithKakaoAccount(activity, (token, error) -> {
                handleLoginResult(token, error);
                return null;
            });
        }
    }

    private void unlinkAccount() {
        // 계정을 연결 끊기
        UserApiClient.getInstance().unlink(new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable error) {
                if (error != null) {
                    Logger.d("KakaoController. 연결 끊기 실패. " + error);
                    // Unlink failed, so log in again first. handleLoginResult sees unlinking set
                    // and calls unlinkAccount once a token is obtained. A second failure is reported.
                    if (unlinking) {
                        unlinking = false;
                        callUnlinkComplete(false);
                        return null;
                    }
                    unlinking = true;

                    startKakaoLogin();
                } else {
                    Logger.d("KakaoController. 연결 끊기 성공. SDK에서 토큰 삭제 됨");
                    unlinking = false;
                    loggedIn = false;
                    callUnlinkComplete(true);
                }
                return null;
            }
        });
    }

    /**
     * Reached only when checkServiceTerms is true. It builds a map from term tag to agreement
     * time, with an empty string when a term has no agreement time and later entries overwriting
     * earlier ones with the same tag. It then completes the login with both the profile map and
     * this map. A result with neither terms nor error reports nothing.
     */
    private Unit onServiceTerms(HashMap map, UserServiceTerms serviceTerms, Throwable error) {
        if (error != null) {
            Logger.d("serviceTerms.onFailure " + "동의한 약관 확인하기 실패 : " + error);
            // On failure the login counts as failed even though a token was already obtained.
            loggedIn = false;
            if (!unlinking) {
                callLoginError(error.toString());
            } else {
                callUnlinkComplete(false);
                unlinking = false;
            }
        } else if (serviceTerms != null) {
            Logger.d("동의한 약관 확인하기 성공");
            Logger.d("serviceTerms.onSuccess");
            Logger.d("ServiceTermsResponse. userId = " + serviceTerms.getId());
            Logger.d("ServiceTermsResponse. allowedServiceTerms = " + serviceTerms.getServiceTerms());
            HashMap<String, String> hashServiceTerms = new HashMap<String, String>();
            List<ServiceTerms> serviceTermsList = serviceTerms.getServiceTerms();
            if(serviceTermsList != null) {
                for (ServiceTerms agreedTerm : serviceTermsList) {
                    String tag = agreedTerm.getTag();
                    String agreedAt = "";
                    if (agreedTerm.getAgreedAt() != null) {
                        agreedAt = agreedTerm.getAgreedAt().toString();
                    }
                    hashServiceTerms.put(tag, agreedAt);
                }
            }
            callLoginCompleteKakaoSync(map, hashServiceTerms);
        }
        return null;
    }

    private void handleLoginResult(OAuthToken token, Throwable error) {
        if (error != null) {
            Logger.d("KakaoController. loginCallback 로그인 실패. " + error + ". error.getMessage()=" +error.getMessage()+", kakaoTalkLogin="+kakaoTalkLogin);
            // Example: a KakaoTalk login that fails with any other message is retried once through
            // account login with the flag cleared, so a second failure lands in the else branch
            // and is reported. Denied access is reported at once.
            if (kakaoTalkLogin && !error.getMessage().contains("User denied access")) {
                // 카카오톡 로그인에 실패한 경우 카카오계정으로 로그인 전환 (사용자가 접근을 거부한 경우는 제외)
                kakaoTalkLogin = false;
                UserApiClient.getInstance().loginWithKakaoAccount(activity, (token2, error2) -> {
                    handleLoginResult(token2, error2);
                    return null;
                });
            } else {
                // While an unlink retry is pending, a login failure ends the unlink with false
                // rather than reporting a login error.
                if (!unlinking) {
                    callLoginError(error.toString());
                } else {
                    unlinking = false;
                    loggedIn = false;
                    callUnlinkComplete(false);
                }
            }
        } else if (token != null) {
            Logger.d("KakaoController. 로그인 성공");
            loggedIn = true;
            // As on the error path, the unlinking flag decides whether this token serves the
            // profile request or the retried unlink.
            accessToken = token.getAccessToken();

            if (!unlinking) {
                // 사용자 정보 요청 (기본)
                requestUserInfo(token.getAccessToken());
            } else {
                // 연결 끊기
                unlinkAccount();
            }
        }
    }

    /**
     * Profile request failures are logged and reported to the login listener as a login error.
     */
    public void requestUserInfo(final String accessToken) {
        Logger.d("KakaoController. requestUserInfo");

        // 사용자 정보 요청 (기본)
        UserApiClient.getInstance().me((user, error) -> {
            if (error != null) {
                Logger.d("KakaoController. 사용자 정보 요청 실패. " + error);
                callLoginError(error.toString());
            }
            else if (user != null) {
                notifyUserInfo(user, accessToken);
            }
            return null;
        });
    }

    private void notifyUserInfo(User user, String accessToken) {
        // A missing account or profile turns each of its fields into an empty string. A present
        // account gives each getter's value as returned, without substituting empty strings.
        Account kakaoAccount = user.getKakaoAccount();
        Profile profile = null;
        if (kakaoAccount != null) {
            profile = kakaoAccount.getProfile();
        }

        // The numeric user id is turned into text.
        String snsId = String.valueOf(user.getId());
        String nickname = (profile != null) ? profile.getNickname() : "";
        String email = (kakaoAccount != null) ? kakaoAccount.getEmail():"";
        // The gender enum's text is matched case-insensitively below to F/M. A missing gender becomes "U", and any
        // other value passes through unchanged.
        String gender = (kakaoAccount != null && kakaoAccount.getGender() != null) ? kakaoAccount.getGender().toString() : "U";
        String birthday = (kakaoAccount != null) ? kakaoAccount.getBirthday() : "";
        String birthyear = (kakaoAccount != null) ? kakaoAccount.getBirthyear() : "";
        String phoneNumber = (kakaoAccount != null) ? kakaoAccount.getPhoneNumber() : "";
        String accountCI = (kakaoAccount != null) ? kakaoAccount.getCi() : "";
        String legalName = (kakaoAccount != null) ? kakaoAccount.getLegalName() : "";
        String groupUserToken = user.getGroupUserToken();
        String thumbnailImageUrl = (profile != null) ? profile.getThumbnailImageUrl() : "";

        if (gender.equalsIgnoreCase("female")) {
            gender = "F";
        } else if (gender.equalsIgnoreCase("male")) {
            gender = "M";
        }

        Logger.d("KakaoController. 사용자 정보 요청 성공"
                + "\nsnsId: " + snsId
                + "\nnickname: " + nickname
                + "\nthumbnailImageUrl: " + thumbnailImageUrl
                + "\nbirthday: " + birthday
                + "\nbirthyear: " + birthyear
                + "\ngroupUserToken: " + groupUserToken
        );

        // The keys match those of the Naver profile map, plus groupUserToken and
        // thumbnailImageUrl. The access token falls back to an empty string.
        HashMap map = new HashMap();
        map.put("snsId", snsId);
        map.put("email", email);
        map.put("nickName", nickname);
        map.put("gender", gender);
        map.put("birthday", birthday);
        map.put("birthyear", birthyear);
        map.put("phoneNumber", phoneNumber);
        map.put("accountCI", accountCI);
        map.put("legalName", legalName);
        map.put("groupUserToken", groupUserToken);
        map.put("thumbnailImageUrl", thumbnailImageUrl);
        map.put("accessToken", (accessToken!= null) ? accessToken : "");

        // Example: login(listener, true) reaches the else branch, so the listener is called from
        // onServiceTerms with the terms attached instead of here.
        if (!checkServiceTerms) {
            callLoginComplete("KAKAO", map);
        } else {
            // 카카오톡 약관 동의 여부 확인
            UserApiClient.getInstance().serviceTerms(null, null, (serviceTerms, error) -> onServiceTerms(map, serviceTerms, error));
        }
    }
}
