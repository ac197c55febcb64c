// Stand-in for the push SDK (com.belnovex.android), which the registry does not serve.
package com.belnovex.android;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Country codes (ISO 3166 alpha-2, alpha-3, number) the SDK reports; the app's market only. */
public class BelnoVexCountryCode {
    public static JSONArray getCountryCodes() throws JSONException {
        JSONArray codes = new JSONArray();
        codes.put(new JSONObject().put("cd_2", "KR").put("cd_3", "KOR").put("cd_num", 410));
        codes.put(new JSONObject().put("cd_2", "US").put("cd_3", "USA").put("cd_num", 840));
        return codes;
    }
}
