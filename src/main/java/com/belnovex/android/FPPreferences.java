package com.belnovex.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

/**
 * Wraps two stores: the default preferences and an app store named by FPConstants. Reads prefer
 * the app store when it holds the key.
 */
public class FPPreferences {

    private static Context context;
    private static FPPreferences gob;
    private static SharedPreferences pref = null;
    private static SharedPreferences appPrefs = null;

    /**
     * @return 생성된 클래스 반환
     */
    public static FPPreferences getInstance(Context _context) {
        if (null == gob) {
            gob = new FPPreferences();
        }
        context = _context;

        pref = PreferenceManager.getDefaultSharedPreferences(context);

        appPrefs = context.getSharedPreferences(FPConstants.getInstance().pn(), Context.MODE_PRIVATE);

        return gob;
    }

    public final String getString(String strKey) {
        // The app store wins only when it holds the key. Otherwise the default store is read, with
        // "" when the key is missing there too.
        if (appPrefs.contains(strKey)) {
            return appPrefs.getString(strKey, "");
        }
        return pref.getString(strKey, "");
    }

    /**
     * Removes the key from both stores synchronously, so neither store can serve it afterward.
     */
    public final void remove2(String strKey) {
        pref.edit().remove(strKey).commit();
        appPrefs.edit().remove(strKey).commit();
    }

    public SharedPreferences getDefaultPreferences() {
        return pref;
    }

    /**
     * @param key   key값으로 사용할 String
     * @param value 저장할 값 (int, long, boolean, String)
     */
    public final void put(String key, Object value) {
        if (appPrefs == null) {
            return;
        }

        // Null or empty keys and null values are dropped silently.
        if (TextUtils.isEmpty(key)) {
            return;
        }

        if (value == null) {
            return;
        }

        if (value instanceof Integer) {
            appPrefs.edit().putInt(key, (int) value).commit();
        } else if (value instanceof Long) {
            appPrefs.edit().putLong(key, (long) value).commit();
        } else if (value instanceof Boolean) {
            appPrefs.edit().putBoolean(key, (boolean) value).commit();
        } else {
            appPrefs.edit().putString(key, (String) value).commit();
        }
    }

    /**
     * @param key          key값으로 사용할 String
     * @param defaultValue 해당 key로 저장된 값이 없을 경우에 돌려줄 값
     * @return SharedPreferences로 부터 key값에 해당되는 String 값을 읽어들인다.<br>
     * key값에 해당되는 String 값이 없을 경우, defaultValue값을 돌려준다.
     */
    public final String getStringWithDefault(String key, String defaultValue) {
        if (appPrefs.contains(key)) {
            return appPrefs.getString(key, defaultValue);
        }
        return pref.getString(key, defaultValue);
    }

    /**
     * @param key          key값으로 사용할 String
     * @param defaultValue 해당 key로 저장된 값이 없을 경우에 돌려줄 값
     * @return SharedPreferences로 부터 key값에 해당되는 Long 값을 읽어들인다.<br>
     * key값에 해당되는 Long 값이 없을 경우, defaultValue값을 돌려준다.
     */
    public final long getLongWithDefault(String key, long defaultValue) {
        if (appPrefs.contains(key)) {
            return appPrefs.getLong(key, defaultValue);
        }
        return pref.getLong(key, defaultValue);
    }

    /**
     * @param key          key값으로 사용할 String
     * @param defaultValue 해당 key로 저장된 값이 없을 경우에 돌려줄 값
     * @return SharedPreferences로 부터 key값에 해당되는 boolean 값을 읽어들인다.<br>
     * key값에 해당되는 boolean 값이 없을 경우, defaultValue값을 돌려준다.
     */
    public final boolean getBooleanWithDefault(String key, boolean defaultValue) {
        if (appPrefs.contains(key)) {
            return appPrefs.getBoolean(key, defaultValue);
        }
        return pref.getBoolean(key, defaultValue);
    }

    /**
     * @param key          key값으로 사용할 String
     * @param defaultValue 해당 key로 저장된 값이 없을 경우에 돌려줄 값
     * @return SharedPreferences로 부터 key값에 해당되는 int 값을 읽어들인다.<br>
     * key값에 해당되는 int 값이 없을 경우, defaultValue값을 돌려준다.
     */
    public final int getIntWithDefault(String key, int defaultValue) {
        if (appPrefs.contains(key)) {
            return appPrefs.getInt(key, defaultValue);
        }
        return pref.getInt(key, defaultValue);
    }

    /**
     * Checks only the app store. Keys held only in the default store report false here, even
     * though the getters would still find them.
     */
    public final boolean contains(String key) {
        return appPrefs.contains(key);
    }
}
