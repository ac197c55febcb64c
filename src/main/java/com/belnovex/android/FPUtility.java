/*
 * Keeps the settings, device facts and per-app registration data of a singleton helper. Most
 * values live in FPPreferences under keys from FPConstants: a getter reads the primary key when it
 * exists and otherwise reads a paired d-prefixed key. A setter writes only the primary key, and a
 * clear method removes both. getInstance(Context) must run before any member that touches
 * preferences or package data, because every call shares the static context it stores. The
 * external XML file is handled in a fixed order: check isFileAccessEnabled and
 * hasStoragePermission, run prepareXmlFile, then readXmlDocument, edit the DOM, and finish with
 * saveXml.
 */
package com.belnovex.android;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Insets;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Xml;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlSerializer;

public class FPUtility {
    /**
     * Created lazily by either getInstance overload, with no locking. Both overloads return this
     * same object.
     */
    private static FPUtility instance = null;
    /**
     * Shared by every instance and replaced on each getInstance(Context) call. Members that use it
     * throw NullPointerException until some caller has supplied a context.
     */
    private static Context context = null;
    /**
     * Computed once, when the class loads. The trailing slash lets xmlFilePath be formed by plain
     * concatenation, giving a file inside this directory.
     */
    private static final String storageDirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.BelnoVex/";
    private static final String xmlFilePath = storageDirPath + "belnoVex.xml";

    /**
     * Set lazily by getXmlFile and replaced by prepareXmlFile. readXmlDocument parses whatever
     * File this holds, so one of those two must have run first.
     */
    private File xmlFile;

    /**
     * Builds the File only on first use. Later calls return the cached object, even if
     * prepareXmlFile has since swapped it.
     */
    private File getXmlFile() {
        if (this.xmlFile == null) {
            this.xmlFile = new File(xmlFilePath);
        }

        return this.xmlFile;
    }

    /**
     * Returns null in three cases: the cached file is empty, the cached file does not exist
     * (File.length() is 0 for a missing file), or parsing fails in any way. Callers treat null as
     * "nothing to read" and return early.
     */
    private Document readXmlDocument() {
        Document doc = null;
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            DocumentBuilder b = f.newDocumentBuilder();

            // Checked before parse because an empty file would make the parser throw. Returning
            // null here gives the same result without logging an error.
            if (this.xmlFile.length() == 0) return null;

            doc = b.parse(xmlFile);
        } catch (ParserConfigurationException e) {
            FPLogger.e("ReadFile Error", "", e);
        } catch (SAXException e) {
            FPLogger.e("ReadFile Error", "", e);
        } catch (IOException e) {
            FPLogger.e("ReadFile Error", "", e);
        } catch (Throwable ignored) {
        }

