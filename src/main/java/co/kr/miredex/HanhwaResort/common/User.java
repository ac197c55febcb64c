/*
 * Holds the signed-in user's login flag, auth token and two keys as one process-wide object that
 * mirrors shared preferences. getInstance creates the object once with double-checked locking and,
 * on first access, copies the login flag and auth token in from preferences. Each setter writes
 * the new value to preferences before it updates the field, so the stored copy stays in step. Each
 * string getter refills an empty field from preferences and turns a null preference into an empty
 * string.
 */
package co.kr.miredex.HanhwaResort.common;

import co.kr.miredex.HanhwaResort.App;
import co.kr.miredex.HanhwaResort.util.GlobalUtil;

public class User {
    /**
     * Volatile so that a thread which sees a non-null reference also sees the fully built object,
     * which the double-checked locking in getInstance relies on.
     */
    public static volatile User instance = null;
    public boolean loaded= false; // SharedPreferences에서 불러와 진행된 적이 있는지 체크


    public boolean isLogin = false;// 로그인 여부
    public String auth = "";
    public String key2 = "";
    public String key3 = "";    /*자동 로그인용 key*/

    public static User getInstance() {
        if (instance == null) {                         // 1. 우선 해당 객체가 만들어졌는지 확인
            synchronized (User.class) {                 // 2. 만들어지지 않았다면 동기화 시작
                if (instance == null) {                 // 3. 다시 한번 확인 후
                    instance = new User();              // 4. 객체 생성
                }
            }
        }
        // This check runs outside the lock on every call, so preferences are read again until
        // loadFromPrefs has set loaded. Only the login flag and auth are loaded here; key2 and
        // key3 are read lazily by their getters.
        if(instance.loaded == false){
            instance.loadFromPrefs();
        }
        return instance;                                // 5. 만들어진 객체를 반환
    }

    public final void loadFromPrefs() {
        // Goes through the setters, so each value read from preferences is also written straight
        // back; setAuth maps a null value to an empty string.
        this.setLogin(GlobalUtil.getPrefBoolean(App.getGlobalApplicationContext(), "PREF_IS_LOGIN", false));
        this.setAuth(GlobalUtil.checkNull(GlobalUtil.getPrefString(App.getGlobalApplicationContext(), "PREF_AUTH")));
        loaded = true;
    }

    public String getAuth(){
        // An empty field counts as not loaded, so an auth token that really is empty triggers a
        // preference read on every call.
        if(auth.length()==0){
            this.auth = GlobalUtil.getPrefString(App.getGlobalApplicationContext(), "PREF_AUTH");
            if(this.auth == null){
                this.auth = "";
            }
        }

        return this.auth;
    }
    public String getKey2(){
        if(key2.length()==0){
            this.key2 = GlobalUtil.getPrefString(App.getGlobalApplicationContext(), "PREF_USER_KEY");
            if(this.key2 == null){
                this.key2 = "";
            }
        }

        return this.key2;
    }
    public String getKey3(){
        // Unlike the other getters, a value made only of whitespace also counts as missing and is
        // reloaded from preferences.
        if(key3==null || key3.trim().isEmpty()){
            String key3 = GlobalUtil.getPrefString(App.getGlobalApplicationContext(), "PREF_AUTO_LOGIN_KEY");
            if(key3==null){
                this.key3 = "";
            }else{
                this.key3 = GlobalUtil.getPrefString(App.getGlobalApplicationContext(), "PREF_AUTO_LOGIN_KEY");

            }
        }

        return this.key3;
    }
    public boolean isLogin(){
        return isLogin;
    }
    public void setAuth(String auth){
        if(auth == null){
            auth = "";
        }
        GlobalUtil.setPref(App.getGlobalApplicationContext(), "PREF_AUTH", auth);
        this.auth = auth;
    }
    public void setKey2(String key2){
        if(key2==null){
            key2 = "";
        }
        GlobalUtil.setPref(App.getGlobalApplicationContext(), "PREF_USER_KEY", key2);
        this.key2 = key2;
    }
    public void setKey3(String key3){
        // Whitespace-only keys are stored as empty, which matches the blank check in getKey3.
        if(key3==null || key3.trim().isEmpty()){
            key3 = "";
        }
        GlobalUtil.setPref(App.getGlobalApplicationContext(), "PREF_AUTO_LOGIN_KEY", key3);
        this.key3 = key3;
    }

    public void setLogin(boolean login){
        // The preference is written first so that the flag survives a restart and loadFromPrefs
        // can restore it.
        GlobalUtil.setPref(App.getGlobalApplicationContext(), "PREF_IS_LOGIN", login);
        isLogin = login;
    }
}