        // Every Throwable other than the three logged types is swallowed silently, so a null
        // result never says why the document was not read.
        return doc;
    }

    /**
     * Leaves the static context unchanged. Use it only after some earlier getInstance(Context)
     * call, as saveIdentity does.
     */
    public static FPUtility getInstance() {
        if (instance == null) {
            instance = new FPUtility();
        }
        return instance;
    }

    /**
     * The context is overwritten even when the instance already exists, so the last caller's
     * context is the one all members use.
     */
    public static FPUtility getInstance(Context context) {
        if (instance == null) {
            instance = new FPUtility();
        }
        FPUtility.context = context;
        return instance;
    }

    /**
     * Static, but still depends on the static context being set. If the package lookup throws
     * NameNotFoundException, the label is loaded from the context's own ApplicationInfo instead.
     */
    public static String getAppName() {
        String applicationName = "";

        try {
            PackageManager pm = context.getPackageManager();
            applicationName = pm.getApplicationLabel(pm.getApplicationInfo(context.getPackageName(), 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            applicationName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        }
        return applicationName;
    }

    /**
     * The contains check picks the key, not the value. If the primary key holds false, a true
     * under the fallback key is never read. A missing key yields false, and that false is what
     * makes initIdentity run.
     */
    public Boolean getIeiFlag() {
        if (FPPreferences.getInstance(context).contains(FPConstants.getInstance().iei())) {
            return FPPreferences.getInstance(context).getBooleanWithDefault(FPConstants.getInstance().iei(), false);
        }
        return FPPreferences.getInstance(context).getBooleanWithDefault(FPConstants.getInstance().diei(), false);
    }

    /**
     * Uses reflection: the public field of Build.VERSION_CODES at the array index equal to SDK_INT
     * is the one whose name is shown. For example, SDK_INT 30 gives "API Level : 30(<name of field
     * 30>)".
     */
    public String getApiLevelInfo() {
        int apiLevel = Build.VERSION.SDK_INT;
        String apiLevelText = "";
        try {
            Field field = Build.VERSION_CODES.class.getFields()[apiLevel];
            String codeName = field.getName();

            apiLevelText = String.format("API Level : %d(%s)", apiLevel, codeName);
        } catch (Exception e) {
            // Any exception, such as an index past the end of the field array, falls back to the
            // number alone, e.g. "API Level : 30".
            apiLevelText = String.format("API Level : %d", apiLevel);
        }
        return apiLevelText;
    }

    /**
     * Reads only the primary key, with no fallback. buildEncryptedToken Base64-decodes this value
     * as the RSA public key, so setPushKeyValue must have stored it first.
     */
    public String getPushKey() {
        return FPPreferences.getInstance(context).getString(FPConstants.getInstance().pk());
    }

    /**
     * getPackageName. get Android Package Name
     *
     * @return Package Name
     */
    public String getPackageName () {

        String pkNm = context.getPackageName();
        // A null package name becomes the literal "null", so the XML lookups that use it as a tag
        // name always get a non-null string.
        pkNm = pkNm == null? "null" : pkNm;

        return pkNm;
    }

    /**
     * Same rule as getIeiFlag: key presence picks the source, and a missing key yields false.
     */
    public boolean isPushEnabled() {
        if (FPPreferences.getInstance(context).contains(FPConstants.getInstance().pr())) {
            return FPPreferences.getInstance(context).getBooleanWithDefault(FPConstants.getInstance().pr(), false);
        } else {
            return FPPreferences.getInstance(context).getBooleanWithDefault(FPConstants.getInstance().dpr(), false);
        }
    }

    public String getFpVersion() {

        // The string getter has no explicit default; the result when neither key exists is
        // whatever FPPreferences.getString returns.
        if (FPPreferences.getInstance(context).contains(FPConstants.getInstance().fpv())) {
            return FPPreferences.getInstance(context).getString(FPConstants.getInstance().fpv());
        } else {
            return FPPreferences.getInstance(context).getString(FPConstants.getInstance().dfpv());
        }
    }

    /**
     * getOsRelease. get Android BuildVersion Release
     *
     * @return Build.VERSION.RELEASE
     */
    public String getOsRelease() {
        String osRel = android.os.Build.VERSION.RELEASE;
        return osRel;
    }

    /**
     * getSystemVersion. get the stored system version
     *
     * @return stored system version
     */
    public String getSystemVersion() {

        if (FPPreferences.getInstance(context).contains(FPConstants.getInstance().sv())) {
            return FPPreferences.getInstance(context).getString(FPConstants.getInstance().sv());
        } else {
            return FPPreferences.getInstance(context).getString(FPConstants.getInstance().dsv());
        }
    }

    /**
     * Stored as one comma-joined string by setDeviceTokens and split back here. For example,
     * "a,b,c" becomes [a, b, c]. An empty or missing value gives an empty list rather than a list
     * holding one empty string.
     */
    public ArrayList getDeviceTokenList() {
        String str;
        if (FPPreferences.getInstance(context).contains(FPConstants.getInstance().dt())) {
            str = FPPreferences.getInstance(context).getString(FPConstants.getInstance().dt());
            // A new ArrayList wraps the Arrays.asList result because that view is fixed-size.
            // Callers can therefore add to or remove from the returned list.
            return TextUtils.isEmpty(str)
                    ? new ArrayList()
                    : new ArrayList(Arrays.asList(str.split(",")));
        }

        str = FPPreferences.getInstance(context).getString(FPConstants.getInstance().ddt());
        return TextUtils.isEmpty(str)
                ? new ArrayList()
                : new ArrayList(Arrays.asList(str.split(",")));
    }

    /**
     * Returns -1 when the chosen key yields no int, since -1 is the default passed to
     * getIntWithDefault. This is separate from getTimeZoneOffsetMinutes, which reads the device
     * clock.
     */
    public int getTimeZoneValue() {
        if (FPPreferences.getInstance(context).contains(FPConstants.getInstance().tz())) {
            return FPPreferences.getInstance(context).getIntWithDefault(FPConstants.getInstance().tz(), -1);
        } else {
            return FPPreferences.getInstance(context).getIntWithDefault(FPConstants.getInstance().dtz(), -1);
        }
    }

    /**
     * Includes any daylight saving shift in effect now. For example, UTC+9 gives 32400000 ms /
     * 60000 = 540. Integer division truncates toward zero, so -3.5 h gives -210.
     */
    public int getTimeZoneOffsetMinutes() {
        TimeZone zone = TimeZone.getDefault();
        Calendar calendar = Calendar.getInstance(zone);
        int offset = zone.getOffset(calendar.getTimeInMillis());
        return offset / (60 * 1000);
    }

    public String getTrackingNumber() {
        if (FPPreferences.getInstance(context).contains(FPConstants.getInstance().tn())) {
            return FPPreferences.getInstance(context).getString(FPConstants.getInstance().tn());
        } else {
            return FPPreferences.getInstance(context).getString(FPConstants.getInstance().dtn());
        }
    }

    /**
     * Uses the int versionCode field of PackageInfo. The value is -1 only when the app's own
     * package cannot be found.
     */
    public int getVersionCode() {
        PackageManager manager = context.getPackageManager();
        int versionCode;
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            versionCode = -1;
            e.printStackTrace();
        }

        return versionCode;
    }

    /**
     * Returns "" when the package lookup fails. If the manifest has no version name, versionName
     * itself may be null.
     */
    public String getVersionName() {
        String versionName;
        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "";
            e.printStackTrace();
        }

        return versionName;
    }

    /**
     * From API 30 (R) only all-files access counts. Below that, both READ_EXTERNAL_STORAGE and
     * WRITE_EXTERNAL_STORAGE must be granted; one alone returns false.
     */
    public boolean hasStoragePermission() {
        boolean perm = android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ?
                Environment.isExternalStorageManager()
                :
                context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                ;

        return perm;
    }

    /**
     * A stored time of 0 means the check time was never set and never counts as expired.
     */
    public boolean isCheckTimeExpired() {
        long checkTime = getCheckTime();
        if (checkTime != 0) {
            long now = System.currentTimeMillis();
            // The absolute value means a check time in the future expires the same way as one in
            // the past.
            long diff = Math.abs(now - checkTime);
            long diffDays = TimeUnit.MILLISECONDS.toDays(diff);

            // toDays truncates and the test is strictly greater than, so the result turns true
            // only from 181 whole days on. For example, 180 days and 23 hours still returns false.
            if (diffDays > 180) {
                return true;
            }
        }

        return false;
    }

    /**
     * A network that is only connecting also counts as available. If no network is active,
     * getActiveNetworkInfo returns null and the method returns false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Removes both the fallback and the primary key, so isAppPushEnabled falls back to false and
     * hasAppPush returns false.
     */
    public void clearAppPrefs() {
        FPPreferences.getInstance(context)
                .remove2(FPConstants.getInstance().dapr());
        FPPreferences.getInstance(context)
                .remove2(FPConstants.getInstance().apr());
    }

    public void clearAppKeys() {
        FPPreferences.getInstance(context)
                .remove2(FPConstants.getInstance().dak());
        FPPreferences.getInstance(context).remove2(FPConstants.getInstance().ak());
    }

    /**
     * Keeps only the history entries whose dcmird() timestamp falls on the current UTC calendar
     * day, and writes the smaller array back under cm().
     */
    public void pruneOldEntries() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        // Set to UTC to match addToHistory, which writes its yyyyMMddHHmm stamps in UTC. With
        // matching zones, "today" and the stored day can be compared as strings.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        Calendar calendar = Calendar.getInstance();
        String today = simpleDateFormat.format(calendar.getTimeInMillis());
        String historyKey = FPConstants.getInstance().cm();

        String value = FPPreferences.getInstance(context)
                .getString(historyKey);
        // A missing or empty history is left exactly as it is; nothing is written.
        if (TextUtils.isEmpty(value)) {
            return;
        }

        JSONArray newHistory = new JSONArray();
        try {
            JSONArray f = new JSONArray(value);

            for (int i = 0; i < f.length(); i++) {

                JSONObject obj = f.getJSONObject(i);

                String received = obj.optString(FPConstants.getInstance().dcmird());
                // formatDate parses and reformats in the same default zone, so this keeps just the
                // first eight digits, the yyyyMMdd day. An entry that fails to parse becomes ""
                // and is dropped, because "" never equals today.
                received = formatDate("yyyyMMddHHmm", "yyyyMMdd", received);

                if (received.equals(today))
                    newHistory.put(obj);
            }

            // Runs only if every element parsed. A JSONException anywhere leaves the stored
            // history untouched, because the write comes after the loop inside the try.
            FPPreferences.getInstance(context).put(historyKey, newHistory.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void clearIdentity() {
        FPPreferences.getInstance(context)
                .remove2(FPConstants.getInstance().di());
        FPPreferences.getInstance(context).remove2(FPConstants.getInstance().i());
    }

    /**
     * The fallback key is removed straight from getDefaultPreferences() with a synchronous commit.
     * The primary key goes through remove2.
     */
    public void clearPushFlag() {
        FPPreferences.getInstance(context)
                .getDefaultPreferences()
                .edit()
                .remove(FPConstants.getInstance().dpr())
                .commit();
        FPPreferences.getInstance(context)
                .remove2(FPConstants.getInstance().pr());
    }

    public void clearSegment() {
        FPPreferences.getInstance(context)
                .remove2(FPConstants.getInstance().segid());
        FPPreferences.getInstance(context)
                .remove2(FPConstants.getInstance().segd());
    }

    public void clearDeviceTokens() {
        FPPreferences.getInstance(context)
                .remove2(FPConstants.getInstance().ddt());
        FPPreferences.getInstance(context).remove2(FPConstants.getInstance().dt());
    }

    /**
     * Writes only the primary key. From then on getCountryCode and hasCountryCode see it, whatever
     * the fallback key holds.
     */
    public void setCountryCode(int cc) {
        FPPreferences.getInstance(context)
                .put(FPConstants.getInstance().cc(), cc);
    }

    public void clearTrackingNumber() {
        FPPreferences.getInstance(context)
                .remove2(FPConstants.getInstance().dtn());
        FPPreferences.getInstance(context).remove2(FPConstants.getInstance().tn());
    }

    public void setTimeZoneValue(int tz) {
        FPPreferences.getInstance(context)
                .put(FPConstants.getInstance().tz(), tz);
    }

    public void clearTokenInfo() {
        FPPreferences.getInstance(context)
                .remove2(FPConstants.getInstance().dti());
        FPPreferences.getInstance(context).remove2(FPConstants.getInstance().ti());
    }

    /**
     * True when either key exists, whatever its value.
     */
    public boolean hasAvn() {
        return FPPreferences.getInstance(context).contains(FPConstants.getInstance().avn()) ||
                FPPreferences.getInstance(context).contains(FPConstants.getInstance().davn());
    }

    /**
     * Once this is set, getIeiFlag returns true and initIdentity stops calling saveIdentity.
     */
    public void markIeiSet() {
        FPPreferences.getInstance(context)
                .put(FPConstants.getInstance().iei(), true);
    }

    public boolean hasCountryCode() {
        return FPPreferences.getInstance(context).contains(FPConstants.getInstance().cc()) ||
                FPPreferences.getInstance(context).contains(FPConstants.getInstance().dcc());
    }

    public boolean hasTokenInfo() {
        return FPPreferences.getInstance(context).contains(FPConstants.getInstance().ti()) ||
                FPPreferences.getInstance(context).contains(FPConstants.getInstance().dti());
    }

    public boolean isPushRegistered() {
        return FPPreferences.getInstance(context)
                .contains(FPConstants.getInstance().pr());
    }

    public boolean hasFpVersion() {
        return FPPreferences.getInstance(context).contains(FPConstants.getInstance().fpv()) ||
                FPPreferences.getInstance(context).contains(FPConstants.getInstance().dfpv());
    }

    public boolean hasSystemVersion() {
        return FPPreferences.getInstance(context).contains(FPConstants.getInstance().sv()) ||
                FPPreferences.getInstance(context).contains(FPConstants.getInstance().dsv());
    }

    public boolean hasTimeZone() {
        return FPPreferences.getInstance(context).contains(FPConstants.getInstance().tz()) ||
                FPPreferences.getInstance(context).contains(FPConstants.getInstance().dtz());
    }

    public void setAppKey(String key) {
        FPPreferences.getInstance(context)
                .put(FPConstants.getInstance().ak(), key);
    }

    public void setAvnValue(String avn) {
        FPPreferences.getInstance(context)
                .put(FPConstants.getInstance().avn(), avn);
    }

    public void setFpVersion(String fpv) {
        FPPreferences.getInstance(context)
                .put(FPConstants.getInstance().fpv(), fpv);
    }

    public void setIdentity2(String i) {
        FPPreferences.getInstance(context)
                .put(FPConstants.getInstance().i(), i);
    }

    public String getAppKey() {
        if (FPPreferences.getInstance(context).contains(FPConstants.getInstance().ak())) {
            return FPPreferences.getInstance(context).getString(FPConstants.getInstance().ak());
        } else {
            return FPPreferences.getInstance(context).getString(FPConstants.getInstance().dak());
        }
    }

    public void setSystemVersion(String sv) {
        FPPreferences.getInstance(context)
                .put(FPConstants.getInstance().sv(), sv);
    }

    public void setTrackingNumber(String tracking) {
        FPPreferences.getInstance(context)
                .put(FPConstants.getInstance().tn(), tracking);
    }

    /**
     * Returns 0 when nothing is stored; isCheckTimeExpired treats 0 as "never checked".
     */
    public long getCheckTime() {
        return FPPreferences.getInstance(context)
                .getLongWithDefault(FPConstants.getInstance().cd(), 0);
    }

    public int getCountryCode() {
        if (FPPreferences.getInstance(context).contains(FPConstants.getInstance().cc())) {
            return FPPreferences.getInstance(context).getIntWithDefault(FPConstants.getInstance().cc(), -1);
        } else {
            return FPPreferences.getInstance(context).getIntWithDefault(FPConstants.getInstance().dcc(), -1);
        }
    }

    public String getTokenInfo() {
        if (FPPreferences.getInstance(context).contains(FPConstants.getInstance().ti())) {
            return FPPreferences.getInstance(context).getString(FPConstants.getInstance().ti());
        } else {
            return FPPreferences.getInstance(context).getString(FPConstants.getInstance().dti());
        }
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * Maps the default locale's country code to the cd_num of the matching row in
     * BelnoVexCountryCode. A 2-letter code is matched against cd_2 and a 3-letter code against
     * cd_3.
     */
    public int getCountryNumber() {
        int retVal = -1;
        String code = "";
        try {
            code = Locale.getDefault().getCountry();
            JSONArray cd_array = BelnoVexCountryCode.getCountryCodes();

            // Any other length, such as "" for a locale without a country, skips both loops and
            // returns -1.
            if (code.trim().length() == 2) {
                for (int i = 0; i < cd_array.length(); i++) {
                    JSONObject jo = (JSONObject) cd_array.get(i);
                    String cd = jo.optString("cd_2");
                    if (code.trim().equals(cd)) {
                        // The loop has no break, so if two rows share a code the last one wins.
                        // optInt yields 0 when a matching row has no cd_num.
                        retVal = jo.optInt("cd_num");
                    }
                }
            } else if (code.trim().length() == 3) {
                for (int i = 0; i < cd_array.length(); i++) {
                    JSONObject jo = (JSONObject) cd_array.get(i);
                    String cd = jo.optString("cd_3");
                    if (code.trim().equals(cd)) {
                        retVal = jo.optInt("cd_num");
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return retVal;
    }

    /**
     * isFileAccessEnabled
     *
     * @return whether file access is enabled
     */
    public boolean isFileAccessEnabled() {
        // A static switch in FPConstants. Every XML read and write checks it before touching
        // storage.
        boolean isAccessEnabled = FPConstants.fileAccessEnabled;
        return isAccessEnabled;
    }

    public String getProductId() {
        return "3802";
    }

    /**
     * Reads i() when present, otherwise di(). The value under i() is the hashed one written by
     * saveIdentity.
     */
    public String getIdentity() {
        if (FPPreferences.getInstance(context)
                .contains(FPConstants.getInstance().i())) {
            return FPPreferences.getInstance(context).getString(FPConstants.getInstance().i());
        } else {
            return FPPreferences.getInstance(context).getString(FPConstants.getInstance().di());

        }
    }

    /**
     * mkdir creates only the last directory, so the external storage root must already exist. Its
     * return value is ignored; a later write failure shows up as an IOException in setXmlNode.
     */
    private void prepareXmlFile() {
        File fileDir = new File(storageDirPath);
        if (!fileDir.exists()) {
            fileDir.mkdir();
        }
        // A fresh File replaces any cached one, so every XML operation that calls this starts from
        // the fixed path.
        xmlFile = new File(xmlFilePath);
    }

    public void setPushEnabled(boolean enabled) {
        FPPreferences.getInstance(context)
                .put(FPConstants.getInstance().pr(), enabled);
    }

    public boolean hasAvc() {
        return FPPreferences.getInstance(context)
                .contains(FPConstants.getInstance().avc()) ||
                FPPreferences.getInstance(context)
                        .contains(FPConstants.getInstance().davc());
    }

    /**
     * Returns lowercase hex of a digest whose algorithm name comes from esa(). Null and empty
     * input come back unchanged, and an unknown algorithm gives null.
     */
    public String hashString(String idx) {
        if (TextUtils.isEmpty(idx))
            return idx;
        String ret = null;
        String SHAVALUE = FPConstants.getInstance().esa();

        try {
            MessageDigest md = MessageDigest.getInstance(SHAVALUE);
            // getBytes() uses the platform default charset, so the same text must be encoded
            // identically wherever its hash is compared.
            byte[] digestBytes = md.digest(idx.getBytes());

            StringBuilder strBuf = new StringBuilder();
            for (int i = 0; i < digestBytes.length; i++) {
                // Adding 0x100 forces three hex digits so substring(1) keeps a leading zero. For
                // example, byte 0x0A gives 0x10A, then "10a", then "0a". The 0xFF mask turns -1
                // into 255, giving "1ff" and then "ff".
                String str = Integer.toString((digestBytes[i] & 0xFF) + 0x100, 16).substring(1);
                strBuf.append(str);
            }

            ret = strBuf.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Builds the token sent by buildParams. A UTC minute stamp and an idx are formatted through
     * the fis() template, and the result is RSA-encrypted with the stored push key.
     */
    public String buildEncryptedToken(String appKey) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmm");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date t = new Date();
        String locDt = simpleDateFormat.format(t);

        // Index 4 asks getXmlValue for the text of the xix() child under the APP element whose
        // attribute equals appKey. The result is "" when file access is off, permission is missing
        // or nothing matches.
        String xml_idx = getXmlValue(appKey, FPConstants.getInstance().xix(), 4);
        // The XML value is only the default passed in; a token stored under ti() takes precedence
        // over it.
        String idx = FPPreferences.getInstance(context).getStringWithDefault(FPConstants.getInstance().ti(), xml_idx);

        String fpInString = String.format(FPConstants.getInstance().fis(), idx, locDt);
        String pushKey = getPushKey();

        // Encrypts with the push key read from preferences, not with any key a caller holds. The
        // result is null if the key is missing or malformed, or if encryption fails.
        String ret = getInstance(context).rsaEncrypt(pushKey, fpInString);

        return ret;
    }

    /**
     * Performs the same lookup as the first half of buildEncryptedToken and returns it. Nothing is
     * written to preferences or to the file.
     */
    public String saveTokenInfo(String appKey) {
        String xml_idx = getXmlValue(appKey, FPConstants.getInstance().xix(), 4);
        return FPPreferences.getInstance(context).getStringWithDefault(FPConstants.getInstance().ti(), xml_idx);
    }

    /**
     * Scans the JSON history under cm() for an element whose dcmi() field equals id. id must be
     * non-null. Malformed stored JSON returns false, as does an empty history.
     */
    public boolean hasEntry(String id) {
        try {
            String cmKey = FPConstants.getInstance().cm();

            String already = FPPreferences.getInstance(context)
                    .getString(cmKey);
            if (!TextUtils.isEmpty(already)) {
                JSONArray previousHistory = new JSONArray(already);

                for (int i = 0; i < previousHistory.length(); i++) {
                    JSONObject existing = previousHistory.getJSONObject(i);
                    String key = FPConstants.getInstance().dcmi();
                    String existingId = existing.optString(key);

                    if (id.equals(existingId)) {
                        return true;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Treats each list entry as a regular expression and rejects the input on the first entry
     * found anywhere in it. Null or empty input is rejected too. Plain text such as "abc 123"
     * passes, while "a+b" or "x;y" fails.
     */
    public boolean isValidInput(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }

        ArrayList<String> htmltags = new ArrayList<>();
        htmltags.add("\\<!--");
        htmltags.add("\\-->");
        htmltags.add("\"");
        htmltags.add("'");
        htmltags.add("\\(");
        htmltags.add("\\)");
        htmltags.add("  //sValid = sValid.replaceAll(\"\\%)");
        htmltags.add("\\/\\*");
        htmltags.add("\\*/");
        htmltags.add("\\+");
        htmltags.add("\\;");
        htmltags.add("\\%00");
        htmltags.add("&");

        for (String tag : htmltags) {
            if (java.util.regex.Pattern.compile(tag).matcher(str).find()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Rebuilds the whole history under cm() and adds the new id stamped with the current UTC
     * minute. Each kept element is reduced to only its dcmi() and dcmird() fields, so any other
     * fields are dropped.
     */
    public void addToHistory(String id) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmm");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String time_current = simpleDateFormat.format(new Date());

        // Equal maps collapse in a HashSet, so an id already recorded within the same minute is
        // stored once. Set iteration order decides the saved array order, which need not be
        // insertion order.
        Set newHistory = new HashSet();

        String cmKey = FPConstants.getInstance().cm();
        String dcmi = FPConstants.getInstance().dcmi();
        String dcmird = FPConstants.getInstance().dcmird();

        try {

            String previous = FPPreferences.getInstance(context)
                    .getString(cmKey);
            if (!previous.isEmpty()) {
                JSONArray previousHistory = new JSONArray(previous);
                for (int i = 0; i < previousHistory.length(); i++) {
                    Map existingValues = new HashMap();
                    existingValues.put(dcmi, previousHistory.getJSONObject(i).optString(dcmi));
                    existingValues.put(dcmird, previousHistory.getJSONObject(i).optString(dcmird));
                    newHistory.add(existingValues);
                }
            }
        } catch (JSONException e) {
            // If the stored history fails to parse, execution continues, and the history is
            // replaced by an array holding only the new entry.
            e.printStackTrace();
        }

        Map newValues = new HashMap();
        newValues.put(dcmi, id);
        newValues.put(dcmird, time_current);
        newHistory.add(newValues);

        // JSONArray's collection constructor wraps each Map into a JSONObject, so each element
        // keeps the same two-field shape that hasEntry and pruneOldEntries read.
        FPPreferences.getInstance(context).put(cmKey, new JSONArray(newHistory).toString());
    }

    /**
     * Stores the hash of the input under i() and sets the getIeiFlag key. It then hands the
     * unhashed input to the segment object and stores AesUtils.encrypt of it under segid().
     */
    public void saveIdentity(String hash) {

        // The no-argument getInstance relies on the static context already being set by this
        // instance's own creation path.
        String hashed = FPUtility.getInstance().hashString(hash);
        setIdentity2(hashed);
        markIeiSet();

        BelnoVexManager.getInstance(context).getSegment().setIdentity(hash);
        FPPreferences.getInstance(context).put(FPConstants.getInstance().segid(), AesUtils.encrypt(hash));
    }

    /**
     * Moves each known fallback key from getDefaultPreferences() to its primary key through
     * FPPreferences.put, then deletes the fallback with commit. After migration the getters find
     * the primary key and no longer consult the fallback.
     */
    public void migratePreferences() {

        Map<String, ?> old = FPPreferences.getInstance(context).getDefaultPreferences().getAll();
        Iterator<? extends Map.Entry<String, ?>> iterator = old.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, ?> next = iterator.next();

            Object value = next.getValue();
            String key = next.getKey();
            String newKey = null;

            if (FPConstants.getInstance().dtn().equals(key)) {
                newKey = FPConstants.getInstance().tn();
            } else if (FPConstants.getInstance().dti().equals(key)) {
                newKey = FPConstants.getInstance().ti();
            } else if (FPConstants.getInstance().dak().equals(key)) {
                newKey = FPConstants.getInstance().ak();
            } else if (FPConstants.getInstance().dsv().equals(key)) {
                newKey = FPConstants.getInstance().sv();
            } else if (FPConstants.getInstance().dfpv().equals(key)) {
                newKey = FPConstants.getInstance().fpv();
            } else if (FPConstants.getInstance().davc().equals(key)) {
                newKey = FPConstants.getInstance().avc();
            } else if (FPConstants.getInstance().davn().equals(key)) {
                newKey = FPConstants.getInstance().avn();
            } else if (FPConstants.getInstance().dcc().equals(key)) {
                newKey = FPConstants.getInstance().cc();
            } else if (FPConstants.getInstance().dtz().equals(key)) {
                newKey = FPConstants.getInstance().tz();
            } else if (FPConstants.getInstance().diei().equals(key)) {
                newKey = FPConstants.getInstance().iei();
            } else if (FPConstants.getInstance().di().equals(key)) {
                newKey = FPConstants.getInstance().i();
            } else if (FPConstants.getInstance().dpr().equals(key)) {
                newKey = FPConstants.getInstance().pr();
            } else if (FPConstants.getInstance().dapr().equals(key)) {
                newKey = FPConstants.getInstance().apr();
            }

            // newKey stays null for keys not in the mapping, and those entries are left untouched
            // in default preferences.
            if (!TextUtils.isEmpty(newKey)) {
                FPLogger.d("copyPrefs", "key : " + key + " ||  value : " + value.toString());
                FPPreferences.getInstance(context).put(newKey, value);
                // The copy happens before the removal, so an interrupted run may leave a value
                // under both keys, but never under neither.
                FPPreferences.getInstance(context).getDefaultPreferences().edit().remove(key).commit();
            }
        }
    }

    public boolean isAppPushEnabled() {
        if (FPPreferences.getInstance(context).contains(FPConstants.getInstance().apr())) {
            return FPPreferences.getInstance(context).getBooleanWithDefault(FPConstants.getInstance().apr(), false);
        } else {
            return FPPreferences.getInstance(context).getBooleanWithDefault(FPConstants.getInstance().dapr(), false);
        }
    }

    public String getSdkVersionString() {
        return "" + Build.VERSION.SDK_INT;
    }

    /**
     * Returns -1 when the chosen key holds no int.
     */
    public int getAvcValue() {
        if (FPPreferences.getInstance(context).contains(FPConstants.getInstance().avc())) {
            return FPPreferences.getInstance(context).getIntWithDefault(FPConstants.getInstance().avc(), -1);
        } else {
            return FPPreferences.getInstance(context).getIntWithDefault(FPConstants.getInstance().davc(), -1);
        }
    }

    public String getAvnValue() {
        if (FPPreferences.getInstance(context).contains(FPConstants.getInstance().avn())) {
            return FPPreferences.getInstance(context).getString(FPConstants.getInstance().avn());
        } else {
            return FPPreferences.getInstance(context).getString(FPConstants.getInstance().davn());
        }
    }

    /**
     * Checks only the primary key. hasAvn and similar methods check both keys.
     */
    public boolean hasAppPush() {
        return FPPreferences.getInstance(context).contains(FPConstants.getInstance().apr());
    }

    /**
     * Removes from the XML file the first xak() element under the package element whose xakatr()
     * attribute equals appKey, then saves the file. No match means the file is never rewritten.
     */
    public void deleteNode(String appKey) {

        if (!isFileAccessEnabled()) {
            FPLogger.i("deleteNode", "File Access False.");
            return;
        } else if (!hasStoragePermission()) {
            FPLogger.i("deleteNode", "Permission Denied.");
            return;
        }

        prepareXmlFile();

        String packageName = getPackageName();
        Document document = readXmlDocument();
        // A missing, empty or unparsable file ends the method here.
        if (document == null) return;

        try {
            NodeList packageList = document.getElementsByTagName(packageName);
            Node nodePackage;
            NodeList apps;
            Node node;

            if (packageList != null) {
                // Only the first element named after the package is searched. getElementsByTagName
                // searches the whole tree, so a same-named element elsewhere would also be found.
                nodePackage = packageList.item(0);
                if (nodePackage != null && packageName.equals(nodePackage.getNodeName())) {
                    apps = nodePackage.getChildNodes();

                    int i = 0;
                    while (i < apps.getLength()) {
                        node = apps.item(i);

                        if (FPConstants.getInstance().xak().equals(node.getNodeName()) &&
                                node.getAttributes() != null) {

                            // A matching element without the xakatr() attribute makes getNamedItem
                            // return null, and the resulting NullPointerException is caught below,
                            // ending the search.
                            if (appKey.equals(node.getAttributes().getNamedItem(FPConstants.getInstance().xakatr()).getNodeValue())) {
                                node.getParentNode().removeChild(node);
                                saveXml(document, xmlFile);
                                // The break is needed after removal: getChildNodes is a live list,
                                // so the indices shift once a child is removed.
                                break;
                            }
                        }

                        i++;
                    }
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * buildParams. builds the request parameters: app key, key, encrypted token, device type "A" and country number
     */
    public HashMap buildParams(String appKey, String pushKey) {
        HashMap params = new HashMap();
        params.put(FPConstants.getInstance().pak(), appKey);
        params.put(FPConstants.getInstance().psk(), pushKey);
        // The encrypted token uses the push key stored in preferences; the pushKey argument is
        // only placed in the map as-is.
        params.put(FPConstants.getInstance().pti(), buildEncryptedToken(appKey));
        params.put(FPConstants.getInstance().pdt(), "A");
        // The value may be -1 when the locale's country has no table match.
        params.put(FPConstants.getInstance().pdc(), getCountryNumber());
        return params;
    }

    public void setPushKeyValue(String str) {
        FPPreferences.getInstance(context).put(FPConstants.getInstance().pk(), str);
    }

    /**
     * Empty or null st returns false. Only a NetworkUtility.ObjectListener is told, through
     * onError(value, errorCode); any other listener, or null, is ignored silently.
     */
    public boolean validateOrNotify(String st, String value, String errorCode, Object listener) {
        if (TextUtils.isEmpty(st)) {
            if (listener != null && listener instanceof NetworkUtility.ObjectListener) {
                ((NetworkUtility.ObjectListener) listener).onError(value, errorCode);
            }
            return false;
        }
        return true;
    }

    public void setTokenInfo(String idx) {
        FPPreferences.getInstance(context)
                .put(FPConstants.getInstance().ti(), idx);
    }

    public void setAvcValue(int value) {
        FPPreferences.getInstance(context)
                .put(FPConstants.getInstance().avc(), value);
    }

    /**
     * Inverse of getDeviceTokenList: the elements are joined with commas into one stored string,
     * using each element's toString.
     */
    public void setDeviceTokens(ArrayList dts) {
        FPPreferences.getInstance(context)
                .put(FPConstants.getInstance().dt(), TextUtils.join(",", dts));
    }

    /**
     * Milliseconds since the epoch, matching the System.currentTimeMillis value that
     * isCheckTimeExpired compares against.
     */
    public void setCheckTime(long time) {
        FPPreferences.getInstance(context)
                .put(FPConstants.getInstance().cd(), time);
    }

    /**
     * The tags array holds pairs: even indexes are the literal markers and odd indexes their
     * replacements. For example, "a<br>b<quat>" becomes "a", newline, "b", double quote. Null
     * input throws NullPointerException.
     */
    public String unescapeTags(String str) {
        String[] tags = {
                "<br>", "\n",
                "<bs>", "\\",
                "<quat>", "\""
        };

        for (int i = 0; i < tags.length; i += 2) {
            // String.replace is literal, not regex, so the markers need no escaping. Pairs are
            // applied in array order.
            str = str.replace(tags[i], tags[i + 1]);
        }

        return str;
    }

    public void setAppPushEnabled(boolean enabled) {
        FPPreferences.getInstance(context)
                .put(FPConstants.getInstance().apr(), enabled);
    }

    /**
     * Runs saveIdentity only while getIeiFlag is false. saveIdentity sets that flag, so this acts
     * at most once per stored state.
     */
    public void initIdentity() {
        if (!FPUtility.getInstance(context).getIeiFlag()) {
            // The value read back by getIdentity goes through hashString inside saveIdentity
            // before it is stored under i() again.
            FPUtility.getInstance(context).saveIdentity(FPUtility.getInstance(context).getIdentity());
        }
    }

    /**
     * Returns the shorter side of the usable window, so the result is the same in portrait and
     * landscape. For example, 2400x1080 returns 1080. The result is 0 when the activity has no
     * WindowManager.
     */
    public int getWindowWidth(Activity activity) {
        WindowManager windowManager = activity.getWindowManager();
        int width = 0;
        int height = 0;
        if (windowManager != null) {
            if (Build.VERSION.SDK_INT >= 30) {
                WindowMetrics windowMetrics = windowManager.getCurrentWindowMetrics();
                // From API 30, system bar insets are subtracted whether or not the bars are
                // visible. The older DisplayMetrics branch uses the raw metrics with nothing
                // subtracted.
                Insets insets = windowMetrics.getWindowInsets().getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());

                width = windowMetrics.getBounds().width() - insets.left - insets.right;
                height = windowMetrics.getBounds().height() - insets.top - insets.bottom;

                if (width > height) return height;
            } else {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                width = displayMetrics.widthPixels;
                height = displayMetrics.heightPixels;

                if (width > height) return height;
            }
        }

        return width;
    }

    /**
     * key must be Base64 of an X.509 SubjectPublicKeyInfo. Key and cipher names come from era()
     * and erap(). The result is single-line Base64 with NO_WRAP, or null when any listed exception
     * occurs.
     */
    public String rsaEncrypt(String key, String txt) {
        try {
            // Invalid Base64 makes Base64.decode throw IllegalArgumentException, which none of the
            // catches below handle, so it reaches the caller.
            byte[] keyBytes = Base64.decode(key, Base64.DEFAULT);
            String ret;

            X509EncodedKeySpec ks = new X509EncodedKeySpec(keyBytes);
            KeyFactory kf = KeyFactory.getInstance(FPConstants.getInstance().era());
            PublicKey publicKey = kf.generatePublic(ks);

            Cipher c = Cipher.getInstance(FPConstants.getInstance().erap());
            c.init(Cipher.ENCRYPT_MODE, publicKey);
            // RSA can encrypt only as many bytes as fit in one block for the key size. Longer text
            // raises IllegalBlockSizeException and the method returns null.
            byte[] doFinal = c.doFinal(txt.getBytes());
            ret = Base64.encodeToString(doFinal, Base64.NO_WRAP);

            return ret;
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Reads the framework's status_bar_height dimen through the context argument, not the static
     * one. getIdentifier returns 0 when no such resource exists, and the height then stays 0.
     */
    public int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusHeight = 0;
        if (resourceId > 0) {
            statusHeight = context.getResources().getDimensionPixelSize(resourceId);
        }

        return statusHeight;
    }

    /**
     * Writes or updates the APP entry for appKey under this package's element. It stores idx,
     * token, device model, API level text and OS release. It does nothing if file access is off,
     * permission is missing, or idx or token is empty.
     */
    public void setXmlNode(String appKey, String idx, String token) {

        try {
            if (!isFileAccessEnabled()) {
                FPLogger.i("setXmlNode", "File Access False.");
                return;
            } else if (!hasStoragePermission()) {
                FPLogger.i("setXmlNode", "Permission Denied.");
                return;
            }

            // Both empty checks run before prepareXmlFile, so a rejected call never creates the
            // directory or the file.
            if (TextUtils.isEmpty(idx)) {
                FPLogger.i("setXmlNode", "Idx is null");
                return;
            }

            if (TextUtils.isEmpty(token)) {
                FPLogger.i("setXmlNode", "Token is null");
                return;
            }

            FPLogger.e("setXmlNode", "IDX : " + idx);

            prepareXmlFile();

            String packageName = getPackageName();
            String deviceModel = getDeviceModel();
            String apiLevel = getApiLevelInfo();
            String osRelease = getOsRelease();


            // Refers to the File that prepareXmlFile just replaced, so it is the same object
            // readXmlDocument will parse.
            File xmlFile = getXmlFile();
            Document document;
            NodeList packageList;
            Node nodePackage;

            // When no regular file exists, a whole new document is serialized in this nesting:
            // root, package element, app element with its attribute, then the five value elements.
            if (!xmlFile.isFile()) {
                xmlFile.createNewFile();

                // The stream opens before serialization but receives bytes only after the full
                // document is built in the StringWriter. It is closed only on success; an
                // exception skips the close.
                FileOutputStream fileoutputstream = new FileOutputStream(xmlFile);
                XmlSerializer xmlSerializer = Xml.newSerializer();
                StringWriter stringWriter = new StringWriter();

                xmlSerializer.setOutput(stringWriter);
                xmlSerializer.startDocument(null, Boolean.TRUE);
                xmlSerializer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true); //들여쓰기 하는 부분
                xmlSerializer.startTag(null, FPConstants.getInstance().xfp());
                xmlSerializer.startTag(null, packageName);
                {
                    xmlSerializer.startTag(null, FPConstants.getInstance().xak());
                    xmlSerializer.attribute("", FPConstants.getInstance().xakatr(), appKey);

                    xmlSerializer.startTag(null, FPConstants.getInstance().xix());
                    xmlSerializer.text(idx);
                    xmlSerializer.endTag(null, FPConstants.getInstance().xix());

                    xmlSerializer.startTag(null, FPConstants.getInstance().xtk());
                    xmlSerializer.text(token);
                    xmlSerializer.endTag(null, FPConstants.getInstance().xtk());

                    xmlSerializer.startTag(null, FPConstants.getInstance().xml());
                    xmlSerializer.text(deviceModel);
                    xmlSerializer.endTag(null, FPConstants.getInstance().xml());

                    xmlSerializer.startTag(null, FPConstants.getInstance().xos());
                    xmlSerializer.text(apiLevel);
                    xmlSerializer.endTag(null, FPConstants.getInstance().xos());

                    xmlSerializer.startTag(null, FPConstants.getInstance().xosn());
                    xmlSerializer.text(osRelease);
                    xmlSerializer.endTag(null, FPConstants.getInstance().xosn());
                }
                xmlSerializer.endTag(null, FPConstants.getInstance().xak());
                xmlSerializer.endTag(null, packageName);
                xmlSerializer.endTag(null, FPConstants.getInstance().xfp());
                xmlSerializer.endDocument();
                xmlSerializer.flush();

                String dataWrite = stringWriter.toString();
                fileoutputstream.write(dataWrite.getBytes());
                fileoutputstream.close();
            } else {
                // An existing but empty file makes this null. The next line then throws
                // NullPointerException, which the outer catch takes, leaving the file unchanged.
                document = readXmlDocument();

                packageList = document.getElementsByTagName(packageName);
                nodePackage = packageList.item(0);

                if (nodePackage != null && packageName.equals(nodePackage.getNodeName())) {

                    // With indented output, whitespace text nodes count as children. This branch
                    // therefore runs only for a package element with no content at all.
                    if (nodePackage.getChildNodes().getLength() == 0) {

                        // Looks up the same package element again, this time through the root;
                        // item(0) below receives the new app element.
                        packageList = document.getDocumentElement().getElementsByTagName(packageName);

                        Element newAppKey = document.createElement(FPConstants.getInstance().xak());
                        newAppKey.setAttribute(FPConstants.getInstance().xakatr(), appKey);

                        Node newIdx = document.createElement(FPConstants.getInstance().xix());
                        newIdx.appendChild(document.createTextNode(idx));

                        Node newTk = document.createElement(FPConstants.getInstance().xtk());
                        newTk.appendChild(document.createTextNode(token));

                        Node newMd = document.createElement(FPConstants.getInstance().xml());
                        newMd.appendChild(document.createTextNode(deviceModel));

                        Node newOs = document.createElement(FPConstants.getInstance().xos());
                        newOs.appendChild(document.createTextNode(apiLevel));

                        Node newOsNm = document.createElement(FPConstants.getInstance().xsk());
                        newOsNm.appendChild(document.createTextNode(osRelease));


                        newAppKey.appendChild(newIdx);
                        newAppKey.appendChild(newTk);
                        newAppKey.appendChild(newMd);
                        newAppKey.appendChild(newOs);
                        newAppKey.appendChild(newOsNm);

                        packageList.item(0).appendChild(newAppKey);

                        // Returns right after saving, so the shared save at the end of the outer
                        // branch is not reached twice.
                        saveXml(document, xmlFile);
                        return;
                    }

                    try {
                        // If updateAppNode finds the app element, it rewrites that element's texts
                        // in place. Otherwise a new app element is appended. Either way, the save
                        // after this block writes the result.
                        if (!updateAppNode(packageName, appKey, idx, token, deviceModel, apiLevel, osRelease, document)) {

                            packageList = document.getDocumentElement().getElementsByTagName(packageName);

                            Element newAppKey = document.createElement(FPConstants.getInstance().xak());
                            newAppKey.setAttribute(FPConstants.getInstance().xakatr(), appKey);

                            Node newIdx = document.createElement(FPConstants.getInstance().xix());
                            newIdx.appendChild(document.createTextNode(idx));

                            Node newTk = document.createElement(FPConstants.getInstance().xtk());
                            newTk.appendChild(document.createTextNode(token));

                            Node newMd = document.createElement(FPConstants.getInstance().xml());
                            newMd.appendChild(document.createTextNode(deviceModel));

                            Node newOs = document.createElement(FPConstants.getInstance().xos());
                            newOs.appendChild(document.createTextNode(apiLevel));

                            Node newOsNm = document.createElement(FPConstants.getInstance().xsk());
                            newOsNm.appendChild(document.createTextNode(osRelease));

                            newAppKey.appendChild(newIdx);
                            newAppKey.appendChild(newTk);
                            newAppKey.appendChild(newMd);
                            newAppKey.appendChild(newOs);
                            newAppKey.appendChild(newOsNm);

                            packageList.item(0).appendChild(newAppKey);
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                } else {
                    // No element for this package exists yet, so a new package element holding one
                    // app element is appended under the root.
                    Node root = document.getDocumentElement();

                    Node newPackageName = document.createElement(packageName);

                    Element newAppKey = document.createElement(FPConstants.getInstance().xak());
                    newAppKey.setAttribute(FPConstants.getInstance().xakatr(), appKey);

                    Node newIdx = document.createElement(FPConstants.getInstance().xix());
                    newIdx.appendChild(document.createTextNode(idx));

                    Node newTk = document.createElement(FPConstants.getInstance().xtk());
                    newTk.appendChild(document.createTextNode(token));

                    Node newMd = document.createElement(FPConstants.getInstance().xml());
                    newMd.appendChild(document.createTextNode(deviceModel));

                    Node newOs = document.createElement(FPConstants.getInstance().xos());
                    newOs.appendChild(document.createTextNode(apiLevel));

                    Node newOsNm = document.createElement(FPConstants.getInstance().xsk());
                    newOsNm.appendChild(document.createTextNode(osRelease));

                    newAppKey.appendChild(newIdx);
                    newAppKey.appendChild(newTk);
                    newAppKey.appendChild(newMd);
                    newAppKey.appendChild(newOs);
                    newAppKey.appendChild(newOsNm);

                    newPackageName.appendChild(newAppKey);
                    root.appendChild(newPackageName);

                    saveXml(document, xmlFile);
                    return;
                }

                saveXml(document, xmlFile);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }


    }

    /**
     * Parses data with inFormat and re-renders it with outFormat, both in the default zone and
     * locale. For example, with the yyyyMMddHHmm to yyyyMMdd pair, only the first eight digits are
     * kept. Unparsable text returns "". Null data throws NullPointerException before any parsing.
     */
    public String formatDate(String inFormat, String outFormat, String data) {
        SimpleDateFormat obSDF = new SimpleDateFormat(inFormat);
        Date date = null;
        String obOTime = "";
        try {
            date = obSDF.parse(data);
            SimpleDateFormat obSDF2 = new SimpleDateFormat(outFormat);
            obOTime = obSDF2.format(date);
            return obOTime;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Unlike getWindowWidth, the sides are never swapped, so in landscape this returns the shorter
     * side. From API 30 the system bar insets are subtracted.
     */
    public int getWindowHeight(Activity activity) {
        WindowManager windowManager = activity.getWindowManager();
        int height = 0;
        if (windowManager != null) {
            if (Build.VERSION.SDK_INT >= 30) {
                WindowMetrics windowMetrics = windowManager.getCurrentWindowMetrics();
                Insets insets = windowMetrics.getWindowInsets().getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());

                height = windowMetrics.getBounds().height() - insets.top - insets.bottom;

            } else {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                height = displayMetrics.heightPixels;
            }
        }

        return height;
    }

    /**
     * Copies every Bundle entry into a JSONObject. JSONObject.wrap converts arrays, collections
     * and maps, and returns null for values it cannot convert. Putting null removes the key, so
     * such entries are simply absent.
     */
    public JSONObject bundleToJson(Bundle bundle) {
        JSONObject json = new JSONObject();
        Set<String> keys = bundle.keySet();
        for (String key : keys) {
            try {
                json.put(key, JSONObject.wrap(bundle.get(key)));
            } catch (JSONException e) {
                // values that cannot be stored are skipped
            }
        }
        return json;
    }

    /**
     * Finds the first xak() element under the package element whose xakatr() attribute equals
     * appKey. It overwrites the text of the known child tags, then returns true. It does not save;
     * setXmlNode calls saveXml afterwards.
     */
    public boolean updateAppNode(String packageName, String appKey, String idx, String token, String deviceModel, String apiLevel, String osRelease, Document document) {
        NodeList packageList;
        Node nodePackage;

        try {
            packageList = document.getElementsByTagName(packageName);
            nodePackage = packageList.item(0);
            if (nodePackage != null && packageName.equals(nodePackage.getNodeName())) {
                NodeList apps = nodePackage.getChildNodes();

                Node node;
                // App Node의 Attribute를 검사
                for (int i = 0; i < apps.getLength(); i++) {
                    node = apps.item(i);

                    if (FPConstants.getInstance().xak().equals(node.getNodeName()) && node.getAttributes() != null) {

                        // If the attribute is missing, this logging line throws
                        // NullPointerException; the catch below turns that into a false result.
                        FPLogger.d("checkAppkeyAndUpdate", "xml Appkey : " + node.getAttributes().getNamedItem(FPConstants.getInstance().xakatr()).getNodeValue() + "");

                        if (node.getAttributes().getNamedItem(FPConstants.getInstance().xakatr()).getNodeValue().equals(appKey)) {
                            NodeList list = node.getChildNodes();

                            for (int j = 0; j < list.getLength(); j++) {
                                // node is reused for the inner children. This is harmless only
                                // because the method returns right after the inner loop.
                                node = list.item(j);

                                if (FPConstants.getInstance().xix().equals(node.getNodeName())) {
                                    // Only existing child elements are rewritten; a child tag
                                    // missing from the app element is not created.
                                    node.setTextContent(idx);
                                } else if (FPConstants.getInstance().xtk().equals(node.getNodeName())) {
                                    node.setTextContent(token);
                                } else if (FPConstants.getInstance().xml().equals(node.getNodeName())) {
                                    node.setTextContent(deviceModel);
                                } else if (FPConstants.getInstance().xos().equals(node.getNodeName())) {
                                    node.setTextContent(apiLevel);
                                } else if (FPConstants.getInstance().xsk().equals(node.getNodeName())) {
                                    node.setTextContent(osRelease);
                                }
                            }
                            return true;
                        }
                    }
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // False means no app element matched, or the tree lacked an expected attribute. setXmlNode
        // then appends a new app element.
        return false;
    }

    /**
     * An identity Transformer writes the whole DOM over destination. No output properties are set,
     * so formatting follows the transformer's defaults. Errors are only printed, and the caller
     * gets no signal.
     */
    public void saveXml(Document doc, File destination) {
        try {
            DOMSource source = new DOMSource(doc);
            StreamResult result = new StreamResult(destination);

            javax.xml.transform.Transformer transformer;
            transformer = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
            transformer.transform(source, result);
        } catch (TransformerConfigurationException e) {
            e.printStackTrace();
        } catch (javax.xml.transform.TransformerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Results depend on name and index. If name equals xpkg(), the package element's name is
     * returned. Index 4 returns the text of the child named name inside the APP element whose
     * attribute equals appKey. Index 3 returns that attribute when it equals appKey. Any other
     * index yields "".
     */
    public String getXmlValue(String appKey, String name, int index) {
        if (!isFileAccessEnabled()) {
            FPLogger.i("getFileValue", "File Access False.");
            return "";
        } else if (!hasStoragePermission()) {
            FPLogger.i("getFileValue", "Permission Denied.");
            return "";
        }

        prepareXmlFile();

        String packageName = getPackageName();
        Document document = readXmlDocument();
        // Every failure path returns "", never null, so callers such as buildEncryptedToken always
        // get a string to use as a default.
        if (document == null) return "";

        String temp = "";

        NodeList packageList;
        Node nodePackage;
        NodeList apps;
        Node node;

        try {
            packageList = document.getElementsByTagName(packageName);
            nodePackage = packageList.item(0);
            if (name.equals(FPConstants.getInstance().xpkg())) {
                if (nodePackage != null) {
                    temp = nodePackage.getNodeName();
                }
            } else {
                if (nodePackage != null && packageName.equals(nodePackage.getNodeName())) {
                    apps = nodePackage.getChildNodes();

                    for (int i = 0; i < apps.getLength(); i++) {
                        node = apps.item(i);

                        // App elements are matched by the literal name "APP" here, while
                        // setXmlNode and deleteNode compare against xak().
                        if ("APP".equals(node.getNodeName())) {
                            if (index != 3) {
                                NodeList list = node.getChildNodes();

                                for (int j = 0; j < list.getLength(); j++) {
                                    node = list.item(j);

                                    // Only children whose node name equals name are considered.
                                    // With index 4, the owning APP element's attribute must also
                                    // equal appKey.
                                    if (node.getTextContent() != null && name.equals(node.getNodeName())) {
                                        if (index == 4) {
                                            if (appKey.equals(apps.item(i).getAttributes().getNamedItem(FPConstants.getInstance().xakatr()).getNodeValue())) {
                                                temp = node.getTextContent();
                                                // The break leaves only the inner loop. The outer
                                                // loop continues, so a later matching APP element
                                                // overwrites temp.
                                                break;
                                            }
                                        }

                                    }

                                }
                            } else {
                                // In the index 3 branch, node is still the APP element itself, so
                                // its own attribute is compared. A match returns at once.
                                if (apps.item(i).getAttributes() != null) {
                                    if (appKey.equals(node.getAttributes().getNamedItem(FPConstants.getInstance().xakatr()).getNodeValue())) {
                                        temp = node.getAttributes().getNamedItem(FPConstants.getInstance().xakatr()).getNodeValue();
                                        return temp;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        return temp;
    }

    /**
     * Decodes five HTML entities and then the three custom markers, using regex replaceAll in this
     * order. Because &amp; is decoded first, "&amp;lt;" becomes "&lt;" and then "<".
     */
    public String unescapeHtml(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }

        String itemValue = str;
        itemValue = itemValue.replaceAll("&amp;", "&");
        itemValue = itemValue.replaceAll("&lt;", "<");
        itemValue = itemValue.replaceAll("&gt;", ">");
        itemValue = itemValue.replaceAll("&quot;", "\"");
        itemValue = itemValue.replaceAll("&#039;", "'");

        itemValue = itemValue.replaceAll("<br>", "\n");
        // In a replaceAll replacement, a backslash escapes the next character. The Java literal
        // "\\\\" is the two characters \\, which yield a single backslash in the output.
        itemValue = itemValue.replaceAll("<bs>", "\\\\");
        itemValue = itemValue.replaceAll("<quat>", "\"");
        return itemValue;
    }

}
